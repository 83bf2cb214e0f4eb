/*
 * Models the two paywall kinds: a regular one keyed by a paywall type, and a discount one keyed by
 * an offer id with enable and countdown flags. Each variant keeps pricing, settings and UI in its
 * own fields and returns them through the shared abstract properties, so callers read them without
 * checking the variant.
 */
package com.dorvotia.common.feature_paywall.model

import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.settings.PaywallSettings
import com.dorvotia.common.feature_paywall.model.ui.PaywallUi

sealed class PaywallModel {

    data class DefaultPaywallModel(
        val paywallType: String,
        val pricing: List<PaywallPricing>,
        val settings: PaywallSettings?,
        val ui: PaywallUi
    ) : PaywallModel() {
        override val paywallPricingList: List<PaywallPricing>
            get() = pricing

        override val paywallSettings: PaywallSettings?
            get() = settings

        override val paywallUi: PaywallUi
            get() = ui
    }

    data class DiscountPaywallModel(
        val offerId: String,
        val offerEnabled: Boolean,
        val pricing: List<PaywallPricing>,
        val settings: PaywallSettings?,
        val ui: PaywallUi,
        val showCountdown: Boolean
    ) : PaywallModel() {
        override val paywallPricingList: List<PaywallPricing>
            get() = pricing

        override val paywallSettings: PaywallSettings?
            get() = settings

        override val paywallUi: PaywallUi
            get() = ui
    }

    abstract val paywallPricingList: List<PaywallPricing>

    /**
     * Settings may be null in either variant, so every reader has to handle it being absent.
     */
    abstract val paywallSettings: PaywallSettings?

    abstract val paywallUi: PaywallUi
}
