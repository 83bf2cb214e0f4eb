/*
 * Runs one step of profile creation in which the user picks male or female. The choice is stored
 * on the activity-scoped view model's newUser, reported to analytics, and followed by navigation
 * to the interested-gender step. On view creation the step clears newUser.verified, sets progress
 * to GENDER, pre-checks a radio button from any stored gender and wires the listeners. Both the
 * hardware back and the on-screen back button send a LEAVE event, each with its own leave type,
 * and then hand navigation to viewModel.navigateBack.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.databinding.FragmentProfileCreationUserGenderBinding
import com.dorvotia.common.pv.ProfileCreationPv
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener
import org.json.JSONObject

class ProfileCreationUserGender : Fragment() {
    /**
     * Scoped to the activity, so newUser and progress are shared with the other profile-creation
     * steps and survive moving back and forth between them.
     */
    private val viewModel: ProfileCreationViewModel by activityViewModels()
    private lateinit var binding: FragmentProfileCreationUserGenderBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationUserGenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnBackPressedListener {
            // this is triggered only by HW back button
            ProfileCreationPv.sendSelectUserGenderEvent(
                context,
                ProfileCreationPv.Action.LEAVE,
                ProfileCreationPv.LeaveType.HARDWARE_BUTTON
            )
            viewModel.navigateBack(binding.root)
        }
        // This runs on every view creation, including a return from the next step, so verified is
        // reset each time this step is shown.
        viewModel.newUser.verified = false
        initProgress()
        initBackButton()
        initGenderRadioGroup()
    }

    private fun initProgress() {
        viewModel.progress = ProfileCreationViewModel.ProfileCreationFlow.GENDER
    }

    private fun initBackButton() {
        binding.buttonBack.setSafeOnClickListener {
            ProfileCreationPv.sendSelectUserGenderEvent(
                it.context,
                ProfileCreationPv.Action.LEAVE,
                ProfileCreationPv.LeaveType.BACK_BUTTON
            )
            viewModel.navigateBack(it)
        }
    }

    private fun initGenderRadioGroup() {
        // A null gender leaves both buttons unchecked; any stored value other than "male" checks
        // the female button.
        viewModel.newUser.gender?.let {
            when (it) {
                "male" -> binding.groupGender.check(R.id.radio_button_male)
                else -> binding.groupGender.check(R.id.radio_button_female)
            }
        }
        setCheckedListener(binding.radioButtonMale)
        setCheckedListener(binding.radioButtonFemale)
    }

    /**
     * The gender is read from the group's checked id inside the click handler rather than passed
     * in, so both buttons share one body.
     */
    private fun setCheckedListener(view: RadioButton) = view.setSafeOnClickListener {
        val gender = getSelectedGender()
        ProfileCreationPv.sendSelectUserGenderEvent(view.context, ProfileCreationPv.Action.GENDER, chosen = gender)
        viewModel.newUser.gender = gender
        viewModel.sendEvent(
            context,
            "profile_creation_gender_selected",
            JSONObject().apply {
                put("gender", gender)
            })
        AnalyticsManager.sendUserProperties(context, mapOf("gender" to gender))
        viewModel.updateUserSelectedHighlight(null)
        navigateInGraph(ProfileCreationUserGenderDirections.toInterestedGender(), createSlideNavOptions())
    }

    /**
     * Every id other than the male button maps to "female", including -1 when nothing is checked.
     */
    private fun getSelectedGender(): String = when (binding.groupGender.checkedRadioButtonId) {
        R.id.radio_button_male -> "male"
        else -> "female"
    }
}
