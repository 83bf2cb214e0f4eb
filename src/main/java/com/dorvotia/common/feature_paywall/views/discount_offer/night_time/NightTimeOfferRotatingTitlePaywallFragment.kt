/*
 * Shows the night-time discount paywall with a gradient-styled fixed title, a second title picked
 * at random from the view model's list, a pricing group and a CTA button. The applied window
 * insets push the close button's top margin down and add bottom padding to the legal text. The
 * countdown LiveData from mainViewModel is used only to dismiss the fragment when it reports
 * expiry. Ticks are ignored, and observers are removed when the view is destroyed.
 */
package com.dorvotia.common.feature_paywall.views.discount_offer.night_time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.FragmentNightTimeOfferRotatingTitlePaywallBinding
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.model.ui.applyGradientForNtoTitle
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class NightTimeOfferRotatingTitlePaywallFragment : PaywallFragment() {

    private lateinit var binding: FragmentNightTimeOfferRotatingTitlePaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNightTimeOfferRotatingTitlePaywallBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied { insets ->
            binding.closeButton.updateSpacingAfterWindowInsetsApplied(insets, updateTopMargin = true)
            binding.legalText.updateSpacingAfterWindowInsetsApplied(insets, updateBottomPadding = true)
        }

        initTitle()
        initRotatingTitle()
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
            setCtaText()
            // A purchase starts only when a tier is checked and has a productId, otherwise the tap
            // does nothing.
            setSafeOnClickListener { v ->
                getCheckedPricingTier()?.productId?.let { productId ->
                    viewModel.performPurchase(productId)
                }
            }
        }
    }

    override fun initPricingTiers() {
        // The group is built from the UI texts and settings together with the tier list, not from
        // the tiers alone.
        binding.pricingGroup.initial(
            ui = viewModel.paywallUi,
            settings = viewModel.paywallSettings,
            pricingTiers = viewModel.getPricingTierList()
        )
    }

    private fun getCheckedPricingTier() = binding.pricingGroup.checkedTier

    override fun initLegalText() {
        binding.legalText.setLegalTextLabel()
    }

    private fun initTitle() {
        binding.title.apply {
            text = viewModel.paywallUi.title.orEmpty()
            // Applied after the text is assigned, so the styling acts on the final title.
            applyGradientForNtoTitle()
        }
    }

    private fun initRotatingTitle() {
        // A null list leaves the layout text untouched, and an empty list makes randomOrNull
        // return null, so the text becomes empty. With three titles, one of the three is picked
        // afresh each time the view is created.
        viewModel.paywallUi.titles
            ?.let { titles -> binding.rotatingTitle.text = titles.randomOrNull().orEmpty() }
    }

    private fun observeCountdownTimer() {
        // This layout has no counter, so Ticking updates are ignored, and a missing LiveData means
        // the fragment never dismisses itself.
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())
            ?.observe(viewLifecycleOwner) { status ->
                if (status is DiscountPaywallCountdownStatus.Expired) {
                    dismiss()
                }
            }
    }

    private fun removeCountdownTimerObserver() {
        mainViewModel.getDiscountCountdownTimerLiveData(
            viewModel.getDiscountOfferId()
        )?.removeObservers(viewLifecycleOwner)
    }
}
