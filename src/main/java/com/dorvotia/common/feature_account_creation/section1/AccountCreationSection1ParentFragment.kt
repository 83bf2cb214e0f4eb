/*
 * Shared base for the section 1 question screens, built on the general account creation parent
 * fragment and its view model. On view creation it wires an insets listener to the subclass
 * animation hook. It also shows the back, skip and progress controls on the account creation
 * activity and works out progress from only the pages that will be shown. A skip clears the
 * current page's saved answer where there is one, then defers to the subclass's
 * navigateToNextStep.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.view.View
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationParentFragment
import com.dorvotia.common.utils.listenWindowInsetsApplied

abstract class AccountCreationSection1ParentFragment : AccountCreationParentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied(updateTopPadding = true, updateBottomPadding = true) {
            rooViewVerticalPaddingUpdated()
        }

        // Does nothing when no account creation activity is returned, so none of these controls
        // are updated.
        getAccountCreationActivity()?.let {
            it.updateBackButtonVisibility(visible = true)

            // Only the sexuality and relationship status pages can offer skip, and only when the
            // view model allows it. Every other page hides it.
            it.updateSkipButtonVisibility(
                visible = when (currentPage) {
                    AccountCreationSection1Page.SEXUALITY -> {
                        viewModel.canSkipSexualityScreen()
                    }
                    AccountCreationSection1Page.RELATIONSHIP_STATUS -> {
                        viewModel.canSkipRelationshipStatusScreen()
                    }
                    else -> false
                }
            )

            it.updateProgressVisibility(visible = true)
            // Only pages that will actually be shown count towards the progress
            val visibleSteps = AccountCreationSection1Page.entries.filter { page ->
                when (page) {
                    AccountCreationSection1Page.SEXUALITY -> {
                        viewModel.shouldShowSexualityScreen()
                    }
                    AccountCreationSection1Page.RELATIONSHIP_STATUS -> {
                        viewModel.shouldShowRelationshipStatusScreen()
                    }
                    else -> true
                }
            }
            // Example: with the sexuality screen hidden, the list is NAME, DOB, ACCOUNT_GENDER,
            // RELATIONSHIP_STATUS, so relationship status is index 3 of 4. If the current page
            // were filtered out, indexOf would give -1.
            it.updateProgress(
                viewModel.calculateProgress(
                    currentPageIndexInSection = visibleSteps.indexOf(currentPage),
                    totalPageCountInSection = visibleSteps.size
                )
            )
        }
    }

    /**
     * Left empty at this level, so a back tap reported by the activity takes no action here.
     */
    override fun backButtonTapped(backType: AccountCreationActivity.BackType) {}

    override fun skipButtonTapped() {
        when (currentPage) {
            AccountCreationSection1Page.SEXUALITY -> {
                AccountCreationAnalytics.logSkipSexualityEvent()
                viewModel.clearSexualityKey()
            }
            AccountCreationSection1Page.RELATIONSHIP_STATUS -> {
                AccountCreationAnalytics.logSkipRelationshipStatusEvent()
                viewModel.clearRelationshipStatusKey()
            }
            else -> {}
        }
        navigateToNextStep()
    }

    abstract fun rooViewVerticalPaddingUpdated()

    abstract fun navigateToNextStep()

    abstract val currentPage: AccountCreationSection1Page

    /**
     * Declaration order sets each page's position in the progress calculation.
     */
    enum class AccountCreationSection1Page {
        NAME, DOB, ACCOUNT_GENDER, SEXUALITY, RELATIONSHIP_STATUS
    }
}
