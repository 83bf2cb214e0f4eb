package com.dorvotia.common.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.dorvotia.common.view_extensions.updateMargins

/**
 * @param view View you want to apply movement when keyboard is showing/hiding.
 * @param parentView - Screen View that hold parameters related to get the final position of [view] .
 * @param hidingImeCallback - callback at the start of each IME animation with a boolean parameter
 * telling whether the IME is visible.
 */
class ImeMovementHelper(
    private val view: View,
    parentView: View,
    private val hidingImeCallback: ((Boolean) -> Unit)? = null,
) {

    /**
     * Both values are captured once at construction, so later changes to the margin or padding are
     * not seen. Layout params without margins count as 0.
     */
    private val viewMarginBottom = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        ?: 0
    private val parentViewPaddingBottom = parentView.paddingBottom
    private var imeAppearing = false

    fun unregister() {
        ViewCompat.setWindowInsetsAnimationCallback(view, null)
    }

    fun register() {
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object : WindowInsetsAnimationCompat.Callback(
                DISPATCH_MODE_STOP
            ) {
                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    // This is read once per animation, and every onProgress frame of that
                    // animation reuses it.
                    imeAppearing = view.isImeVisible
                    hidingImeCallback?.invoke(imeAppearing)
                    return super.onStart(animation, bounds)
                }

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: List<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

                    val movement = calculateMovement(imeHeight = imeInsets.bottom)
                    view.updateMargins(bottom = movement)
                    return insets
                }
            }
        )
    }

    fun calculateMovement(imeHeight: Int): Int {
        // The parent's bottom padding already lifts the view, so it is subtracted. Example: IME
        // 800, margin 16, padding 48 gives 768.
        val movement = imeHeight + viewMarginBottom - parentViewPaddingBottom

        // When the IME is not appearing, the margin never drops below its original value. Example:
        // imeHeight 0 with padding 48 would give -32, so 16 is returned instead.
        val noImeAndCanNotHide = !imeAppearing && movement <= viewMarginBottom
        if (noImeAndCanNotHide) {
            // this is to make sure
            // when you click in and out required element not disappear or show new again
            return viewMarginBottom
        }
        return movement
    }

    fun restorePosition() {
        // With imeHeight 0 this returns the original margin unless imeAppearing is still true.
        view.updateMargins(bottom = calculateMovement(imeHeight = 0))
    }

    fun isImeShowing(): Boolean {
        return imeAppearing
    }
}
