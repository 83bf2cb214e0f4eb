/*
 * Holds ten color resource ids for a pricing tier card: a selected and an unselected value each
 * for the card background, border, duration text, total price and arrow icon. The companion builds
 * two preset palettes. PaywallPricingTierCompoundButton.previewStyle resolves these ids into
 * colors, and the card paints with them the next time its state is applied.
 */
package com.dorvotia.common.component_paywall_pricing_tier

import androidx.annotation.ColorRes
import com.dorvotia.common.R

data class PaywallPricingStyle(
    @ColorRes
    val unSelectedCardBackgroundColor: Int,

    @ColorRes
    val selectedCardBackgroundColor: Int,

    @ColorRes
    val unSelectedCardBorderColor: Int,

    @ColorRes
    val selectedCardBorderColor: Int,

    @ColorRes
    val unselectedDurationTextColor: Int,

    @ColorRes
    val selectedDurationTextColor: Int,

    @ColorRes
    val unselectedTotalPriceTextColor: Int,

    @ColorRes
    val selectedTotalPriceTextColor: Int,

    @ColorRes
    val unselectedArrowIconColor: Int,

    @ColorRes
    val selectedArrowIconColor: Int
) {
    companion object {
        /**
         * Uses the same resources as the compound button's built-in fallbacks; when selected, the
         * card turns WhitePointer with DarkBlue duration text.
         */
        fun default(): PaywallPricingStyle {
            return PaywallPricingStyle(
                unSelectedCardBackgroundColor = R.color.DarkBlue,
                selectedCardBackgroundColor = R.color.WhitePointer,
                unSelectedCardBorderColor = R.color.Neutrals600,
                selectedCardBorderColor = R.color.WhitePointer,
                unselectedDurationTextColor = android.R.color.white,
                selectedDurationTextColor = R.color.DarkBlue,
                unselectedTotalPriceTextColor = R.color.Neutrals200,
                selectedTotalPriceTextColor = R.color.Neutrals700,
                unselectedArrowIconColor = R.color.Neutrals200,
                selectedArrowIconColor = R.color.Neutrals700
            )
        }

        /**
         * Keeps the unselected look of default() and changes only the selected side: a DeepPlum
         * card, a Pink border, and white text and arrow.
         */
        fun variant(): PaywallPricingStyle {
            return PaywallPricingStyle(
                unSelectedCardBackgroundColor = R.color.DarkBlue,
                selectedCardBackgroundColor = R.color.DeepPlum,
                unSelectedCardBorderColor = R.color.Neutrals600,
                selectedCardBorderColor = R.color.Pink,
                unselectedDurationTextColor = android.R.color.white,
                selectedDurationTextColor = android.R.color.white,
                unselectedTotalPriceTextColor = R.color.Neutrals200,
                selectedTotalPriceTextColor = android.R.color.white,
                unselectedArrowIconColor = R.color.Neutrals200,
                selectedArrowIconColor = android.R.color.white
            )
        }
    }
}
