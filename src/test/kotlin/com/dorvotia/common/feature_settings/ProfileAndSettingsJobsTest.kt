/*
 * Runs the app end to end under Robolectric on the Me tab and the settings sheet it opens, against
 * one backend shared by the class. openMe signs a new account in, can make it admin on the
 * backend, launches the main activity, skips the picks tutorial and taps the profile tab.
 * openSettings then opens settings from there. Fragments are found by type through dialog<T>()
 * whether or not they are dialogs, and idle() moves the main looper's clock forward so posted work
 * runs. The tests check the Me card, logging out, deleting the account and the sensitive content
 * switch.
 */
package com.dorvotia.common.feature_settings

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_account_profile.MeFragment
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_picks_tutorial.PicksTutorialDialogFragment
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.preferences.PreferencesDiModule
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The Me tab and the settings sheet it opens, from a signed-in start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileAndSettingsJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()

        /** A signed-in start (of an admin account if [admin]), past the picks tutorial, on the Me tab the user taps. */
        fun openMe(uid: String, admin: Boolean = false): MainTabActivity {
            val app = AppHost.startApp()
            AppHost.signIn(app, uid, "Mia", "female")
            // The role needs the account id, which exists only after signIn, and it is granted
            // before the app is launched.
            if (admin) AppHost.backend.store.grantRole(PreferencesDiModule.provideAppPref(app).getAccountFbId()!!, "admin")
            val activity = AppHost.launchSignedIn(app)
            // The picks tutorial shown at launch is closed through its skip button before any tab
            // is tapped.
            waitFor { activity.dialog<PicksTutorialDialogFragment>() }.requireView().findViewById<View>(R.id.skipButton).performClick()
            // Tab buttons are looked up with the screen enum's ordinal as their view id.
            activity.findViewById<View>(MainScreenId.PROFILE.ordinal).performClick()
            waitFor { activity.dialog<MeFragment>()?.view }
            idle()
            return activity
        }

        /**
         * Returns the first fragment of type T among allFragments(), or null while none is
         * attached. reified lets filterIsInstance check T at run time.
         */
        inline fun <reified T> MainTabActivity.dialog(): T? =
            supportFragmentManager.allFragments().filterIsInstance<T>().firstOrNull()

        /**
         * Returns an empty list when the fragment has no dialog or window yet, so callers can test
         * membership before the dialog shows.
         */
        fun DialogFragment.texts(): List<String> = dialog?.window?.decorView?.texts().orEmpty()

        /**
         * idleFor advances the paused main looper's clock by the given seconds and runs the tasks
         * due in that span. The default is 2 seconds.
         */
        fun idle(seconds: Long = 2) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    private fun openSettings(activity: MainTabActivity): SettingsFragment {
        activity.findViewById<View>(R.id.tabStyleSettingsButton).performClick()
        // Waits until the fragment has a view, then returns the fragment itself rather than its
        // view.
        return waitFor { activity.dialog<SettingsFragment>()?.view?.let { activity.dialog<SettingsFragment>() } }
    }

    /** The server's answer to the account's own settings request. */
    private fun accountStatus(fbId: String, jwt: String): Int =
        (URL(AppHost.backend.baseUrl + "/api/v3/users/fb$fbId/settings").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $jwt") }.responseCode

    @Test
    fun meScreenShowsTheAccount() {
        val activity = openMe("me-user")
        val texts = activity.findViewById<View>(R.id.profileCard).texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("Mia") })
        // An unfinished profile is offered the profile strength button before the VIP one.
        assertTrue(activity.findViewById<View>(R.id.profileStrengthButton).isShown)
        assertFalse(activity.findViewById<View>(R.id.paywallButton).isShown)
        // The debug tool is for admin accounts only.
        assertFalse(activity.findViewById<View>(R.id.tabStyleDebugToolButton).isShown)
        activity.saveScreenshot("me")
    }

    @Test
    fun logOutReturnsToTheLoginScreen() {
        val activity = openMe("out-user")
        openSettings(activity).requireView().findViewById<View>(R.id.logoutButton).performClick()

        // nextStartedActivity stays null until the activity starts another one, so this waits for
        // the launch screen.
        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LaunchActivity::class.java.name, next.component?.className)
        assertEquals(null, AccountManager.getAccount())
    }

    @Test
    fun deleteAccountRemovesItFromTheServer() {
        val activity = openMe("del-user")
        // The id and token are read before deletion because the later 401 check reuses them. The
        // first 200 shows that the token worked.
        val fbId = AccountManager.fbId!!
        val jwt = PreferencesDiModule.provideAppPref(activity).jwt!!
        assertEquals(200, accountStatus(fbId, jwt))
        val settings = openSettings(activity)
        assertTrue(settings.texts().toString(), "Delete account" in settings.texts())
        settings.requireView().findViewById<View>(R.id.deleteAccountButton).performClick()
        // Idling lets the confirmation dialog show before its positive button is clicked.
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton).performClick()

        val next = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(LaunchActivity::class.java.name, next.component?.className)
        // The server knows the token's user no more.
        assertEquals(401, accountStatus(fbId, jwt))
    }

    @Test
    fun sensitiveContentSettingStaysOn() {
        val activity = openMe("sens-user")
        val settings = openSettings(activity)
        settings.requireView().findViewById<View>(R.id.sensitiveContentButton).performClick()
        val sheet = waitFor { activity.dialog<SensitiveContentDialogFragment>()?.takeIf { it.view != null } }
        sheet.requireView().findViewById<View>(R.id.switchLayout).performClick()
        sheet.requireView().findViewById<View>(R.id.closeButton).performClick()
        idle()

        settings.requireView().findViewById<View>(R.id.sensitiveContentButton).performClick()
        // it !== sheet skips the closed instance, so the switch is read from a freshly built
        // sheet, which shows that the setting outlived the first sheet.
        val again = waitFor { activity.dialog<SensitiveContentDialogFragment>()?.takeIf { it !== sheet && it.view != null } }
        assertTrue(again.requireView().findViewById<SwitchCompat>(R.id.sensitiveContentSwitch).isChecked)
    }
}
