/*
 * Checks which paywall model FlagrConfig.getPaywall returns for a set of discount offers and an
 * account state. Each test calls given, which loads the offers as one "paywalls/discount_offering"
 * config item and caches an account with a chosen days-since-last-active that was created now. The
 * same pref instance goes to FlagrConfig.setConfigs and counts regular-paywall opens through
 * setRegularPaywallShown, so the order of opens and lookups matters. Firebase is started before
 * each test only when no app exists yet.
 */
package com.dorvotia.common.feature_paywall

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.isNewUserDiscountOffer
import com.dorvotia.common.feature_paywall.model.isNightTimeDiscountOfferRotatingTitleVersion
import com.dorvotia.common.feature_paywall.model.isReturningDiscountOffer
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.preferences.createAppPref
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.Gson
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Which paywall a VIP upsell opens (FlagrConfig.getPaywall, whose offer PaywallFragment.show turns
 * into its screen): the regular one, or a discount for new users, returning users or night time.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallChoiceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These app preferences are shared by every test in the class. They feed FlagrConfig and
     * record paywall opens.
     */
    private val pref = context.createAppPref()

    /**
     * This offer triggers on the second paywall open, as newUserDiscountAfterEnoughPaywallOpens...
     * shows.
     */
    private val newUserOffer = offer("new_user_limited_offer", """{"trigger_type":"paywall_open","times_paywall_open":2}""")
    /**
     * The threshold is 7 days away. In the tests, 8 days matches and 1 day does not.
     */
    private val returningOffer = offer("7d_returning_offer", """{"trigger_type":"time_since_last_visit","days_since_last_active":7}""")
    /**
     * This offer applies from day 0 to day 30 of the account's life. Its ui block picks the
     * rotating-title variant that isNightTimeDiscountOfferRotatingTitleVersion detects.
     */
    private val nightOffer = offer(
        "night_time_offer_for_active_user",
        """{"trigger_type":"user_on_day","day_range":{"start_day":0,"end_day":30},"start_time_hour":0,"start_time_minute":0}""",
        """{"ui_variant":"night_time_rotating_title"}"""
    )

    /**
     * Wraps an offer id, trigger JSON and ui JSON in the shape of one offer entry, then parses it
     * into a raw Map as the config list takes it. The default ui string becomes a JSON null.
     */
    private fun offer(id: String, trigger: String, ui: String = "null"): Map<*, *> = Gson().fromJson(
        """{"offer_id":"$id","offer_enabled":true,"settings":{"trigger_conditions":$trigger},"ui":$ui}""", Map::class.java
    )

    @Before
    fun startFirebase() {
        // Initializing the default FirebaseApp a second time throws, so it is only started when
        // none exists.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test")
                .setApiKey("AIza" + "0".repeat(35)).build()
        )
    }

    /** The server's discount offers, and an account last active [daysAway] days ago that joined today. */
    private fun given(daysAway: Int, vararg offers: Map<*, *>) {
        FlagrConfig.setConfigs(
            lat = null, lng = null, scenario = "login", version = "75", succeed = true,
            pref = pref, configPresetsPref = ConfigPresetsPreferences(context),
            configList = listOf(FlagrConfigItemModel("on", "paywalls/discount_offering", offers.toList()))
        )
        // account_created_at is the current time with nanoseconds zeroed. This puts the account on
        // day 0, inside the night offer's 0..30 range.
        AccountManager.cacheAccount(Gson().fromJson(
            """{"days_since_last_active":$daysAway,"account_created_at":"${java.time.OffsetDateTime.now().withNano(0)}"}""", Account::class.java
        ))
    }

    /**
     * Without an argument, the lookup is made as if from profile settings.
     */
    private fun paywall(from: SubscribeVipFrom = SubscribeVipFrom.PROFILE_SETTINGS) = FlagrConfig.getPaywall(from)

    @Test
    fun regularPaywallWhenNoOfferMatches() {
        // One day away is below the returning offer's 7-day threshold, and no other offer is
        // configured.
        given(daysAway = 1, returningOffer)
        assertTrue(paywall() is PaywallModel.DefaultPaywallModel)
    }

    @Test
    fun newUserDiscountAfterEnoughPaywallOpensAndHoldsBackLaterOffersUntilThen() {
        given(daysAway = 8, newUserOffer, returningOffer)
        // This is the first regular-paywall open, one short of the new-user offer's two.
        pref.setRegularPaywallShown()
        // The new-user offer may still come, so no other discount shows in its place.
        assertTrue(paywall() is PaywallModel.DefaultPaywallModel)

        // The second open reaches times_paywall_open 2.
        pref.setRegularPaywallShown()
        assertTrue(paywall().isNewUserDiscountOffer())
    }

    @Test
    fun returningDiscountForAUserAwayAWeek() {
        // Both offers match here (8 days away, account on day 0), and the returning offer is the
        // one chosen.
        given(daysAway = 8, returningOffer, nightOffer)
        assertTrue(paywall().isReturningDiscountOffer())
    }

    @Test
    fun nightTimeDiscountOnFullScreenPaywallsOnly() {
        given(daysAway = 0, nightOffer)
        assertTrue(paywall().isNightTimeDiscountOfferRotatingTitleVersion())
        // The same matching night offer gives no discount model when the paywall is opened from
        // ADS_IN_PICKS.
        assertFalse(paywall(SubscribeVipFrom.ADS_IN_PICKS) is PaywallModel.DiscountPaywallModel)
    }
}
