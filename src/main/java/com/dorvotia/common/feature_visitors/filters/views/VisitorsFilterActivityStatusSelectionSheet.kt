/*
 * Lets the user choose one activity-status filter for visitors and keeps the choice in the
 * injected VisitorsDataManager. When the view is created, the radio button that matches the stored
 * status is checked. Saving maps the checked button back to a status string, stores it, logs it as
 * an applied filter, calls the caller's callback and dismisses the sheet. The stored value and
 * both mappings use the same two strings, "active_now" and "active_recently", and null stands for
 * "All".
 */
package com.dorvotia.common.feature_visitors.filters.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.databinding.SelectionSheetVisitorsActivityStatusBinding
import com.dorvotia.common.feature_visitors.VisitorsFilterAnalyticsPropertyName
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.logFilterApplied
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VisitorsFilterActivityStatusSelectionSheet :
    Hilt_VisitorsFilterActivityStatusSelectionSheet(R.color.DarkBlue50) {

    private lateinit var binding: SelectionSheetVisitorsActivityStatusBinding
    @Inject lateinit var dataManager: VisitorsDataManager

    /**
     * Set only through show(); when it is null, saving still stores and logs the choice but
     * notifies no one.
     */
    private var listener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelectionSheetVisitorsActivityStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateBottomPadding = true)
        initRadioGroup()
        initSaveButton()
    }

    private fun initRadioGroup() {
        // Any stored value other than the two known strings, null included, selects the "All"
        // button, so an unrecognised string shows as All.
        val radioButtonId = when (dataManager.selectedActivityStatus) {
            "active_now" -> R.id.activeNowRadioButton
            "active_recently" -> R.id.activeRecentlyRadioButton
            else -> R.id.allRadioButton
        }

        binding.activeStatusGroup.check(radioButtonId)
    }

    private fun getSelectedActiveStatus(): String? {
        // RadioGroup reports -1 (View.NO_ID) when nothing is checked, and the else branch below
        // turns that into null as well.
        val selectedRadioButtonId = binding.activeStatusGroup.checkedRadioButtonId

        return when (selectedRadioButtonId) {
            R.id.activeNowRadioButton -> "active_now"
            R.id.activeRecentlyRadioButton -> "active_recently"
            else -> null // "All" selected
        }
    }

    private fun initSaveButton() {
        binding.ctaButton.setSafeOnClickListener {
            val selectedStatus = getSelectedActiveStatus()
            // Stored before the callback runs, so the listener already sees the new value in
            // dataManager.
            dataManager.selectedActivityStatus = selectedStatus

            logFilterApplied(VisitorsFilterAnalyticsPropertyName.ACTIVITY_STATUS, selectedStatus)

            listener?.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(activity: Activity?, listener: () -> Unit) {
            val selectionSheet = VisitorsFilterActivityStatusSelectionSheet()
            selectionSheet.listener = listener
            selectionSheet.show(activity)
        }
    }
}
