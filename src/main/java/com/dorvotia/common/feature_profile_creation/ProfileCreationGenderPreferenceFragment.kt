/*
 * Asks which gender the user wants to see and stores the answer as one of the strings male, female
 * or both. The radio group is pre-checked from the view model's stored preference. Tapping any
 * option immediately logs, stores and navigates, so there is no separate continue step. The next
 * screen is the first that applies among 3some, highlights, multi-photo upload and single-photo
 * upload.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCreationGenderPreferenceBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.setSafeOnClickListener

class ProfileCreationGenderPreferenceFragment : ProfileCreationParentFragment() {
  private lateinit var binding: FragmentProfileCreationGenderPreferenceBinding

  override fun skipButtonTapped() {
    // Skip button is not used on this screen.
  }

  override fun updateSkipButtonVisibility(): Boolean = false

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding =
        FragmentProfileCreationGenderPreferenceBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initGenderRadioGroup()
  }

  override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {}

  override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow {
    return ProfileCreationViewModel.ProfileCreationFlow.GENDER_PREFERENCE
  }

  private fun initGenderRadioGroup() {
    // Any stored value other than the three known strings maps to -1, which leaves no option
    // checked.
    binding.genderGroup.check(
        when (getViewModel().getGenderPreference()) {
          "male" -> R.id.maleButton
          "female" -> R.id.femaleButton
          "both" -> R.id.nonBinaryButton
          else -> -1
        }
    )

    binding.maleButton.setCheckedListener()
    binding.femaleButton.setCheckedListener()
    // The non-binary option, which stands for both, is hidden when the view model says so; male
    // and female always stay visible.
    binding.nonBinaryButton.visibility =
        if (getViewModel().shouldShowNonBinaryOption()) View.VISIBLE else View.GONE
    binding.nonBinaryButton.setCheckedListener()
  }

  private fun RadioButton.setCheckedListener() {
    setSafeOnClickListener {
      // Reads the group's checked id at the time the click is handled, rather than using the
      // tapped button directly.
      val gender = getSelectedGender()
      AccountCreationAnalytics.logGenderPreferenceSelectedEvent(gender)
      getViewModel().setGenderPreference(gender)
      navigateToNextStep()
    }
  }

  /**
   * Anything that is not male or female, including no selection (-1), becomes both.
   */
  private fun getSelectedGender() = when (binding.genderGroup.checkedRadioButtonId) {
    R.id.maleButton -> "male"
    R.id.femaleButton -> "female"
    else -> "both"
  }

  override fun navigateToNextStep() {
        // Conditions are checked in order and the first true one wins; for example, with 3some
        // screens off and highlights on, highlights follows even if multi-photo upload would also
        // apply.
        navigate(
            if (getViewModel().shouldShow3SomeScreens()) {
                ProfileCreationGenderPreferenceFragmentDirections.to3some()
            } else if (getViewModel().shouldShowHighlightsScreen()) {
                ProfileCreationGenderPreferenceFragmentDirections.fromGenderPreferenceToHighlights()
            } else if (getViewModel().shouldShowMultiPhotoUploadStartScreen()) {
                ProfileCreationGenderPreferenceFragmentDirections.fromGenderPreferenceToMultiPhotoUpload()
            } else {
                ProfileCreationGenderPreferenceFragmentDirections.fromGenderPreferenceToSinglePhotoUpload()
            }
        )
  }
}
