package com.dorvotia.common.iab.data_source

internal enum class AppProductType {
    VIP,
    SUPERCHARGE,
    FLIRTS
}

/**
 * VIP and SUPERCHARGE are subscriptions, and FLIRTS is the only one-time purchase.
 */
internal fun AppProductType.isSubscription() = this == AppProductType.VIP || this == AppProductType.SUPERCHARGE

internal fun AppProductType.isOneTimePurchase() = this == AppProductType.FLIRTS
