/*
 * Fills a compact paywall layout from a PaywallModel and turns a tap on its call-to-action into a
 * purchase request. Call initial before the CTA can be tapped, because selectedProductId has no
 * value until then. initial stores picksFilterId, picks the first feature card for the entry point
 * and preselects a product, then fills each section. Each pricing-tier radio button overwrites
 * selectedProductId when chosen. On a CTA tap the view reads the current selection and
 * picksFilterId, sends the analytics event, and posts a SubscribeVipBroadcastEvent on the bus.
 */
package com.dorvotia.common.feature_paywall.views.default_offer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.component_paywall_vertical_radio_button.PaywallVerticalRadioButton
import com.dorvotia.common.databinding.ViewSmallPaywallBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.helper.getCtaText
import com.dorvotia.common.feature_paywall.helper.getLegalTextLabel
import com.dorvotia.common.feature_paywall.helper.getPaywallFeatureCardImage
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.location.convertToString
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.pricing.getPreselectedProductId
import com.dorvotia.common.feature_paywall.model.ui.feature_card.PaywallFeatureCard
import com.dorvotia.common.feature_paywall.model.ui.feature_card.getFirstFeatureCard
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager

class SmallPaywallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflating with attachToRoot set to true adds the layout as this view's child as soon as the
     * view is built.
     */
    private val binding: ViewSmallPaywallBinding = ViewSmallPaywallBinding.inflate(LayoutInflater.from(context), this, true)
    private var picksFilterId: String? = null
    /**
     * Reading this before initial throws UninitializedPropertyAccessException. After that, tier
     * selections keep replacing it, and the CTA always sends the latest value.
     */
    private lateinit var selectedProductId: String

    fun initial(
        subscribeVipFrom: SubscribeVipFrom,
        picksFilterId: String? = null,
        visitorsDataManager: VisitorsDataManager,
        paywallModel: PaywallModel
    ) {
        this.picksFilterId = picksFilterId
        val firstFeatureCard = paywallModel.paywallUi.getFirstFeatureCard(subscribeVipFrom)
        // Seeding the selection from the preselected product lets the CTA work even if the user
        // never taps a tier.
        selectedProductId = paywallModel.getPreselectedProductId()

        initLayoutFrame(subscribeVipFrom)
        initHeaderImage(subscribeVipFrom, firstFeatureCard)
        initTitle(firstFeatureCard)
        initSubtitle(firstFeatureCard)
        initPricingTiers(paywallModel.paywallPricingList)
        initCtaButton(subscribeVipFrom, visitorsDataManager, paywallModel)
        initLegalTextLabel(paywallModel)
    }

    private fun initLayoutFrame(subscribeVipFrom: SubscribeVipFrom) {
        // PICKS_FILTER gets the filter background and every other entry point gets the vertical
        // one. The value is a drawable resource id.
        val frameImageUrl = if (subscribeVipFrom == SubscribeVipFrom.PICKS_FILTER) {
            R.drawable.bg_filter_paywall
        } else {
            R.drawable.bg_tri_paywall_vertical
        }
        binding.layoutFrame.setBackgroundResource(frameImageUrl)
    }

    private fun initHeaderImage(subscribeVipFrom: SubscribeVipFrom, featureCard: PaywallFeatureCard) {
        val drawableRes = featureCard.getPaywallFeatureCardImage(subscribeVipFrom)
        binding.headerImage.setImageResource(drawableRes)
    }

    private fun initTitle(featureCard: PaywallFeatureCard) {
        // A null title or content shows as empty text rather than the string "null".
        binding.titleLabel.text = featureCard.title.orEmpty()
    }

    private fun initSubtitle(featureCard: PaywallFeatureCard) {
        binding.subtitleLabel.text = featureCard.content.orEmpty()
    }

    private fun initPricingTiers(pricing: List<PaywallPricing>) {
        // Clearing first means a second call to initial replaces the tier buttons instead of
        // adding duplicates.
        binding.pricingTiers.removeAllViews()
        pricing.forEach { paywallPricing ->
            val button = PaywallVerticalRadioButton(binding.root.context)
            button.initial(paywallPricing) {
                // A tier with a null productId stores an empty string, and the CTA then sends that
                // empty id.
                selectedProductId = it.productId.orEmpty()
            }
            binding.pricingTiers.addView(button)
        }
    }

    private fun initCtaButton(
        subscribeVipFrom: SubscribeVipFrom,
        visitorsDataManager: VisitorsDataManager,
        paywallModel: PaywallModel
    ) = with(binding.ctaButton) {
        setText(paywallModel.paywallUi.getCtaText())
        setSafeOnClickListener {
            // This is worked out at tap time, so it uses whatever picksFilterId the last initial
            // call stored.
            val fromPage = subscribeVipFrom.convertToString(picksFilterId)
            val analyticsData = PaywallAnalytics.sendVipPaywallCtaTappedEvent(visitorsDataManager, fromPage, paywallModel, selectedProductId)
            // The analytics call runs first so that its returned data can travel with the purchase
            // event.
            BusProvider.get().post(PurchaseBroadcastEvent.SubscribeVipBroadcastEvent(subscribeVipFrom, selectedProductId, analyticsData))
        }
    }

    private fun initLegalTextLabel(paywallModel: PaywallModel) {
        binding.legalTextLabel.text = paywallModel.paywallUi.getLegalTextLabel()
    }

}
