/*
 * Extension functions that pick a default paywall for an entry point, read ads-in-picks trigger
 * values, and decide whether a discount offer should show. matchesTriggerConditions dispatches on
 * the trigger type and, for two of its types, calls stillActive, which uses
 * calculateRemainingTimeMillis to measure what is left of the offer's window and logs expiry when
 * none is left. The night-time offer works differently: its window is a clock-time range built by
 * getNtoStartTime and getNtoEndTime, not a span counted from when the paywall was first shown.
 */
package com.dorvotia.common.feature_paywall.model.settings

import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_paywall.analytics.logDiscountOfferExpired
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.getDiscountOfferId
import com.dorvotia.common.feature_paywall.model.offering.DefaultPaywall
import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.reset
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Prefers a paywall from settings whose type matches the entry point's type string, and falls back
 * to a built-in default when the list is null or has no match. Example: PICKS_FILTER looks for
 * "filter_paywall", otherwise it gets DefaultPaywall.defaultPicksFilter().
 */
fun List<DefaultPaywall>?.getDefaultOfferPaywall(subscribeVipFrom: SubscribeVipFrom?): DefaultPaywall {
    val defaultPaywalls = this
    val expectedPaywallType = subscribeVipFrom.toDefaultOfferPaywallType()
    val paywallFromSettings = defaultPaywalls?.firstOrNull { it.paywallType == expectedPaywallType }
    return if (paywallFromSettings != null) {
        paywallFromSettings
    } else {
        when (subscribeVipFrom) {
            SubscribeVipFrom.ADS_IN_PICKS -> DefaultPaywall.defaultAdsInPicks()
            SubscribeVipFrom.PICKS_FILTER -> DefaultPaywall.defaultPicksFilter()
            else -> DefaultPaywall.defaultFullScreen()
        }
    }
}

/**
 * A null or unlisted entry point maps to the full-screen type, the same case the fallback above
 * uses.
 */
fun SubscribeVipFrom?.toDefaultOfferPaywallType(): String {
    return when (this) {
        SubscribeVipFrom.ADS_IN_PICKS -> "ads_in_picks"
        SubscribeVipFrom.PICKS_FILTER -> "filter_paywall"
        else -> "full_screen_paywall_layout"
    }
}

fun PaywallModel?.getAdsInPicksLikedProfilesCountList(): List<Int> = this?.paywallSettings?.triggerConditions?.triggerPositions ?: emptyList()
/**
 * Falls back to 86400 seconds when the model, its settings or its trigger conditions are missing.
 */
fun PaywallModel?.getAdsInPicksResetInterval(): Long = this?.paywallSettings?.triggerConditions?.resetIntervalSeconds ?: 86400 // 24 hours

/**
 * Unknown or null offer ids give null, so there are no default settings for them.
 */
fun String?.defaultDiscountOfferSettings(): PaywallSettings? = when (this) {
    "night_time_offer_for_active_user" -> PaywallSettings.defaultNightTimeOffer()
    "new_user_limited_offer" -> PaywallSettings.defaultNewUserOffer()
    "7d_returning_offer" -> PaywallSettings.defaultReturningUserOffer()
    else -> null
}

// region shown counter

fun PaywallModel.calculateRemainingTimeMillis(pref: AppPref): Long? = paywallSettings.calculateRemainingTimeMillis(pref, getDiscountOfferId())

/**
 * Returns 0 when there are no settings and null when no window is set. The night-time offer ends
 * at its window end, or Long.MAX_VALUE without a start time; other offers end at the first-shown
 * time plus the window. Example: first shown at T with a 30-minute window gives T + 1,800,000 ms
 * minus now.
 */
fun PaywallSettings?.calculateRemainingTimeMillis(pref: AppPref, discountOfferId: String?): Long? {
    if (this == null) return 0
    return offerAvailabilityMin?.let {
        val paywallFirstShownTime = if (discountOfferId == "night_time_offer_for_active_user") {
            getNtoEndTime()?.timeInMillis ?: Long.MAX_VALUE
        } else {
            pref.getDiscountPaywallFirstShownTimeInMillis(discountOfferId) + TimeUnit.MINUTES.toMillis(it.toLong())
        }
        paywallFirstShownTime - System.currentTimeMillis()
    }
}

// endregion

// region discount offer

fun DiscountOffering?.matchesTriggerConditions(pref: AppPref?): Pair<Boolean, Boolean> {
    // First value means show now. Second means not now but possibly later: the count is not yet
    // reached while the offer is active, or the night window has not started. Any missing input
    // gives false to false.
    if (this?.offerEnabled != true || pref == null || offerId == null || settings == null) return returnWithIssue()

    val triggerConditions = settings.triggerConditions ?: return returnWithIssue()

    return triggerConditions.triggerType?.let { type ->
        when (type) {
            "paywall_open" -> {
                triggerConditions.timesPaywallOpen?.let { requiredCount ->
                    val isUserTriggerConditionsMatched = pref.getRegularPaywallShownCount() >= requiredCount
                    val isDiscountOfferStillActive = settings.stillActive(pref, offerId)
                    (isUserTriggerConditionsMatched && isDiscountOfferStillActive) to (!isUserTriggerConditionsMatched && isDiscountOfferStillActive)
                } ?: returnWithIssue()
            }

            "time_since_last_visit" -> {
                // A missing day limit counts as not matched, and this type never reports a later
                // chance.
                val isUserTriggerConditionsMatched = triggerConditions.daysSinceLastActive?.let { daysLimit ->
                    AccountManager.daysSinceLastActive >= daysLimit
                } ?: false
                val isDiscountOfferStillActive = settings.stillActive(pref, offerId)
                (isUserTriggerConditionsMatched && isDiscountOfferStillActive) to false
            }

            "user_on_day" -> {
                val userOnDay = AccountManager.userOnDay
                // Missing bounds become -1..-1, which matches only a userOnDay of -1.
                val startDay = triggerConditions.dayRange?.startDay ?: -1
                val endDay = triggerConditions.dayRange?.endDay ?: -1
                val isUserTriggerConditionsMatched =  userOnDay in startDay..endDay
                if (isUserTriggerConditionsMatched) {
                    // Without a start time there is no window to test.
                    val calStartTime = settings.getNtoStartTime()?.timeInMillis ?: return returnWithIssue()
                    val calEndTime = settings.getNtoEndTime()?.timeInMillis

                    val currentTime = Calendar.getInstance().timeInMillis

                    // Without an end time, any moment at or after the start counts as inside.
                    val isTimeInRange = if (calEndTime == null) {
                        currentTime >= calStartTime
                    } else {
                        // A window that crosses midnight may have begun on the previous day.
                        val dayMillis = TimeUnit.DAYS.toMillis(1)
                        // Example: a 23:00 start with a 660-minute window ends at 10:00 the next
                        // day; at 02:00 the first range fails and the range shifted back one day
                        // matches.
                        currentTime in calStartTime..calEndTime ||
                            currentTime in (calStartTime - dayMillis)..(calEndTime - dayMillis)
                    }

                    // Second value is true only before the start, so a matched user can still get
                    // the offer later that day.
                    isTimeInRange to (currentTime < calStartTime)
                } else returnWithIssue()
            }

            else -> returnWithIssue()
        }
    } ?: returnWithIssue()
}

private fun returnWithIssue() = false to false

/**
 * Returns null unless both start hour and minute are set, and builds a new Calendar each call.
 */
fun PaywallSettings.getNtoStartTime(): Calendar? {
    val tc = triggerConditions ?: return null

    val startHour = tc.startTimeHour ?: return null
    val startMinute = tc.startTimeMinute ?: return null

    return Calendar.getInstance().reset().apply {
        set(Calendar.HOUR_OF_DAY, startHour)
        set(Calendar.MINUTE, startMinute)
    }
}

fun PaywallSettings.getNtoEndTime(): Calendar? {
    val duration = offerAvailabilityMin ?: return null
    val calStartTime = getNtoStartTime() ?: return null

    // Cloning keeps the start Calendar unchanged; a window that passes midnight rolls into the
    // next day.
    return (calStartTime.clone() as Calendar).apply {
        add(Calendar.MINUTE, duration)
    }
}

/**
 * Null remaining time, meaning no window, counts as active. A non-positive value logs expiry on
 * every call that sees it, so the log can repeat.
 */
fun PaywallSettings.stillActive(pref: AppPref, offerId: String): Boolean {
    return calculateRemainingTimeMillis(pref, offerId)?.let {
        if (it <= 0) offerId.logDiscountOfferExpired(pref)
        it > 0
    } ?: true
}

// endregion
