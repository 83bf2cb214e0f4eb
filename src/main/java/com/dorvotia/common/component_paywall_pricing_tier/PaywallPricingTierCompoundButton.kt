/*
 * A checkable pricing tier card that paints its duration, highlight, price and arrow from a
 * PaywallPricing model and recolors them when its checked state flips. Colors start from built-in
 * defaults, can be overridden by XML attributes in the constructor and later by previewStyle. They
 * are kept in selected and unselected pairs that the update methods choose between through the
 * shared selected flag. Callers must run initial or initialWithStyle before reading tier.
 * setChecked repaints only the color-dependent parts; text and highlight visibility are set once
 * per initial call.
 */
package com.dorvotia.common.component_paywall_pricing_tier

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.databinding.CompoundButtonPaywallPricingTierBinding
import com.dorvotia.common.feature_paywall.helper.pricingDisplay
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor

class PaywallPricingTierCompoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), Checkable {
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child;
     * binding.root is the card that updateCard styles.
     */
    private val binding =
        CompoundButtonPaywallPricingTierBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Backing state for Checkable; every update method picks the selected or unselected color from
     * it.
     */
    private var selected = false
    /**
     * Fallbacks are resolved to color ints at construction from the same resources as
     * PaywallPricingStyle.default(). The var pairs start from them, and painting reads only the
     * vars.
     */
    private val defaultUnSelectedCardBackgroundColor: Int =
        ContextCompat.getColor(context, R.color.DarkBlue)
    private val defaultSelectedCardBackgroundColor: Int =
        ContextCompat.getColor(context, R.color.WhitePointer)
    private var unSelectedCardBackgroundColor: Int = defaultUnSelectedCardBackgroundColor
    private var selectedCardBackgroundColor: Int = defaultSelectedCardBackgroundColor

    private val defaultUnSelectedCardBorderColor: Int =
        ContextCompat.getColor(context, R.color.Neutrals600)
    private val defaultSelectedCardBorderColor: Int =
        ContextCompat.getColor(context, R.color.WhitePointer)
    private var unSelectedCardBorderColor: Int = defaultUnSelectedCardBorderColor
    private var selectedCardBorderColor: Int = defaultSelectedCardBorderColor

    private val defaultUnselectedDurationTextColor: Int =
        ContextCompat.getColor(context, android.R.color.white)
    private val defaultSelectedDurationTextColor: Int =
        ContextCompat.getColor(context, R.color.DarkBlue)
    private var unselectedDurationTextColor: Int = defaultUnselectedDurationTextColor
    private var selectedDurationTextColor: Int = defaultSelectedDurationTextColor

    private val defaultUnselectedTotalPriceTextColor: Int =
        ContextCompat.getColor(context, R.color.Neutrals200)
    private val defaultSelectedTotalPriceTextColor: Int =
        ContextCompat.getColor(context, R.color.Neutrals700)
    private var unselectedTotalPriceTextColor: Int = defaultUnselectedTotalPriceTextColor
    private var selectedTotalPriceTextColor: Int = defaultSelectedTotalPriceTextColor

    private val defaultUnselectedArrowIconColor: Int =
        ContextCompat.getColor(context, R.color.Neutrals200)
    private val defaultSelectedArrowIconColor: Int =
        ContextCompat.getColor(context, R.color.Neutrals700)
    private var unselectedArrowIconColor: Int = defaultUnselectedArrowIconColor
    private var selectedArrowIconColor: Int = defaultSelectedArrowIconColor

    private lateinit var model: PaywallPricing

    init {
        // The integers passed to getBoolean and getColor are positions in the
        // PaywallPricingTierCompoundButton styleable array. Each one falls back to the matching
        // default when the XML omits that attribute.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.PaywallPricingTierCompoundButton,
            0,
            0
        ).apply {
            // Assigning isChecked goes through setChecked, which returns early for false because
            // selected already starts false; a true value repaints at once. initial later
            // overwrites selected from the model.
            isChecked = getBoolean(
                0,
                false
            )

            unSelectedCardBackgroundColor = getColor(
                6,
                defaultUnSelectedCardBackgroundColor
            )
            selectedCardBackgroundColor = getColor(
                2,
                defaultSelectedCardBackgroundColor
            )
            unSelectedCardBorderColor = getColor(
                7,
                defaultUnSelectedCardBorderColor
            )
            selectedCardBorderColor = getColor(
                3,
                defaultSelectedCardBorderColor
            )
            unselectedDurationTextColor = getColor(
                9,
                defaultUnselectedDurationTextColor
            )
            selectedDurationTextColor = getColor(
                4,
                defaultSelectedDurationTextColor
            )
            unselectedTotalPriceTextColor = getColor(
                10,
                defaultUnselectedTotalPriceTextColor
            )
            selectedTotalPriceTextColor = getColor(
                5,
                defaultSelectedTotalPriceTextColor
            )
            unselectedArrowIconColor = getColor(
                8,
                defaultUnselectedArrowIconColor
            )
            selectedArrowIconColor = getColor(
                1,
                defaultSelectedArrowIconColor
            )

            // Returns the TypedArray to the framework; it must not be read after this.
            recycle()
        }
    }

    /**
     * Order matters: previewStyle only stores colors, so running it before initial lets the first
     * paint use the style.
     */
    fun initialWithStyle(style: PaywallPricingStyle, model: PaywallPricing) {
        previewStyle(style)
        initial(model)
    }

    /**
     * Resolves each resource id into a color int and stores it without repainting; the new colors
     * appear on the next initial call or checked change.
     */
    fun previewStyle(style: PaywallPricingStyle) {
        unSelectedCardBackgroundColor = context.toColor(style.unSelectedCardBackgroundColor)
        selectedCardBackgroundColor = context.toColor(style.selectedCardBackgroundColor)
        unSelectedCardBorderColor = context.toColor(style.unSelectedCardBorderColor)
        selectedCardBorderColor = context.toColor(style.selectedCardBorderColor)
        unselectedDurationTextColor = context.toColor(style.unselectedDurationTextColor)
        selectedDurationTextColor = context.toColor(style.selectedDurationTextColor)
        unselectedTotalPriceTextColor = context.toColor(style.unselectedTotalPriceTextColor)
        selectedTotalPriceTextColor = context.toColor(style.selectedTotalPriceTextColor)
        unselectedArrowIconColor = context.toColor(style.unselectedArrowIconColor)
        selectedArrowIconColor = context.toColor(style.selectedArrowIconColor)
    }

    /**
     * Takes the selection from model.preselected, treating null as false, then paints every part;
     * calling it again rebinds the view to another model.
     */
    fun initial(model: PaywallPricing) {
        this.model = model
        selected = model.preselected == true

        updateCard()
        initDurationText(model)
        initHighlightText(model)
        initPriceText(model)
        updateArrowIconColor()
    }

    override fun isChecked(): Boolean {
        return selected
    }

    override fun setChecked(checked: Boolean) {
        // Skipping an unchanged value avoids needless repaints and drawable state refreshes.
        if (selected == checked) return

        selected = checked

        updateCard()
        updateDurationTextColor()
        updatePriceTextColor()
        updateArrowIconColor()
        // Triggers onCreateDrawableState so that drawables keyed on state_checked follow the new
        // value.
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !selected
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so mergeDrawableStates has room for state_checked.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    private fun updateCard() {
        binding.root.apply {
            // A selected card gets the selected background and border and a stroke of getDp(2)
            // instead of getDp(1).
            setCardBackgroundColor(if (selected) selectedCardBackgroundColor else unSelectedCardBackgroundColor)
            setStrokeColor(if (selected) selectedCardBorderColor else unSelectedCardBorderColor)
            strokeWidth = getDp(if (selected) 2 else 1)
        }
    }

    private fun initDurationText(model: PaywallPricing) {
        // A null duration shows as empty text.
        binding.durationText.text = model.durationText ?: ""
        updateDurationTextColor()
    }

    private fun updateDurationTextColor() {
        binding.durationText.setTextColor(
            if (selected) selectedDurationTextColor
            else unselectedDurationTextColor
        )
    }

    private fun initHighlightText(model: PaywallPricing) {
        binding.highlightText.apply {
            text = model.highlightText ?: ""
            // Visibility follows preselected from the model, not the current checked state, so the
            // highlight does not move when setChecked changes the selection.
            visibility = if (model.preselected == true) View.VISIBLE
            else View.GONE
        }
    }

    private fun initPriceText(model: PaywallPricing) {
        // pricingDisplay yields a pair: first is the total price, second the per-month line, which
        // is hidden when empty.
        val priceDisplay = model.pricingDisplay()

        binding.totalPrice.text = priceDisplay.first

        binding.pricePerMonth.apply {
            text = priceDisplay.second
            this.visibility = if (priceDisplay.second.isNotEmpty()) View.VISIBLE
            else View.GONE
        }

        updatePriceTextColor()
    }

    /**
     * Only totalPrice is recolored on selection; pricePerMonth keeps the color from its layout.
     */
    private fun updatePriceTextColor() {
        binding.totalPrice.setTextColor(
            if (selected) selectedTotalPriceTextColor
            else this.unselectedTotalPriceTextColor
        )
    }

    private fun updateArrowIconColor() {
        // Tints the arrow with a color filter, which replaces any earlier filter on the icon.
        binding.arrowIcon.setColorFilter(
            if (selected) selectedArrowIconColor
            else unselectedArrowIconColor
        )
    }

    /**
     * Lets callers see which tier this card shows; reading it throws
     * UninitializedPropertyAccessException if initial has not run.
     */
    val tier: PaywallPricing
        get() = model

    companion object {
        /**
         * Single-entry state set that is merged into the drawable state while the card is checked.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
