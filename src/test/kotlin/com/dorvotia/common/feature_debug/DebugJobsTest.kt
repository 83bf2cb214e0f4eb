/*
 * Runs the debug menu and the config presets deep link end to end against the backend that AppHost
 * starts once for the class. Two tests open the Me tab as an admin account and reach a debug tab
 * by its title through openDebugTab. The third test builds ConfigPresetsActivity straight from a
 * view intent, with no main screen at all. Each test signs in with its own uid.
 */
package com.dorvotia.common.feature_debug

import android.content.Intent
import android.net.Uri
import android.widget.CompoundButton
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_config_presets.ConfigPresetsActivity
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_paywall.PaywallJobsTest.Companion.openDebugTab
import com.dorvotia.common.feature_settings.ProfileAndSettingsJobsTest.Companion.idle
import com.dorvotia.common.feature_settings.ProfileAndSettingsJobsTest.Companion.openMe
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The debug menu, which the Me tab offers to admin accounts, and the config presets deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DebugJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    @Test
    fun debugMenuShowsTheAccountToAnAdmin() {
        val debug = openDebugTab(openMe("debug-admin", admin = true), "Information")
        val texts = debug.texts()
        // The assertion message is the whole list of texts, so a failure shows what the tab did
        // show. fbId!! throws if no account is cached after openMe.
        assertTrue(texts.toString(), AccountManager.fbId!! in texts)
    }

    @Test
    fun screenshotBlockingOverrideShowsItsStoredValueWhenOpenedAgain() {
        // The same main activity is used for both openings of the Local Cache tab, so the second
        // opening reads back what the first one stored.
        val main = openMe("debug-override", admin = true)
        val first = openDebugTab(main, "Local Cache")
        // The intention switch is tapped first and the value switch second, and then the tab is
        // opened anew.
        first.findViewById<CompoundButton>(R.id.screenshotBlockingOverrideIntentionSwitch).performClick()
        first.findViewById<CompoundButton>(R.id.screenshotBlockingOverrideValueSwitch).performClick()

        val value = openDebugTab(main, "Local Cache").findViewById<CompoundButton>(R.id.screenshotBlockingOverrideValueSwitch)
        // Pairing the label with the checked state lets one assertion cover both, and a failure
        // prints both.
        assertEquals("Override to enabled" to true, value.text.toString() to value.isChecked)
    }

    @Test
    fun configPresetsLinkIsKeptAndTheAppStartsAgain() {
        val app = AppHost.startApp()
        // The preset travels in the value query parameter of the link, and preset42 is the value
        // that must come back from storage.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("down://apply.config.presets?value=preset42"))
        val activity = Robolectric.buildActivity(ConfigPresetsActivity::class.java, link).setup().get()
        idle()

        // Checks that the activity hands over to LaunchActivity, which means the app starts again.
        assertEquals(LaunchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // A new ConfigPresetsPreferences on the started app reads back the value the activity
        // kept.
        assertEquals("preset42", ConfigPresetsPreferences(app).getConfigPresets())
    }
}
