/*
 * Checks the exact request each EditProfileViewModel update sends, with no UI involved.
 * RecordingWebApp answers requests and records each one as its method, path and JSON body. sent()
 * starts one update, observes its LiveData, drains the main looper and takes the next recorded
 * request. Each test begins with an account of fb_id 42 cached, which puts every update on the
 * path v3/users/fb42/update_settings.
 */
package com.dorvotia.common.feature_edit_profile

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.api.service.AwsService
import com.dorvotia.common.api.service.BwfNextService
import com.dorvotia.common.feature_picks.RecordingWebApp
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.google.gson.Gson
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** An edit-profile save sends the account's update with the fields of its section, in the server's form. */
@RunWith(RobolectricTestRunner::class)
class EditProfileUpdateFieldsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val webApp = RecordingWebApp()
    /**
     * The prefs live in their own shared-preferences file, edit_profile_test, and the same AppPref
     * goes to both the repository and DpsManager.
     */
    private val pref = AppPref(context.getSharedPreferences("edit_profile_test", Context.MODE_PRIVATE))
    private val repo = webApp.repository(context, pref)
    /**
     * Retrofit requires a base URL; this one only serves to build the two services that
     * BwfNextRepository takes.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/").addConverterFactory(GsonConverterFactory.create()).build()
    private val viewModel = EditProfileViewModel(
        repo,
        BwfNextRepository(retrofit.create(BwfNextService::class.java), retrofit.create(AwsService::class.java)),
        DpsManager(repo, webApp.db, pref)
    )

    @Before
    fun signedIn() {
        // fb_id 42 is what puts fb42 into the update path and into the reply key below.
        AccountManager.cacheAccount(Gson().fromJson("""{"fb_id":"42"}""", Account::class.java))
        // The server answers an update with the account.
        webApp.replies["v3/users/fb42/update_settings"] = 200 to """{"fb_id":"42"}"""
    }

    @After
    fun stop() = webApp.stop()

    private fun sent(start: () -> androidx.lifecycle.LiveData<*>): String {
        // The empty observer makes the LiveData active, and idling the main looper then runs the
        // work it posted. next()!! fails if no request was recorded.
        start().observeForever {}
        ShadowLooper.idleMainLooper()
        return webApp.next()!!
    }

    @Test
    fun eachSectionSendsItsFields() {
        // Intentions go as one semicolon-joined string, so [casual, explore] becomes
        // casual;explore.
        assertEquals("""POST v3/users/fb42/update_settings {"intentions":"casual;explore"}""",
            sent { viewModel.requestUpdateIntentions(listOf("casual", "explore")) })
        // Dtx sends both of its lists every time, and the empty try list goes as [].
        assertEquals("""POST v3/users/fb42/update_settings {"dtx_meet":["🏠|Their place"],"dtx_try":[]}""",
            sent { viewModel.requestUpdateDtx(listOf("🏠|Their place"), emptyList()) })
        // A cleared highlight is sent as an empty list.
        assertEquals("""POST v3/users/fb42/update_settings {"highlights":[]}""",
            sent { viewModel.requestUpdateHighlights(null) })
        // Height goes as a plain number of inches, here 70.
        assertEquals("""POST v3/users/fb42/update_settings {"height_in_inches":70}""",
            sent { viewModel.requestUpdateHeight(70) })
    }
}
