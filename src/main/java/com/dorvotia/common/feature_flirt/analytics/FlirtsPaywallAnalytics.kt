/*
 * Builds JSON property sets for flirts paywall analytics and sends them through AnalyticsManager.
 * An instance holds the screen, profile, visitors type, trigger and UI variant of one paywall.
 * Every log method starts from the same shared properties, and purchase-related events also get
 * the product id. A companion helper builds a separate property set straight from a billing
 * Purchase and uses no instance state.
 */
package com.dorvotia.common.feature_flirt.analytics

import com.android.billingclient.api.Purchase
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.iab.extension.getProductId
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.getEventLocationProperty
import com.dorvotia.common.screens.Screen

import org.json.JSONObject

class FlirtsPaywallAnalytics(
    private val screen: Screen?,
    private val profile: Profile?,
    private val visitorsType: VisitorsDataManager.VisitorsType?,
    private val trigger: PaywallTrigger?,
    private val uiVariant: String?
) {

    enum class PaywallTrigger(val value: String) {
        PROBLEMATIC("problematic"),
        SEND_FLIRT_ATTEMPT("send_flirt_attempt"),
        AFTER_THE_LAST_FLIRT("after_the_last_flirt"),
        HOT_PICKS_TAB("hot_tab")
    }

    /**
     * Each call builds a fresh object, so a caller can add keys without touching other events.
     * Android's JSONObject.put removes the key when the value is null, so a null profile, trigger
     * or variant leaves that property out instead of sending null.
     */
    private fun createPaywallScreenSharedProperties(): JSONObject {
        return JSONObject().also { properties ->
            properties.put(
                "location", profile?.getEventLocationProperty(
                    screen, visitorsType
                )
            )
            properties.put("paywall_trigger", trigger?.value)
            properties.put("paywall_variant", uiVariant)
        }
    }

    /**
     * The key is the literal "$product_id"; the backslash only escapes the dollar sign in Kotlin.
     */
    fun createPaywallScreenPurchaseRelatedSharedProperties(product:FlirtProductModel):JSONObject{
        return createPaywallScreenSharedProperties().also { properties->
            properties.put("\$product_id", product.productId)
        }
    }

    fun logPaywallShownEvent() {
        val propertiesToSend = createPaywallScreenSharedProperties()

        AnalyticsManager.sendAnalyticsEvent("flirts_paywall_shown", propertiesToSend)

        // A VIP with no flirts left also gets the out-of-flirts modal event, sent with the same
        // property object as the shown event.
        if (VirtualGoodsHelper.isVip() && !VirtualGoodsHelper.hasRemainingFlirts()) {
            AnalyticsManager.sendAnalyticsEvent("out_of_flirts_vip_modal_shown", propertiesToSend)
        }
    }

    fun logPaywallCtaTappedEvent(product: FlirtProductModel) {
        AnalyticsManager.sendAnalyticsEvent(
            "flirts_paywall_cta_tapped",
            createPaywallScreenPurchaseRelatedSharedProperties(product)
        )
    }

    fun logPaywallTermsTappedEvent(){
        AnalyticsManager.sendAnalyticsEvent(
            "flirts_paywall_terms_tapped",
            createPaywallScreenSharedProperties()
        )
    }

    fun logPaywallPrivacyTappedEvent(){
        AnalyticsManager.sendAnalyticsEvent(
            "flirts_paywall_privacy_tapped",
            createPaywallScreenSharedProperties()
        )
    }

    fun logPaywallClosedTappedEvent(){
        AnalyticsManager.sendAnalyticsEvent(
            "flirts_paywall_close_tapped",
            createPaywallScreenSharedProperties()
        )
    }

    companion object {

        /**
         * Puts the problematic trigger's value, "problematic", under the location key rather than
         * paywall_trigger, and reads the product id from the purchase through getProductId.
         */
        fun createEventPropertiesFromProblematicPurchase(purchase: Purchase): JSONObject{
            return JSONObject().apply {
                put("location", PaywallTrigger.PROBLEMATIC.value)
                put("\$product_id", purchase.getProductId())
            }
        }
    }
}
