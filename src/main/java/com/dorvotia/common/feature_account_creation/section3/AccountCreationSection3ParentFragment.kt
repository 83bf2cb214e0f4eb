/*
 * Gives every section 3 account creation page shared control of the hosting activity's back, skip
 * and progress elements. Each subclass names its page through currentPage, and onViewCreated uses
 * that page to decide bottom padding, skip visibility and progress. A skip tap logs and clears the
 * page's answer before the subclass's navigateToNextStep runs. Subclasses must call
 * super.onViewCreated for any of this to happen.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.view.View
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationParentFragment
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.utils.listenWindowInsetsApplied

abstract class AccountCreationSection3ParentFragment : AccountCreationParentFragment() {
    /**
     * Declaration order is the section's page order. Progress is a page's index among the shown
     * entries, so reordering the entries changes the progress bar.
     */
    enum class AccountCreationSection3Page {
        ETHNICITY,
        HEIGHT,
        HIGHLIGHTS,
        DOWN_TO_TRY,
        DOWN_TO_MEET,
        PHOTO_UPLOAD,
        BIO,
        VERIFICATION,
    }

    /**
     * Read in onViewCreated and in the tap handlers, so it must already return the right page
     * before the view is created.
     */
    abstract val currentPage: AccountCreationSection3Page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The photo upload page sets its own margins from the insets, so only the other pages get
        // bottom root padding and the rooViewVerticalPaddingUpdated callback.
        if (currentPage != AccountCreationSection3Page.PHOTO_UPLOAD) {
            view.listenWindowInsetsApplied(updateBottomPadding = true) {
                rooViewVerticalPaddingUpdated()
            }
        }

        // If no account creation activity is returned, none of the back, skip or progress updates
        // happen.
        getAccountCreationActivity()?.apply {
            updateBackButtonVisibility(true)

            // The when covers every entry, so adding a page does not compile until the new page
            // gets a skip rule.
            val canShowSkipButton = when (currentPage) {
                AccountCreationSection3Page.ETHNICITY -> viewModel.canSkipEthnicityScreen()
                AccountCreationSection3Page.HEIGHT -> viewModel.canSkipHeightScreen()
                AccountCreationSection3Page.HIGHLIGHTS -> viewModel.canSkipHighlightsScreen()
                AccountCreationSection3Page.DOWN_TO_TRY,
                AccountCreationSection3Page.DOWN_TO_MEET -> viewModel.canSkipDtx()

                AccountCreationSection3Page.PHOTO_UPLOAD -> false
                AccountCreationSection3Page.BIO -> viewModel.canSkipBio()
                AccountCreationSection3Page.VERIFICATION -> viewModel.canSkipVerification()
            }

            updateSkipButtonVisibility(canShowSkipButton)
            updateProgressVisibility(true)

            // BIO and PHOTO_UPLOAD fall to else and always count. For example, with ethnicity and
            // height hidden and verification shown, the list is HIGHLIGHTS, DOWN_TO_TRY,
            // DOWN_TO_MEET, PHOTO_UPLOAD, BIO, VERIFICATION, so PHOTO_UPLOAD is index 3 of 6.
            val shownPages = AccountCreationSection3Page.entries.filter {
                when (it) {
                    AccountCreationSection3Page.ETHNICITY -> viewModel.shouldShowEthnicityScreen()
                    AccountCreationSection3Page.HEIGHT -> viewModel.shouldShowHeightScreen()
                    AccountCreationSection3Page.HIGHLIGHTS -> viewModel.shouldShowHighlightsScreen()
                    AccountCreationSection3Page.DOWN_TO_TRY,
                    AccountCreationSection3Page.DOWN_TO_MEET -> viewModel.shouldShowDtxScreen()

                    AccountCreationSection3Page.VERIFICATION -> viewModel.shouldShowVerificationScreen()
                    else -> true
                }
            }

            // If the current page's own condition is false, indexOf gives -1, and that value is
            // what calculateProgress receives.
            updateProgress(
                viewModel.calculateProgress(
                    currentPageIndexInSection = shownPages.indexOf(currentPage),
                    totalPageCountInSection = shownPages.size,
                )
            )
        }
    }

    override fun backButtonTapped(backType: AccountCreationActivity.BackType) {
        if (currentPage == AccountCreationSection3Page.PHOTO_UPLOAD) {
            viewModel.clearUploadedPhotos()
        }
    }

    /**
     * For each page the steps run in order: log the skip, clear that page's answer, then move on.
     */
    override fun skipButtonTapped() {
        when (currentPage) {
            AccountCreationSection3Page.ETHNICITY -> {
                AccountCreationAnalytics.logSkipEthnicityEvent()
                viewModel.clearEthnicityKey()
            }

            AccountCreationSection3Page.HEIGHT -> {
                AccountCreationAnalytics.logSkipHeightScreenEvent()
                viewModel.clearHeightInInches()
            }

            AccountCreationSection3Page.HIGHLIGHTS -> {
                AccountCreationAnalytics.logSkipHighlightsScreenEvent()
                viewModel.clearSelectedHighlightKey()
            }

            AccountCreationSection3Page.DOWN_TO_TRY -> {
                AccountCreationAnalytics.logSkipDownToTryScreenEvent()
                viewModel.clearDownToTry()
            }

            AccountCreationSection3Page.DOWN_TO_MEET -> {
                AccountCreationAnalytics.logSkipDownToMeetScreenEvent()
                viewModel.clearDownToMeet()
            }

            // The skip button is hidden on this page, so nothing is logged or cleared here.
            AccountCreationSection3Page.PHOTO_UPLOAD -> Unit
            AccountCreationSection3Page.BIO -> {
                AccountCreationAnalytics.logSkipBioScreenEvent()
                viewModel.clearBio()
            }

            AccountCreationSection3Page.VERIFICATION -> {
                AccountCreationAnalytics.logSkipVerificationScreenEvent(VerificationEvent.Source.ONBOARDING)
            }
        }

        navigateToNextStep()
    }

    /**
     * Called after skip handling and, on the photo page, when a photo is selected.
     */
    abstract fun navigateToNextStep()

    /**
     * Called each time the base class's inset listener updates bottom padding, on pages other than
     * PHOTO_UPLOAD.
     */
    abstract fun rooViewVerticalPaddingUpdated()
}
