/*
 * Assembles paywall analytics payloads and sends them through AnalyticsManager. The VIP paywall
 * shown, CTA tapped and close events all start from createSharedProperties, which reads the
 * paywall model and the visitor counts; each event then adds its own keys. Building the CTA
 * payload is kept separate from sending it, so getVipPaywallCtaTappedProperties can produce the
 * same object without sending anything. The supercharge and problematic-subscription helpers build
 * smaller payloads that do not include the shared properties.
 */
package com.dorvotia.common.feature_paywall.analytics

import com.android.billingclient.api.Purchase
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.iab.extension.getProductId
import com.dorvotia.common.managers.VirtualGoodsHelper
import org.json.JSONObject

object PaywallAnalytics {

  fun sendVipPaywallShowsEvent(
    visitorsDataManager: VisitorsDataManager,
    showPaywallFrom: String,
    paywallModel: PaywallModel
  ) {
    AnalyticsManager.sendAnalyticsEvent("vip_paywall_shown",
      createSharedProperties(visitorsDataManager, showPaywallFrom, paywallModel))
  }

  fun sendVipPaywallCtaTappedEvent(
    visitorsDataManager: VisitorsDataManager,
    showPaywallFrom: String,
    paywallModel: PaywallModel,
    productId: String,
    screenStartTime: Long? = null
  ): JSONObject {
    val eventProperties = getVipPaywallCtaTappedProperties(
      visitorsDataManager = visitorsDataManager,
      showPaywallFrom = showPaywallFrom,
      paywallModel = paywallModel,
      productId = productId,
      screenStartTime = screenStartTime
    )

    AnalyticsManager.sendAnalyticsEvent(
      "vip_paywall_cta_tapped",
      eventProperties
    )

    // The returned object is the same instance passed to sendAnalyticsEvent, not a copy.
    return eventProperties
  }

  fun getVipPaywallCtaTappedProperties(
    visitorsDataManager: VisitorsDataManager,
    showPaywallFrom: String,
    paywallModel: PaywallModel,
    productId: String,
    screenStartTime: Long? = null
  ): JSONObject {
    return createSharedProperties(visitorsDataManager, showPaywallFrom, paywallModel).apply {
      put("product_id", productId)
      // The key is left out when no start time is given. Otherwise it holds the elapsed wall-clock
      // time: a start of 1_000_000 and a current time of 1_004_500 give 4500. The caller's start
      // time must therefore come from System.currentTimeMillis as well.
      if (screenStartTime != null) {
        put("time_to_tap_ms", System.currentTimeMillis() - screenStartTime)
      }
    }
  }

  fun sendPaywallCloseEvent(
    visitorsDataManager: VisitorsDataManager,
    showPaywallFrom: String,
    paywallModel: PaywallModel,
    hardwareBackButton: Boolean
  ) {
    val eventProperties = createSharedProperties(visitorsDataManager, showPaywallFrom, paywallModel).apply {
      // Records whether the close came from the back button, exactly as the caller's flag says.
      put("android_back_button", hardwareBackButton)
    }

    AnalyticsManager.sendAnalyticsEvent(
      "vip_paywall_close_tapped",
      eventProperties
    )
  }

  private fun createSharedProperties(
    visitorsDataManager: VisitorsDataManager,
    showPaywallFrom: String,
    paywallModel: PaywallModel
  ): JSONObject {
    return JSONObject().apply {
      put("paywall_type", paywallModel.paywallUi.uiVariant)
      put("source", showPaywallFrom)
      // num_tiers and sku_count both hold the pricing list size, so a list of 3 entries gives 3
      // for each.
      put("num_tiers", paywallModel.paywallPricingList.size)
      put("sku_count", paywallModel.paywallPricingList.size)
      // The visitor count comes from a method call on each build, while likes_you_count comes from
      // a property of the manager.
      put("visitor_count", visitorsDataManager.countOfVisitors())
      put("likes_you_count", visitorsDataManager.likedHistoryCount)
    }
  }

  /**
   * Needs no paywall model or visitor data. It sends only the purchase's product id and the
   * source's string value.
   */
  fun createEventPropertiesFromProblematicSubscription(
    purchase: Purchase,
    subscribeVipFrom: SubscribeVipFrom
  ): JSONObject {
    return JSONObject().apply {
      put("product_id", purchase.getProductId())
      put("source", subscribeVipFrom.value)
    }
  }

  /**
   * The source is always PICKS for this entry point.
   */
  fun sendSuperchargeTappedOnPicksScreenEvent() {
    AnalyticsManager.sendAnalyticsEvent(
      "supercharge_tapped",
      createSuperchargeEventProperties(SubscribeSuperchargeFrom.PICKS)
    )
  }

  /**
   * Creates event properties for the supercharge tapped event.
   * @param subscribeSuperchargeFrom The source of the supercharge subscription.
   * @return JSONObject containing the event properties.
   */
  fun createSuperchargeEventProperties(
    subscribeSuperchargeFrom: SubscribeSuperchargeFrom
  ): JSONObject {
    return (JSONObject()).apply {
      put("source", subscribeSuperchargeFrom.value)
      // The product id is the SKU configured for supercharge, not one taken from a purchase;
      // is_vip is read at the moment this is called.
      put("product_id", FlagrConfig.superchargeSku)
      put("is_vip", VirtualGoodsHelper.isVip())
    }
  }
}
