/*
 * Lets the user choose which gender of visitors to show, using a radio group seeded from the
 * stored filter in VisitorsDataManager or, if none is stored, from the account's gender
 * preference. show builds the sheet, attaches the callback and displays it. onCreateView sets
 * binding, which the init steps in onViewCreated depend on, so they must run after it. On save,
 * the checked button is mapped back to a string, stored, logged, the callback runs and the sheet
 * is dismissed.
 */
package com.dorvotia.common.feature_visitors.filters.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.SelectionSheetVisitorsGendersBinding
import com.dorvotia.common.feature_visitors.logFilterApplied
import com.dorvotia.common.feature_visitors.VisitorsFilterAnalyticsPropertyName
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VisitorsFilterGendersSelectionSheet :
    Hilt_VisitorsFilterGendersSelectionSheet(R.color.DarkBlue50) {

    companion object {

        fun show(activity: Activity?, listener: () -> Unit) {
            // apply sets the listener on the new instance before show is called, so the callback
            // is in place once the sheet is visible.
            VisitorsFilterGendersSelectionSheet().apply { this.listener = listener }
                .show(activity)
        }
    }

    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    private lateinit var binding: SelectionSheetVisitorsGendersBinding
    /**
     * Set only through show; when it is null the safe call on save skips the callback.
     */
    private var listener: (() -> Unit)? = null

    @Inject
    lateinit var dataManager: VisitorsDataManager

    // Top level

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return SelectionSheetVisitorsGendersBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateBottomPadding = true)
        initRadioGroup()
        initSaveButton()
    }

    // Radio group

    private fun initRadioGroup() {
        // A null stored filter means nothing was saved yet, so the account's own preference
        // decides the initial choice.
        val selectedGenderPref =
            dataManager.selectedGenderPref ?: AccountManager.genderPreference
        // Any value other than "male" or "female", null included, checks the "both" button.
        binding.radioGroup.check(when (selectedGenderPref) {
            "male" -> R.id.maleRadioButton
            "female" -> R.id.femaleRadioButton
            else -> R.id.bothRadioButton
        })
    }

    /**
     * Reverses the mapping in initRadioGroup; any other id, including -1 when nothing is checked,
     * yields "both".
     */
    private fun getSelectedGenderPref() = when (binding.radioGroup.checkedRadioButtonId) {
        R.id.maleRadioButton -> "male"
        R.id.femaleRadioButton -> "female"
        else -> "both"
    }

    // Save button

    private fun initSaveButton() {
        binding.ctaButton.setSafeOnClickListener {
            // A choice equal to the account's own preference is stored as no filter
            val selectedGenderPref =
                getSelectedGenderPref().takeIf { it != AccountManager.genderPreference }
            // With an account preference of "female", saving female stores null, and next time
            // initRadioGroup falls back to the account and checks female again.
            dataManager.selectedGenderPref = selectedGenderPref
            logFilterApplied(VisitorsFilterAnalyticsPropertyName.GENDER_PREF, selectedGenderPref)
            // Runs after the store, so the caller reads the new filter.
            listener?.invoke()
            dismiss()
        }
    }
}
