/*
 * Builds JSON property sets for paywall and supercharge analytics events and hands them to
 * AnalyticsManager under fixed event names. sendVipPaywallEvent puts together the common paywall
 * properties, sends them and returns that same object. The caller can then pass it to
 * sendVipPaywallEventAfterDoPurchase, which adds to it in place and sends it again under a
 * purchase-outcome name. Supercharge events are split the same way:
 * createSuperchargeCommonProperties only builds the properties, and
 * sendPurchaseSuperchargeSucceedEvent sends them.
 */
package com.dorvotia.common.pv

import android.content.Context
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.configs.AppConfigManager
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.feature_action.CachedActionDataManager
import com.dorvotia.common.feature_paywall.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.ShowSuperchargeFrom
import com.dorvotia.common.iab.IabHelper
import com.dorvotia.common.model.PaywallInfoModel
import org.json.JSONObject

/**
 * Group of page view analytic events we tracks of paywall screen.
 */
object PaywallPv {

    fun sendVipPaywallEvent(
        context: Context?,
        vipPaywallEventName: VipPaywallEventName,
        from: String,
        paywallType: String,
        paywallConfig: PaywallInfoModel,
        tiersCount: Int,
        sku: String? = null,
        screenStartTime: Long? = null,
        hardwareBackButton: Boolean? = null
    ): JSONObject {
        val paywallEventJsonObject = JSONObject()
        paywallEventJsonObject.put("paywall_type", paywallType)
        paywallEventJsonObject.put("paywall_variant", paywallConfig.safeVariant)
        paywallEventJsonObject.put("source", from)
        paywallEventJsonObject.put("num_tiers", tiersCount)

        // Both counts are read from CachedActionDataManager each time an event is built,
        // destructured from a single pair.
        val (visitorCount, likesYouCount) = CachedActionDataManager.visitorsDataPair
        paywallEventJsonObject.put("visitor_count", visitorCount)
        paywallEventJsonObject.put("likes_you_count", likesYouCount)

        // source_variant is added only when the paywall was opened from the likes upsell screen,
        // and its value comes from remote config.
        if (from == ShowPaywallFrom.LIKES_UPSELL_SCREEN.value) {
            paywallEventJsonObject.put("source_variant", RemoteConfigManager.appOpenUpsellStyle)
        }
        if (sku != null) {
            paywallEventJsonObject.put("product_id", sku)
        }
        // Tap latency is recorded only for CTA events that have a start time. For example, a start
        // of 12,000 ms and a current time of 14,500 ms gives time_to_tap_ms 2500.
        if (vipPaywallEventName == VipPaywallEventName.CTA && screenStartTime != null) {
            val timeElapsed = System.currentTimeMillis() - screenStartTime
            paywallEventJsonObject.put("time_to_tap_ms", timeElapsed)
        }
        // android_back_button appears only on CLOSE events and only when the caller says how the
        // screen was closed.
        if (vipPaywallEventName == VipPaywallEventName.CLOSE && hardwareBackButton != null) {
            paywallEventJsonObject.put("android_back_button", hardwareBackButton)
        }

        // sku_count is the size of the subscription list IabHelper holds when the event is sent.
        paywallEventJsonObject.put("sku_count", IabHelper.getSubsList().size)
        AnalyticsManager.sendAnalyticsEvent(
            context,
            vipPaywallEventName.value,
            paywallEventJsonObject
        )
        return paywallEventJsonObject
    }

    /**
     * @param vipPaywallEventName Only send event in those case: SUCCEED, CANCELED, and FAILED
     */
    fun sendVipPaywallEventAfterDoPurchase(
        context: Context?,
        vipPaywallEventName: VipPaywallEventName,
        properties: JSONObject,
        purchaseFailedMessage: String? = null
    ) {
        // The failure message is stored only for FAILED. Because properties is changed in place,
        // the caller's object also carries the new key afterwards.
        if (vipPaywallEventName == VipPaywallEventName.FAILED && purchaseFailedMessage != null) {
            properties.put("purchase failed message", purchaseFailedMessage)
        }
        AnalyticsManager.sendAnalyticsEvent(context, vipPaywallEventName.value, properties)
    }

    fun createSuperchargeCommonProperties(from: ShowSuperchargeFrom): JSONObject {
        val properties = JSONObject().apply {
            put("source", from.value)
            // The variant is "v" followed by the DPS UI setting, so a setting of 2 becomes "v2".
            put("source_variant", "v" + AppConfigManager.getDpsUi())
            put("product_id", RemoteConfigManager.getSuperchargeSku())
            // is_vip reflects the subscription state at the moment the properties are built, not
            // when they are later sent.
            put("is_vip", Datastore.getInstance().hasSubscription)
        }
        return properties
    }

    fun sendPurchaseSuperchargeSucceedEvent(context: Context?, properties: JSONObject) {
        AnalyticsManager.sendAnalyticsEvent(context, "supercharge_purchase_succeeded", properties)
    }

    /**
     * Each constant carries the analytics event name that is sent exactly as written.
     */
    enum class VipPaywallEventName(val value: String) {
        SHOWS("vip_paywall_shown"),
        CTA("vip_paywall_cta_tapped"),
        CLOSE("vip_paywall_close_tapped"),
        CANCELED("vip_paywall_purchase_canceled"),
        FAILED("vip_paywall_purchase_failed"),
        SUCCEED("vip_paywall_purchase_succeeded");
    }

}
