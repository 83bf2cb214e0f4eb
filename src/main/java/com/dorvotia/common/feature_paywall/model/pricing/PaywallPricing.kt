/*
 * Describes one purchasable tier on the paywall (product id, duration label, billing suffix,
 * preselection and badge text) and supplies hardcoded tier lists for use when remote config gives
 * none. The extension functions in this package choose among these lists: defaultOffer is the
 * general fallback, and the new-user, returning and night-time lists are picked by an offer key.
 * In every built-in list exactly one tier is marked preselected, and preselectedPricing depends on
 * that to find the selected tier.
 */
package com.dorvotia.common.feature_paywall.model.pricing

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves a field null when its key is missing from the JSON;
 * preselected has no annotation, so its JSON key is its own property name. Callers test
 * preselected with == true, so null is treated the same as false.
 */
data class PaywallPricing(
    @SerializedName("iap_id")
    val productId: String?,
    @SerializedName("old_iap_id")
    val oldProductId: String?,
    @SerializedName("duration_text")
    val durationText: String?,
    @SerializedName("billing_period_suffix")
    val billingPeriodSuffix: String?,
    val preselected: Boolean?,
    @SerializedName("highlight_text")
    val highlightText: String?,
    @SerializedName("highlight_sub_text")
    val highlightSubText: String?
) {
    companion object {
        const val DEFAULT_PRODUCT_ID_1_MONTH = "1monthsub22.99"
        const val DEFAULT_PRODUCT_ID_3_MONTHS = "3monthsub29.97"
        const val DEFAULT_PRODUCT_ID_1_YEAR = "1yearsub95.88"

        const val DEFAULT_HIGHLIGHT_TEXT = "69% OFF"
        const val DEFAULT_HIGHLIGHT_SUBTEXT = "POPULAR"

        /**
         * Returns only the three general default ids, in the order 1 month, 3 months, 1 year; the
         * ids in the new-user, returning and night-time lists are not included.
         */
        fun defaultProductIdSet(): List<String> {
            return listOf(
                DEFAULT_PRODUCT_ID_1_MONTH,
                DEFAULT_PRODUCT_ID_3_MONTHS,
                DEFAULT_PRODUCT_ID_1_YEAR
            )
        }

        /**
         * General fallback tiers, used when an offering or its pricing is null and when an offer
         * key matches no known case; the 3-month tier is preselected and is the only one carrying
         * both highlight texts.
         */
        fun defaultOffer() = listOf(
            PaywallPricing(
                productId = DEFAULT_PRODUCT_ID_1_MONTH,
                oldProductId = null,
                durationText = "1 Month",
                billingPeriodSuffix = "/mo",
                preselected = false,
                highlightText = null,
                highlightSubText = null
            ),
            PaywallPricing(
                productId = DEFAULT_PRODUCT_ID_3_MONTHS,
                oldProductId = null,
                durationText = "3 Months",
                billingPeriodSuffix = "/3mo",
                preselected = true,
                highlightText = DEFAULT_HIGHLIGHT_TEXT,
                highlightSubText = DEFAULT_HIGHLIGHT_SUBTEXT
            ),
            PaywallPricing(
                productId = DEFAULT_PRODUCT_ID_1_YEAR,
                oldProductId = null,
                durationText = "12 Months",
                billingPeriodSuffix = "/12mo",
                preselected = false,
                highlightText = null,
                highlightSubText = null
            )
        )

        /**
         * Product ids differ from defaultOffer, and although the preselected 3-month tier has a
         * highlight text, it has no highlight subtext, so that second badge line stays empty for
         * this offer.
         */
        fun defaultNewUserOffer(): List<PaywallPricing> {
            return listOf(
                PaywallPricing(
                    productId = "vip_1month_31.99",
                    oldProductId = null,
                    durationText = "1 MONTH",
                    billingPeriodSuffix = "/mo",
                    preselected = false,
                    highlightText = null,
                    highlightSubText = null
                ),
                PaywallPricing(
                    productId = "3monthsub29.99",
                    oldProductId = null,
                    durationText = "3 MONTHS",
                    billingPeriodSuffix = "/3mo",
                    preselected = true,
                    highlightText = "69% OFF",
                    highlightSubText = null
                ),
                PaywallPricing(
                    productId = "12monthsub95.99",
                    oldProductId = null,
                    durationText = "12 MONTHS",
                    billingPeriodSuffix = "/12mo",
                    preselected = false,
                    highlightText = null,
                    highlightSubText = null
                )
            )
        }

        /**
         * Returned for the key "7d_returning_offer"; the ids here match neither defaultOffer nor
         * defaultProductIdSet, and the 3-month tier is preselected with its own highlight text.
         */
        fun defaultReturningOffer(): List<PaywallPricing> {
            return listOf(
                PaywallPricing(
                    productId = "vip_1month_31.99_intro_offer",
                    oldProductId = null,
                    durationText = "1 MONTH",
                    billingPeriodSuffix = "/mo",
                    preselected = false,
                    highlightText = null,
                    highlightSubText = null
                ),
                PaywallPricing(
                    productId = "vip_3month_23.99_offer",
                    oldProductId = null,
                    durationText = "3 MONTHS",
                    billingPeriodSuffix = "/3mo",
                    preselected = true,
                    highlightText = "34% OFF",
                    highlightSubText = null
                ),
                PaywallPricing(
                    productId = "vip_12month_59.99_offer",
                    oldProductId = null,
                    durationText = "12 MONTHS",
                    billingPeriodSuffix = "/12mo",
                    preselected = false,
                    highlightText = null,
                    highlightSubText = null
                )
            )
        }

        /**
         * Has only two tiers, weekly and monthly, not three; the monthly tier is preselected, so a
         * layout that expects three entries gets one fewer for this offer.
         */
        fun defaultNightTimeOffer(): List<PaywallPricing> {
            return listOf(
                PaywallPricing(
                    productId = "vip_1week_12.99_night_offer",
                    oldProductId = null,
                    durationText = "1 WEEK",
                    billingPeriodSuffix = "/w",
                    preselected = false,
                    highlightText = null,
                    highlightSubText = null
                ),
                PaywallPricing(
                    productId = "vip_1month_17.99_night_offer",
                    oldProductId = null,
                    durationText = "1 MONTH",
                    billingPeriodSuffix = "/mo",
                    preselected = true,
                    highlightText = "50% OFF",
                    highlightSubText = null
                )
            )
        }
    }
}
