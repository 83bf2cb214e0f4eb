/*
 * Shows a dialog where the user picks the partner for the threesome preference using three radio
 * buttons in groupPartner. The binding is created in onCreateView, and onViewCreated then uses it
 * to wire the back button and the radio buttons. On setup, the partner value stored in
 * AccountManager is mapped to the matching radio button. Clicking any radio button opens
 * EditPreferencePartnerOptionsFragment with the selected value ("male", "female" or "no_partner")
 * and then closes this dialog.
 */
package com.dorvotia.common.feature_edit_preference

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentEditPreferencePartnerStatusBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.setSafeOnClickListener

class EditPreferencePartnerStatusFragment : SafeTransactionDialogFragment() {
    private lateinit var binding: FragmentEditPreferencePartnerStatusBinding

    companion object {
        fun show(activity: Activity?) {
            EditPreferencePartnerStatusFragment().show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentEditPreferencePartnerStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackButton()
        initGenderRadioGroup()
    }

    private fun initBackButton() {
        with(binding) {
            backButton.setSafeOnClickListener {
                // The warning dialog appears only when is3someEnabled returns false, and dismiss
                // runs in both cases.
                if (!AccountManager.is3someEnabled()) {
                    context?.showSimpleAppStyleDialog(R.string.three_some__filter_preference__not_finished_setting_title, message = R.string.three_some__filter_preference__not_finished_setting_message)
                }
                dismiss()
            }
        }
    }

    private fun initGenderRadioGroup() {
        with(binding) {
            val partnerGender = AccountManager.get3somePartner()

            // A null or empty stored value leaves the group as the layout defines it. Any other
            // value that is not "male" or "female" checks the no-partner button, so "no_partner"
            // lands there too.
            if (partnerGender.isNullOrEmpty() == false) {
                groupPartner.check(
                    when (AccountManager.get3somePartner()) {
                        "male" -> R.id.radio_button_male
                        "female" -> R.id.radio_button_female
                        else -> R.id.radio_button_no_partner
                    }
                )
            }
            setCheckedListener(radioButtonMale)
            setCheckedListener(radioButtonFemale)
            setCheckedListener(radioButtonNoPartner)
        }
    }

    private fun setCheckedListener(radioButton: RadioButton) {
            // All three buttons share this handler, and it reads the choice from the group's
            // checked id at click time. Navigation happens before dismiss.
            radioButton.setSafeOnClickListener {
                navigateToPartnerOptions()
                dismiss()
            }
    }

    private fun navigateToPartnerOptions() {
        EditPreferencePartnerOptionsFragment.show(activity, getSelectedPartner(), true)
    }

    private fun getSelectedPartner() =
        with(binding) {
            // This reverses the mapping used for the preset. An unchecked group returns -1 here,
            // which maps to "no_partner".
            when (groupPartner.checkedRadioButtonId) {
                R.id.radio_button_female -> "female"
                R.id.radio_button_male -> "male"
                else -> "no_partner"
            }
        }
}
