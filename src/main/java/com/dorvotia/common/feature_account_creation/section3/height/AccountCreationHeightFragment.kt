/*
 * Collects the user's height in inches and picks the next onboarding screen. The picker is
 * pre-filled from the view model's saved height. A call-to-action tap reads the picker, logs and
 * saves the value, then navigates. navigateToNextStep checks view-model flags in a fixed order and
 * slides to the first matching destination.
 */
package com.dorvotia.common.feature_account_creation.section3.height

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.FragmentAccountCreationHeightBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.section3.AccountCreationSection3ParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationHeightFragment : AccountCreationSection3ParentFragment() {

    private lateinit var binding: FragmentAccountCreationHeightBinding

    override val currentPage: AccountCreationSection3Page
        get() = AccountCreationSection3Page.HEIGHT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationHeightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logHeightScreenViewedEvent()
        initHeightPicker()
        initCtaButton()
    }

    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.title,
            binding.subtitle,
            binding.heightPicker,
            binding.ctaButton
        )
    }

    override fun navigateToNextStep() {
        // Order decides ties: if both checks return true, highlights wins. For example, highlights
        // false and dtx true goes to Dtx, and both false falls through to photo upload.
        val navDirections = when {
            viewModel.shouldShowHighlightsScreen() -> {
                AccountCreationHeightFragmentDirections.fromHeightToHighlights()
            }

            viewModel.shouldShowDtxScreen() -> {
                AccountCreationHeightFragmentDirections.fromHeightToDtx()
            }

            else -> {
                AccountCreationHeightFragmentDirections.fromHeightToPhotoUpload()
            }
        }

        navigateInGraphWithSlideTransition(
            navDirections = navDirections
        )
    }

    private fun initHeightPicker() {
        val heightInInches = viewModel.getSelectedHeightInInches()
        // Runs once per view creation, so a height saved earlier is shown again when the user
        // comes back to this screen.
        binding.heightPicker.initial(heightInInches)
    }

    /**
     * Reads the picker's current value at call time, not the value it was initialised with.
     */
    private fun getSelectedHeightInInches(): Int {
        return binding.heightPicker.getSelectedHeightInInches()
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            val selectedHeightInInches = getSelectedHeightInInches()
            AccountCreationAnalytics.logHeightSelectedEvent(selectedHeightInInches)
            // Saving before navigating means the next screen already sees the stored height. The
            // logged and saved values are the same single read.
            viewModel.saveHeightInInches(selectedHeightInInches)
            navigateToNextStep()
        }
    }
}
