/*
 * Sends an analytics event through AnalyticsManager after a purchase succeeds, is canceled or
 * fails, named by the purchase's product type and carrying the event's analytics properties. The
 * JvmName annotation sets the class name Java callers use to reach these functions.
 */
@file:JvmName("IabAnalyticsKt")

package com.dorvotia.common.iab

import com.android.billingclient.api.BillingResult
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.iab.data_source.AppProductType

fun PurchaseBroadcastEvent.logPurchaseSucceedEvent() {
    AnalyticsManager.sendAnalyticsEvent(
        when (appProductType) {
            AppProductType.VIP -> "vip_paywall_purchase_succeeded"
            AppProductType.SUPERCHARGE -> "supercharge_purchase_succeeded"
            AppProductType.FLIRTS -> "flirts_paywall_purchase_succeeded"
        }, propertiesForAnalytics
    )
}

fun PurchaseBroadcastEvent.logPurchaseCanceledEvent() {
    AnalyticsManager.sendAnalyticsEvent(
        when (appProductType) {
            AppProductType.VIP -> "vip_paywall_purchase_canceled"
            // Supercharge cancellation and failure use dailypicks-prefixed names rather than the
            // paywall naming of the other types.
            AppProductType.SUPERCHARGE -> "dailypicks_supercharge_cancelled"
            AppProductType.FLIRTS -> "flirts_paywall_purchase_canceled"
        }, propertiesForAnalytics
    )
}

fun PurchaseBroadcastEvent.logPurchaseFailedEvent(result: BillingResult) {
    AnalyticsManager.sendAnalyticsEvent(
        when (appProductType) {
            AppProductType.VIP -> "vip_paywall_purchase_failed"
            AppProductType.SUPERCHARGE -> "dailypicks_supercharge_error"
            AppProductType.FLIRTS -> "flirts_paywall_purchase_failed"
        }, propertiesForAnalytics.apply {
            put("error_code", result.responseCode)
            put("codeReason", result.debugMessage)
        }
    )
}
