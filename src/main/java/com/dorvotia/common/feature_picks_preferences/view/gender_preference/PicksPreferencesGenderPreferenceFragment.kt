/*
 * Shows a three-option gender preference screen, pre-selects the account's stored choice and, on
 * save, either goes back or sends the new choice to the server. onCreateView inflates the binding,
 * then onViewCreated applies styling and wires the back button, radio group and save buttons. The
 * save handler turns the checked button into a string, asks the view model whether it changed, and
 * observes the returned LiveData until success navigates up.
 */
package com.dorvotia.common.feature_picks_preferences.view.gender_preference

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentPicksPreferencesGenderPreferenceBinding
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicksPreferencesGenderPreferenceFragment : Hilt_PicksPreferencesGenderPreferenceFragment() {

    /**
     * Assigned in onCreateView; every init method called from onViewCreated reads it, so they can
     * only run after inflation.
     */
    private lateinit var binding: FragmentPicksPreferencesGenderPreferenceBinding

    private val viewModel: PicksPreferencesGenderPreferenceViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicksPreferencesGenderPreferenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reskin()
        initBackButton()
        initGenderPreferenceRadioGroup()
        initSaveButton()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performBack()
        }
    }

    private fun performBack() {
        findNavController().navigateUp()
    }

    /**
     * Maps the stored string to a button: "both" selects nonBinaryButton, and null or any other
     * value passes -1, which clears the group so nothing is checked.
     */
    private fun initGenderPreferenceRadioGroup() {
        binding.genderPreferenceGroup.check(
            when (viewModel.getGenderPreference()) {
                "male" -> R.id.maleButton
                "female" -> R.id.femaleButton
                "both" -> R.id.nonBinaryButton
                else -> -1
            }
        )
    }

    /**
     * Inverse of the mapping above, except that no selection (checked id -1) also yields "both";
     * e.g. a stored null shows nothing checked, and saving then sends "both".
     */
    private fun getSelectedGenderPreference(): String {
        return when (binding.genderPreferenceGroup.checkedRadioButtonId) {
            R.id.femaleButton -> "female"
            R.id.maleButton -> "male"
            else -> "both"
        }
    }

    private fun initSaveButton() {
        val onSave : (View) -> Unit = {
            val selectedGenderPreference = getSelectedGenderPreference()
            if (viewModel.hasGenderPreferenceChanged(selectedGenderPreference)) {
                requestChangeGenderPreference(selectedGenderPreference)
            } else {
                performBack()
            }
        }

        // The current and legacy save buttons share one handler, so both behave the same.
        binding.saveButton.setSafeOnClickListener(onClick = onSave)
        binding.saveButtonLegacy.setSafeOnClickListener(onSave)
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun requestChangeGenderPreference(selectedGenderPreference: String) {
        // Each call starts a new observation tied to the view lifecycle, so it ends when the view
        // is destroyed; Success leaves the screen, Fail shows an API error and stays, and Loading
        // toggles the overlay.
        viewModel.requestChangeGenderPreference(selectedGenderPreference).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Success -> performBack()
                is IoStatus.Fail -> context?.showApiError()
                is IoStatus.Loading -> updateLoadingVisibility(it.loading)
            }
        }
    }

    private fun reskin() {
        // Legacy styling is applied only when the flag says not to reskin this screen;
        // context?.let skips it if the fragment has no context.
        if (FlagrConfig.shouldReskin(Screen.DPS).not()) {
            context?.let {
                binding.backButton.backgroundTintList = ContextCompat.getColorStateList(it, R.color.grey_29)
                binding.backButton.iconTint = ContextCompat.getColorStateList(it, R.color.grey_17)

                // Switches the flipper to its second child.
                binding.flipper.displayedChild = 1

                binding.femaleButton.setBackgroundResource(R.drawable.rect_1a171b_16dp)
                binding.maleButton.setBackgroundResource(R.drawable.rect_1a171b_16dp)
                binding.nonBinaryButton.setBackgroundResource(R.drawable.rect_1a171b_16dp)

                val colorStateList = ContextCompat.getColorStateList(it, R.color.radio_button_legacy_text_color)
                binding.femaleButton.setTextColor(colorStateList)
                binding.maleButton.setTextColor(colorStateList)
                binding.nonBinaryButton.setTextColor(colorStateList)

                val buttonTintList = ContextCompat.getColorStateList(it, R.color.radio_button_color_variant_legacy)
                binding.femaleButton.buttonTintList = buttonTintList
                binding.maleButton.buttonTintList = buttonTintList
                binding.nonBinaryButton.buttonTintList = buttonTintList

                binding.loading.setBackground(R.color.black_50_opac)
            }
        }
    }

}
