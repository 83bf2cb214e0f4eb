/*
 * Runs the intention step of account creation: it builds an adapter from the view model's
 * intention keys, puts it on the list, and keeps the continue button enabled only while at least
 * one key is selected. Tapping the button logs the selected keys, saves them, then picks the next
 * screen from a chain of view model checks. The adapter must be created before the list and the
 * button are set up, since both read it.
 */
package com.dorvotia.common.feature_account_creation.section2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.component_intentions.AccountIntentionAdapter
import com.dorvotia.common.databinding.FragmentAccountCreationIntentionBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationIntentionFragment : AccountCreationSection2ParentFragment() {

  /**
   * Set in onCreateView and read by every later method, so none of them may run before the view is
   * created.
   */
  private lateinit var binding: FragmentAccountCreationIntentionBinding
  /**
   * Null until initAdapter runs; while it is null, selectedIntentions returns an empty list, which
   * leaves the button disabled.
   */
  private var intentionAdapter: AccountIntentionAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentAccountCreationIntentionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    AccountCreationAnalytics.logIntentionViewedEvent()

    initAdapter()
    initIntentionList()

    initCtaButton()
  }

  override val currentPage: AccountCreationSection2Page
    get() {
      return AccountCreationSection2Page.INTENTION
    }

  /**
   * The parent calls this once window insets are applied; it runs the enter animation over the
   * title, subtitle, list and button.
   */
  override fun rooViewVerticalPaddingUpdated() {
    val views = arrayOf<View>(
      binding.title,
      binding.subtitle,
      binding.intentionList,
      binding.ctaButton
    )
    performEnterAnimation(*views)
  }

  /**
   * Checks run in order and the first true one wins. With group play off, interstitial 3 off and
   * ethnicity on, the user goes to ethnicity even if height would also show. If every check is
   * false, the user goes to photo upload.
   */
  override fun navigateToNextStep() {
    val action = if (viewModel.enableGroupPlayFeature()) {
      AccountCreationIntentionFragmentDirections.fromIntentionToGroupPlay()
    } else if (viewModel.shouldShowInterstitial3()) {
      AccountCreationIntentionFragmentDirections.fromIntentionToSection3()
    } else if (viewModel.shouldShowEthnicityScreen()) {
      AccountCreationIntentionFragmentDirections.fromIntentionToEthnicity()
    } else if (viewModel.shouldShowHeightScreen()) {
      AccountCreationIntentionFragmentDirections.fromIntentionToHeight()
    } else if (viewModel.shouldShowHighlightsScreen()) {
      AccountCreationIntentionFragmentDirections.fromIntentionToHighlights()
    } else if (viewModel.shouldShowDtxScreen()) {
      AccountCreationIntentionFragmentDirections.fromIntentionToDownToTry()
    } else {
      AccountCreationIntentionFragmentDirections.fromIntentionToPhotoUpload()
    }
    navigateInGraphWithSlideTransition(action)
  }

  private fun initAdapter() {
    // Both callbacks re-run enableCtaButton, so the button state follows every change the adapter
    // reports.
    intentionAdapter = AccountIntentionAdapter(viewModel.getIntentionKeys(), {
      enableCtaButton()
    }) { enableCtaButton() }
  }

  private val selectedIntentions: List<String>
    get() {
      return intentionAdapter?.getSelectedIntentionKeyList() ?: emptyList()
    }

  private fun initIntentionList() {
    binding.intentionList.adapter = intentionAdapter
  }

  private fun initCtaButton() {
    val ctaButton = binding.ctaButton

    // Sets the starting state before any tap; with nothing selected the button starts disabled.
    enableCtaButton()
    ctaButton.setSafeOnClickListener {
      // Read once so that the logged list and the saved list are the same.
      val selectedIntentions = selectedIntentions
      AccountCreationAnalytics.logIntentionSelectedEvent(selectedIntentions)
      viewModel.saveIntentionKeys(selectedIntentions)
      navigateToNextStep()
    }
  }

  /**
   * The button is enabled exactly when the selection is non-empty. Its label switches between the
   * onboarding string resource and the prompt text.
   */
  private fun enableCtaButton() {
    val selectedIntentions = selectedIntentions
    val isEmpty = selectedIntentions.isEmpty()
    val isEnabled = isEmpty.not()

    with(binding.ctaButton) {
      this.isEnabled = isEnabled
      if (isEnabled) {
        setText(R.string.onboarding__cta_text)
      } else {
        setText("Select at least one to continue")
      }
    }
  }
}
