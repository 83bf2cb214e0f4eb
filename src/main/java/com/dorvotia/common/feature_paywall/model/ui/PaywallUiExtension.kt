/*
 * Helpers that choose fallback paywall UI configurations, paint a gradient over a title, put the
 * offer end time into highlight text and decide whether a continue button shows. Regular defaults
 * are chosen by entry source and discount defaults by offer id string.
 */
package com.dorvotia.common.feature_paywall.model.ui

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView

import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.settings.getNtoEndTime
import com.dorvotia.common.utils.convertDateToDateString
import com.dorvotia.common.view_helper.GradientSpan

/**
 * A null receiver, or any source other than the two matched here, falls back to the generic offer.
 */
fun SubscribeVipFrom?.defaultRegularPaywallUi(): PaywallUi {
    return when (this) {
        SubscribeVipFrom.ADS_IN_PICKS -> PaywallUi.defaultOfferAdsInPicks()
        SubscribeVipFrom.PICKS_FILTER -> PaywallUi.defaultOfferPicksFilter()
        else -> PaywallUi.defaultOffer()
    }
}

/**
 * Matches the whole string exactly, so a null or unknown id gets the generic offer rather than a
 * discount one.
 */
fun String?.defaultDiscountPaywallUi(): PaywallUi {
    return when (this) {
        "night_time_offer_for_active_user" -> PaywallUi.defaultNightTimeOffer()
        "new_user_limited_offer" -> PaywallUi.defaultNewUserOffer()
        "7d_returning_offer" -> PaywallUi.defaultReturningUserOffer()
        else -> PaywallUi.defaultOffer()
    }
}

fun TextView.applyGradientForNtoTitle() {
    // Posting delays the work until the view has been laid out, so the gradient gets the view's
    // measured width and height rather than zero.
    post {
        val text = text.toString()
        val spannable = SpannableString(text).apply {
            val gradient = GradientSpan(
                listOf(Color.WHITE, Color.parseColor("#CCFF8A44")).toIntArray(),
                70f, width.toFloat(), height.toFloat()
            )
            // The span covers the whole current text, so a later setText on this view replaces the
            // gradient.
            setSpan(gradient, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannable)
    }
}

fun PaywallSettings?.getOfferEndTimeDisplay(ui: PaywallUi?): String {
    // Returns empty when ui or its highlight text is null; otherwise replaces the literal {end
    // time} token with the offer end time formatted with pattern ha.
    return ui?.highlightText?.replace("{end time}", this?.getNtoEndTime()?.time.convertDateToDateString("ha")) ?: ""
}


/**
 * Only these four variant strings show the button; any other variant, including a new one, hides
 * it.
 */
fun PaywallModel.shouldShowCtaButton(): Boolean =
    when (paywallUi.uiVariant) {
        "three_tier_vertical_continue_button_discount_7d_return",
        "three_tier_vertical_continue_button_discount_0d",
        "night_time_rotating_title",
        "night_time_video_hero_section",
        -> true

        else -> false
    }
