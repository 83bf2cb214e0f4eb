/*
 * Wraps the AppsFlyer SDK for start-up, the customer user id and event logging. Every event method
 * ends in the private logEvent. That method drops the event when there is no context, when
 * isBang2021 is false or when FlagrConfig.enableAfEvents is off, and it strips null values. Gender
 * strings pass through convertAccountGenderForAFEvent to build event names. logAccountStatusEvent
 * uses AppsFlyerPref so that each banned or retention event is sent once per account id on the
 * device.
 */
package com.dorvotia.common.third_party_service

import android.app.Application
import android.content.Context
import com.android.billingclient.api.Purchase
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.data_source_account.getFbId
import com.dorvotia.common.data_source_account.hasBeenBanned
import com.dorvotia.common.data_source_account.isFemale
import com.dorvotia.common.data_source_account.isMale
import com.dorvotia.common.data_source_account.userOnDay
import com.dorvotia.common.iab.data_source.AppProductType
import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts
import com.dorvotia.common.iab.extension.currencyCodeAndPrice
import com.dorvotia.common.iab.extension.getProductId
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.enums.convertProfileModeToLikeString
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.GsonUtil

/**
 * Holds no state of its own; every call fetches the SDK singleton again through appsFlyerInstance.
 */
object AppsFlyerHelper {
    private const val LOG_TAG = "AppsFlyerHelper"

    /**
     * The getter calls AppsFlyerLib.getInstance() on each access instead of caching the result in
     * a field.
     */
    private val appsFlyerInstance: AppsFlyerLib
        get() = AppsFlyerLib.getInstance()

    /**
     * Every SDK call in this object is gated on this flavour check, so other flavours never touch
     * AppsFlyer.
     */
    private fun isBang2021(): Boolean {
        return FlavorUtil.isBang2021()
    }

    /**
     * Calls init with the conversion listener first and then start, so the listener is registered
     * before the launch is reported. Does nothing unless isBang2021.
     */
    fun initial(application: Application) {
        if (!isBang2021()) return
        val devKey = "YOUR_APPSFLYER_DEV_KEY"
        appsFlyerInstance.init(devKey,
            object : AppsFlyerConversionListener {
                // Logs the raw data, then adds "af_" to every key that lacks it and sends the map
                // as user properties. For example, "media_source" becomes "af_media_source" while
                // "af_status" is kept. If both "x" and "af_x" arrive, they map to one key and only
                // one value survives. A null map sends nothing.
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    LogUtil.d(LOG_TAG, "--- onConversionDataSuccess")
                    LogUtil.d(LOG_TAG, GsonUtil.convertToJson(conversionData).toString())
                    LogUtil.d(LOG_TAG, "-----")
                    conversionData?.let { data ->
                        val attributes = data.mapKeys {
                            if (it.key.startsWith("af_")) {
                                it.key
                            } else {
                                "af_${it.key}"
                            }
                        }
                        AnalyticsManager.sendUserProperties(attributes)
                    }
                }

                // This callback and the two attribution callbacks below only write debug logs;
                // nothing is retried or forwarded to analytics.
                override fun onConversionDataFail(errorMessage: String?) {
                    LogUtil.d(LOG_TAG, "--- onConversionDataFail")
                    LogUtil.d(LOG_TAG, errorMessage.toString())
                    LogUtil.d(LOG_TAG, "-----")
                }

                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                    LogUtil.d(LOG_TAG, "--- onAppOpenAttribution")
                    LogUtil.d(LOG_TAG, GsonUtil.convertToJson(attributionData).toString())
                    LogUtil.d(LOG_TAG, "-----")
                }

                override fun onAttributionFailure(errorMessage: String?) {
                    LogUtil.d(LOG_TAG, "--- onAttributionFailure")
                    LogUtil.d(LOG_TAG, errorMessage.toString())
                    LogUtil.d(LOG_TAG, "-----")
                }
            }, application
        )

        // Start the SDK and report the app launch.
        appsFlyerInstance.start(application, devKey, object : AppsFlyerRequestListener {
            override fun onSuccess() {
                LogUtil.d(LOG_TAG, "Launch sent successfully")
            }

            // A failed launch report is only logged, and initial does not try again.
            override fun onError(errorCode: Int, errorDesc: String) {
                LogUtil.d(LOG_TAG, "Launch failed to be sent: ($errorCode)$errorDesc")
            }
        })
    }

    /**
     * Passes the id through unchanged. It is gated only by isBang2021 and not by the remote event
     * flag that logEvent checks.
     */
    fun setCustomerUserId(accountFbId: String) {
        if (!isBang2021()) return
        LogUtil.d(LOG_TAG, "ID: $accountFbId")
        appsFlyerInstance.setCustomerUserId(accountFbId)
    }

    /**
     * Common sink for all events. eventValues defaults to null, so the SDK gets no parameters for
     * plain events.
     */
    private fun logEvent(
        context: Context?,
        eventName: String,
        eventValues: Map<String, Any?>? = null
    ) {
        // Each of these three conditions silently drops the event; callers get no signal that
        // nothing was sent.
        if (context == null || !isBang2021() || !FlagrConfig.enableAfEvents()) return
        LogUtil.d(LOG_TAG, "event: $eventName, properties: $eventValues")
        // filterValues removes null entries. A null map stays null, and a map holding only nulls
        // is sent as an empty map.
        appsFlyerInstance.logEvent(
            context,
            eventName,
            eventValues?.filterValues { it != null }
        )
    }

    fun logLoginScreenDisplayedEvent(context: Context?) {
        logEvent(context, "af_login_screen_displayed")
    }

    /**
     * No gender gate here: "male" logs "af_male_account_created", while null or any other value
     * logs "af_non_binary_account_created".
     */
    fun logAccountCreatedEvent(context: Context?, accountGender: String?) {
        val gender = accountGender.convertAccountGenderForAFEvent()
        logEvent(context, "af_${gender}_account_created")
    }

    /**
     * Sends banned and retention milestones at most once per account id, using flags in
     * AppsFlyerPref. It is meant to be called repeatedly, for example whenever account data
     * refreshes.
     */
    fun logAccountStatusEvent(context: Context, appPref: AppPref, account: Account) {
        val afPref = AppsFlyerPref(context)
        val accountId = account.getFbId(appPref)
        val genderRaw = account.gender
        // Only non-male accounts that are banned qualify, and only while the flag for this id is
        // unset.
        if (!account.isMale() && account.hasBeenBanned() && !afPref.hasBannedEventSent(accountId)) {
            // The flag is stored before logEvent runs, so the event counts as sent even when
            // logEvent's gates drop it; it will not be retried later.
            afPref.setBannedEventSent(accountId)
            val gender = genderRaw.convertAccountGenderForAFEvent()
            logEvent(context, "af_${gender}_banned")
        }

        // The three thresholds are checked independently. A first call with userOnDay 4 sends the
        // day1 and day3 events together and leaves day7 for a later call at 7 or more.
        if (account.isFemale()) {
            val userOnDay = account.userOnDay
            if (userOnDay >= 1 && !afPref.hasDay1PlusRetentionEventSent(accountId)) {
                afPref.setDay1PlusRetentionEventSent(accountId)
                logEvent(context, "af_female_day1_plus_retention_return")
            }

            if (userOnDay >= 3 && !afPref.hasDay3PlusRetentionEventSent(accountId)) {
                afPref.setDay3PlusRetentionEventSent(accountId)
                logEvent(context, "af_female_day3_plus_retention_return")
            }

            if (userOnDay >= 7 && !afPref.hasDay7PlusRetentionEventSent(accountId)) {
                afPref.setDay7PlusRetentionEventSent(accountId)
                logEvent(context, "af_female_day7_plus_retention_return")
            }
        }
    }

    /**
     * The gate uses the signed-in account's gender, while the event suffix uses the liked
     * profile's gender. A female account liking a male profile logs "af_female_send_like_to_male"
     * with the mode string as "type".
     */
    fun logLikingSomeoneEvent(context: Context?, profile: Profile, type: ProfileMode) {
        if (!AccountManager.isFemale()) return
        val accountGender = profile.gender.convertAccountGenderForAFEvent()
        logEvent(context, "af_female_send_like_to_$accountGender", mutableMapOf(
            "type" to type.convertProfileModeToLikeString()
        ))
    }

    /**
     * Same split as logLikingSomeoneEvent: the account must be female, and the suffix comes from
     * the matched profile's gender.
     */
    fun logMatchEvent(context: Context?, profile: Profile) {
        if (!AccountManager.isFemale()) return
        val accountGender = profile.gender.convertAccountGenderForAFEvent()
        logEvent(context, "af_female_instant_match_with_$accountGender")
    }

    /**
     * Builds the event name from the product type and id; with FLIRTS and id "p100" it is
     * "af_flirts_p100". Currency and revenue come from the cached product details. If the id is
     * not found there, both are null and logEvent removes them.
     */
    internal fun logIabEvent(context: Context?, type: AppProductType, purchase: Purchase) {
        val productId = purchase.getProductId()
        val productDetails = AvailableSubscriptionProducts.getProductDetails(productId)
        val currencyCodeAndPrice = productDetails?.currencyCodeAndPrice
        // There is no else branch, so adding a constant to AppProductType stops this from
        // compiling until a branch is added.
        val eventName = when (type) {
            AppProductType.VIP -> "af_vip_$productId"
            AppProductType.SUPERCHARGE -> "af_supercharge_$productId"
            AppProductType.FLIRTS -> "af_flirts_$productId"
        }
        logEvent(context, eventName, mutableMapOf(
            "af_currency" to currencyCodeAndPrice?.first,
            "af_revenue" to currencyCodeAndPrice?.second,
        ))
    }

    /**
     * Unlike the onboarding methods, this logs for every gender, for example
     * "af_gender_select_non_binary" for any value other than "female" or "male".
     */
    fun logAccountGenderSelectedEvent(
        context: Context?,
        accountGender: String
    ) {
        val gender = accountGender.convertAccountGenderForAFEvent()
        logEvent(context, "af_gender_select_$gender")
    }

    /**
     * This and the following onboarding methods require an exact, case-sensitive "female"; null,
     * "male" or "Female" return without logging.
     */
    fun logOnboarding3SomePageSeenEvent(context: Context?, accountGender: String?) {
        if (accountGender != "female") return
        logEvent(context, "af_female_onboarding_3some_seen")
    }

    fun logOnboardingHighlightsPageSeenEvent(context: Context?, accountGender: String?) {
        if (accountGender != "female") return
        logEvent(context, "af_female_onboarding_highlight_seen")
    }

    fun logOnboardingDTTPageSeenEvent(context: Context?, accountGender: String?) {
        if (accountGender != "female") return
        logEvent(context, "af_female_dtt_seen")
    }

    fun logOnboardingDTMPageSeenEvent(context: Context?, accountGender: String?) {
        if (accountGender != "female") return
        logEvent(context, "af_female_dtm_seen")
    }

    fun logOnboardingPhotoUploadStartPageSeenEvent(
        context: Context?,
        accountGender: String?
    ) {
        if (accountGender != "female") return
        logEvent(context, "af_female_onboarding_photo_seen")
    }

    /**
     * Differs from the start-page method only in its event name, which ends in "end" instead of
     * "seen".
     */
    fun logOnboardingPhotoUploadEndPageSeenEvent(
        context: Context?,
        accountGender: String?
    ) {
        if (accountGender != "female") return
        logEvent(context, "af_female_onboarding_photo_end")
    }

    fun logOnboardingBioPageSeenEvent(context: Context?, accountGender: String?) {
        if (accountGender != "female") return
        logEvent(context, "af_female_onboarding_bio_seen")
    }

    /**
     * The event names in this method and the next lack the "onboarding" prefix that most of the
     * other onboarding events carry.
     */
    fun logOnboardingVerificationPageSeenEvent(context: Context?, accountGender: String?) {
        if (accountGender != "female") return
        logEvent(context, "af_female_verify_intro_screen")
    }

    fun logOnboardingVerificationCompleteEvent(
        context: Context?,
        accountGender: String?
    ) {
        if (accountGender != "female") return
        logEvent(context, "af_female_verify_request_sent")
    }
}
