package com.dorvotia.common.feature_paywall.views.tri_carousel.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvotia.common.databinding.RadioButtonPaywallTriHorizontalBinding

/**
 * One pricing tier of the tri-carousel paywall's horizontal row (month count, label, prices and
 * its radio button).
 */
class PaywallTriHorizontalRadioButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = RadioButtonPaywallTriHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
}
