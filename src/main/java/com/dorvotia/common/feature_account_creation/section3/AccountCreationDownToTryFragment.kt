/*
 * Shows a selection view of things to try, seeded with the view model's saved keys. The continue
 * button shows a live count and is enabled only while something is chosen. The selection view's
 * callback refreshes both the button text and its enabled state on every change. When vertical
 * padding updates, the title and selection view run the shared enter animation, and the selection
 * view then fades in and auto-scrolls. Tapping continue logs and saves the selection and moves to
 * the meeting screen.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.databinding.FragmentAccountCreationDownToTryBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationDownToTryFragment : AccountCreationSection3ParentFragment() {

  private lateinit var binding: FragmentAccountCreationDownToTryBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentAccountCreationDownToTryBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AccountCreationAnalytics.logDownToTryScreenSeenEvent(
      view.context,
      accountGender = viewModel.getAccountGender()
    )

    // Runs before initCtaButton so the button's first text and state reflect the restored
    // selection.
    initDownToTrySelectionView()
    initCtaButton()
    enableCtaButton()
  }

  override val currentPage: AccountCreationSection3Page get() {
    return AccountCreationSection3Page.DOWN_TO_TRY
  }

  override fun rooViewVerticalPaddingUpdated() {
    performEnterAnimation(
      binding.title,
      binding.downToTrySelectionView
    )
    performDownToTrySelectionViewAnim()
  }

  override fun navigateToNextStep() {
    navigateInGraphWithSlideTransition(
      AccountCreationDownToTryFragmentDirections.toDownToMeet()
    )
  }

  private fun initDownToTrySelectionView() {
    // The callback ignores its argument and re-reads the selection from the view, so text and
    // enabled state always come from the same source.
    binding.downToTrySelectionView.initial(viewModel.getSelectedDownToTryKeyList()) { _ ->
      updateCtaButtonText()
      enableCtaButton()
    }
  }

  private val selectedDownToTryKeyList: List<String>
    get() = binding.downToTrySelectionView.getSelectedDownToTryKeyList()

  /**
   * Derived on each read from the view's current list. For example, three selected keys give the
   * text "3 of 10 selected" and an enabled button.
   */
  private val selectedDownToTryCount: Int
    get() = selectedDownToTryKeyList.size

  private fun performDownToTrySelectionViewAnim() {
    binding.downToTrySelectionView.run {
      // Fades alpha from 0 to 1 over 900 ms. start() returns at once, so the auto-scroll below
      // runs while the fade is in progress.
      ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
      ).apply {
        duration = 900
        start()
      }

      performAutoScrollAnim()
    }
  }

  private fun initCtaButton() {
    updateCtaButtonText()
    enableCtaButton()
    binding.ctaButton.setSafeOnClickListener {
      val selectedDttKeyList = selectedDownToTryKeyList
      AccountCreationAnalytics.logDownToTrySelectedEvent(selectedDttKeyList)
      viewModel.saveSelectedDownToTryKeyList(selectedDttKeyList)
      navigateToNextStep()
    }
  }

  private fun updateCtaButtonText() {
    // The "10" is fixed text; this method does not cap or check the count against it.
    binding.ctaButton.text = "$selectedDownToTryCount of 10 selected"
  }

  private fun enableCtaButton() {
    // Zero selections disable the button; any positive count enables it.
    binding.ctaButton.isEnabled = selectedDownToTryCount > 0
  }

}
