/*
 * Card-style checkable view for one flirt product, showing its count, unit label, localized total
 * price, price per flirt and a highlight. initial must run once with a model before anything reads
 * flirtProductModel. It fills in the texts and takes the starting checked state from the model's
 * pre-selection. Each change of the checked state restyles the card, the text colors and the
 * highlight together. setChecked also refreshes the drawable state so that CHECKED_STATE_SET
 * applies.
 */
package com.dorvotia.common.component_flirts_products

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.databinding.CompoundButtonFlirtsProductBinding
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getFlirtCount
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getFlirtCountDisplay
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getProductId
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.isPreSelected
import com.dorvotia.common.iab.data_source.AvailableOnTimePurchaseProducts
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.view_helper.getDp
import com.dorvotia.common.view_helper.toColor

class FlirtsProductCompoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {
    companion object {
        /**
         * Merged into the drawable state while checked, so state-list drawables can react to the
         * checked state.
         */
        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }

    private var selected: Boolean = false

    private val binding = CompoundButtonFlirtsProductBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        @SuppressLint("Recycle")
        context.obtainStyledAttributes(attrs, R.styleable.FlirtsProductCompoundButton, 0, 0).also { array ->
            isChecked = array.getBoolean(0, false)
            array.recycle()
        }
    }

    lateinit var flirtProductModel: FlirtProductModel
        private set

    /**
     * Outside edit mode, the highlight stays hidden until this sets flirtProductModel.
     */
    fun initial(model: FlirtProductModel, highlightText: String) {
        // Must be assigned first, because the unit label and count helpers below read
        // flirtProductModel.
        this.flirtProductModel = model
        initNumberOfFlirtsUnitLabel()
        initNumberOfFlirts()
        initHighlightText(highlightText)
        AvailableOnTimePurchaseProducts.getLocalizedOneTimePurchasePriceDisplay(
            productId = model.getProductId(),
            totalAmountOfTheGood = model.getFlirtCount()
        ).also {
            // Only the first element of the returned pair is used. It holds the total price string
            // followed by the per-flirt string.
            val (totalPriceString, pricePerFlirtString) = it.first
            initPricePerFlirt(pricePerFlirtString = pricePerFlirtString)
            initTotalPrice(totalPriceString = totalPriceString)
        }
        // Sets the field directly instead of going through setChecked. As a result, the three
        // update calls below restyle the card even when the value equals the current one.
        this.selected = model.isPreSelected()
        updateCardStatus()
        updateTextColor()
        updateHighlightLayoutVisibility()
    }

    private fun updateCardStatus() {
        with (binding.card) {
            setCardBackgroundColor(
                context.toColor(if (selected) android.R.color.white else R.color.White10)
            )
            setStrokeColor(context.toColor(if (selected) R.color.Pink else R.color.White20))
            strokeWidth = getDp(if (selected) 2 else 1)
        }
    }

    private fun updateTextColor() {
        with(binding) {
            numberOfFlirts.setTextColor(
                context.toColor(if (selected) R.color.DarkBlue else android.R.color.white)
            )
            unitLabel.setTextColor(
                context.toColor(if (selected) R.color.DarkBlue80 else R.color.White80)
            )
            pricePerFlirtLabel.setTextColor(
                context.toColor(if (!selected) R.color.White80 else R.color.DarkBlue80)
            )
            totalPriceLabel.setTextColor(
                context.toColor(if (selected) R.color.DarkBlue50 else R.color.White50)
            )
        }
    }

    private fun initHighlightText(highLightText: String) {
        binding.highlightLabel.text = highLightText
    }

    /**
     * Outside edit mode, the highlight shows only while this card is checked and its model is the
     * pre-selected one. For example, checking another product hides it, and checking the
     * pre-selected one again shows it. INVISIBLE keeps the space reserved, so the card layout does
     * not shift.
     */
    private fun updateHighlightLayoutVisibility() {
        // In edit mode the highlight only follows the checked state.
        binding.highlightLayout.visibility =
            if (selected && (isInEditMode || (::flirtProductModel.isInitialized && flirtProductModel.isPreSelected()))) View.VISIBLE else View.INVISIBLE
    }

    private fun initNumberOfFlirtsUnitLabel() {
        binding.unitLabel.text = context.getQuantityStringWithDefaultFallback(
            id = R.plurals.flirts__unit,
            quantity = flirtProductModel.getFlirtCount()
        )
    }

    private fun initNumberOfFlirts() {
        binding.numberOfFlirts.text = flirtProductModel.getFlirtCountDisplay()
    }

    private fun initPricePerFlirt(pricePerFlirtString: String) {
        binding.pricePerFlirtLabel.text = context.getString(R.string.dating_action__flirt).let { flirt ->
            "${pricePerFlirtString}/${flirt}"
        }
    }

    private fun initTotalPrice(totalPriceString: String) {
        binding.totalPriceLabel.text = totalPriceString
    }

    override fun isChecked(): Boolean = selected

    override fun setChecked(checked: Boolean) {
        if (this.selected == checked) return
        this.selected = checked
        updateCardStatus()
        updateTextColor()
        updateHighlightLayoutVisibility()
        // Recomputes the drawable state through onCreateDrawableState, so the checked state is
        // added or removed.
        refreshDrawableState()
    }

    override fun toggle() {
        isChecked = !this.selected
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one extra slot so that CHECKED_STATE_SET can be merged without overflowing the
        // array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }
}
