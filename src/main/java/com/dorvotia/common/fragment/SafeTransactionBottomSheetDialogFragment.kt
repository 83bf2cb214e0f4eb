/*
 * Bottom sheet dialog fragment that opens fully expanded and fills its window with bgColor instead
 * of a dim. Its sheet background is made transparent so the content's own background shows. Show
 * and dismiss go through state-loss-tolerant calls, so they do not throw after the host's state is
 * saved.
 */
package com.dorvotia.common.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentManager
import com.dorvotia.common.R
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.view_helper.toColor
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import android.view.View

@AndroidEntryPoint
open class SafeTransactionBottomSheetDialogFragment(
    @ColorRes private val bgColor: Int = R.color.black_50_opac,
) : Hilt_SafeTransactionBottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // An anonymous subclass is used so the sheet's internal views can be changed after they
        // are attached.
        val dialog =
            object : BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme) {
                override fun onAttachedToWindow() {
                    super.onAttachedToWindow()
                    // Clearing fitsSystemWindows keeps the container and coordinator from padding
                    // themselves for system bars.
                    findViewById<View>(R.id.container)?.fitsSystemWindows = false
                    findViewById<View>(R.id.coordinator)?.fitsSystemWindows = false
                    findViewById<View>(R.id.design_bottom_sheet)?.let { sheet ->
                        sheet.post {
                            sheet.setBackgroundColor(Color.TRANSPARENT)
                        }
                    }
                }
            }

        // The window background is bgColor, semi-transparent black by default, and dimming is
        // turned off so only this color darkens what lies behind.
        dialog.window?.apply {
            val color = requireContext().toColor(bgColor)
            setBackgroundDrawable(
                ColorDrawable(
                    color
                )
            )

            // hide dim area behind dialog
            setDimAmount(0f)
        }
        // Opening expanded shows the whole sheet rather than the collapsed peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun show(
        manager: FragmentManager,
        tag: String?,
    ) {
        // commitAllowingStateLoss allows a commit after onSaveInstanceState. Other
        // IllegalStateExceptions, such as adding an already added fragment, are logged rather than
        // crashing.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            LogUtil.e(tag ?: "SafeTransactionBottomSheetDialogFragment", "show", e)
        }
    }

    override fun dismiss() {
        // Dismissing after the state is saved would throw with plain dismiss, so every dismiss
        // allows state loss.
        dismissAllowingStateLoss()
    }
}
