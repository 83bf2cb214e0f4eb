/*
 * Runs the "work" step of a profile creation flow, sharing one activity-scoped view model with the
 * other steps. When the view is created it logs a "seen" event, routes back presses to the view
 * model, marks the progress step and then wires the buttons and the text field. The field starts
 * from `viewModel.newUser.work`, and each text change re-checks whether Continue can be enabled.
 * Continue or Skip stores the work value, or null, in `newUser`, clears focus and asks the view
 * model to create the profile.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.databinding.FragmentProfileCreationWorkBinding
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener

class ProfileCreationWorkFragment : Fragment() {
    /**
     * Scoped to the activity, so `newUser` keeps what earlier steps entered.
     */
    private val viewModel: ProfileCreationViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentProfileCreationWorkBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationWorkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.sendAnalyticsEvent(context, "profile_creation_work_seen")
        setOnBackPressedListener { viewModel.navigateBack(binding.root) }

        initProgress()
        initBackButton()
        initSkipButton()
        initWorkInputLayout()
        initContinueButton()
    }

    private fun initProgress() {
        viewModel.setProgress(ProfileCreationViewModel.ProfileCreationFlow.WORK)
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            viewModel.navigateBack(it)
        }
    }

    private fun initSkipButton() {
        binding.skipButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent(context, "profile_creation_work_skipped")
            navigateToNextStep(isSkipped = true)
        }
    }

    private fun initWorkInputLayout() {
        with(binding.workTextInputLayout) {
            // Restores a previously saved value; the text listener is attached after this, so it
            // does not fire here.
            editText?.setText(viewModel.newUser.work.orEmpty())
            // Focus switches the border drawable, and losing focus also hides the keyboard.
            editText?.setOnFocusChangeListener { v, hasFocus ->
                setBackgroundResource(
                    if (hasFocus) {
                        com.dorvotia.common.R.drawable.bg_gradient_bottom_border
                    } else {
                        com.dorvotia.common.R.drawable.bg_input_default
                    }
                )
                if (!hasFocus) {
                    v.hideIme()
                }
            }
            editText?.doAfterTextChanged {
                enableContinueButton()
            }
        }
    }

    private fun removeWorkInputLayoutFocus() {
        with(binding.workTextInputLayout) {
            editText?.clearFocus()
        }
    }

    private fun getUserInputWork(): String? {
        return with(binding.workTextInputLayout) {
            // Trims, and returns null for empty or blank text: "  " gives null, " ab " gives "ab".
            editText?.text?.toString()?.trim().takeIf { !it.isNullOrBlank() }
        }
    }

    private fun hasValidWork(): Boolean {
        return with(getUserInputWork()) {
            // Needs at least two characters after trimming: "a" is invalid, "ab" is valid.
            this != null && length >= 2
        }
    }

    private fun initContinueButton() {
        with(binding.continueButton) {
            // Sets the starting state, because the text listener only runs on later edits, so a
            // restored value would otherwise leave the button unchecked.
            enableContinueButton()
            setSafeOnClickListener {
                AnalyticsManager.sendAnalyticsEvent(
                    this@ProfileCreationWorkFragment.context,
                    "profile_creation_work_entered"
                )
                navigateToNextStep(isSkipped = false)
            }
        }
    }

    private fun enableContinueButton() {
        with(binding.continueButton) {
            isEnabled = hasValidWork()
        }
    }

    private fun navigateToNextStep(isSkipped: Boolean) {
        // Save the current user input to the view model
        viewModel.newUser.work = if (isSkipped) null else getUserInputWork()
        // Remove focus on the Edit Text before navigating to the next step
        removeWorkInputLayoutFocus()
        // Request creation of the user profile
        viewModel.requestCreateUserProfile(fragment = this@ProfileCreationWorkFragment)
    }
}
