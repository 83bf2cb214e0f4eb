package com.dorvotia.common.feature_paywall.views.tri_carousel.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvotia.common.databinding.RadioIndicatorPaywallTriHorizontalBinding

/**
 * The card over the checked tier of the tri-carousel paywall's horizontal row, with its highlight
 * text.
 */
class PaywallTriHorizontalRadioIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = RadioIndicatorPaywallTriHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
}
