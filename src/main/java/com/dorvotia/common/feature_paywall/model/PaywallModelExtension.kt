/*
 * Builds paywall models from offering data and picks the discount offer that applies.
 * measureDiscountOffers checks the trigger conditions of three known offer ids.
 * getValidDiscountOffer and scheduleDiscountOfferLocalPn then read that result with the same
 * precedence: new-user, then returning, then night-time. Missing offering data falls back to
 * defaults taken from the entry point or the offer id.
 */
package com.dorvotia.common.feature_paywall.model

import com.dorvotia.common.feature_paywall.discount_local_pn_scheduler.DiscountOfferLocalPnScheduler
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.offering.DefaultOffering
import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering
import com.dorvotia.common.feature_paywall.model.pricing.pricingTiers
import com.dorvotia.common.feature_paywall.model.pricing.defaultDiscountPricing
import com.dorvotia.common.feature_paywall.model.settings.getDefaultOfferPaywall
import com.dorvotia.common.feature_paywall.model.settings.toDefaultOfferPaywallType
import com.dorvotia.common.feature_paywall.model.settings.matchesTriggerConditions
import com.dorvotia.common.feature_paywall.model.settings.defaultDiscountOfferSettings
import com.dorvotia.common.feature_paywall.model.ui.defaultRegularPaywallUi
import com.dorvotia.common.feature_paywall.model.ui.defaultDiscountPaywallUi
import com.dorvotia.common.preferences.AppPref

/**
 * A null offering still passes its null paywall list to getDefaultOfferPaywall. A missing type or
 * UI is filled from the entry point. Pricing is always the shared pricingTiers list, whatever the
 * offering holds.
 */
fun DefaultOffering?.toDefaultPaywall(subscribeVipFrom: SubscribeVipFrom) =
    this?.paywalls.getDefaultOfferPaywall(subscribeVipFrom).let {
        val paywallType = it.paywallType ?: subscribeVipFrom.toDefaultOfferPaywallType()
        val settings = it.settings
        val ui = it.ui ?: subscribeVipFrom.defaultRegularPaywallUi()

        PaywallModel.DefaultPaywallModel(
            paywallType = paywallType,
            pricing = pricingTiers,
            settings = settings,
            ui = ui
        )
    }

/**
 * Each Triple holds the offer id, the offering and the pair from matchesTriggerConditions. Ids
 * absent from the list are skipped, and only the first offering per id is measured. The result has
 * zero to three entries, in the order new-user, returning, night-time.
 */
fun List<DiscountOffering>.measureDiscountOffers(
    pref: AppPref
): List<Triple<String, DiscountOffering, Pair<Boolean, Boolean>>> {
    val discountOfferList = mutableListOf<Triple<String, DiscountOffering, Pair<Boolean, Boolean>>>()

    this.firstOrNull { it.offerId == "new_user_limited_offer" }?.let {
        measureDiscountOffersConvert(pref, discountOfferList, "new_user_limited_offer", it)
    }

    this.firstOrNull { it.offerId == "7d_returning_offer" }?.let {
        measureDiscountOffersConvert(pref, discountOfferList, "7d_returning_offer", it)
    }

    this.firstOrNull { it.offerId == "night_time_offer_for_active_user" }?.let {
        measureDiscountOffersConvert(pref, discountOfferList, "night_time_offer_for_active_user", it)
    }

    return discountOfferList
}

private fun measureDiscountOffersConvert(
    pref: AppPref,
    discountOfferList: MutableList<Triple<String, DiscountOffering, Pair<Boolean, Boolean>>>,
    first: String,
    it: DiscountOffering
) {
    val discountOffer =
        it.matchesTriggerConditions(pref)
    discountOfferList.add(Triple(first, it, discountOffer))
}

/**
 * A new-user offer whose first flag is true wins. If instead its second flag is true, null is
 * returned at once and the other offers are never checked. The other two are taken only when their
 * first flag is true. For example, new-user (false, true) with returning (true, false) yields
 * null.
 */
fun List<DiscountOffering>.getValidDiscountOffer(pref: AppPref): DiscountOffering? {
    val discountOfferList = this.measureDiscountOffers(pref)

    discountOfferList
        .firstOrNull { it.first == "new_user_limited_offer" }
        ?.let {
            if (it.third?.first == true) {
                return it.second
            }
            if (it.third?.second == true) {
                return null
            }
        }

    discountOfferList
        .firstOrNull { it.first == "7d_returning_offer" }
        ?.let {
            if (it.third?.first == true) {
                return it.second
            }
        }

    discountOfferList
        .firstOrNull { it.first == "night_time_offer_for_active_user" }
        ?.let {
            if (it.third?.first == true) {
                return it.second
            }
        }

    return null
}

/**
 * Also works on a null receiver. The null offerId then selects the defaults, offerId becomes an
 * empty string and offerEnabled is false. The countdown shows only when the resolved settings
 * enable the expiration counter.
 */
fun DiscountOffering?.toDiscountPaywall(): PaywallModel.DiscountPaywallModel {
    val offerId = this?.offerId
    val settings = this?.settings ?: offerId.defaultDiscountOfferSettings()

    return PaywallModel.DiscountPaywallModel(
        offerId = offerId ?: "",
        offerEnabled = this?.offerEnabled == true,
        pricing = this?.pricing ?: offerId.defaultDiscountPricing(),
        settings = settings,
        ui = this?.ui ?: offerId.defaultDiscountPaywallUi(),
        showCountdown = settings?.expirationCounterEnabled == true
    )
}

/**
 * Returns null for a regular paywall, so each offer check below is false for it.
 */
fun PaywallModel.getDiscountOfferId(): String? =
    (this as? PaywallModel.DiscountPaywallModel)?.offerId

fun PaywallModel.isNewUserDiscountOffer() =
    getDiscountOfferId() == "new_user_limited_offer"

fun PaywallModel.isReturningDiscountOffer() =
    getDiscountOfferId() == "7d_returning_offer"

fun PaywallModel.isNightTimeDiscountOffer() =
    getDiscountOfferId() == "night_time_offer_for_active_user"

fun PaywallModel.isNightTimeDiscountOfferVideoVersion() =
    isNightTimeDiscountOffer() && paywallUi.uiVariant == "night_time_video_hero_section"

fun PaywallModel.isNightTimeDiscountOfferRotatingTitleVersion() =
    isNightTimeDiscountOffer() && paywallUi.uiVariant == "night_time_rotating_title"

/**
 * Nothing is scheduled if either new-user flag is true, or if the returning offer's first flag is
 * true. Otherwise, a night-time first flag schedules the end notification and cancels the start
 * one. A second flag alone schedules the start notification.
 */
fun List<DiscountOffering>.scheduleDiscountOfferLocalPn(pref: AppPref) {
    val discountOfferList = this.measureDiscountOffers(pref)

    discountOfferList
        .firstOrNull { it.first == "new_user_limited_offer" }
        ?.let {
            if (it.third?.first == true) return
            if (it.third?.second == true) return
        }

    discountOfferList
        .firstOrNull { it.first == "7d_returning_offer" }
        ?.let {
            if (it.third?.first == true) return
        }

    val scheduler = DiscountOfferLocalPnScheduler()

    val nightTimeDiscountOfferData =
        discountOfferList.firstOrNull { it.first == "night_time_offer_for_active_user" }

    if (nightTimeDiscountOfferData != null) {
        when {
            nightTimeDiscountOfferData.third.first -> {
                scheduler.scheduleOfferEndPn(nightTimeDiscountOfferData.second, cancelOfferStartPn = true)
                return
            }

            nightTimeDiscountOfferData.third.second -> {
                scheduler.scheduleOfferStartPn(nightTimeDiscountOfferData.second)
            }
        }
    }
}
