package com.dorvotia.common.feature_edit_preference

import com.dorvotia.common.pv.DatingPreferencesPv
import com.google.android.material.slider.RangeSlider

/**
 * Touch listener vyuzivujuci sa pri kliku na Age Range Slider, aby sa nalogovalo PV CHANGE_AGE
 */
class AgeRangeSliderTouchListener : RangeSlider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: RangeSlider) {

    }

    /**
     * Logged once per drag, when the thumb is released, not on every value change.
     */
    override fun onStopTrackingTouch(slider: RangeSlider) {
        DatingPreferencesPv.sendPv(DatingPreferencesPv.Action.CHANGE_AGE)
    }
}
