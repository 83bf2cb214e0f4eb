/*
 * Maps 1 to the variant palette and every other integer to the default.
 */
package com.dorvotia.common.component_paywall_pricing_tier

fun Int.toPaywallPricingStyle(): PaywallPricingStyle {
    return when (this) {
        1 -> PaywallPricingStyle.variant()
        else -> PaywallPricingStyle.default()
    }
}
