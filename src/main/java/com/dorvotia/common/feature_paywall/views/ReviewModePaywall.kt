/*
 * A paywall fragment that shows up to three subscription tiers as tappable cards, with a
 * highlighted card in the middle and one card on each side, plus an HTML hint that links to the
 * terms. The binding created in onCreateView backs every other member, so none of them may run
 * before the view is inflated. onViewCreated fills the hint and then starts a fade and slide
 * entrance for the title, cards and hint. The pricing and purchase overrides both read the same
 * viewModel lists and use the same slot mapping, so each card's texts and its purchase target
 * describe the same product.
 */
package com.dorvotia.common.feature_paywall.views

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.dorvotia.common.R
import com.dorvotia.common.activities.AppWebViewActivity
import com.dorvotia.common.databinding.FragmentReviewModePaywallBinding
import com.dorvotia.common.feature_paywall.helper.formatFullPrice
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.view_extensions.setHtml
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp

class ReviewModePaywall : PaywallFragment() {

    private lateinit var binding: FragmentReviewModePaywallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in a lateinit field because the overrides below reach it outside
        // this method.
        binding = FragmentReviewModePaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        initHint(context)
        runStartAnimation()
    }

    override fun initCloseButton() {
        setUpCloseButton(binding.backButton)
    }

    override fun initPricingTiers() {

        // The preselected product always goes into the highlighted card; if there is none, that
        // card keeps its layout defaults.
        viewModel.preselectedPricing?.let { pricing ->
            setUpPriceAndPeriod(
                pricing = pricing,
                priceView = binding.highlightTierPrice,
                periodView = binding.highlightTierPeriod
            )
        }

        viewModel.nonPreselectedPricing.forEachIndexed { index, pricing ->
            when (index) {
                // Only the first two non-preselected products have a card: index 0 goes left and
                // index 1 goes right. Any product at index 2 or later is silently dropped.
                0, 1 -> {
                    val priceTextView =
                        if (index == 0) binding.leftTierPrice else binding.rightTierPrice
                    val periodTextView =
                        if (index == 0) binding.leftTierPeriod else binding.rightTierPeriod

                    setUpPriceAndPeriod(
                        pricing = pricing,
                        priceView = priceTextView,
                        periodView = periodTextView
                    )
                }
            }
        }
    }

    private fun setUpPriceAndPeriod(pricing: PaywallPricing, priceView: TextView, periodView: TextView) {
        priceView.text = pricing.formatFullPrice()
        // A null duration clears the period text rather than leaving the layout's placeholder
        // visible.
        periodView.text = pricing.durationText ?: ""
    }

    override fun initLegalText() {
    }

    private fun initHint(context: Context) {
        val termsOfUseUrl = context.getString(R.string.url_terms)
        // The terms URL is built into the anchor, so the HTML link and the click handler below
        // open the same address.
        val template = "By tapping a subscription plan above, you will be charged, your subscription will auto-renew until you cancel via Play Store settings, and you agree to our <a href=\"$termsOfUseUrl\">Terms.</a>"

        binding.hintLabel.apply {

            setHtml(template)

            // The click handler is on the whole label, so a tap anywhere on the hint opens the
            // terms in the in-app web view.
            setSafeOnClickListener {
                AppWebViewActivity.navigate(
                    context = context,
                    headerText = context.getString(R.string.settings__support_section__terms_of_use),
                    url = termsOfUseUrl
                )
            }
        }
    }

    override fun initContinueButton() {

        viewModel.preselectedPricing?.let { pricing ->
            val tierCardView = binding.highlightTierCard
            tierCardView.setClickEffect()
            tierCardView.setSafeOnClickListener {
                // A null productId is passed on as an empty string rather than skipping the
                // purchase call.
                viewModel.performPurchase(pricing.productId.orEmpty())
            }
        }

        viewModel.nonPreselectedPricing.forEachIndexed { index, pricing ->
            when (index) {
                // This uses the same index-to-side mapping as initPricingTiers, so each card buys
                // the product whose price it shows.
                0, 1 -> {
                    val tierCardView =
                        if (index == 0) binding.leftTierCard else binding.rightTierCard
                    tierCardView.setClickEffect()
                    tierCardView.setSafeOnClickListener {
                        viewModel.performPurchase(pricing.productId.orEmpty())
                    }
                }
            }
        }
    }

    /** Set listener to simulate touch press for the pricing tier card. */
    private fun View.setClickEffect() {
        val view = this
        // The press animation is driven from raw touch events, so the card shrinks to 90% while it
        // is held and returns to full size on release or cancel.
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate()
                        .scaleX(0.9f)
                        .scaleY(0.9f)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                }
            }
            // The result of the view's own onTouchEvent is returned, so normal click handling, and
            // with it the safe click listener, still runs after the scale animation.
            v.onTouchEvent(event)
        }
    }

    private fun runStartAnimation() {
        val elements = listOf(
            binding.titleText,
            binding.highlightTierCard,
            binding.rightTierCard,
            binding.leftTierCard,
            binding.hintLabel
        )

        // Initial set:
        elements.forEachIndexed{ index, element ->
            element.alpha = 0f
            // The offset grows with list position, so the title starts 50 dp lower and the hint
            // starts 250 dp lower, going by the value getDp returns for each.
            element.translationY = getDp((index + 1) * 50).toFloat()
        }

        // Simple fade-in-transformation to slide up:
        elements.forEach {
            // Every element starts at once with the same 900 ms duration, so elements with larger
            // offsets move faster, which gives a staggered look without start delays.
            animateIn(it)
        }

    }

    /**
     * Fade in and slide from current position up.
     */
    private fun animateIn(view: View) {
        // Both properties are animated to absolute end values, so the view ends fully opaque at
        // its laid-out position wherever it started.
        ObjectAnimator
            .ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
            )
            .apply {
                interpolator = DecelerateInterpolator()
                duration = 900L
                start()
            }
    }

}
