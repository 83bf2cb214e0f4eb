package com.dorvotia.common.feature_settings

import androidx.annotation.StyleRes
import com.dorvotia.common.R

/**
 * The settings sheet's base: its Hilt base (a SafeTransactionDialogFragment) with the animation
 * and full-screen choice under the names SettingsFragment passes.
 */
abstract class HalfScreenDialogFragment(
    @StyleRes animationStyle: Int,
    fullScreen: Boolean,
) : Hilt_SettingsFragment(R.style.DialogFragmentStyle, animationStyle) {
    init {
        isFullScreen = fullScreen
    }
}
