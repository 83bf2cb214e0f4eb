/*
 * Shows the account-gender step of section 1 of account creation as a radio group built at runtime
 * from the view model's gender options, with the saved gender pre-checked. Tapping an option logs
 * an analytics event and saves the choice, then moves on. If the choice differs from the gender
 * read at setup, the highlight, age range and distance preferences are cleared first. The next
 * screen is the first one the view model says should be shown, with gender preference as the
 * fallback. The binding must be inflated in onCreateView before onViewCreated builds the group.
 */
package com.dorvotia.common.feature_account_creation.section1.account_gender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.component_app_compound_button.createAnAppRadioButton
import com.dorvotia.common.databinding.FragmentAccountCreationGenderSelectionBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.section1.AccountCreationSection1ParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.updateMargins
import com.dorvotia.common.view_helper.getDp

internal class AccountCreationGenderSelectionFragment :
    AccountCreationSection1ParentFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws, so the radio setup and the
     * animation both depend on the view having been created first.
     */
    private lateinit var binding: FragmentAccountCreationGenderSelectionBinding

    /**
     * region: life cycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationGenderSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRadioGroup()
    }

    /**
     * Tells the section 1 parent which page this fragment is.
     */
    override val currentPage: AccountCreationSection1Page
        get() = AccountCreationSection1Page.ACCOUNT_GENDER

    /**
     * Runs the parent's enter animation over the title, the gender group and the hint, in that
     * order.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.title,
            binding.genderGroup,
            binding.hintLayout
        )
    }

    /**
     * region: gender radio group
     */

    private fun initRadioGroup() {
        val root = binding.genderGroup
        // Read once here; every click listener compares its option against this value, not against
        // anything saved after setup.
        val accountGender = viewModel.getAccountGender()
        var checkedRadioButtonId = View.NO_ID

        viewModel.getAccountGenderSelection().forEachIndexed { index, model ->
            val radioButton = root.context.createAnAppRadioButton()
            if (index != 0) {
                // Spaces the buttons apart: the first gets no top margin and each later one gets
                // 12dp, so with two options only the second is pushed down.
                radioButton.updateMargins(top = 12.getDp())
            }
            radioButton.text = model.display
            radioButton.isChecked = model.key == accountGender
            if (accountGender == model.key) {
                checkedRadioButtonId = radioButton.id
            }
            root.addView(radioButton)
            radioButton.setSafeOnClickListener {
                AccountCreationAnalytics.logAccountGenderSelectedEvent(
                    it.context,
                    model.key
                )
                // clear highlight, age range, and distance if user changed account gender
                if (accountGender != model.key) {
                    viewModel.clearSelectedHighlightKey()
                    viewModel.clearAgeRangePref()
                    viewModel.clearDistancePref()
                }
                viewModel.saveAccountGender(model.key)
                navigateToNextStep()
            }
        }
        // Stays View.NO_ID when no option key equals the saved gender, in which case no button is
        // pre-checked.
        root.check(checkedRadioButtonId)
    }

    /**
     * region: navigation
     */

    override fun navigateToNextStep() {
        // Checks run top to bottom and the first true one wins. For example, with no sexuality
        // screen but a relationship status screen due, the interstitial flag is never consulted.
        val action = when {
            viewModel.shouldShowSexualityScreen() ->
                AccountCreationGenderSelectionFragmentDirections.toSexuality()
            viewModel.shouldShowRelationshipStatusScreen() ->
                AccountCreationGenderSelectionFragmentDirections.fromAccountGenderToRelationshipStatus()
            viewModel.shouldShowInterstitial2() ->
                AccountCreationGenderSelectionFragmentDirections.fromAccountGenderToSection2()
            else ->
                AccountCreationGenderSelectionFragmentDirections.fromAccountGenderToGenderPreference()
        }
        navigateInGraphWithSlideTransition(action)
    }
}
