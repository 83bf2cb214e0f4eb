/*
 * Shared base for the section 2 account creation pages: each subclass names its page, and the base
 * uses it to set the host activity's back, skip and progress controls and to handle skip taps. On
 * view creation it hooks window insets, then computes progress from the pages the view model says
 * will be shown. Subclasses supply the page, the next-step navigation and the inset callback.
 */
package com.dorvotia.common.feature_account_creation.section2

import android.os.Bundle
import android.view.View
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationParentFragment
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment.AccountCreationSection2Page.*
import com.dorvotia.common.utils.listenWindowInsetsApplied

abstract class AccountCreationSection2ParentFragment : AccountCreationParentFragment() {

  /**
   * Declaration order is the progress order, since the filtered entries keep it; reordering the
   * constants changes the progress values.
   */
  enum class AccountCreationSection2Page {
    GENDER_PREFERENCE,
    AGE_RANGE_PREF,
    DISTANCE_PREF,
    INTENTION,
    // GROUP Play
    GROUP_PLAY_INTENTION,
    GROUP_PLAY_MY_PARTNER_SELECTION,
    GROUP_PLAY_PARTNER_OPTIONS
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(currentPage) {
      // The group play intention page gets no insets listener, so rooViewVerticalPaddingUpdated is
      // never triggered for it from here.
      if (this != GROUP_PLAY_INTENTION) {
        view.listenWindowInsetsApplied(updateBottomPadding = true) {
          rooViewVerticalPaddingUpdated()
        }
      }

      getAccountCreationActivity()?.let { activity ->
        activity.updateBackButtonVisibility(true)

        // Only the age range, distance and intention pages may show skip, each only as the view
        // model allows.
        val hasSkipButton = when (currentPage) {
          AGE_RANGE_PREF -> viewModel.canSkipAgeRangePrefScreen()
          DISTANCE_PREF -> viewModel.canSkipDistancePrefScreen()
          INTENTION -> viewModel.canSkipIntentionScreen()

          GENDER_PREFERENCE -> false

          GROUP_PLAY_INTENTION -> false
          GROUP_PLAY_MY_PARTNER_SELECTION -> false
          GROUP_PLAY_PARTNER_OPTIONS -> false
        }
        activity.updateSkipButtonVisibility(hasSkipButton)

        // Example: with age range and distance shown, intention hidden and group play off, the
        // kept pages are gender preference, age range and distance. On the distance page,
        // calculateProgress then gets index 2 and size 3. If the current page was filtered out,
        // indexOf passes -1.
        activity.updateProgressVisibility(true)

        // Only pages that will actually be shown count towards the progress
        AccountCreationSection2Page.entries.filter { page ->
          when (page) {
            AGE_RANGE_PREF -> viewModel.shouldShowAgeRangePrefScreen()
            DISTANCE_PREF -> viewModel.shouldDistancePrefScreen()
            INTENTION -> viewModel.shouldShowIntentionScreen()

            GENDER_PREFERENCE -> true

            GROUP_PLAY_INTENTION -> viewModel.enableGroupPlayFeature()
            GROUP_PLAY_MY_PARTNER_SELECTION -> viewModel.enableGroupPlayFeature()
            GROUP_PLAY_PARTNER_OPTIONS -> viewModel.enableGroupPlayFeature()
          }
        }.let { availablePages ->
          activity.updateProgress(viewModel.calculateProgress(availablePages.indexOf(currentPage), availablePages.size))
        }
      }
    }
  }

  /**
   * Clears the skipped page's value before moving on, so its earlier entry is dropped; pages
   * without skip go straight to navigation.
   */
  override fun skipButtonTapped() {
    when (currentPage) {
      AGE_RANGE_PREF -> {
        AccountCreationAnalytics.logSkipAgeRangePrefEvent()
        viewModel.clearAgeRangePref()
      }

      DISTANCE_PREF -> {
        AccountCreationAnalytics.logSkipDistancePrefEvent()
        viewModel.clearDistancePref()
      }

      INTENTION -> {
        AccountCreationAnalytics.logSkipIntentionEvent()
        viewModel.clearIntentionKeys()
      }

      GENDER_PREFERENCE -> {}

      GROUP_PLAY_INTENTION -> {}

      GROUP_PLAY_MY_PARTNER_SELECTION -> {}

      GROUP_PLAY_PARTNER_OPTIONS -> {}
    }

    navigateToNextStep()
  }

  override fun backButtonTapped(backType: AccountCreationActivity.BackType) {}

  abstract fun rooViewVerticalPaddingUpdated()

  abstract val currentPage: AccountCreationSection2Page

  abstract fun navigateToNextStep()
}
