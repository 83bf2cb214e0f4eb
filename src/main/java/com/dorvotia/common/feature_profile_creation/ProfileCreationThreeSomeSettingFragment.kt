/*
 * Asks whether the user wants group play, preselects the stored choice, and records the answer as
 * soon as yes or no is tapped. A yes leads to the partner status step. A no skips the partner
 * steps and goes to highlights, Dtx, multi-photo upload or single-photo upload, whichever view
 * model check passes first.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCreationThreeSomeSettingBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.setSafeOnClickListener

class ProfileCreationThreeSomeSettingFragment : ProfileCreationParentFragment() {

  private lateinit var binding: FragmentProfileCreationThreeSomeSettingBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentProfileCreationThreeSomeSettingBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Logged every time the view is created, together with the account gender.
    AccountCreationAnalytics.logGroupPlayIntentionShownEvent(
        view.context,
        viewModel.accountGender,
    )
    initThreeSomeSettingRadioGroup()
  }

  override fun skipButtonTapped() {}

  override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {}

  override fun updateSkipButtonVisibility(): Boolean = false

  override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow =
      ProfileCreationViewModel.ProfileCreationFlow.THREE_SOME_SETTING

  override fun navigateToNextStep() =
      navigate(
          when {
            // Checks run in order. Yes wins outright, so the view model checks only matter after a
            // no.
            enable3Some() -> ProfileCreationThreeSomeSettingFragmentDirections.to3SomePartnerStatus()
            viewModel.shouldShowHighlightsScreen() ->
                ProfileCreationThreeSomeSettingFragmentDirections.from3SomeSettingToHighlights()
            viewModel.shouldShowDtxScreen() ->
                ProfileCreationThreeSomeSettingFragmentDirections.from3SomeSettingToDtx()
            viewModel.shouldShowMultiPhotoUploadStartScreen() ->
                ProfileCreationThreeSomeSettingFragmentDirections.from3SomeSettingToMultiPhotoUpload()
            else ->
                ProfileCreationThreeSomeSettingFragmentDirections.from3SomeSettingToSinglePhotoUpload()
          })

  private fun initThreeSomeSettingRadioGroup() {
    binding.threeSomeSettingGroup.check(
        when (viewModel.threeSomeEnabled()) {
          true -> R.id.yesButton
          false -> R.id.noButton
          else -> -1
        })

    setCheckedListener(binding.yesButton)
    setCheckedListener(binding.noButton)
  }

  private fun setCheckedListener(view: RadioButton) {
    view.setSafeOnClickListener {
      // enable3Some reads the checked id on each call, so logging, storing and routing all see the
      // current selection.
      AccountCreationAnalytics.logGroupPlayIntentionSelectedEvent(enable3Some())
      viewModel.enable3some(enable3Some())
      navigateToNextStep()
    }
  }

  /**
   * True only when yes is checked; no selection counts as false.
   */
  private fun enable3Some(): Boolean =
      binding.threeSomeSettingGroup.checkedRadioButtonId == R.id.yesButton
}
