/*
 * Shows one paywall pricing option as a radio row with a duration label, a price, an optional
 * second price in parentheses and a "popular" hint. The caller runs initial once to fill the
 * texts, set the preselected state and attach the check listener. When a row is checked, it
 * reports its pricing to the callback. It then unchecks the other PaywallVerticalRadioButton
 * children of a LinearLayoutCompat parent, so only one option in that container stays checked.
 */
package com.dorvotia.common.component_paywall_vertical_radio_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEach
import com.dorvotia.common.databinding.VerticalRadioButtonPaywallBinding
import com.dorvotia.common.feature_paywall.helper.pricingDisplay
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing

class PaywallVerticalRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated straight into this FrameLayout (attachToParent is true), so the layout's views are
     * children of this view from construction on.
     */
    private val binding = VerticalRadioButtonPaywallBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The radio button's state is set before its listener is attached, so a preselected option is
     * not reported to checkedCallback during setup.
     */
    fun initial(pricing: PaywallPricing, checkedCallback: (PaywallPricing) -> Unit) {
        with(pricing) {
            setTexts(pricing)
            initPopularHint(pricing)
            initRadioButton(pricing, checkedCallback)
        }
    }

    private fun setTexts(pricing: PaywallPricing) {
        with(binding) {
            startText.text = pricing.durationText.orEmpty()
            pricing.pricingDisplay().let {
                endText.text = it.first
                val endText2Text = it.second.orEmpty()
                // A second value of "x" is shown as "(x)". A null or empty second value leaves the
                // label empty rather than showing "()".
                endText2.text = if (endText2Text.isNotEmpty()) "($endText2Text)" else ""
            }
        }
    }

    private fun initPopularHint(pricing: PaywallPricing) {
        binding.popularHint.text = pricing.highlightSubText.orEmpty()
        // A null preselected counts as false, so the hint starts hidden.
        val popularEnabled = pricing.preselected == true
        updatePopularHintVisibility(popularEnabled)
    }


    private fun updatePopularHintVisibility(isVisible: Boolean) {
        binding.popularHint.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initRadioButton(pricing: PaywallPricing, checkedCallback: (PaywallPricing) -> Unit) {
        setCheck(pricing.preselected == true)
        binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
            val popularEnabled = isChecked && pricing.preselected == true
            updatePopularHintVisibility(popularEnabled)
            // Unchecking also happens when a sibling clears this row, so returning here stops that
            // from calling the callback or clearing the siblings.
            if (!isChecked) return@setOnCheckedChangeListener
            checkedCallback(pricing)

            (parent as? LinearLayoutCompat)?.forEach { view ->
                (view as? PaywallVerticalRadioButton)?.let {
                    if (it != this) {
                        // Each sibling's own listener then runs with isChecked false, which hides
                        // its hint without calling back. If the parent is not a
                        // LinearLayoutCompat, no sibling is cleared.
                        it.setCheck(false)
                    }
                }
            }
        }
    }

    private fun setCheck(check: Boolean) {
        with(binding) {
            radioButton.isChecked = check
        }
    }

}
