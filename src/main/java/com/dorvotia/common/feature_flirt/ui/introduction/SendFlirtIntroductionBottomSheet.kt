/*
 * Bottom sheet that introduces sending flirts and offers one button, which dismisses it. show()
 * stores a dismiss callback, and onDestroyView invokes that callback when the sheet's view is torn
 * down. The superclass constructor receives a colour resource.
 */
package com.dorvotia.common.feature_flirt.ui.introduction

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.databinding.BottomSheetSendFlirtIntroductionBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class SendFlirtIntroductionBottomSheet : SafeTransactionBottomSheetDialogFragment(R.color.DarkBlue50) {

    private lateinit var binding: BottomSheetSendFlirtIntroductionBinding

    /**
     * Set only by show(). It is null on a recreated sheet, so the invoke in onDestroyView then
     * does nothing.
     */
    private var dismissListener: (() -> Unit)? = null

    companion object {

        /**
         * Shows the bottom sheet directly.
         *
         * @param activity current activity
         */
        fun show(activity: Activity?, dismissListener: () -> Unit) {
            val dialog = SendFlirtIntroductionBottomSheet()
            dialog.dismissListener = dismissListener
            dialog.show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSendFlirtIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied to the inner layout rather than the root, padding its bottom edge.
        binding.layout.listenWindowInsetsApplied(
            updateBottomPadding = true
        )
        initCtaButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on view teardown, whatever closed the sheet, not only after a CTA tap, but not on a
        // configuration change.
        if (activity?.isChangingConfigurations == true) return
        dismissListener?.invoke()
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            dismiss()
        }
    }
}
