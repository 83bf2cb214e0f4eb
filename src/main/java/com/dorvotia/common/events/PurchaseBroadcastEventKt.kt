/*
 * Converts a billing-library Purchase that is handled as problematic into a purchase event, chosen
 * by its app product type. Subscriptions record whether the purchase was already acknowledged.
 * Flirt purchases get fixed placeholder values. Any other product type yields null so callers can
 * skip it.
 */
@file:JvmName("PurchaseBroadcastEventKt")

package com.dorvotia.common.events

import com.android.billingclient.api.Purchase
import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.iab.data_source.AppProductType
import com.dorvotia.common.iab.extension.appProductType
import com.dorvotia.common.iab.extension.getProductId

fun Purchase.toPurchaseBroadcastEventFromProblematicPurchase(): PurchaseBroadcastEvent? {
    return when (appProductType) {
        AppProductType.VIP -> {
            // An acknowledged purchase maps to UNRECORDED_ACKNOWLEDGE and an unacknowledged one
            // maps to NOT_ACKNOWLEDGE; the same value feeds both the event and its analytics.
            val from = if (isAcknowledged) {
                SubscribeVipFrom.UNRECORDED_ACKNOWLEDGE
            } else
                SubscribeVipFrom.NOT_ACKNOWLEDGE
            PurchaseBroadcastEvent.SubscribeVipBroadcastEvent(
                subscribeVipFrom = from,
                productId = getProductId(),
                propertiesForAnalytics = PaywallAnalytics.createEventPropertiesFromProblematicSubscription(this, from)
            )
        }

        AppProductType.SUPERCHARGE -> {
            val from = if (isAcknowledged) {
                SubscribeSuperchargeFrom.UNRECORDED_ACKNOWLEDGE
            } else
                SubscribeSuperchargeFrom.NOT_ACKNOWLEDGE
            // Unlike the VIP branch, this branch builds the analytics properties from the source
            // value alone, not from the purchase.
            PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent(
                subscribeSuperchargeFrom = from,
                productId = getProductId(),
                propertiesForAnalytics = PaywallAnalytics.createSuperchargeEventProperties(from)
            )
        }

        AppProductType.FLIRTS -> {
            // Count 0 and an empty paywall id fill the required fields, and the PROBLEMATIC
            // trigger marks the event's origin.
            PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent(
                trigger = FlirtsPaywallAnalytics.PaywallTrigger.PROBLEMATIC,
                purchaseFlirtCount = 0,
                paywallId = "",
                productId = getProductId(),
                FlirtsPaywallAnalytics.createEventPropertiesFromProblematicPurchase(this)
            )
        }

        else -> null
    }
}
