/*
 * A checkable pricing tier card that shows the duration, current price and struck-through old
 * price of one PaywallPricing, and draws a stroke while checked. initial must run before tier or
 * any text is read, because the model is lateinit. The checked state lives in a private flag that
 * setChecked updates together with the stroke and drawable state. initial seeds both that flag and
 * the highlight flag from the model's preselected value.
 */
package com.dorvotia.common.component_paywall_pricing_tier_nto

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.databinding.CompoundButtonPaywallPricingTierNtoBinding
import com.dorvotia.common.feature_paywall.helper.pricingDisplay
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor
import com.google.android.material.shape.ShapeAppearanceModel

class PaywallPricingTierNtoCompoundButton : FrameLayout, Checkable {

    private val binding: CompoundButtonPaywallPricingTierNtoBinding

    private var selected = false
    private lateinit var model: PaywallPricing

    val tier: PaywallPricing get() = model

    private var _isHighlightedTier: Boolean = false
    /**
     * Set only when initial runs: true just for the preselected tier, and unaffected by later
     * checking or unchecking.
     */
    val isHighlightedTier: Boolean get() = _isHighlightedTier

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        binding = CompoundButtonPaywallPricingTierNtoBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    // Checkable

    override fun isChecked(): Boolean {
        return selected
    }

    override fun setChecked(checked: Boolean) {
        // Returning early on an unchanged value skips needless stroke and drawable state
        // refreshes.
        if (selected == checked) return

        selected = checked
        updateCardStroke()
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !selected
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves one extra slot so state_checked can be merged in when checked, which lets
        // state-based drawables react to it.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    // EOF Checkable

    fun initial(model: PaywallPricing, lastView: Boolean) {
        this.model = model
        // Written straight to the field instead of through setChecked, so the stroke is refreshed
        // explicitly just below; a null preselected counts as unchecked.
        this.selected = model.preselected == true
        this._isHighlightedTier = model.preselected == true
        updateCardShape(lastView)
        updateCardStroke()
        initDurationText()
        initDiscountPrice()
        initOriginPrice()
    }

    private fun updateCardShape(lastView: Boolean) {
        // Only the last card in the group gets the shape from R.style.Top0DpBottom16Dp, and the
        // others keep the shape from the layout.
        if (!lastView) return

        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            ContextThemeWrapper(
                context, R.style.Top0DpBottom16Dp
            ), 0, 0
        ).build()

        binding.root.shapeAppearanceModel = shapeAppearanceModel
    }

    private fun updateCardStroke() {
        // A checked card gets a stroke of 2 through getDp, and an unchecked card gets width 0, so
        // no stroke shows.
        binding.root.strokeWidth = (if (selected) 2 else 0).getDp()
    }

    private fun initDurationText() {
        binding.durationText.text = model.durationText.orEmpty()
    }

    private fun initDiscountPrice() {
        // pricingDisplay returns a pair, and only its first element is shown here.
        val discountPrice = model.pricingDisplay()
        binding.discountPriceLabel.text = discountPrice.first
    }

    private fun initOriginPrice() {
        val originPrice = model.pricingDisplay(oldPrice = true).first
        // A blank old price hides the label.
        if (originPrice.isBlank()) {
            binding.originPriceLabel.visibility = GONE
        }

        val string = SpannableString(originPrice)
        // Both spans cover the whole text, so the entire old price is struck through and tinted
        // with White50.
        string.setSpan(StrikethroughSpan(), 0, originPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color: Int = context.toColor(R.color.White50)
        string.setSpan(ForegroundColorSpan(color), 0, originPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.originPriceLabel.text = string
    }

    companion object {
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
