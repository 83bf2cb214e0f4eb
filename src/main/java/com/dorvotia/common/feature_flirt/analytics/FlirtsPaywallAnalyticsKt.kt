/*
 * Sends the flirts paywall purchase confirmation event with the analytics properties that the
 * purchase broadcast event already carries.
 */
@file:JvmName("FlirtsPaywallAnalyticsKt")

package com.dorvotia.common.feature_flirt.analytics

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.events.PurchaseBroadcastEvent

fun PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent.logPaywallPurchaseConfirmationEvent() {
    AnalyticsManager.sendAnalyticsEvent(
        "flirts_paywall_purchase_confirmation",
        this.propertiesForAnalytics
    )
}
