/*
 * Builds the newer offering model from a possibly null legacy PaywallInfoModel, turning the tiers
 * into a pricing list and the texts into one RegularPaywall. Every extension accepts a null
 * receiver and fills each missing field with a hard-coded default. The showPaywallFrom value picks
 * the entry-point label, UI type and default feature cards, and only ADS_IN_PICKS attaches ad
 * trigger settings.
 */
package com.dorvotia.common.feature_paywall.model.legacy

import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.model.PaywallOffering
import com.dorvotia.common.feature_paywall.model.RegularPaywall
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.settings.PaywallTriggerConditions
import com.dorvotia.common.feature_paywall.model.ui.PaywallFeatureCard
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi

/**
 * From [PaywallInfoModel] to [PaywallOffering].
 */
fun PaywallInfoModel?.convertToPaywallOffering(
    showPaywallFrom: ShowPaywallFrom?,
    adTriggerType: String? = null,
    adTriggerCounts: List<Int>? = null,
    adResetIntervalSeconds: Long? = null
): PaywallOffering {
    // Wraps the results of both converters, so paywallList always has exactly one entry, and the
    // ad arguments are passed through unchanged.
    return PaywallOffering(
        pricingList = convertToPaywallPricing(),
        paywallList = listOf(
            convertToPaywallSettings(
                showPaywallFrom = showPaywallFrom,
                adTriggerType = adTriggerType,
                adTriggerCounts = adTriggerCounts,
                adResetIntervalSeconds = adResetIntervalSeconds
            )
        )
    )
}

/**
 * From [PaywallInfoModel] to [PaywallPricing].
 */
fun PaywallInfoModel?.convertToPaywallPricing(): List<PaywallPricing> {
    // A null model or null tier list gives PaywallPricing.default(), while an empty tier list
    // gives an empty list. Only tiers whose highlight is true get popular and base texts:
    // highlight=true with a null highlightText gives popularText "69% OFF", and highlight false or
    // null leaves both texts null.
    return this?.pricingTierList?.map { tier ->
        PaywallPricing(
            sku = tier.sku,
            durationText = tier.durationText,
            shortDurationTextDivided = tier.shortDurationTextDivided,
            mostPopular = tier.highlight,
            popularText = tier.highlight.takeIf { it == true }
                ?.run { this@convertToPaywallPricing?.highlightText ?: "69% OFF" },
            baseText = tier.highlight.takeIf { it == true }
                ?.run { this@convertToPaywallPricing?.highlightSubText ?: "POPULAR" }
        )
    } ?: PaywallPricing.default()
}

/**
 * From [PaywallInfoModel] to [RegularPaywall].
 *
 * We do the unification and conversion here:
 * - paywall entry point (showPaywallFrom)
 * - paywall type
 * - content - title, CTA, feature cards
 * - detail settings
 */
fun PaywallInfoModel?.convertToPaywallSettings(
    showPaywallFrom: ShowPaywallFrom?,
    adTriggerType: String? = null,
    adTriggerCounts: List<Int>? = null,
    adResetIntervalSeconds: Long? = null
): RegularPaywall {
    return RegularPaywall(
        entryPoint = when (showPaywallFrom) {
            ShowPaywallFrom.ADS_IN_PICKS -> "ads_in_picks"
            ShowPaywallFrom.DPS_FILTER -> "filter_paywall"
            else -> "full_screen_paywall_layout"
        },

        detailSettings = when (showPaywallFrom) {
            ShowPaywallFrom.ADS_IN_PICKS -> createAdsInPicksPaywallDetailSettings(
                adTriggerType,
                adTriggerCounts,
                adResetIntervalSeconds
            )
            else -> null
        },

        paywallUi = PaywallUi(
            paywallType = when (showPaywallFrom) {
                // These two entry points ignore the model's paywallType, so only other entry
                // points, including null, use it.
                ShowPaywallFrom.ADS_IN_PICKS -> "3_tier"
                ShowPaywallFrom.DPS_FILTER -> "three_tier_vertical_filter"
                else -> this?.paywallType ?: "highlights_big_button"
            },
            titleText = this?.customInfo?.titleText,
            footerText = "Recurring billing. Cancel anytime.\nIf you choose to purchase a subscription.",
            ctaText = this?.ctaText ?: "Continue",
            headerTitle = this?.headerTitle,
            subtitleText = this?.customInfo?.subtitleText,
            featureCardList = this?.featureCardList ?: when (showPaywallFrom) {
                // This is reached only when the model or its card list is null, so a non-null
                // empty list from the model is kept as is.
                ShowPaywallFrom.ADS_IN_PICKS -> PaywallFeatureCard.defaultAdsInPicksFeatureCards()
                ShowPaywallFrom.DPS_FILTER -> PaywallFeatureCard.defaultPicksFilterFeatureCards()
                else -> PaywallFeatureCard.defaultFullScreenFeatureCards()
            }
        )
    )
}

/**
 * Used only for ADS_IN_PICKS, and each missing argument falls back separately: all null gives
 * trigger type likes, counts [5] and a reset interval of 86400 seconds, which is one day.
 */
private fun createAdsInPicksPaywallDetailSettings(
    adTriggerType: String?,
    adTriggerCounts: List<Int>?,
    adResetIntervalSeconds: Long?
): PaywallSettings {
    return PaywallSettings(
        triggerConditions = PaywallTriggerConditions(
            adTriggerType = adTriggerType ?: "likes",
            adTriggerCounts = adTriggerCounts ?: listOf(5),
            adResetIntervalSeconds = adResetIntervalSeconds ?: 86400L
        )
    )
}
