/*
 * Shows a paywall with one highlighted and two side pricing tiers as tappable cards, plus a title,
 * highlight text and an image carousel. A theme string, taken from the "style" argument or else
 * from the view model's paywall type, picks each card's background and icon, and whether portrait
 * icons and masks are shown. When the view is created, the title, carousel and cards start hidden
 * and lower down, then fade and slide up into place. Pressing a card shrinks it. Clicking a card
 * stores that tier's sku in the shared view model and starts a purchase.
 */
package com.dorvotia.common.feature_paywall.views.question

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentQuestionPaywallBinding
import com.dorvotia.common.feature_paywall.PaywallFragment
import com.dorvotia.common.feature_paywall.ShowPaywallFrom
import com.dorvotia.common.iab.IabHelper
import com.dorvotia.common.model.PaywallPricingTierModel
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.setSafeOnClickListener

class QuestionPaywallFragment : PaywallFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentQuestionPaywallBinding

    /**
     * Re-read from the arguments on each access; null when there are no arguments or no "style"
     * key, which makes initPriceInfo fall back to the view model's paywall type.
     */
    private val style get() = arguments?.getString("style")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpTitleText(binding.titleText)
        setUpHighlightText(binding.highlightText)
        initCarouselViewPager(binding.carouselPager, binding.carouselPageIndicator, false, true)
        initCarouselPageIndicator(binding.carouselPageIndicator, true)
        // Runs last, after the views are inflated and filled, because it reads several binding
        // views and resets their alpha and offset.
        runStartAnimation()
    }

    override fun initCloseButton() {
        setUpCloseButton(binding.backButton)
    }

    override fun initPriceInfo() {
        // A non-null "style" argument wins over the view model's paywall type, so testInstance can
        // force any theme.
        val theme = style ?: viewModel.paywallType
        val highlight = viewModel.highlightPricingTier
        // If there is no highlighted tier, its price texts keep their layout values, but the
        // background, icon and mask below are still set.
        highlight?.apply {
            setUpPriceTier(
                this,
                binding.highlightTierPrice,
                binding.highlightTierPeriodShort,
                binding.highlightTierPeriod
            )
        }
        binding.highlightTierBg.setImageResource(
            when (theme) {
                "three_tier_blocks_portrait" -> R.drawable.bg_top_pricing_tier_portrait
                "three_tier_blocks_icon_light" -> R.drawable.bg_top_pricing_tier_light
                else -> R.drawable.bg_top_pricing_tier_dark
            }
        )

        binding.highlightTierIcon.setImageResource(
            when (theme) {
                "three_tier_blocks_icon_light" -> R.drawable.ic_special_heart
                else -> R.drawable.ic_lips
            }
        )
        // Only "three_tier_blocks_portrait" hides the regular icon and shows the portrait icon and
        // mask; every other theme, null included, does the reverse.
        binding.highlightTierIcon.isGone = theme == "three_tier_blocks_portrait"
        binding.highlightTierIconPortrait.isVisible = theme == "three_tier_blocks_portrait"
        binding.highlightTierMask.isVisible = theme == "three_tier_blocks_portrait"


        // Non-highlighted tier index 0 fills the left card and index 1 fills the right card;
        // initContinueButton uses the same mapping.
        viewModel.getNotHighlightPricingTierByIndex(0)?.apply {
            setUpPriceTier(
                this,
                binding.leftTierPrice,
                binding.leftTierPeriodShort,
                binding.leftTierPeriod
            )
        }
        binding.leftTierBg.setImageResource(
            when (theme) {
                "three_tier_blocks_portrait" -> R.drawable.bg_left_pricing_tier_portrait
                "three_tier_blocks_icon_light" -> R.drawable.bg_left_pricing_tier_light
                else -> R.drawable.bg_left_pricing_tier_dark
            }
        )
        binding.leftTierIcon.setImageResource(
            when (theme) {
                "three_tier_blocks_icon_light" -> R.drawable.ic_mask_heart
                else -> R.drawable.ic_mask
            }
        )
        binding.leftTierIcon.isGone = theme == "three_tier_blocks_portrait"
        binding.leftTierIconPortrait.isVisible = theme == "three_tier_blocks_portrait"
        binding.leftTierMask.isVisible = theme == "three_tier_blocks_portrait"


        viewModel.getNotHighlightPricingTierByIndex(1)?.apply {
            setUpPriceTier(
                this,
                binding.rightTierPrice,
                binding.rightTierPeriodShort,
                binding.rightTierPeriod
            )
        }
        binding.rightTierBg.setImageResource(
            when (theme) {
                "three_tier_blocks_portrait" -> R.drawable.bg_right_pricing_tier_portrait
                "three_tier_blocks_icon_light" -> R.drawable.bg_right_pricing_tier_light
                else -> R.drawable.bg_right_pricing_tier_dark
            }
        )
        binding.rightTierIcon.setImageResource(
            when (theme) {
                "three_tier_blocks_icon_light" -> R.drawable.ic_lock_heart
                else -> R.drawable.ic_lock_inside_heart
            }
        )
        binding.rightTierIcon.isGone = theme == "three_tier_blocks_portrait"
        binding.rightTierIconPortrait.isVisible = theme == "three_tier_blocks_portrait"
        binding.rightTierMask.isVisible = theme == "three_tier_blocks_portrait"
    }

    // Fills the price, short period and period label of one pricing tier.
    private fun setUpPriceTier(
        tier: PaywallPricingTierModel,
        priceView: TextView,
        periodShortView: TextView,
        periodView: TextView
    ) {
        // The price text comes from the view model, keyed by the tier's sku.
        priceView.text = viewModel.getVipDividedPrice(tier.sku)
        periodShortView.text = tier.shortDurationText
        periodView.text = with(tier) {
            // For a product whose period number is above 1, say 3, the label becomes the duration
            // text, a bar, then the view model's price for the sku with argument 1; for 1 or less
            // it is the duration text alone.
            if (IabHelper.getProductPeriodNumber(sku) > 1)
                "$durationText | ${viewModel.getVipDividedPrice(sku, 1)}"
            else durationText
        }
    }

    override fun initContinueButton() {
        setClickEffect(binding.highlightTierCard)
        binding.highlightTierCard.setSafeOnClickListener {
            // The tier is looked up again at click time, so a tap on a card whose tier is null
            // does nothing.
            viewModel.highlightPricingTier?.let {
                doPurchase(binding, it.sku)
            }
        }
        setClickEffect(binding.leftTierCard)
        binding.leftTierCard.setSafeOnClickListener {
            viewModel.getNotHighlightPricingTierByIndex(0)?.let {
                doPurchase(binding, it.sku)
            }
        }
        setClickEffect(binding.rightTierCard)
        binding.rightTierCard.setSafeOnClickListener {
            viewModel.getNotHighlightPricingTierByIndex(1)?.let {
                doPurchase(binding, it.sku)
            }
        }
    }

    private fun doPurchase(binding: FragmentQuestionPaywallBinding, sku: String) {
        // Set first, so the view model already holds this tier's sku when performPurchase runs.
        viewModel.selectedSku = sku
        viewModel.performPurchase(binding.root.context)
    }

    private fun setClickEffect(view: View) {
        // Returns v.onTouchEvent(event), so the view's own press and click handling still runs and
        // the safe click listener still fires. animate() starts on its own, so a press eases the
        // card to 90% size and release or cancel eases it back.
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().apply {
                        scaleX(0.9f)
                        scaleY(0.9f)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.animate().apply {
                        scaleX(1.0f)
                        scaleY(1.0f)
                    }
                }
            }
            v.onTouchEvent(event)
        }
    }

    private fun runStartAnimation() {
        val views = arrayOf(
            binding.titleText,
            binding.highlightTierCard,
            binding.rightTierCard,
            binding.leftTierCard,
            binding.carouselPager,
            binding.carouselPageIndicator
        )
        // Offsets start at 50 dp and grow by 50 per view in array order: title 50, highlight card
        // 100, right card 150, left card 200, pager 250 and indicator 300. Because all views then
        // animate over the same duration, the lower views move farther and faster.
        var i = 50
        views.forEach {
            it.alpha = 0f
            it.translationY = getTranslationDistance(binding, i)
            i += 50
        }

        // All animations start together, so they differ only in the distance each view travels.
        views.forEach { recover(it) }
    }

    /**
     * Converts the dp value to pixels using the root view's context.
     */
    private fun getTranslationDistance(
        binding: FragmentQuestionPaywallBinding,
        distance: Int
    ): Float = convertDpToPx(distance, binding.root.context)

    private fun recover(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
        ).apply {
            interpolator = DecelerateInterpolator()
            // Milliseconds; the decelerate interpolator makes each view slow down as it reaches
            // its resting place.
            duration = 900
        }.start()
    }

    companion object {
        /**
         * Builds the fragment with a fixed style and a NEW_SESSION source in its arguments; the
         * style then overrides the view model's paywall type when the tiers are themed.
         */
        fun testInstance(style: String): QuestionPaywallFragment {
            return QuestionPaywallFragment().apply {
                arguments = bundleOf(
                    "style" to style,
                    "from" to ShowPaywallFrom.NEW_SESSION
                )
            }
        }
    }
}
