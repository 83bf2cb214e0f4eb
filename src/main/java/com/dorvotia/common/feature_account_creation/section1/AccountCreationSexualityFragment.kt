/*
 * Shows the sexuality question in section 1 of account creation, preselecting any key the shared
 * view model already holds. Choosing an option logs it, saves it and advances at once, and the
 * parent class may also advance after a skip. The next destination is chosen from view model
 * flags. The title and scroll view animate in once the parent's insets listener fires.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_sexuality.renderSexualitySelection
import com.dorvotia.common.databinding.FragmentAccountCreationSexualityBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition

class AccountCreationSexualityFragment : AccountCreationSection1ParentFragment() {

    /**
     * Assigned in onCreateView and read later by the insets callback and the selection handler.
     */
    private lateinit var binding: FragmentAccountCreationSexualityBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationSexualityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logSexualityViewedEvent()

        initSexualityGroup()
    }

    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.title,
            binding.scrollView,
        )
    }

    override fun navigateToNextStep() {
        // The first matching branch wins: relationship status if it will be shown, then
        // interstitial 2, then gender preference. For example, with relationship status hidden and
        // interstitial 2 due, the user goes to section 2.
        val navDirections = when {
            viewModel.shouldShowRelationshipStatusScreen() -> {
                AccountCreationSexualityFragmentDirections
                    .fromSexualityToRelationshipStatus()
            }
            viewModel.shouldShowInterstitial2() -> {
                AccountCreationSexualityFragmentDirections
                    .fromSexualityToSection2()
            }
            else -> {
                AccountCreationSexualityFragmentDirections
                    .fromSexualityToGenderPreference()
            }
        }
        navigateInGraphWithSlideTransition(navDirections)
    }

    override val currentPage: AccountCreationSection1Page get() {
        return AccountCreationSection1Page.SEXUALITY
    }

    private fun initSexualityGroup() {
        val preSelectedSexualityKey = viewModel.getSexualityKey()
        binding.sexualityGroup.renderSexualitySelection(
            savedSexualityKey = preSelectedSexualityKey
        ) {
            AccountCreationAnalytics.logSexualitySelectedEvent(it)
            // Stored before navigating, so the choice is already in the view model when the next
            // step runs.
            viewModel.saveSexualityKey(it)
            navigateToNextStep()
        }
    }
}
