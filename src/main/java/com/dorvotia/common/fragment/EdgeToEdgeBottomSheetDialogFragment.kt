package com.dorvotia.common.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import com.dorvotia.common.R
import com.dorvotia.common.log.LogUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base sheet that draws edge to edge, opens expanded, and shows or dismisses without throwing
 * after state is saved.
 */
open class EdgeToEdgeBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Setup runs on attach, when the dialog has its window and views. It repeats on every
        // attach, so the sheet is expanded again each time.
        return object : BottomSheetDialog(requireContext(), R.style.EdgeToEdgeBottomSheetTheme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()

                // Enable edge-to-edge for this dialog's decorView
                window?.let { win ->
                    WindowCompat.setDecorFitsSystemWindows(win, false)

                    // Ensure insets aren't consumed by certain containers created by BottomSheetDialog
                    val container = findViewById<View?>(R.id.container)
                    container?.fitsSystemWindows = false

                    val coordinator = findViewById<View?>(R.id.coordinator)
                    coordinator?.fitsSystemWindows = false
                }

                // Open the sheet fully expanded
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Safely show this dialog without throwing. Uses commitAllowingStateLoss to avoid
     * IllegalStateException when fragment manager state is already saved.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@EdgeToEdgeBottomSheetDialogFragment, tag)
                // The commit is scheduled, not run immediately, so the sheet is not yet added when
                // show returns.
                commitAllowingStateLoss()
            }
        } catch (ise: IllegalStateException) {
            // If the FragmentManager's state is already saved we should fail gracefully
            LogUtil.e(tag ?: "EdgeToEdgeBottomSheetDialogFragment", "show", ise)
        }
    }

    /**
     * Ensure dismissal doesn't crash if the fragment manager state is already saved.
     */
    override fun dismiss() {
        // A dismissal after state save is not recorded, so a restored fragment manager can show
        // the sheet again.
        dismissAllowingStateLoss()
    }
}
