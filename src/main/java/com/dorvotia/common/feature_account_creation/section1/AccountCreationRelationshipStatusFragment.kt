/*
 * Shows the relationship status question in section 1 of account creation, preselecting any key
 * the shared view model already holds. Picking an option logs it, stores it in the view model and
 * moves straight on, so there is no separate continue step. The next destination depends on
 * viewModel.shouldShowInterstitial2(). The parent class calls navigateToNextStep after a skip and
 * calls rooViewVerticalPaddingUpdated once window insets have been applied.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_relationship_status.renderRelationshipStatusSelection
import com.dorvotia.common.databinding.FragmentAccountCreationRelationshipStatusBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition

class AccountCreationRelationshipStatusFragment :
    AccountCreationSection1ParentFragment() {

    /**
     * Set in onCreateView. The insets callback and the selection handler both read it, so neither
     * may run before the view is created.
     */
    private lateinit var binding: FragmentAccountCreationRelationshipStatusBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationRelationshipStatusBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logRelationshipStatusViewedEvent()

        initRelationshipStatusGroup()
    }

    /**
     * Runs from the parent's insets listener, so the title and scroll view animate in only after
     * their padding has been set.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.title,
            binding.scrollView,
        )
    }

    override fun navigateToNextStep() {
        val navDirections = when {
            // Interstitial 2 takes precedence. Otherwise the flow goes on to gender preference.
            viewModel.shouldShowInterstitial2() -> {
                AccountCreationRelationshipStatusFragmentDirections
                    .fromRelationshipStatusToSection2()
            }
            else -> {
                AccountCreationRelationshipStatusFragmentDirections
                    .fromRelationshipStatusToGenderPreference()
            }
        }
        navigateInGraphWithSlideTransition(navDirections)
    }

    override val currentPage: AccountCreationSection1Page get() {
        return AccountCreationSection1Page.RELATIONSHIP_STATUS
    }

    private fun initRelationshipStatusGroup() {
        val preSelectedRelationshipKey = viewModel.getRelationshipStatusKey()
        binding.relationshipStatusGroup.renderRelationshipStatusSelection(
            savedRelationshipKey = preSelectedRelationshipKey
        ) {
            AccountCreationAnalytics.logRelationshipStatusSelectedEvent(it)
            // Saved before navigating, so the choice is already in the view model when the next
            // step runs.
            viewModel.saveRelationshipStatusKey(it)
            navigateToNextStep()
        }
    }
}
