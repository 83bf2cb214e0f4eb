/*
 * Runs end-to-end flows on DownApplication against AppHost's local backend, which starts once for
 * the class and stops after it. Each test signs in with openMe, using an admin account where the
 * debug menu is needed. It then taps real views and waits with waitFor and idle until fragments,
 * dialogs or started activities appear. Some results are checked against the backend over HTTP,
 * using the JWT the app stored. The companion helpers are used across tests: openDebugTab reaches
 * a debug page, shown finds a fragment once its view exists, and latestDialogTexts reads the
 * newest dialog.
 */
package com.dorvotia.common.feature_paywall

import android.app.NotificationManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_core_exp_survey.ui.CoreExpSurveyActivity
import com.dorvotia.common.feature_debug.DebugActivity
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.feature_rating.ui.SatisfactionPromptDialogFragment
import com.dorvotia.common.feature_settings.ProfileAndSettingsJobsTest.Companion.idle
import com.dorvotia.common.feature_settings.ProfileAndSettingsJobsTest.Companion.openMe
import com.dorvotia.common.feature_settings.ProfileAndSettingsJobsTest.Companion.texts
import com.dorvotia.common.feature_settings.SettingsFragment
import com.dorvotia.common.feature_vip_benefits.VipBenefitsFragment
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.preferences.PreferencesDiModule
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/**
 * The paywall, a VIP purchase, VIP benefits, the rating prompt and the active-user survey, from a signed-in start. Play
 * Billing has no store here, so every purchase ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaywallJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()

        /** The debug menu an admin opens from the Me tab, on the tab named [tab]. */
        fun openDebugTab(main: MainTabActivity, tab: String): DebugActivity {
            // The button only records a start intent under Robolectric. The intent is taken from
            // the shadow and built into a real DebugActivity through create, start and resume.
            main.findViewById<View>(R.id.tabStyleDebugToolButton).performClick()
            val debug = Robolectric.buildActivity(DebugActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()
            // The tab is matched by its visible title. first throws NoSuchElementException when no
            // tab has that text.
            val tabs = debug.findViewById<TabLayout>(R.id.tabLayout)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == tab }.select()
            // Lets the selected tab's page attach before callers look up its buttons.
            idle()
            return debug
        }

        /**
         * Waits until a fragment of type T is somewhere in the fragment tree and its view has been
         * created. The Fragment check is needed because T has no upper bound.
         */
        inline fun <reified T> FragmentActivity.shown(): T =
            waitFor { supportFragmentManager.allFragments().filterIsInstance<T>().firstOrNull()?.takeIf { it is androidx.fragment.app.Fragment && it.view != null } }

        /**
         * Returns an empty list when no dialog has been shown.
         */
        fun latestDialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.texts().orEmpty()
    }

    @Test
    fun paywallPurchaseEndsUnpaid() {
        val main = openMe("pay-admin", admin = true)
        val debug = openDebugTab(main, "Paywall")
        debug.findViewById<View>(R.id.highlightsBigButton).performClick()
        val paywall = debug.shown<PaywallFragment>()
        // The message argument prints the screen's actual texts when the check fails.
        assertTrue(paywall.texts().toString(), paywall.texts().containsAll(listOf("1 Month", "3 Months", "12 Months")))

        // Tapping a tier starts a purchase. With no Play store present, the billing reply surfaces
        // as the "not available" dialog checked next.
        paywall.requireView().findViewById<View>(R.id.pricingTier2).performClick()
        idle()
        assertTrue(latestDialogTexts().toString(), "This product is not available." in latestDialogTexts())
        assertFalse(VirtualGoodsHelper.isVip())
        // The server holds no purchase of the account.
        val purchases = (URL(AppHost.backend.baseUrl + "/api/v3/users/fb${AccountManager.fbId}/purchases").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer " + PreferencesDiModule.provideAppPref(main).jwt) }
            .inputStream.bufferedReader().readText()
        // The backend's purchase list for this account, read with the app's own bearer JWT, has an
        // empty google_play_purchases array.
        assertEquals(0, JsonParser.parseString(purchases).asJsonObject.getAsJsonArray("google_play_purchases").size())
    }

    @Test
    fun vipBenefitsShowWhatVipGives() {
        val debug = openDebugTab(openMe("vip-admin", admin = true), "Paywall")
        debug.findViewById<View>(R.id.vipAnimButton).performClick()
        val benefits = debug.shown<VipBenefitsFragment>()
        assertTrue(benefits.texts().toString(), "See who likes you" in benefits.texts())
    }

    @Test
    fun vipBenefitsNotificationOpensTheApp() {
        val debug = openDebugTab(openMe("vipn-admin", admin = true), "Paywall")
        debug.findViewById<View>(R.id.vipAnimButton).performClick()
        val benefits = debug.shown<VipBenefitsFragment>()
        idle(10)
        benefits.requireView().findViewById<View>(R.id.button_start_now).performClick()
        // This is the notification posted under id 10001 after "start now" is tapped.
        val notification = shadowOf(debug.getSystemService(NotificationManager::class.java)).getNotification(10001)
        // Its content intent targets LaunchActivity, so tapping it opens the app from the start.
        assertEquals(LaunchActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun ratingPromptShowsOnLeavingSettings() {
        val main = openMe("rate-admin", admin = true)
        val debug = openDebugTab(main, "Rating")
        // Turns the rating prompt on and selects every trigger, then closes the debug menu so the
        // Me tab is back in front.
        debug.findViewById<View>(R.id.enableCheckBox).performClick()
        debug.findViewById<View>(R.id.selectAllButton).performClick()
        debug.findViewById<View>(R.id.closeButton).performClick()

        // Opens settings and closes them, and that leaving brings up the satisfaction prompt.
        main.findViewById<View>(R.id.tabStyleSettingsButton).performClick()
        main.shown<SettingsFragment>().requireView().findViewById<View>(R.id.closeButton).performClick()
        val prompt = main.shown<SatisfactionPromptDialogFragment>()
        // Before a rating is chosen, the prompt shows only its two buttons.
        assertEquals(listOf("No feedback", "Submit"), prompt.texts())

        // Five stars skip the comment step; the thanks step closes the prompt by itself.
        prompt.requireView().findViewById<View>(R.id.star5).performClick()
        idle()
        // The button's own card takes the tap.
        prompt.requireView().findViewById<View>(R.id.submitButton).findViewById<View>(R.id.card).performClick()
        // The thanks step is visible straight after the tap.
        assertTrue(prompt.requireView().findViewById<View>(R.id.finishView).isShown)
        idle(3)
        // After three more idle steps the prompt has removed itself.
        assertFalse(prompt.isAdded)
    }

    @Test
    fun activeUserSurveyOpensForAUserInItsDayRange() {
        // Enables the survey for accounts on days 0..30 with no delay, so a brand-new account
        // qualifies right after sign-in.
        val configs = mapOf(
            "active_user_survey/enabled" to "true",
            "active_user_survey/modal_trigger_condition" to """{"trigger_type":"user_on_day","day_range":{"start_day":0,"end_day":30}}""",
            "active_user_survey/survey_delay_minutes" to "0",
        )
        // Each entry is written into the backend store as variant, name and value. The value is
        // parsed as JSON, so "true" and "0" are stored as JSON literals and not as strings.
        configs.forEach { (name, value) ->
            AppHost.backend.store.experimentConfigs[name] = JsonObject().apply {
                addProperty("variant_key", "on")
                addProperty("config_name", name)
                add("config_value", JsonParser.parseString(value))
            }
        }
        // The backend lives for the whole class, so the configs are removed even when the check
        // fails. Otherwise later sign-ins would also open the survey.
        try {
            val main = openMe("survey-user")
            // The first activity started after sign-in must be the survey.
            val next = waitFor { shadowOf(main).nextStartedActivity }
            assertEquals(CoreExpSurveyActivity::class.java.name, next.component?.className)
        } finally {
            configs.keys.forEach { AppHost.backend.store.experimentConfigs.remove(it) }
        }
    }
}
