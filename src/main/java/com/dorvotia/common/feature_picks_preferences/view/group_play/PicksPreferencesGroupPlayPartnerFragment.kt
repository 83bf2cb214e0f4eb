/*
 * Shows a radio group for picking a group-play partner and moves on to the partner-options screen
 * with the choice. onViewCreated first applies legacy styling when the reskin flag is off, then
 * wires the back button, preselects the partner stored in the shared view model, and wires the
 * save buttons. The binding is assigned in onCreateView and every later step reads it, so none of
 * them may run before the view exists. On save, the checked button is mapped back to its string
 * key and passed as a navigation argument.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentPicksPreferencesGroupPlayerPartnerBinding
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicksPreferencesGroupPlayPartnerFragment : Hilt_PicksPreferencesGroupPlayPartnerFragment() {

    private lateinit var binding: FragmentPicksPreferencesGroupPlayerPartnerBinding
    /**
     * Scoped to the hosting activity, so the current partner comes from the same instance the
     * other preference screens use.
     */
    private val viewModel: PicksPreferencesViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPicksPreferencesGroupPlayerPartnerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reskin()
        initBackButton()
        initGroupPlayPartnerGroup()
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

    private fun initGroupPlayPartnerGroup() {
        // An unknown or null stored value maps to -1, which makes RadioGroup.check clear the
        // selection instead of picking a button.
        val selectedRadioButtonId = when(viewModel.getGroupPlayCurrentPartner()) {
            "no_partner" -> R.id.noPartnerButton
            "female" -> R.id.femaleButton
            "male" -> R.id.maleButton
            else -> -1
        }
        binding.groupPlayPartnerGroup.check(selectedRadioButtonId)
    }

    private fun getSelectedGroupPlayPartner(): String? {
        // This is the inverse of the mapping in initGroupPlayPartnerGroup, so the keys in the two
        // must stay in sync; with nothing checked this returns null.
        return when(binding.groupPlayPartnerGroup.checkedRadioButtonId) {
            R.id.femaleButton -> "female"
            R.id.maleButton -> "male"
            R.id.noPartnerButton -> "no_partner"
            else -> null
        }
    }

    private fun initSaveButton() {
        binding.saveButton.setSafeOnClickListener {
            onSaveClick(it)
        }
        // The legacy save button shares the same handler. Which of the two is shown depends on the
        // flipper child that reskin sets.
        binding.saveButtonLegacy.setSafeOnClickListener {
            onSaveClick(it)
        }
    }

    private fun onSaveClick(it: View) {
        // With no button checked, save does nothing and stays on this screen.
        val selectedGroupPlayPartner = getSelectedGroupPlayPartner() ?: return
        // The second argument, hasPartnerChanged, is passed as true every time, without comparing
        // the choice against the stored partner.
        navigateInGraphWithSlideTransition(
            PicksPreferencesGroupPlayPartnerFragmentDirections.fromPartnerToPartnerOptions(
                selectedGroupPlayPartner,
                true
            )
        )
    }

    private fun reskin() {
        // When the flag is on, the layout's own styling is kept unchanged.
        if (FlagrConfig.shouldReskin(Screen.DPS)) {
            return
        }

        // Legacy styling when the reskin is disabled
        val context = this.context ?: return
        binding.backButton.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.grey_29))
        binding.backButton.setIconTint(ContextCompat.getColorStateList(context, R.color.grey_17))

        // Index 1 switches the flipper to its second child for the legacy look.
        binding.flipper.displayedChild = 1
        binding.femaleButton.setBackgroundResource(R.drawable.rect_1a171b_16dp)
        binding.maleButton.setBackgroundResource(R.drawable.rect_1a171b_16dp)
        binding.noPartnerButton.setBackgroundResource(R.drawable.rect_1a171b_16dp)
        val textColor = ContextCompat.getColorStateList(context, R.color.radio_button_legacy_text_color)
        binding.femaleButton.setTextColor(textColor)
        binding.maleButton.setTextColor(textColor)
        binding.noPartnerButton.setTextColor(textColor)
        val tintColor = ContextCompat.getColorStateList(context, R.color.radio_button_color_variant_legacy)
        binding.femaleButton.setButtonTintList(tintColor)
        binding.maleButton.setButtonTintList(tintColor)
        binding.noPartnerButton.setButtonTintList(tintColor)
    }
}
