/*
 * Drives the app end to end under Robolectric against a backend started once for the class with
 * the screenshot_blocking/enabled flag switched on. A viewer signs in and opens Bea's details from
 * her Hot Picks card. The test checks that both the activity window and the details dialog window
 * carry FLAG_SECURE. It then walks the report sheet from a category to a reason, and waits until
 * the backend's store holds the report, the thanks dialog shows and Bea's card has left Hot Picks.
 */
package com.dorvotia.common.feature_profile_details

import android.view.View
import android.view.WindowManager
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_hot_picks.DiscoveryHost
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.hotPicksCard
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.shown
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.tap
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.withText
import com.dorvotia.common.feature_report.ReportProfileBottomSheetDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A profile's details opened from its Hot Picks card (screenshots blocked there when the flag is
 * on), then the profile reported from them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileDetailsJobTest {
    /**
     * The backend and its flag are set up before any test in the class runs and torn down after
     * the last one, so the flag is already on when the test signs in.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            DiscoveryHost.startBackend()
            DiscoveryHost.flag("screenshot_blocking/enabled", true)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    @Test
    fun aProfileOpensFromItsCardAndAReportOnItReachesTheServer() {
        AppHost.createAccount("pd-bea", "Bea", "female")
        val main = DiscoveryHost.signedIn("pd-max")

        tap(main.hotPicksCard("Bea"))
        val details = main.shown<ProfileDetailsFragment>()
        // takeIf keeps the result null until the details view shows Bea's label, so the wait
        // covers the asynchronous load of the profile.
        val view = waitFor { details.view?.takeIf { "Bea, 31" in it.texts() } }
        // Infix and binds tighter than !=, so this tests the FLAG_SECURE bit. The details dialog
        // has a window of its own, so the flag is checked on both windows.
        assertTrue(main.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertTrue(details.dialog!!.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)

        view.findViewById<View>(R.id.reportButton).performClick()
        val sheet = main.shown<ReportProfileBottomSheetDialog>().requireView()
        // Each page of the sheet is found by its string before it is clicked: the category row
        // first, then the reason on the page it leads to.
        waitFor { sheet.withText(main.getString(R.string.report_profile__category__inappropriate_photos)) }.performClick()
        waitFor { sheet.withText(main.getString(R.string.report_profile__inappropriate_photos__stolen)) }.performClick()

        // lastOrNull stays null until the backend has stored a report, so this waits for the
        // request to arrive. The report is a JSON object whose reason field is read below.
        val report = waitFor { AppHost.backend.store.reports.lastOrNull() }
        assertEquals("photo_stolen", report.get("reason").asString)
        // The app thanks the user, and Bea's card is gone from Hot Picks.
        val thanks = main.getString(R.string.report_profile__report_succeed_modal__title)
        // The thanks dialog must both be showing and contain the title text, so an earlier dialog
        // left in ShadowDialog does not count.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && thanks in it.window!!.decorView.texts() } }
        assertTrue("Bea, 31" !in main.texts())
    }
}
