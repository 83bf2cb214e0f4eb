/*
 * Shows the profile-creation step where the user picks the gender they are interested in, using a
 * radio group and the ProfileCreationViewModel shared with the activity. When the view is created
 * it registers a hardware back handler, marks progress, and re-checks any earlier choice held in
 * viewModel.newUser. Tapping either radio button reads the group's checked id, logs analytics,
 * stores the string on newUser, and navigates forward to a screen chosen from remote config flags.
 * Both back paths log a LEAVE event tagged with their source before calling navigateBack.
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
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.databinding.FragmentProfileCreationInterestedGenderBinding
import com.dorvotia.common.pv.ProfileCreationPv
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener
import org.json.JSONObject

class ProfileCreationInterestedGender : Fragment() {
    /**
     * Scoped to the activity, so newUser and its interestedGender stay alive as the user moves
     * between steps of the flow.
     */
    private val viewModel: ProfileCreationViewModel by activityViewModels()
    private lateinit var binding: FragmentProfileCreationInterestedGenderBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationInterestedGenderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hardware back handler and the on-screen back button log different LeaveType values
        // so the two exits can be told apart.
        setOnBackPressedListener {
            ProfileCreationPv.sendSelectInterestedGenderEvent(
                context,
                ProfileCreationPv.Action.LEAVE,
                ProfileCreationPv.LeaveType.HARDWARE_BUTTON
            )
            viewModel.navigateBack(binding.root)
        }

        initProgress()
        initBackButton()
        initGenderRadioGroup()
    }

    private fun initProgress() {
        viewModel.setProgress(ProfileCreationViewModel.ProfileCreationFlow.INTERESTED_GENDER)
    }

    private fun initBackButton() {
        binding.buttonBack.setSafeOnClickListener {
            ProfileCreationPv.sendSelectInterestedGenderEvent(
                it.context,
                ProfileCreationPv.Action.LEAVE,
                ProfileCreationPv.LeaveType.BACK_BUTTON
            )
            viewModel.navigateBack(it)
        }
    }

    private fun initGenderRadioGroup() {
        // Any stored value other than "male", for example "female" or "both", checks the female
        // button.
        viewModel.newUser.interestedGender?.let { interestedGender ->
            binding.groupGender.check(
                if (interestedGender == "male") R.id.radio_button_male else R.id.radio_button_female
            )
        }

        binding.radioButtonMale.setCheckedListener()
        binding.radioButtonFemale.setCheckedListener()
    }

    private fun RadioButton.setCheckedListener() {
        setSafeOnClickListener {
            // The value comes from the group's checked id rather than from which button was
            // tapped.
            val interestedGender = getSelectedGender()
            ProfileCreationPv.sendSelectInterestedGenderEvent(
                context,
                ProfileCreationPv.Action.GENDER,
                interestedGender = interestedGender
            )
            viewModel.apply {
                // Stored before navigating, so later steps read the choice from the shared
                // newUser.
                newUser.interestedGender = interestedGender
                sendEvent(
                    this@ProfileCreationInterestedGender.context,
                    "profile_creation_gender_preference_selected",
                    JSONObject().put("gender", interestedGender)
                )
                this@ProfileCreationInterestedGender.navigateInGraph(
                    if (RemoteConfigManager.enable3SomeOnOnBoarding()) {
                        ProfileCreationInterestedGenderDirections.toThreeSomeSetting()
                    } else if (RemoteConfigManager.enableHighlights()) {
                        ProfileCreationInterestedGenderDirections.toHighlightFromInterestedGender()
                    } else {
                        ProfileCreationInterestedGenderDirections.toUploadImageFromInterestedGender()
                    },
                    createSlideNavOptions()
                )
            }
        }
    }

    private fun getSelectedGender(): String {
        with(binding.groupGender) {
            // Any id other than the two buttons, such as -1 when nothing is checked, maps to
            // "both".
            return when (checkedRadioButtonId) {
                R.id.radio_button_male -> "male"
                R.id.radio_button_female -> "female"
                else -> "both"
            }
        }
    }
}
