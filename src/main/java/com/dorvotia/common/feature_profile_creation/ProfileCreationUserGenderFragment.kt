/*
 * Lets the user pick their own gender during profile creation; a tap on either radio button saves
 * the choice and moves straight on to the gender preference step. The group is pre-checked from
 * the view model's current gender, and each tap logs an analytics event, stores the gender, resets
 * the selected highlight and then navigates.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCreationUserGenderBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.setSafeOnClickListener

class ProfileCreationUserGenderFragment : ProfileCreationParentFragment() {
    private lateinit var binding: FragmentProfileCreationUserGenderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationUserGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGenderRadioGroup()
    }

    override fun updateProfileProgress() =
        ProfileCreationViewModel.ProfileCreationFlow.USER_GENDER

    private fun initGenderRadioGroup() {
        binding.genderGroup.apply {
            // Stays -1 when the stored gender is neither "male" nor "female", and check(-1) clears
            // the group so nothing is pre-selected.
            var checkedId = -1
            val accountGender = viewModel.accountGender
            if (accountGender == "male") {
                checkedId = R.id.maleButton
            } else if (accountGender == "female") {
                checkedId = R.id.femaleButton
            }
            check(checkedId)
        }
        setCheckedListener(binding.maleButton)
        setCheckedListener(binding.femaleButton)
    }

    private fun setCheckedListener(view: RadioButton) {
        view.setSafeOnClickListener {
            // Reads the group rather than the tapped view, so it relies on the tap having already
            // checked that button.
            val selectedGender = getSelectedGender()
            AccountCreationAnalytics.logAccountGenderSelectedEvent(it.context, selectedGender)
            viewModel.setUserGender(selectedGender)
            // Passing null resets any highlight chosen earlier whenever the gender is set.
            viewModel.updateUserSelectedHighlight(null)
            navigateToNextStep()
        }
    }

    override fun skipButtonTapped() {
    }

    override fun updateSkipButtonVisibility(): Boolean = false

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
    }

    /**
     * Maps only the male button to "male"; every other id, including -1 for no selection, yields
     * "female".
     */
    private fun getSelectedGender(): String {
        val selectedId = binding.genderGroup.checkedRadioButtonId
        return if (selectedId == R.id.maleButton) {
            "male"
        } else {
            "female"
        }
    }

    override fun navigateToNextStep() {
        navigate(ProfileCreationUserGenderFragmentDirections.toGenderPreference())
    }
}
