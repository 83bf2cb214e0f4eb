/*
 * Shows a discount paywall for returning users. onCreateView inflates the layout, then
 * onViewCreated sets the counter card, the title and legal text, and subscribes to a countdown
 * keyed by the view model's discountOfferId. Each Ticking status rewrites the counter label, and
 * an Expired status closes the paywall. A purchase starts either from the CTA button, which uses
 * the checked tier, or straight from tier selection, and the same view model check decides which
 * of the two is active.
 */
package com.dorvotia.common.feature_paywall.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentReturingUserDiscountPaywallBinding
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.discount_countdown.formatCountdown
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.utils.setSafeOnClickListener

class ReturningUserDiscountPaywallFragment : PaywallFragment() {

    private lateinit var binding: FragmentReturingUserDiscountPaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReturingUserDiscountPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCounterCard()
        setTitleText(binding.title)
        // Runs after setTitleText so that, when the UI model has a title, its text with the name
        // filled in is what stays on the label.
        initTitle()
        setLegalTextLabel(binding.legalText)
        // Observing starts last, so a status delivered at once finds the counter card and labels
        // already set up.
        observeCountdownTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same discountOfferId lookup as observeCountdownTimer, so it reaches the same
        // LiveData the fragment subscribed to.
        removeCountdownTimerObserver()
    }

    override fun initCloseButton() = setUpCloseButton(binding.closeButton)

    override fun initContinueButton() {
        binding.ctaButton.apply {
            // When this button is hidden, the tier group buys on selection instead (see
            // initPricingTiers), so the two purchase paths never both apply.
            visibility = if (viewModel.shouldShowDiscountCtaButton()) View.VISIBLE else View.GONE
            setCtaText(this)
            setSafeOnClickListener {
                // Does nothing if no tier is checked.
                getCheckedPricingTier()?.let(::performPurchase)
            }
        }
    }

    private fun getCheckedPricingTier() = binding.pricingTierGroup.getCheckedTier()

    override fun initPricingTiers() {
        binding.pricingTierGroup.apply {
            initial(
                pricingTierList = viewModel.getPricingTierList()
            )
            // Buys at once only when the CTA button is hidden; otherwise a selection just marks
            // the tier that the CTA purchases.
            setOnPricingTierSelectedListener { model ->
                if (!viewModel.shouldShowDiscountCtaButton()) performPurchase(model)
            }
        }
    }

    private fun initCounterCard() {
        binding.counterCard.apply {
            visibility = if (viewModel.shouldShowDiscountCounter()) View.VISIBLE else View.GONE
        }
    }

    private fun updateCounterLabel(status: DiscountPaywallCountdownStatus.Ticking) {
        val counterTitle = viewModel.getPaywallUi().counterTitle
        // A null counterTitle leaves a leading space before the countdown text.
        binding.counterContent.text =
            "${counterTitle.orEmpty()} ${status.formatCountdown()}"
    }

    private fun observeCountdownTimer() {
        // If no LiveData exists for this offer id, nothing is observed, so the label is never
        // updated and the paywall is never closed by expiry.
        mainViewModel
            .getDiscountCountdownTimerLiveData(viewModel.discountOfferId)
            ?.observe(viewLifecycleOwner) { timer ->
                when (timer) {
                    is DiscountPaywallCountdownStatus.Expired -> dismiss()
                    is DiscountPaywallCountdownStatus.Ticking -> updateCounterLabel(timer)
                }
            }
    }

    private fun removeCountdownTimerObserver() {
        mainViewModel
            .getDiscountCountdownTimerLiveData(viewModel.discountOfferId)
            ?.removeObservers(viewLifecycleOwner)
    }

    private fun initTitle() {
        // Every "<Name>" placeholder is replaced, and a null title leaves the label as
        // setTitleText left it.
        viewModel.getPaywallUi().title?.let { title ->
            binding.title.text = title.replace("<Name>", AccountManager.getProfileName())
        }
    }

    private fun performPurchase(model: PaywallPricing) {
        // A tier with a null productId is skipped without starting a purchase.
        model.productId?.let(viewModel::performPurchase)
    }
}
