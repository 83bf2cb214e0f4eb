@file:JvmName("AppSliderModelKt")

package com.dorvotia.common.component_slider

// Index of the first model marked as default, or 0 when there is none.
fun <T> List<AppSliderModel<T>>?.getDefaultSelectedIndex(): Int {
    // A null list, an empty list, or no default entry all yield 0.
    return this
            ?.indexOfFirst {
                it.default
            }
            ?.takeIf {
                it != -1
            } ?: 0
}
