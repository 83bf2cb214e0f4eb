package com.dorvotia.common.component_slider

/**
 * Model for [AppSlider] actual data to display and pass in callbacks.
 * - [tickDisplayText] is any optional text which will be displayed under the tick on the slider.
 */
data class AppSliderModel<T>(
    val data: T,
    val tickDisplayText: String?,
    val default: Boolean
)
