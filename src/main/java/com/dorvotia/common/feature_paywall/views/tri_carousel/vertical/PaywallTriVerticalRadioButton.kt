/*
 * Shows one pricing tier as a row with a radio button, reporting the tier when its button becomes
 * checked. initial() fills the row and installs the listener. setCheck() changes the button's
 * state, which fires that same listener as a tap would.
 */
package com.dorvotia.common.feature_paywall.views.tri_carousel.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.dorvotia.common.databinding.RadioButtonPaywallTriVerticalBinding
import com.dorvotia.common.model.PaywallCustomizationInfo
import com.dorvotia.common.model.PaywallPricingTierModel

/**
 * One pricing tier of the tri-carousel paywall's vertical list. Buttons that share a
 * LinearLayoutCompat parent act as one radio group: checking one clears the others.
 */
class PaywallTriVerticalRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = RadioButtonPaywallTriVerticalBinding.inflate(LayoutInflater.from(context), this, true)

    fun initial(
        tier: PaywallPricingTierModel,
        customizedInfo: PaywallCustomizationInfo,
        highlightSubText: String?,
        checkedCallback: (PaywallPricingTierModel) -> Unit
    ) {
        with(binding) {
            startText.text = tier.durationText
            // getPricingDisplay returns a pair: first goes to endText, second to endText2.
            customizedInfo.getPricingDisplay(tier).let {
                endText.text = it.first
                endText2.text = it.second
            }
            popularHint.text = highlightSubText.orEmpty()
            // Until the first check change, the hint follows tier.highlight alone.
            popularHint.isVisible = tier.highlight
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                popularHint.isVisible = isChecked && tier.highlight
                // Unchecking only hides the hint; there is no callback and no change to siblings.
                if (!isChecked) return@setOnCheckedChangeListener
                // Runs before siblings are cleared. Example: B is checked and the user taps C; C
                // reports its tier, then B.setCheck(false) fires B's listener, which hides B's
                // hint and returns.
                checkedCallback(tier)
                (parent as? LinearLayoutCompat)?.forEach { view ->
                    if (view != this@PaywallTriVerticalRadioButton) {
                        (view as? PaywallTriVerticalRadioButton)?.setCheck(false)
                    }
                }
            }
        }
    }

    fun setCheck(check: Boolean) {
        binding.radioButton.isChecked = check
    }
}
