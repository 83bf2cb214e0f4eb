/*
 * Sorts the app's product kinds: VIP and SUPERCHARGE are subscriptions, and FLIRTS is a one-time
 * purchase.
 */
package com.dorvotia.common.iab.data_source

internal enum class AppProductType {
    VIP,
    SUPERCHARGE,
    FLIRTS
}

internal val AppProductType.isSubscription get() = this == AppProductType.VIP || this == AppProductType.SUPERCHARGE

internal val AppProductType.isOneTimePurchase get() = this == AppProductType.FLIRTS
