/*
 * Models a purchase as one of three event kinds: flirt packs, VIP subscriptions or supercharge
 * subscriptions. Each subclass fixes its own product type in the base constructor and forwards its
 * product id and analytics properties to the base. Consumers can therefore read those values
 * through the base type or match the sealed hierarchy exhaustively.
 */
package com.dorvotia.common.events

import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.iab.data_source.AppProductType

import org.json.JSONObject

/**
 * Callers never pass the product type; it is internal and comes only from the subclass chosen.
 */
sealed class PurchaseBroadcastEvent(
    internal val appProductType: AppProductType,
    open val productId: String,
    open val propertiesForAnalytics: JSONObject
) {

    data class PurchaseFlirtsBroadcastEvent(
        val trigger: FlirtsPaywallAnalytics.PaywallTrigger,
        val purchaseFlirtCount: Int,
        val paywallId: String,
        override val productId: String,
        override val propertiesForAnalytics: JSONObject
    ) : PurchaseBroadcastEvent(AppProductType.FLIRTS, productId, propertiesForAnalytics)

    data class SubscribeVipBroadcastEvent(
        val subscribeVipFrom: SubscribeVipFrom,
        override val productId: String,
        override val propertiesForAnalytics: JSONObject
    ) : PurchaseBroadcastEvent(AppProductType.VIP, productId, propertiesForAnalytics)

    data class SubscribeSuperchargeBroadcastEvent(
        val subscribeSuperchargeFrom: SubscribeSuperchargeFrom,
        override val productId: String,
        override val propertiesForAnalytics: JSONObject
    ) : PurchaseBroadcastEvent(AppProductType.SUPERCHARGE, productId, propertiesForAnalytics)
}
