/*
 * Finds the discount banner text for a screen. It requires an offer with an id whose countdown has
 * already started, then picks the enabled banner entry for that screen from the offer's UI.
 */
package com.dorvotia.common.feature_paywall.model.ui.banner

import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen

import kotlin.Pair

fun DiscountOffering?.getDiscountBannerText(
    pref: AppPref,
    screen: Screen
): Pair<String, String>? {
    // Returns null for a null offering, a null offerId, or an offer whose countdown has not
    // started in AppPref.
    this?.offerId?.let { offerId ->
        if (!pref.hasDiscountPaywallCountdownStarted(offerId)) return null

        // Only enabled == true counts, so a null flag acts as disabled; an unmapped screen,
        // missing banners or a null tag return null.
        val discountText =
            this?.ui?.offerBanners?.let { offerBanner ->
                when (screen) {
                    Screen.DPS -> offerBanner.picks?.takeIf { it.enabled == true }?.discountTag
                    Screen.VISITORS -> offerBanner.visitors?.takeIf { it.enabled == true }?.discountTag
                    Screen.INBOX -> offerBanner.chat?.takeIf { it.enabled == true }?.discountTag
                    Screen.ACCOUNT_PROFILE -> offerBanner.settings?.takeIf { it.enabled == true }?.discountTag
                    else -> null
                }
            } ?: return null

        // Returns the offer id together with the tag, so the caller also knows which offer the
        // text belongs to.
        return offerId to discountText
    } ?: return null
}
