/*
 * Shows a bottom sheet introducing the verified tag. The binding is inflated in onCreateView and
 * used in onViewCreated, which runs after it, so the lateinit is set before use. The layout gets
 * bottom padding from window insets, and the call-to-action button only dismisses the sheet. The
 * companion show creates a new instance and hands the nullable activity to the show extension.
 */
package com.dorvotia.common.component_profile_card_view.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.databinding.BottomSheetVerifiedTagIntroBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class VerifiedTagIntroBottomSheet : SafeTransactionBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetVerifiedTagIntroBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetVerifiedTagIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true)

        initCtaButton()
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(activity: Activity?) {
            VerifiedTagIntroBottomSheet().show(activity)
        }
    }
}
