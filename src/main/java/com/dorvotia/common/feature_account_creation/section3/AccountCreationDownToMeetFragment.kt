/*
 * Shows a list of meeting options during account creation and restores earlier choices from the
 * shared view model. It lets the user go on only once at least one option is picked. The adapter
 * is built before it is attached to the list. Its two callbacks re-check the continue button
 * whenever data is submitted or the selection changes. On tap, the current selection is read from
 * the adapter, logged and saved to the view model, and the fragment moves to photo upload.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_down_to_meet_selection.DownToMeetAdapter
import com.dorvotia.common.databinding.FragmentAccountCreationDownToMeetBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * UI Component to show & collect user `down-to-meet` selection.
 */
class AccountCreationDownToMeetFragment : AccountCreationSection3ParentFragment() {

  private lateinit var binding: FragmentAccountCreationDownToMeetBinding
  /**
   * Null until initAdapter runs; while null, the selected-key getter returns an empty list, so the
   * continue button stays disabled.
   */
  private var downToMeetAdapter: DownToMeetAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentAccountCreationDownToMeetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AccountCreationAnalytics.logDownToMeetScreenSeenEvent(
      view.context,
      accountGender = viewModel.getAccountGender()
    )

    // Order matters: initAdapter must run before initDownToMeetList, or the list would be given a
    // null adapter. The final enableCtaButton sets the starting state from the restored keys, so
    // an empty saved list leaves the button disabled.
    initAdapter()
    initDownToMeetList()
    initCtaButton()
    enableCtaButton()
  }

  override val currentPage: AccountCreationSection3Page get() {
    return AccountCreationSection3Page.DOWN_TO_MEET
  }

  /**
   * Runs the shared enter animation on the scroll view only.
   */
  override fun rooViewVerticalPaddingUpdated() {
    performEnterAnimation(binding.scrollView)
  }

  override fun navigateToNextStep() {
    navigateInGraphWithSlideTransition(
      AccountCreationDownToMeetFragmentDirections.fromDtxToPhotoUpload()
    )
  }

  private fun initAdapter() {
    // Both callbacks re-evaluate the button, so restored keys enable it once the adapter's data
    // has been submitted, not only after a user tap.
    downToMeetAdapter = DownToMeetAdapter(
      selectedDownToMeetKeyList = viewModel.getSelectedDownToMeetKeyList(),
      dataSourceSubmitCompleteListener = { this.enableCtaButton() },
      downToMeetSelectedListener = { this.enableCtaButton() }
    )
  }

  /**
   * NB: Gets `DownToMeetList` in runtime from RecyclerView adapter, or an empty list when
   * there is no adapter.
   *
   * @return List<String>
   */
  private val selectedDownToMeetKeyList: List<String>
    get() = downToMeetAdapter?.getSelectedDownToMeetKeyList() ?: emptyList()

  private fun initDownToMeetList() {
    binding.downToMeetList.adapter = downToMeetAdapter
  }

  private fun initCtaButton() {
    binding.ctaButton.setSafeOnClickListener {
      // Read once so the logged and saved lists are the same snapshot.
      val selectedDtmKeyList = selectedDownToMeetKeyList
      AccountCreationAnalytics.logDownToMeetSelectedEvent(selectedDtmKeyList)
      viewModel.saveSelectedDownToMeetKeyList(selectedDtmKeyList)
      navigateToNextStep()
    }
  }

  private fun enableCtaButton() {
    // Enabled exactly when one or more keys are selected, e.g. zero keys means disabled and two
    // keys means enabled.
    binding.ctaButton.isEnabled = selectedDownToMeetKeyList.isNotEmpty()
  }

}
