/*
 * Builds a compact paywall card whose content is set by a single call to initial. That call picks
 * the background and header image from where the paywall was opened, fills the title and subtitle
 * from the first feature card, and adds one radio button per pricing tier. The chosen product id
 * starts at the model's preselected product and changes with each radio button the user picks.
 * Tapping the CTA sends an analytics event for the id chosen at that moment and posts a
 * PurchaseEventBus carrying it on the shared bus. The view does not buy anything itself, and
 * whatever receives that bus event handles the purchase.
 */
package com.dorvotia.common.feature_paywall.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.component_paywall_vertical_radio_button.PaywallVerticalRadioButton
import com.dorvotia.common.databinding.ViewSmallPaywallBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_paywall.PurchaseEventBus
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.helper.getCtaText
import com.dorvotia.common.feature_paywall.helper.getLegalTextLabel
import com.dorvotia.common.feature_paywall.helper.getPaywallFeatureCardImage
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.location.convertToString
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.pricing.getPreselectedProductId
import com.dorvotia.common.feature_paywall.model.ui.PaywallFeatureCard
import com.dorvotia.common.feature_paywall.model.ui.getFirstFeatureCard
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager

class SmallPaywallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewSmallPaywallBinding.inflate(LayoutInflater.from(context), this, true)

    private var picksFilterId: String? = null
    /**
     * Must be set by initial before the CTA listener reads it, which holds because that listener
     * is only attached inside initial.
     */
    private lateinit var selectedProductId: String

    fun initial(
        showPaywallFrom: ShowPaywallFrom,
        picksFilterId: String? = null,
        visitorsDataManager: VisitorsDataManager,
        paywallModel: PaywallModel
    ) {
        this.picksFilterId = picksFilterId
        val featureCard = paywallModel.paywallUi.getFirstFeatureCard(showPaywallFrom)
        // Starts at the preselected product, so a CTA tap with no radio selection still names a
        // product.
        selectedProductId = paywallModel.getPreselectedProductId()

        initLayoutFrame(showPaywallFrom)
        initHeaderImage(showPaywallFrom, featureCard)
        initTitle(featureCard)
        initSubtitle(featureCard)
        initPricingTiers(paywallModel.paywallPricingList)
        // The location string combines showPaywallFrom with the picksFilterId parameter, and the
        // same string goes to both the analytics event and the bus event.
        initCtaButton(
            showPaywallFromString = convertToString(showPaywallFrom, picksFilterId),
            visitorsDataManager,
            paywallModel
        )
        initLegalTextLabel(paywallModel)
    }

    private fun initLayoutFrame(showPaywallFrom: ShowPaywallFrom) {
        binding.layoutFrame.setBackgroundResource(
            when (showPaywallFrom) {
                // Only the DPS_FILTER location gets the filter background, and every other
                // location shares the vertical background.
                ShowPaywallFrom.DPS_FILTER -> R.drawable.bg_filter_paywall
                else -> R.drawable.bg_tri_paywall_vertical
            }
        )
    }

    private fun initHeaderImage(
        showPaywallFrom: ShowPaywallFrom,
        featureCard: PaywallFeatureCard
    ) {
        val imageRes = featureCard.getPaywallFeatureCardImage(showPaywallFrom)
        binding.headerImage.setImageResource(imageRes)
    }

    private fun initTitle(featureCard: PaywallFeatureCard) {
        binding.titleLabel.text = featureCard.title.orEmpty()
    }

    private fun initSubtitle(featureCard: PaywallFeatureCard) {
        binding.subtitleLabel.text = featureCard.content.orEmpty()
    }

    private fun initPricingTiers(pricing: List<PaywallPricing>) {
        // Clearing first keeps a repeated initial call from stacking a second set of buttons.
        binding.pricingTiers.removeAllViews()
        pricing.forEach { pricing ->
            PaywallVerticalRadioButton(binding.root.context).apply {
                // A tier with a null productId sets the selection to an empty string rather than
                // keeping the previous id.
                initial(pricing) { selectedProductId = it.productId.orEmpty() }
                binding.pricingTiers.addView(this)
            }
        }
    }

    private fun initCtaButton(
        showPaywallFromString: String,
        visitorsDataManager: VisitorsDataManager,
        paywallModel: PaywallModel
    ) {
        binding.ctaButton.apply {
            text = paywallModel.paywallUi.getCtaText()
            // selectedProductId is read when the button is tapped, not when the listener is built,
            // so it reflects the latest radio selection.
            setSafeOnClickListener {
                // The event returned here travels inside the bus entity, so the receiver gets the
                // same analytics data that was just sent.
                val analyticsEvent = PaywallAnalytics.sendVipPaywallCtaTappedEvent(
                    visitorsDataManager = visitorsDataManager,
                    showPaywallFromString = showPaywallFromString,
                    paywall = paywallModel,
                    selectedProductId = selectedProductId
                )
                val entity = PurchaseEventBus(
                    selectedProductId = selectedProductId,
                    showPaywallFromString = showPaywallFromString,
                    analyticsEvent = analyticsEvent
                )
                // Posted on the shared BusProvider instance, so any registered subscriber for
                // PurchaseEventBus gets it.
                BusProvider.get().post(entity)
            }
        }
    }

    private fun initLegalTextLabel(paywallModel: PaywallModel) {
        binding.legalTextLabel.text = paywallModel.paywallUi.getLegalTextLabel()
    }
}
