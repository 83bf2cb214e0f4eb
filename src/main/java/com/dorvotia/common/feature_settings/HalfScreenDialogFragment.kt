package com.dorvotia.common.feature_settings

import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StyleRes
import com.dorvotia.common.R
import com.dorvotia.common.fragment.SafeTransactionDialogFragment

/**
 * A SafeTransactionDialogFragment that either fills the screen or, when fullScreen is false, sits
 * at the bottom with the height of its content.
 */
open class HalfScreenDialogFragment(
    @StyleRes style: Int = R.style.DialogFragmentStyle,
    @StyleRes animationStyle: Int = R.style.DialogDefaultAnimation,
    private val fullScreen: Boolean = true,
) : SafeTransactionDialogFragment(style, animationStyle) {

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            if (fullScreen) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
        }
    }
}
