/*
 * Shows a bottom sheet offering to start verification and reports the user's choice as a fragment
 * result under RESULT_KEY. The Boolean is true only if a start button was clicked. The result is
 * sent from onDestroyView rather than from the click handlers, so every way of closing the sheet,
 * swipes included, reports a value. VerificationViewModel is shared with the host activity and
 * supplies the branding flag and the event source.
 */
package com.dorvotia.common.feature_verification.view.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult

import com.dorvotia.common.R
import com.dorvotia.common.databinding.BottomSheetVerificationIntroBinding
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.VerificationViewModel
import com.dorvotia.common.utils.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VerificationIntroBottomSheet : Hilt_VerificationIntroBottomSheet() {

    companion object {
        const val RESULT_KEY = "RESULT_KEY"
    }

    private lateinit var binding: BottomSheetVerificationIntroBinding

    /**
     * Activity-scoped, so the sheet uses the same instance as its host and other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<VerificationViewModel>()

    /**
     * Only the start buttons set this to true; onDestroyView reads it.
     */
    private var doVerification = false

    // region UI

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetVerificationIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both start buttons get the same handler below, so whichever one the flipper shows
        // behaves the same.
        if (!viewModel.useNewBranding()) {
            binding.frame.setBackgroundResource(R.color.grey_30)
            binding.ctaButtonFlipper.displayedChild = 1
        }

        // Reset on each view creation, so a new view starts by reporting false.
        doVerification = false
        initStartVerifyButton()
        initDoNotVerifyNowButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Skipped during a configuration change, so a rotation does not send an early false; a
        // null activity still sends the result.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(RESULT_KEY, bundleOf(RESULT_KEY to doVerification))
        }
    }

    private fun initStartVerifyButton() = with(binding) {
        fun onClick(it: View) {
            // Must be set before dismiss(), because dismissal leads to onDestroyView, which reads
            // this flag.
            doVerification = true
            VerificationEvent.sendIntroCta(source = viewModel.getEventSource())
            dismiss()
        }

        startVerifyButton.setSafeOnClickListener(::onClick)
        startVerifyButtonLegacy.setSafeOnClickListener(::onClick)
    }

    private fun initDoNotVerifyNowButton() = with(binding) {
        // Leaves doVerification false, so the result reports false.
        doNotVerifyNowButton.setSafeOnClickListener { dismiss() }
    }

    // endregion
}
