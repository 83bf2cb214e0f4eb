/*
 * Lets the user pick group play partner options. The title depends on the partner value stored on
 * the previous step, and Continue stays enabled only while at least one option is selected. On
 * Continue, the selection is logged and stored in the shared view model. The step then routes to
 * highlights, Dtx, multi-photo upload or single-photo upload, taking the first one whose view
 * model check passes.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCreationPartnerOptionsBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics

class ProfileCreationPartnerOptionsFragment : ProfileCreationParentFragment() {

  private lateinit var binding: FragmentProfileCreationPartnerOptionsBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = FragmentProfileCreationPartnerOptionsBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    initTitle()
    init3somePartnerOptions()
    initContinueButton()
  }

  override fun skipButtonTapped() {}

  override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {}

  override fun updateSkipButtonVisibility(): Boolean = false

  /**
   * Always reports the partner options step, so the progress indicator is always shown here.
   */
  override fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow =
      ProfileCreationViewModel.ProfileCreationFlow.THREE_SOME_PARTNER_OPTIONS

  /**
   * Conditions are checked in order, so highlights wins over Dtx, and single-photo upload is the
   * fallback when none hold.
   */
  override fun navigateToNextStep() =
      navigate(
          when {
            viewModel.shouldShowHighlightsScreen() ->
                ProfileCreationPartnerOptionsFragmentDirections
                    .fromThreeSomePartnerOptionsToHighlights()
            viewModel.shouldShowDtxScreen() ->
                ProfileCreationPartnerOptionsFragmentDirections.fromThreeSomePartnerOptionsToDtx()
            viewModel.shouldShowMultiPhotoUploadStartScreen() ->
                ProfileCreationPartnerOptionsFragmentDirections
                    .fromThreeSomePartnerOptionsToMultiPhotoUpload()
            else ->
                ProfileCreationPartnerOptionsFragmentDirections
                    .fromThreeSomePartnerOptionsToSinglePhotoUpload()
          })

  /**
   * Any partner value other than "no_partner", such as "male" or "female", gets the duo partners
   * title.
   */
  private fun initTitle() {
    binding.title.text =
        getString(
            if (viewModel.get3SomePartner() != "no_partner")
                R.string.three_some__onboarding__partner_options__duo_partners_title
            else R.string.three_some__onboarding__partner_options__no_partner_title)
  }

  /**
   * Seeds the options view with the account gender, the partner value and any saved options. Each
   * time the view invokes the callback, Continue is re-evaluated.
   */
  private fun init3somePartnerOptions() {
    binding.threeSomePartnerOptions.initial(
        viewModel.accountGender,
        viewModel.get3SomePartner(),
        viewModel.get3somePartnerOptions()) {
      enableContinueButton()
    }
  }

  private fun getSelected3somePartnerOptionList(): List<String> =
      binding.threeSomePartnerOptions.getSelectedPartnerOptionList()

  private fun initContinueButton() {
    val continueButton = binding.continueButton
    // Evaluated once here, so options restored from the view model can enable Continue before any
    // tap.
    enableContinueButton()
    continueButton.setSafeOnClickListener {
      AccountCreationAnalytics.logGroupPlayPartnerOptionsSelectedEvent(
          getSelected3somePartnerOptionList(),
      )
      // The selection is read from the view again, so what is stored matches the view's state at
      // this moment.
      viewModel.update3somePartnerOptions(getSelected3somePartnerOptionList())
      navigateToNextStep()
    }
  }

  private fun enableContinueButton() {
    // An empty selection disables Continue, which blocks moving on without an option.
    binding.continueButton.isEnabled = getSelected3somePartnerOptionList().isNotEmpty()
  }
}
