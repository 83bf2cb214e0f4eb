/*
 * Lays out a vertical, centered column of pricing tier buttons and makes them act as a
 * single-choice group. initial builds one button per PaywallPricing, styles each one from the
 * group style read from XML attributes, and keeps them in a list that both the click handler and
 * checkedTier read. A click checks only the clicked button and then passes its tier to the
 * listener registered through setOnPricingTierSelectedListener.
 */
package com.dorvotia.common.component_paywall_pricing_tier

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorvotia.common.R
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp

class PaywallPricingTiersGroup : LinearLayoutCompat {

    private var groupStyle: Int = 0
    private val pricingTierCompoundButtonList: MutableList<PaywallPricingTierCompoundButton> =
        arrayListOf()

    private var onPricingTierSelectedListener: ((PaywallPricing) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        gravity = Gravity.CENTER
        orientation = VERTICAL

        val array = context.obtainStyledAttributes(
            set,
            R.styleable.PaywallPricingTiersGroup,
            0,
            0
        )
        // Index 0 is the first attribute in the PaywallPricingTiersGroup styleable, and 0 is used
        // when it is absent; the value is kept for styling every button built later.
        groupStyle = array.getInt(
            0,
            0
        )
        array.recycle()

        // The layout preview gets three sample buttons with the middle one checked, because no
        // pricing data exists at design time.
        if (isInEditMode) {
            repeat(3) {
                val view = PaywallPricingTierCompoundButton(context)
                view.layoutParams = createLayoutParams(withMarginTop = it != 0)
                view.previewStyle(groupStyle.toPaywallPricingStyle())
                if (it == 1) view.isChecked = true
                addView(view)
            }
        }
    }

    fun initial(pricingTiers: List<PaywallPricing>) {
        pricingTierCompoundButtonList.clear()

        pricingTiers.forEachIndexed { index, pricing ->
            this.createAndAddPricingTierView(
                withMarginTop = index != 0,
                model = pricing
            )
        }
    }

    fun setOnPricingTierSelectedListener(listener: (PaywallPricing) -> Unit) {
        onPricingTierSelectedListener = listener
    }

    /**
     * Null when no button has been checked yet.
     */
    val checkedTier: PaywallPricing?
        get() = pricingTierCompoundButtonList.firstOrNull { it.isChecked }?.tier

    private fun createAndAddPricingTierView(
        withMarginTop: Boolean,
        model: PaywallPricing
    ) {
        val view = PaywallPricingTierCompoundButton(context)
        view.layoutParams = createLayoutParams(withMarginTop)
        view.initialWithStyle(groupStyle.toPaywallPricingStyle(), model)
        addView(view)
        pricingTierCompoundButtonList.add(view)

        // Each button in the list is checked only if it is the clicked one, so at most one stays
        // checked; the listener runs after this update and only if one was set.
        view.setSafeOnClickListener { clickedView ->
            pricingTierCompoundButtonList.forEach { it.isChecked = it == clickedView }
            (clickedView as? PaywallPricingTierCompoundButton)?.tier?.let { tier ->
                onPricingTierSelectedListener?.invoke(tier)
            }
        }
    }

    private fun createLayoutParams(withMarginTop: Boolean): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The first tier has no top margin, and each later tier gets 8 through getDp, which
            // spaces the buttons apart.
            topMargin = (if (withMarginTop) 8 else 0).getDp()
        }
    }
}
