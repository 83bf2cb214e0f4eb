/*
 * Keeps the flirts paywall's launch arguments and turns them into analytics events and a purchase
 * request. initial reads the trigger, screen, profile and visitor type from the bundle. It builds
 * one FlirtsPaywallAnalytics from them and logs that the paywall was shown. proceedPurchase reuses
 * that object to log the tap, then posts a PurchaseFlirtsBroadcastEvent on the shared bus. initial
 * must run first: until then analytics is null, so proceedPurchase logs nothing and sends an empty
 * JSONObject as analytics properties.
 */
package com.dorvotia.common.feature_flirt.ui.paywall

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.feature_flirt.analytics.FlirtsPaywallAnalytics
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getFlirtCount
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getProductId
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.profile.Profile
import org.json.JSONObject

class FlirtsPaywallViewModel : ViewModel() {

    var analytics: FlirtsPaywallAnalytics? = null
        private set

    var profile: Profile? = null
        private set

    var screen: com.dorvotia.common.screens.Screen? = null
        private set

    var trigger: FlirtsPaywallAnalytics.PaywallTrigger? = null
        private set

    var visitorsType: VisitorsDataManager.VisitorsType? = null
        private set

    fun initial(bundle: Bundle?, uiVariant: String) {
        // A null bundle or a missing "trigger" entry falls back to AFTER_THE_LAST_FLIRT, so
        // trigger is non-null once initial has run.
        trigger = bundle?.let { BundleCompat.getSerializable(it, "trigger", FlirtsPaywallAnalytics.PaywallTrigger::class.java) }
            ?: FlirtsPaywallAnalytics.PaywallTrigger.AFTER_THE_LAST_FLIRT
        // Unlike trigger, screen, profile and visitorsType stay null when absent and reach the
        // analytics object as null.
        screen = bundle?.let { BundleCompat.getSerializable(it, "screen", com.dorvotia.common.screens.Screen::class.java) }
        profile = bundle?.let { BundleCompat.getParcelable(it, "profile", Profile::class.java) }
        visitorsType = bundle?.let { BundleCompat.getSerializable(it, "visitorsType", VisitorsDataManager.VisitorsType::class.java) }

        analytics = FlirtsPaywallAnalytics(
            screen = screen,
            profile = profile,
            visitorsType = visitorsType,
            trigger = trigger,
            uiVariant = uiVariant
        )

        analytics?.logPaywallShownEvent()
    }

    fun proceedPurchase(paywallId: String, product: FlirtProductModel) {
        analytics?.logPaywallCtaTappedEvent(product = product)

        // The trigger is defaulted again here because proceedPurchase can be called before initial
        // has set it.
        BusProvider.get().post(
            PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent(
                trigger = trigger ?: FlirtsPaywallAnalytics.PaywallTrigger.AFTER_THE_LAST_FLIRT,
                purchaseFlirtCount = product.getFlirtCount(),
                paywallId = paywallId,
                productId = product.getProductId(),
                propertiesForAnalytics = analytics?.createPaywallScreenPurchaseRelatedSharedProperties(product = product) ?: JSONObject()
            )
        )
    }
}
