/*
 * Collects the user's height in inches for profile creation, using a bottom-sheet picker. The
 * starting value comes from the activity-scoped ProfileCreationViewModel's newUser and is kept in
 * inputtedHeight while the user edits. Nothing is written back until Continue or Skip. Continue
 * stores the picked height and Skip stores null. navigateToNextStep then either moves to the work
 * step or asks the view model to create the profile. The Continue button is enabled only while a
 * height is held.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.databinding.FragmentProfileCreationHeightBinding
import com.dorvotia.common.dialogs.HeightPickerBottomSheetDialog
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener

class ProfileCreationHeightFragment : Fragment() {

    private lateinit var binding: FragmentProfileCreationHeightBinding
    private val viewModel: ProfileCreationViewModel by activityViewModels()
    /**
     * Local working copy of the height; null means none has been chosen yet.
     */
    private var inputtedHeight: Int? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileCreationHeightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.sendAnalyticsEvent(view.context, "profile_creation_height_seen")
        // Prefills from the shared user, so returning to this step shows the earlier choice; a
        // null here leaves Continue disabled.
        inputtedHeight = viewModel.newUser.heightInInches

        setOnBackPressedListener { viewModel.navigateBack(binding.root) }

        initProgress()
        initBackButton()
        initSkipButton()
        initHeightInputArea()
        initContinueButton()
    }

    private fun initProgress() {
        viewModel.setProgress(ProfileCreationViewModel.ProfileCreationFlow.HEIGHT)
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { viewModel.navigateBack(it) }
    }

    private fun initSkipButton() {
        binding.skipButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent(it.context, "profile_creation_height_skipped")
            navigateToNextStep(skipped = true)
        }
    }

    private fun initHeightInputArea() {
        focusHeightLabel(focused = false)
        // The label shows the hint whenever the formatted text is blank.
        updateHeightText(HeightPickerBottomSheetDialog.formatHeightInInchForDisplay(inputtedHeight))

        binding.heightInputCard.setSafeOnClickListener { showHeightPicker() }
    }

    private fun focusHeightLabel(focused: Boolean) {
        binding.heightLabel.setBackgroundResource(
            if (focused) R.drawable.bg_gradient_bottom_border else R.drawable.bg_input_default
        )
    }

    private fun updateHeightText(heightText: String) {
        binding.heightLabel.apply {
            // Blank text shows the hint string in grey_17; any other text is shown in white.
            val isHintVisible = heightText.isBlank()
            text = if (isHintVisible) context.getString(R.string.hint_height) else heightText
            setTextColor(ContextCompat.getColor(context, if (isHintVisible) R.color.grey_17 else android.R.color.white))
        }
    }

    /**
     * Any non-null value counts as valid; no range check is done here.
     */
    private fun hasValidHeight() = inputtedHeight != null

    private fun initContinueButton() {
        binding.continueButton.apply {
            // The initial state follows the prefill: a stored 70 enables Continue at once, while
            // null keeps it disabled until the picker returns a value.
            enableContinueButton()
            setSafeOnClickListener {
                AnalyticsManager.sendAnalyticsEvent(
                    this@ProfileCreationHeightFragment.context,
                    "profile_creation_height_entered"
                )
                navigateToNextStep(skipped = false)
            }
        }
    }

    private fun enableContinueButton() {
        binding.continueButton.isEnabled = hasValidHeight()
    }

    private fun showHeightPicker() {
        focusHeightLabel(focused = true)
        // The picker opens on the current value. Its callback always drops the focused border, but
        // it only replaces the height when not cancelled, so cancelling keeps the previous value.
        HeightPickerBottomSheetDialog.show(activity, inputtedHeight) { isCancelled, height ->
            focusHeightLabel(focused = false)
            if (!isCancelled) {
                inputtedHeight = height
                updateHeightText(HeightPickerBottomSheetDialog.formatHeightInInchForDisplay(height))
            }
            // Recomputed after every close, cancelled or not.
            enableContinueButton()
        }
    }

    private fun navigateToNextStep(skipped: Boolean) {
        // Skipping clears any height stored earlier, even one entered on a previous visit.
        viewModel.newUser.heightInInches = if (skipped) null else inputtedHeight

        // When the work step is unavailable, height is the last step and the profile is created
        // from here.
        if (viewModel.canSeeWork()) {
            navigateInGraph(
                ProfileCreationHeightFragmentDirections.fromHeightToWork(),
                createSlideNavOptions()
            )
        } else {
            viewModel.requestCreateUserProfile(this)
        }
    }
}
