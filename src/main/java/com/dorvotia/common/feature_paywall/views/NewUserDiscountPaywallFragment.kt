/*
 * Shows a discount paywall for new users, with an optional countdown card, title, gradient title,
 * highlight text and a group of pricing tiers. The same shouldShowDiscountCtaButton check picks
 * the purchase path. When the CTA button is shown, it buys the checked tier; when it is hidden,
 * selecting a tier buys immediately. A countdown LiveData for the discount offer id updates the
 * counter label on each tick and dismisses the paywall once it expires. The observer is removed
 * again in onDestroyView.
 */
package com.dorvotia.common.feature_paywall.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.FragmentNewUserDiscountPaywallBinding
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.discount_countdown.formatCountdown
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.utils.setSafeOnClickListener

class NewUserDiscountPaywallFragment : PaywallFragment() {

    private lateinit var binding : FragmentNewUserDiscountPaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewUserDiscountPaywallBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCounterCard()
        setTitleText(binding.title)
        initTitleGradient()
        initHighlightText()
        setLegalTextLabel(binding.legalText)

        observeCountdownTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This stops countdown updates for the discount offer once the view is gone.
        removeCountdownTimerObserver()
    }

    override fun initCloseButton() {
        setUpCloseButton(binding.closeButton)
    }

    override fun initContinueButton() {
        with (binding.ctaButton) {
            // This flag is also checked in initPricingTiers, so only one of the two purchase paths
            // is active.
            this.visibility = if (viewModel.shouldShowDiscountCtaButton()) View.VISIBLE else View.GONE
            setCtaText(this)
            this.setSafeOnClickListener {
                // If no tier is checked, the tap does nothing.
                getCheckedPricingTier()?.let {
                    performPurchase(it)
                }
            }
        }
    }

    private fun getCheckedPricingTier(): PaywallPricing? {
        return binding.pricingTierGroup.getCheckedTier()
    }

    override fun initPricingTiers() {
        with (binding.pricingTierGroup) {
            initial(viewModel.getPricingTierList())

            // Without a CTA button, selecting a tier starts the purchase directly.
            setOnPricingTierSelectedListener {
                // When the CTA button is visible, selecting a tier only changes the checked tier,
                // and the purchase waits for the button.
                if (!viewModel.shouldShowDiscountCtaButton()) {
                    performPurchase(it)
                }
            }
        }
    }

    private fun initCounterCard() {
        binding.counterCard.visibility = if (viewModel.shouldShowDiscountCounter()) View.VISIBLE else View.GONE
    }

    private fun updateCounterLabel(ticking: DiscountPaywallCountdownStatus.Ticking) {
        // The label is the counter title, a space, then the formatted countdown. With title "Ends
        // in", it becomes "Ends in " followed by the countdown text. A null title leaves a leading
        // space.
        binding.counterContent.text = "${viewModel.getPaywallUi().counterTitle ?: ""} ${ticking.formatCountdown()}"
    }

    private fun observeCountdownTimer() {
        // If no LiveData exists for this offer id, nothing is observed, so the label never updates
        // and the paywall is never dismissed by expiry.
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())?.observe(viewLifecycleOwner) { status ->
            when (status) {
                is DiscountPaywallCountdownStatus.Ticking -> {
                    updateCounterLabel(status)
                }
                is DiscountPaywallCountdownStatus.Expired -> {
                    // An expired discount closes the paywall.
                    dismiss()
                }
            }
        }
    }

    private fun removeCountdownTimerObserver() {
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())?.removeObservers(viewLifecycleOwner)
    }

    private fun initTitleGradient() {
        binding.titleGradient.setText(viewModel.getPaywallUi().titleGradient ?: "")
    }

    private fun initHighlightText() {
        binding.highlightText.setText(viewModel.getPaywallUi().highlightText ?: "")
    }

    private fun performPurchase(pricing: PaywallPricing) {
        // A tier without a product id is ignored.
        val productId = pricing.productId ?: return
        viewModel.performPurchase(productId)
    }
}
