package com.dorvotia.common.feature_profile_details

import androidx.annotation.StyleRes

/**
 * The profile details modal's base: its Hilt base (a SafeTransactionDialogFragment) with the style
 * and full-screen choice under the names ProfileDetailsFragment passes.
 */
abstract class BaseModalDialogFragment(
    @StyleRes style: Int,
    fullScreen: Boolean,
) : Hilt_ProfileDetailsFragment(style) {
    init {
        isFullScreen = fullScreen
    }
}
