/*
 * Shows the account-gender choice in the first account creation section. The radio group is
 * preselected from the gender stored in the view model. A tap on any of the group's children
 * stores "male" or "female", logs it, clears the selected highlight key and moves on. The next
 * screen is chosen by the view model's shouldShow checks, asked in a fixed order. The binding is
 * set in onCreateView and read by every later step, so those steps rely on that call having run
 * first.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationGenderSelectionBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.setSafeOnClickListener

class AccountCreationGenderSelectionFragment : AccountCreationSection1ParentFragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountCreationGenderSelectionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAccountCreationGenderSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRadioGroup()
    }

    override val currentPage: AccountCreationSection1Page get() = AccountCreationSection1Page.ACCOUNT_GENDER


    /**
     * Hands the title, gender group and hint layout to performEnterAnimation; it reads the
     * binding, so it only works once the view exists.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(binding.title, binding.genderGroup, binding.hintLayout)
    }

    private fun initRadioGroup() {
        val genderGroup = binding.genderGroup
        val gender = viewModel.getAccountGender()
        // A stored value other than "male" or "female", such as null, checks View.NO_ID, which
        // leaves no button checked.
        genderGroup.check(
            when (gender) {
                "male" -> R.id.maleButton
                "female" -> R.id.femaleButton
                else -> View.NO_ID
            }
        )

        genderGroup.children.forEach { child ->
            child.setSafeOnClickListener {
                val id = it.id
                genderGroup.check(id)
                // Only maleButton gives "male"; any other child id gives "female".
                val gender = if (id == R.id.maleButton) {
                    "male"
                } else {
                    "female"
                }

                AccountCreationAnalytics.logAccountGenderSelectedEvent(it.context, gender)

                viewModel.saveAccountGender(gender)
                viewModel.clearSelectedHighlightKey()

                navigateToNextStep()
            }
        }
    }

    override fun navigateToNextStep() {
        // The first true check wins: if the sexuality check is false and the relationship status
        // check is true, the user goes to relationship status even when the interstitial 2 check
        // would also be true.
        val directions = when {
            viewModel.shouldShowSexualityScreen() -> AccountCreationGenderSelectionFragmentDirections.toSexuality()
            viewModel.shouldShowRelationshipStatusScreen() -> AccountCreationGenderSelectionFragmentDirections.fromAccountGenderToRelationshipStatus()
            viewModel.shouldShowInterstitial2() -> AccountCreationGenderSelectionFragmentDirections.fromAccountGenderToSection2()
            else -> AccountCreationGenderSelectionFragmentDirections.fromAccountGenderToGenderPreference()
        }
        navigateInGraphWithSlideTransition(directions)
    }
}
