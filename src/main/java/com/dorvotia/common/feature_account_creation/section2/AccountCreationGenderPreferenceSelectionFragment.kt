/*
 * Shows the gender-preference step of section 2 of account creation as a radio group of female,
 * male and a third "both" button, whose visibility and text come from the view model. The saved
 * preference pre-checks its button. Tapping any button checks it, logs the choice, saves it as
 * "female", "male" or "both" and navigates. The next screen is the first one the view model says
 * should be shown, falling back to photo upload. onViewCreated wires the group only after
 * onCreateView has inflated the binding.
 */
package com.dorvotia.common.feature_account_creation.section2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationGenderPreferenceSelectionBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

internal class AccountCreationGenderPreferenceSelectionFragment :
    AccountCreationSection2ParentFragment() {

    /**
     * Assigned in onCreateView; every other member reads it afterwards.
     */
    private lateinit var binding: FragmentAccountCreationGenderPreferenceSelectionBinding

    /**
     * region: life cycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAccountCreationGenderPreferenceSelectionBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRadioGroup()
    }

    override val currentPage: AccountCreationSection2Page
        get() = AccountCreationSection2Page.GENDER_PREFERENCE

    /**
     * Animates the title, subtitle, group and hint in that order; unlike the section 1 gender
     * step, this step includes a subtitle.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.title,
            binding.subtitle,
            binding.genderGroup,
            binding.hintLayout
        )
    }

    /**
     * region: navigation
     */

    override fun navigateToNextStep() {
        // The first true check wins, so the order sets priority. For example, if the age range
        // screen is not due but intention is, group play and every later check are skipped.
        val action = when {
            viewModel.shouldShowAgeRangePrefScreen() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGroupPlayToAgeRangePref()
            viewModel.shouldShowIntentionScreen() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGroupPlayToIntention()
            viewModel.enableGroupPlayFeature() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGenderPreferenceToGroupPlay()
            viewModel.shouldShowInterstitial3() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGenderPreferenceToSection3()
            viewModel.shouldShowEthnicityScreen() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGenderPreferenceToEthnicity()
            viewModel.shouldShowHeightScreen() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGenderPreferenceToHeight()
            viewModel.shouldShowHighlightsScreen() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGenderPreferenceToHighlights()
            viewModel.shouldShowDtxScreen() ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGenderPreferenceToDownToTry()
            else ->
                AccountCreationGenderPreferenceSelectionFragmentDirections.fromGenderPreferenceToPhotoUpload()
        }
        navigateInGraphWithSlideTransition(action)
    }

    /**
     * region: gender preference radio group
     */

    private fun initRadioGroup() {
        val enable = viewModel.enableBothGenderPreferenceOnProfileCreation()
        with(binding.nonBinaryButton) {
            // Uses GONE rather than INVISIBLE, so a disabled "both" option takes up no space in
            // the group.
            visibility = if (enable) View.VISIBLE else View.GONE
            text = viewModel.getBothGenderPreferenceText()
        }
        val root = binding.genderGroup
        val genderPreference = viewModel.getGenderPreference()
        // Maps the stored string to a button id; any other value, including no saved value, gives
        // View.NO_ID so nothing is pre-checked.
        val defaultCheckedButtonId = when (genderPreference) {
            "female" -> R.id.femaleButton
            "male" -> R.id.maleButton
            "both" -> R.id.nonBinaryButton
            else -> View.NO_ID
        }
        root.check(defaultCheckedButtonId)

        // registers click listeners
        for (index in 0 until root.childCount) {
            val v = root.getChildAt(index)
            v.setSafeOnClickListener {
                root.check(it.id)
                // Any id other than the female and male buttons maps to "both", which is how a tap
                // on the non-binary button is saved.
                val genderPref = when (it.id) {
                    R.id.femaleButton -> "female"
                    R.id.maleButton -> "male"
                    else -> "both"
                }
                AccountCreationAnalytics.logGenderPreferenceSelectedEvent(
                    genderPref
                )
                viewModel.saveGenderPreference(genderPref)
                navigateToNextStep()
            }
        }
    }

}
