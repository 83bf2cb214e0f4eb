/*
 * Shows a discount paywall for returning users. The layout is inflated into a binding, and once
 * the view exists the fragment sets up the counter card, the title and a countdown subscription.
 * Purchases go through the local performPurchase, which is reached from the CTA button or, when
 * the view model hides that button, directly from tier selection. The countdown LiveData from
 * mainViewModel updates the counter label while ticking and closes the fragment once it expires,
 * and its observers are removed when the view is destroyed.
 */
package com.dorvotia.common.feature_paywall.views.discount_offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentReturingUserDiscountPaywallBinding
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.discount_countdown.formatCountdown
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class ReturningUserDiscountPaywallFragment : PaywallFragment() {

    /**
     * Assigned in onCreateView and read by every other member, so nothing may use it before that
     * call.
     */
    private lateinit var binding: FragmentReturingUserDiscountPaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReturingUserDiscountPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCounterCard()
        // Runs before initTitle, so a non-null view model title replaces whatever setTitleText
        // wrote, while a null title keeps the setTitleText text.
        setTitleText(binding.title)
        initTitle()
        observeCountdownTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeCountdownTimerObserver()
    }

    override fun initCloseButton() {
        setUpCloseButton(binding.closeButton)
    }

    override fun initContinueButton() {
        binding.ctaButton.apply {
            // Uses the same check as initPricingTiers: when the button is hidden, picking a tier
            // buys it directly.
            visibility = if (viewModel.shouldShowDiscountCtaButton()) View.VISIBLE else View.GONE
            setCtaText()
            setSafeOnClickListener {
                // A tap does nothing when no tier is checked.
                getCheckedPricingTier()?.let { performPurchase(it) }
            }
        }
    }

    private fun getCheckedPricingTier() =
        binding.pricingTierGroup.checkedTier

    override fun initPricingTiers() {
        binding.pricingTierGroup.apply {
            initial(viewModel.getPricingTierList())
            // Without a CTA button, selecting a tier purchases it right away
            setOnPricingTierSelectedListener { selectedPricingTier ->
                if (!viewModel.shouldShowDiscountCtaButton()) {
                    performPurchase(selectedPricingTier)
                }
            }
        }
    }

    override fun initLegalText() {
        binding.legalText.setLegalTextLabel()
    }

    private fun initCounterCard() {
        binding.counterCard.visibility = if (viewModel.shouldShowDiscountCounter())
            View.VISIBLE else View.GONE
    }

    private fun updateCounterLabel(status: DiscountPaywallCountdownStatus.Ticking) {
        // A null counterTitle becomes empty, so the label then starts with a space before the
        // formatted countdown.
        binding.counterContent.text = "${viewModel.paywallUi.counterTitle.orEmpty()} ${status.formatCountdown()}"
    }

    private fun observeCountdownTimer() {
        // If no LiveData exists for this offer id, nothing is observed, the fragment never
        // dismisses itself and the label keeps its layout text.
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())
            ?.observe(viewLifecycleOwner) { status ->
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
        mainViewModel.getDiscountCountdownTimerLiveData(
            viewModel.getDiscountOfferId()
        )?.removeObservers(viewLifecycleOwner)
    }

    private fun initTitle() {
        // The title may contain a "<Name>" placeholder for the profile name
        viewModel.paywallUi.title
            ?.replace("<Name>", AccountManager.getProfileName())
            ?.let(binding.title::setText)
    }

    private fun performPurchase(selectedPricingTier: PaywallPricing) {
        // A tier without a productId is dropped silently and no purchase starts.
        selectedPricingTier.productId?.let { viewModel.performPurchase(it) }
    }
}
