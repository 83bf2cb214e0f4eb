/*
 * A paywall fragment that lays out up to three pricing tiers, each built from a shared tier
 * sub-binding, and starts a purchase when a tier is tapped. initPricingTiers fills each tier and
 * stores its product id in the tier root's tag. initContinueButton reads that tag back on click,
 * so the two overrides pass data through the view tag rather than through fields. The fragment
 * registers on the Otto bus once its view exists and unregisters when the view is destroyed. While
 * registered, a broadcast NtoStartedBroadcastEvent closes the paywall.
 */
package com.dorvotia.common.feature_paywall.views.default_offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentHighlightsBigButtonPaywallBinding
import com.dorvotia.common.databinding.SubViewPaywallPricingTierBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_paywall.event_bus.NtoStartedBroadcastEvent
import com.dorvotia.common.feature_paywall.helper.pricingDisplay
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.squareup.otto.Subscribe

class HighlightsBigButtonPaywall : PaywallFragment() {

    private lateinit var binding: FragmentHighlightsBigButtonPaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHighlightsBigButtonPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets push the header down from the top edge and lift the legal text off the bottom
        // edge, so the content clears the system bars.
        view.listenWindowInsetsApplied { insets ->
            binding.headerText.updateSpacingAfterWindowInsetsApplied(insets, updateTopMargin = true)
            binding.legalTextLabel.updateSpacingAfterWindowInsetsApplied(insets, updateBottomMargin = true)
        }

        setHeaderText(binding.headerText)
        setTitleText(binding.title)
        setSubtitleText(binding.subtitle)
        // Registration is paired with the unregister in onDestroyView, so events are only handled
        // while the view exists.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
    }

    override fun initCloseButton() {
        setUpCloseButton(binding.backButton)
    }

    override fun initPricingTiers() {

        // preselected tier:
        viewModel.preselectedPricing?.let { pricing ->
            setUpPricingInfo(
                pricingViewBinding = binding.pricingTier2,
                pricing = pricing
            )
        }

        // Index 0 fills the left tier and index 1 fills the right tier. With the preselected
        // product in tier 2, this puts the highlighted offer in the middle. Further products are
        // ignored.
        viewModel.nonPreselectedPricing.forEachIndexed { index, pricing ->
            when (index) {
                0, 1 -> {
                    val pricingViewBinding =
                        if (index == 0) binding.pricingTier1 else binding.pricingTier3
                    setUpPricingInfo(
                        pricingViewBinding = pricingViewBinding,
                        pricing = pricing
                    )
                }
            }
        }
    }

    private fun setUpPricingInfo(
        pricingViewBinding: SubViewPaywallPricingTierBinding,
        pricing: PaywallPricing
    ) {
        // A null preselected flag counts as not preselected.
        val isPreselected = pricing.preselected == true

        // This tag is the only link between the displayed tier and the product bought on tap. A
        // null productId is stored as an empty string, so the tag is still a String.
        pricingViewBinding.root.tag = pricing.productId.orEmpty()
        pricingViewBinding.pricingFrame.background =
            ContextCompat.getDrawable(
                pricingViewBinding.root.context,
                if (isPreselected) R.drawable.bg_paywall_pricing_tier_pink
                else R.drawable.bg_paywall_pricing_tier_purple
            )

        pricingViewBinding.durationLabel.text = pricing.durationText.orEmpty()
        pricingViewBinding.highlightLabel.text = pricing.highlightSubText.orEmpty()
        pricingViewBinding.highlightLabel.isVisible = isPreselected

        val (fullPriceText, pricePerMonthText) = pricing.pricingDisplay()
        pricingViewBinding.fullPrice.text = fullPriceText
        pricingViewBinding.pricePerMonth.text = pricePerMonthText
        // An empty per-month string hides the label entirely instead of leaving a blank line.
        pricingViewBinding.pricePerMonth.isVisible = pricePerMonthText.isNotEmpty()
    }

    override fun initContinueButton() {
        // Listeners are attached to all three tiers whether or not each was filled. The String
        // check on the tag decides whether a tap purchases anything.
        setPricingClickedListener(binding.pricingTier1)
        setPricingClickedListener(binding.pricingTier2)
        setPricingClickedListener(binding.pricingTier3)
    }

    private fun setPricingClickedListener(pricingViewBinding: SubViewPaywallPricingTierBinding) {
        pricingViewBinding.root.setSafeOnClickListener {
            val productId = pricingViewBinding.root.tag
            // A tier never passed to setUpPricingInfo has no String tag from this code, so tapping
            // it does nothing.
            if (productId is String) {
                viewModel.performPurchase(productId = productId)
            }
        }
    }

    override fun initLegalText() {
        binding.legalTextLabel.setLegalTextLabel()
    }

    @Subscribe
    fun receiveNtoStartedEvent(event: NtoStartedBroadcastEvent) {
        // Any NtoStartedBroadcastEvent posted on the bus while this fragment is registered closes
        // the paywall.
        dismiss()
    }
}
