/*
 * Renders the ethnicity choices with the saved key preselected. Picking one logs it, saves it to
 * the view model and navigates at once, so this screen has no continue button. The next screen is
 * the first one the view model asks to show, checked in order: height, highlights, try selection.
 * If none of them is needed, it goes to photo upload.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.dorvotia.common.component_ethnicity.renderEthnicitySelection
import com.dorvotia.common.databinding.FragmentAccountCreationEthnicityBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition

class AccountCreationEthnicityFragment : AccountCreationSection3ParentFragment() {

  private lateinit var binding: FragmentAccountCreationEthnicityBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentAccountCreationEthnicityBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AccountCreationAnalytics.logEthnicityViewedEvent()
    initEthnicityGroup()
  }

  override val currentPage: AccountCreationSection3Page get() {
    return AccountCreationSection3Page.ETHNICITY
  }

  /**
   * Animates the title and scroll view together once the padding update arrives.
   */
  override fun rooViewVerticalPaddingUpdated() {
    performEnterAnimation(
      binding.title,
      binding.scrollView
    )
  }

  override fun navigateToNextStep() {
    // The checks run in order and the first true one wins. For example, if height is false and
    // highlights is true, the user goes to highlights even when the try screen is also wanted.
    val directions: NavDirections = if (viewModel.shouldShowHeightScreen()) {
      AccountCreationEthnicityFragmentDirections.fromEthnicityToHeight()
    } else if (viewModel.shouldShowHighlightsScreen()) {
      AccountCreationEthnicityFragmentDirections.fromEthnicityToHighlights()
    } else if (viewModel.shouldShowDtxScreen()) {
      AccountCreationEthnicityFragmentDirections.fromEthnicityDownToTry()
    } else {
      AccountCreationEthnicityFragmentDirections.fromEthnicityToPhotoUpload()
    }

    navigateInGraphWithSlideTransition(directions)
  }

  private fun initEthnicityGroup() {
    // On every check, the handler saves the key before navigating, so the choice is stored before
    // the fragment leaves the screen.
    binding.ethnicityGroup.renderEthnicitySelection(
      savedEthnicityKey = viewModel.getEthnicityKey(),
      itemCheckedListener = { ethnicity ->
        AccountCreationAnalytics.logEthnicitySelectedEvent(ethnicity)
        viewModel.saveEthnicityKey(ethnicity)
        navigateToNextStep()
      }
    )
  }

}
