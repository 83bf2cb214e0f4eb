/*
 * Builds JSON property objects for paywall and supercharge analytics events and passes them to
 * AnalyticsManager under fixed event names. Paywall events start from one shared base built by
 * createSharedProperties, and each event then adds its own keys. The CTA-tap builder returns its
 * JSONObject, so the same object can later go to the purchase canceled, failed or succeeded
 * senders. Supercharge events start instead from createSuperchargeCommonProperties, which reads
 * the SKU and VIP state at call time.
 */
package com.dorvotia.common.feature_paywall

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_paywall.location.ShowSuperchargeFrom
import com.dorvotia.common.feature_paywall.model.PaywallPricing
import com.dorvotia.common.feature_paywall.model.PaywallSettings
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import org.json.JSONObject

object PaywallAnalytics {
    fun sendVipPaywallShowsEvent(
        visitorsDataManager: VisitorsDataManager,
        showPaywallFrom: String,
        paywallPricingAndSettings: Pair<List<PaywallPricing>, PaywallSettings>,
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            "vip_paywall_shown",
            createSharedProperties(
                visitorsDataManager,
                showPaywallFrom,
                paywallPricingAndSettings,
            ),
        )
    }

    /**
     * Sends the tap event and also returns the properties it sent, because `also` yields the built
     * JSONObject.
     */
    fun sendVipPaywallCtaTappedEvent(
        visitorsDataManager: VisitorsDataManager,
        showPaywallFrom: String,
        paywallPricingAndSettings: Pair<List<PaywallPricing>, PaywallSettings>,
        productId: String,
        screenStartTime: Long? = null,
    ) = getVipPaywallCtaTappedProperties(
        visitorsDataManager,
        showPaywallFrom,
        paywallPricingAndSettings,
        productId,
        screenStartTime,
    ).also {
        AnalyticsManager.sendAnalyticsEvent(
            "vip_paywall_cta_tapped",
            it,
        )
    }

    fun getVipPaywallCtaTappedProperties(
        visitorsDataManager: VisitorsDataManager,
        showPaywallFrom: String,
        paywallPricingAndSettings: Pair<List<PaywallPricing>, PaywallSettings>,
        productId: String,
        screenStartTime: Long? = null,
    ): JSONObject =
        createSharedProperties(
            visitorsDataManager,
            showPaywallFrom,
            paywallPricingAndSettings,
        ).also {
            it.put("product_id", productId)
            // Elapsed time is added only when a start time was given; for example, a start of 1000
            // and a current time of 3500 gives 2500 ms.
            screenStartTime?.let { startTime ->
                it.put("time_to_tap_ms", System.currentTimeMillis() - startTime)
            }
        }

    fun sendPaywallCloseEvent(
        visitorsDataManager: VisitorsDataManager,
        showPaywallFrom: String,
        paywallPricingAndSettings: Pair<List<PaywallPricing>, PaywallSettings>,
        hardwareBackButton: Boolean,
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            "vip_paywall_close_tapped",
            createSharedProperties(
                visitorsDataManager,
                showPaywallFrom,
                paywallPricingAndSettings,
            ).also {
                // Records whether the close came from the hardware back button rather than an
                // on-screen control.
                it.put("android_back_button", hardwareBackButton)
            },
        )
    }

    /**
     * Builds a new object on each call, so event-specific keys added by one sender never reach
     * another event's properties.
     */
    private fun createSharedProperties(
        visitorsDataManager: VisitorsDataManager,
        showPaywallFrom: String,
        paywallPricingAndSettings: Pair<List<PaywallPricing>, PaywallSettings>,
    ): JSONObject =
        JSONObject().apply {
            // If `ui` or `uiVariant` is null, org.json's put with a null value leaves the
            // `paywall_type` key out of the object.
            put("paywall_type", paywallPricingAndSettings.second.ui?.uiVariant)
            put("source", showPaywallFrom)
            put("num_tiers", paywallPricingAndSettings.first.size)
            // Both `num_tiers` and `sku_count` carry the size of the pricing list, so three
            // pricing entries give 3 for each.
            put("sku_count", paywallPricingAndSettings.first.size)
            put("visitor_count", visitorsDataManager.countOfVisitors())
            put("likes_you_count", visitorsDataManager.youLikedTotalCount)
        }

    fun sendPurchaseCanceledEvent(properties: JSONObject) {
        AnalyticsManager.sendAnalyticsEvent(
            "vip_paywall_purchase_canceled",
            properties,
        )
    }

    fun sendPurchaseFailedEvent(
        properties: JSONObject,
        purchaseFailedMessage: String,
    ) {
        // This writes into the caller's object, so the failure message stays on that JSONObject
        // after sending.
        properties.put("purchase failed message", purchaseFailedMessage)
        AnalyticsManager.sendAnalyticsEvent(
            "vip_paywall_purchase_failed",
            properties,
        )
    }

    fun sendPurchaseSucceedEvent(properties: JSONObject) {
        AnalyticsManager.sendAnalyticsEvent(
            "vip_paywall_purchase_succeeded",
            properties,
        )
    }

    fun sendSuperchargeTappedOnPicksScreenEvent() {
        AnalyticsManager.sendAnalyticsEvent(
            "supercharge_tapped",
            createSuperchargeCommonProperties(ShowSuperchargeFrom.DPS),
        )
    }

    /**
     * Public so that other callers can build the supercharge base properties from any
     * ShowSuperchargeFrom value.
     */
    fun createSuperchargeCommonProperties(from: ShowSuperchargeFrom): JSONObject =
        JSONObject().apply {
            put("source", from.value)
            put("product_id", FlagrConfig.getSuperchargeSku())
            put("is_vip", VirtualGoodsHelper.isVip())
        }

    fun sendPurchaseSuperchargeSucceedEvent(properties: JSONObject) {
        AnalyticsManager.sendAnalyticsEvent(
            "supercharge_purchase_succeeded",
            properties,
        )
    }
}
