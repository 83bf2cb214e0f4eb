/*
 * Asks whether the user has a group play partner: male, female or no partner. The answer already
 * stored in the shared view model is preselected. Tapping any option logs it, saves it and moves
 * straight on to the partner options step.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCreationPartnerStatusBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.setSafeOnClickListener

class ProfileCreationPartnerStatusFragment : ProfileCreationParentFragment() {

  private lateinit var binding: FragmentProfileCreationPartnerStatusBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentProfileCreationPartnerStatusBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initGenderRadioGroup()
  }

  override fun skipButtonTapped() {}

  override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {}

  override fun updateSkipButtonVisibility(): Boolean = false

  override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow =
      ProfileCreationViewModel.ProfileCreationFlow.THREE_SOME_PARTNER_STATUS

  override fun navigateToNextStep() =
      navigate(ProfileCreationPartnerStatusFragmentDirections.to3somePartnerOptions())

  private fun initGenderRadioGroup() {
    // An unknown or missing stored value maps to -1, which RadioGroup.check treats as clearing the
    // selection.
    binding.threeSomePartnerGroup.check(
        when (viewModel.get3SomePartner()) {
          "male" -> R.id.maleButton
          "female" -> R.id.femaleButton
          "no_partner" -> R.id.noPartnerButton
          else -> -1
        })

    // The same listener is attached to all three buttons; it reads the answer from the group, not
    // from the tapped button.
    setCheckedListener(binding.maleButton)
    setCheckedListener(binding.femaleButton)
    setCheckedListener(binding.noPartnerButton)
  }

  private fun setCheckedListener(view: RadioButton) {
    view.setSafeOnClickListener {
      AccountCreationAnalytics.logGroupPlayMyPartnerSelectedEvent(getSelectedPartner())
      // The value is saved before navigating, so the partner options step can read it from the
      // view model.
      viewModel.set3SomePartner(getSelectedPartner()); navigateToNextStep()
    }
  }

  /**
   * Any id other than female or male, including -1 for no selection, maps to "no_partner".
   */
  private fun getSelectedPartner(): String {
    return when (binding.threeSomePartnerGroup.checkedRadioButtonId) {
      R.id.femaleButton -> "female"
      R.id.maleButton -> "male"
      else -> "no_partner"
    }
  }
}
