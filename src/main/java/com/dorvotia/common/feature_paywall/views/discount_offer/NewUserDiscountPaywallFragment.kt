/*
 * Shows a discount paywall for new users by filling the layout hooks that PaywallFragment calls.
 * On top of the base paywall it adds a countdown card fed by mainViewModel's live data for this
 * discount offer id. A Ticking status refreshes the label and an Expired status dismisses the
 * paywall. When viewModel says to show the discount CTA, a purchase starts from the CTA using the
 * checked tier. Otherwise the CTA is hidden and choosing a tier starts the purchase at once.
 */
package com.dorvotia.common.feature_paywall.views.discount_offer

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dorvotia.common.databinding.FragmentNewUserDiscountPaywallBinding
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.discount_countdown.formatCountdown
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class NewUserDiscountPaywallFragment : PaywallFragment() {

    /**
     * super runs first so the base setup, including its overridable init hooks, is in place before
     * the counter card, titles and countdown observer are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCounterCard()
        setTitleText(binding.title)
        initTitleGradient()
        initHighlightText()
        observeCountdownTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the countdown observers tied to the view's lifecycle, so an expiry can no
        // longer call dismiss for a view that is gone.
        removeCountdownTimerObserver()
    }

    /**
     * This is assigned in onCreateView, which runs before onViewCreated and the init hooks that
     * read it.
     */
    private lateinit var binding: FragmentNewUserDiscountPaywallBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewUserDiscountPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initCloseButton() = setUpCloseButton(binding.closeButton)

    override fun initContinueButton() = with(binding.ctaButton) {
        isVisible = viewModel.shouldShowDiscountCtaButton()
        setCtaText()
        setSafeOnClickListener {
            // If no tier is checked, the tap does nothing.
            val pricingItem = getCheckedPricingTier() ?: return@setSafeOnClickListener
            performPurchase(pricingItem)
        }
    }

    private fun getCheckedPricingTier(): PaywallPricing? = binding.pricingTierGroup.checkedTier

    override fun initPricingTiers() = with(binding.pricingTierGroup) {
        initial(viewModel.getPricingTierList())
        setOnPricingTierSelectedListener { pricingItem ->
            if (!viewModel.shouldShowDiscountCtaButton()) {
                performPurchase(pricingItem)
            }
        }
    }

    override fun initLegalText() = binding.legalText.setLegalTextLabel()

    private fun initCounterCard() {
        binding.counterCard.isVisible = viewModel.shouldShowDiscountCounter()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCounterLabel(status: DiscountPaywallCountdownStatus.Ticking) {
        // With a null counterTitle the label starts with a single space, followed by the formatted
        // countdown.
        binding.counterContent.text = "${viewModel.paywallUi.counterTitle.orEmpty()} ${status.formatCountdown()}"
    }

    private fun observeCountdownTimer() {
        // If no live data exists for this offer id, nothing is observed and the counter label
        // keeps its layout text.
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())?.observe(this.viewLifecycleOwner) { status ->
            when (status) {
                is DiscountPaywallCountdownStatus.Expired -> {
                    dismiss()
                }
                is DiscountPaywallCountdownStatus.Ticking -> {
                    updateCounterLabel(status)
                }
            }
        }
    }

    private fun removeCountdownTimerObserver() {
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())?.removeObservers(this.viewLifecycleOwner)
    }

    private fun initTitleGradient() {
        binding.titleGradient.text = viewModel.paywallUi.titleGradient.orEmpty()
    }

    private fun initHighlightText() {
        binding.highlightText.text = viewModel.paywallUi.highlightText.orEmpty()
    }

    private fun performPurchase(pricingItem: PaywallPricing) {
        // A tier with no productId is ignored, and no purchase starts.
        val productId = pricingItem.productId ?: return
        viewModel.performPurchase(productId)
    }

}
