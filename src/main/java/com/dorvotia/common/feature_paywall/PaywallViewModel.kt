/*
 * Holds the state of one paywall screen: the model FlagrConfig.getPaywall returns for the entry
 * point, the product the user picked, and when the screen opened. initial must run first, because
 * every other member reads its lateinit fields. It loads the model, preselects a product, records
 * whether a regular paywall was shown and logs the show event. performPurchase logs the CTA tap
 * and posts a purchase event on the app bus that carries the analytics parameters. The close event
 * and the launch check end the flow.
 */
package com.dorvotia.common.feature_paywall

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.location.convertToString
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.discountOfferId
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.pricing.nonPreselectedPricing
import com.dorvotia.common.feature_paywall.model.pricing.preselectedPricing
import com.dorvotia.common.feature_paywall.model.pricing.preselectedProductId
import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi
import com.dorvotia.common.feature_paywall.model.ui.shouldShowCtaButton
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.preferences.AppPref
import org.json.JSONObject
import javax.inject.Inject

class PaywallViewModel @Inject constructor(
    val visitorsDataManager: VisitorsDataManager,
    val pref: AppPref,
) : ViewModel() {

    /**
     * Reading this field, or any getter below, before initial has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paywallModel: PaywallModel
    private lateinit var subscribeVipFrom: SubscribeVipFrom

    /**
     * Starts as the model's preselected product and is replaced by performPurchase; the CTA
     * analytics reads it.
     */
    private lateinit var selectedProductId: String

    /**
     * Wall-clock milliseconds, set in initial and passed to the CTA analytics on each tap.
     */
    private var screenStartTime: Long = 0

    fun initial(subscribeVipFrom: SubscribeVipFrom?) {
        // A null entry point becomes UNKNOWN, so analytics and the launch check always have a
        // value to compare and convert.
        this.subscribeVipFrom = subscribeVipFrom ?: SubscribeVipFrom.UNKNOWN
        paywallModel = FlagrConfig.getPaywall(this.subscribeVipFrom)
        selectedProductId = paywallModel.preselectedProductId
        screenStartTime = System.currentTimeMillis()

        // Track that regular (non-discount) paywall was shown
        if (!isCountdownTypeDiscountPaywall()) {
            pref.setRegularPaywallShown()
        }
        sendPaywallShowEvent()
    }

    fun isCountdownTypeDiscountPaywall() = paywallModel is PaywallModel.DiscountPaywallModel

    fun getDiscountOfferId() = paywallModel.discountOfferId

    fun getPricingTierList(): List<PaywallPricing> {
        return paywallModel.paywallPricingList
    }

    /**
     * These getters re-derive their values from paywallModel on every read rather than caching
     * them.
     */
    val preselectedPricing: PaywallPricing?
        get() = paywallModel.preselectedPricing

    val nonPreselectedPricing: List<PaywallPricing>
        get() = paywallModel.nonPreselectedPricing

    val paywallUi: PaywallUi
        get() = paywallModel.paywallUi

    fun shouldShowDiscountCtaButton(): Boolean {
        return paywallModel.shouldShowCtaButton()
    }

    /**
     * True only for a discount model whose showCountdown is set; any other model gives false.
     */
    fun shouldShowDiscountCounter(): Boolean {
        return paywallModel.let {
            it is PaywallModel.DiscountPaywallModel && it.showCountdown
        }
    }

    val paywallSettings: PaywallSettings?
        get() = paywallModel.paywallSettings

    fun performPurchase(productId: String) {
        // Assigned before the analytics call because sendVipPaywallCtaTappedEvent reads
        // selectedProductId. The JSONObject that call returns becomes the purchase parameters of
        // the broadcast event.
        selectedProductId = productId
        val purchaseParams = sendVipPaywallCtaTappedEvent()
        val event = PurchaseBroadcastEvent.SubscribeVipBroadcastEvent(
            subscribeVipFrom,
            selectedProductId,
            purchaseParams
        )
        BusProvider.get().post(event)
    }

    /**
     * Only paywalls opened from NEW_SESSION or EXISTING_SESSION resume the main-screen launch
     * check, and only when the host is a MainTabActivity. A null activity or any other entry point
     * does nothing.
     */
    fun checkAppLaunchStepWhenPaywallClosed(activity: Activity?) {
        if (subscribeVipFrom == SubscribeVipFrom.NEW_SESSION || subscribeVipFrom == SubscribeVipFrom.EXISTING_SESSION) {
            if (activity is MainTabActivity) {
                activity.runMainScreenLaunchCheck()
            }
        }
    }

    /** Tracking **/

    fun sendPaywallShowEvent() {
        PaywallAnalytics.sendVipPaywallShowsEvent(
            visitorsDataManager = visitorsDataManager,
            showPaywallFrom = subscribeVipFrom.convertToString(),
            paywallModel = paywallModel
        )
    }

    fun sendPaywallCloseEvent(
        hardwareBackButton: Boolean,
    ) {
        PaywallAnalytics.sendPaywallCloseEvent(
            visitorsDataManager = visitorsDataManager,
            showPaywallFrom = subscribeVipFrom.convertToString(),
            paywallModel = paywallModel,
            hardwareBackButton = hardwareBackButton
        )
    }

    /**
     * Returns the tap event's parameters so performPurchase can forward them with the purchase
     * request.
     */
    fun sendVipPaywallCtaTappedEvent(): JSONObject {
        return PaywallAnalytics.sendVipPaywallCtaTappedEvent(
            visitorsDataManager = visitorsDataManager,
            showPaywallFrom = subscribeVipFrom.convertToString(),
            paywallModel = paywallModel,
            productId = selectedProductId,
            screenStartTime = screenStartTime
        )
    }
}
