/*
 * Builds the report sheet's pages, takes a reason from the first category's page and sends it
 * through the repository. It then checks that the PUT recorded by the RecordingWebApp carries the
 * user id and that reason.
 */
package com.dorvotia.common.feature_report

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_picks.RecordingWebApp
import com.dorvotia.common.feature_report.adapter.ReportProfileVhModel
import com.dorvotia.common.preferences.AppPref
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Reporting a profile: the reason chosen on the report sheet is the one the server gets. */
@RunWith(RobolectricTestRunner::class)
class ReportSentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val webApp = RecordingWebApp()
    private val repo = webApp.repository(context, AppPref(context.getSharedPreferences("report_test", Context.MODE_PRIVATE)))

    @After
    fun stop() = webApp.stop()

    @Test
    fun theChosenReasonIsWhatTheServerGets() {
        val pages = ReportProfileVhModel.createDataList(context, fromChat = false)
        // pages[0][0] is the first category row. Its toPosition names its reason page, whose third
        // entry is expected to be photo_stolen.
        val reason = pages[pages[0][0].toPosition][2].reasonForApi
        // A no-op observer is attached and the main looper is idled so the call has run before
        // next() reads the recorded request.
        repo.reportUser("p1", reason, "picks").observeForever {}
        ShadowLooper.idleMainLooper()

        val request = webApp.next()!!
        assertTrue(request, request.startsWith("PUT v4/users/report_profile"))
        assertTrue(request, request.contains("reported_fb_id=p1") && request.contains("reason=photo_stolen"))
    }
}
