/*
 * Shows a paywall whose pricing tiers double as buy buttons, with no separate continue button.
 * Each tier slot's root view stores its product id as a tag in setUpPricingInfo, and
 * initContinueButton attaches tap listeners that read that tag back and pass it to
 * viewModel.performPurchase. The preselected tier is highlighted in pink in the middle slot, and
 * other tiers are purple in the outer slots. The header and legal text are padded for system
 * window insets. The overridden init methods read the binding, so they depend on onCreateView
 * having run.
 */
package com.dorvotia.common.feature_paywall.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentHighlightsBigButtonPaywallBinding
import com.dorvotia.common.databinding.SubViewPaywallPricingTierBinding
import com.dorvotia.common.feature_paywall.helper.pricingDisplay
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied

class HighlightsBigButtonPaywall : PaywallFragment() {

    private lateinit var binding: FragmentHighlightsBigButtonPaywallBinding

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHighlightsBigButtonPaywallBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top of the header and the bottom of the legal label take inset spacing, keeping
        // them clear of the system bars.
        view.listenWindowInsetsApplied { insets ->
            binding.headerText.updateSpacingAfterWindowInsetsApplied(insets, top = true)
            binding.legalTextLabel.updateSpacingAfterWindowInsetsApplied(insets, bottom = true)
        }

        setHeaderText(binding.headerText)
        setTitleText(binding.title)
        setSubtitleText(binding.subtitle)
        setLegalTextLabel(binding.legalTextLabel)
    }


    override fun initCloseButton() {
        setUpCloseButton(binding.backButton)
    }

    override fun initPricingTiers() {
        // The preselected tier takes the middle slot; the others fill the outer slots.
        viewModel.preselectedPricing?.let { preselectedItem ->
            setUpPricingInfo(binding.pricingTier2, preselectedItem)
        }

        // Only the first two non-preselected tiers get a slot: index 0 goes to the left slot and
        // index 1 to the right. With four entries, indices 2 and 3 are never shown. If nothing is
        // preselected, the middle slot is left as inflated.
        viewModel.nonPreselectedPricing.forEachIndexed { index, pricingItem ->
            if (index < 2) {
                val pricingBinding = when (index) {
                    0 -> binding.pricingTier1
                    else -> binding.pricingTier3
                }

                setUpPricingInfo(pricingBinding, pricingItem)
            }
        }
    }

    private fun setUpPricingInfo(pricingViewBinding: SubViewPaywallPricingTierBinding, pricing: PaywallPricing) {
        // A null preselected flag counts as not preselected.
        val preselected = pricing.preselected == true

        // This tag is the only link between the slot and its product; setPricingClickedListener
        // reads it back on tap.
        pricingViewBinding.root.let { frame ->
            frame.tag = pricing.productId ?: ""
        }

        pricingViewBinding.pricingFrame.background = ContextCompat.getDrawable(pricingViewBinding.root.context,
            when (preselected) {
                true -> R.drawable.bg_paywall_pricing_tier_pink
                else -> R.drawable.bg_paywall_pricing_tier_purple
            })

        pricingViewBinding.durationLabel.let { textView ->
            textView.text = pricing.durationText ?: ""
        }

        pricingViewBinding.highlightLabel.let { textView ->
            textView.text = pricing.highlightSubText ?: ""
        }
        // The highlight text appears only on the preselected tier, even when other tiers have
        // highlightSubText.
        pricingViewBinding.highlightLabel.visibility = when (preselected) {
            true -> View.VISIBLE
            else -> View.GONE
        }

        // The free trial is always treated as unavailable here. The first value of the pair fills
        // the full price, and the second fills the per-month price, whose row is hidden when that
        // string is empty.
        pricingDisplay(pricingItem = pricing, isFreeTrialAvailable = false).let {
            pricingViewBinding.fullPrice.text = it.first
            pricingViewBinding.pricePerMonth.text = it.second
            pricingViewBinding.pricePerMonth.visibility = if (it.second.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * All three slots get a listener, including any slot left unfilled by initPricingTiers.
     */
    override fun initContinueButton() {
        setPricingClickedListener(binding.pricingTier1)
        setPricingClickedListener(binding.pricingTier2)
        setPricingClickedListener(binding.pricingTier3)
    }

    /**
     * A tag that is not a String, for example one never set, makes the tap do nothing.
     */
    private fun setPricingClickedListener(pricingViewBinding: SubViewPaywallPricingTierBinding) {
        pricingViewBinding.root.setSafeOnClickListener {
            (pricingViewBinding.root.tag as? String)?.let { productId ->
                viewModel.performPurchase(productId)
            }
        }
    }
}
