/*
 * Lets the user filter visitors by openness to group play, a three-state choice kept as a nullable
 * Boolean in dataManager.agreeToGroupPlay, where null means no filter. show creates the sheet,
 * attaches the callback and displays it. onCreateView sets binding, and onViewCreated then seeds
 * the radio group and wires the save button. On save, the checked button becomes true, false or
 * null, which is stored, logged and followed by the callback and dismiss.
 */
package com.dorvotia.common.feature_visitors.filters.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.databinding.SelectionSheetVisitorsGroupPlayIntentionBinding
import com.dorvotia.common.feature_visitors.logFilterApplied
import com.dorvotia.common.feature_visitors.VisitorsFilterAnalyticsPropertyName
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VisitorsFilterGroupPlayIntentionSelectionSheet :
    Hilt_VisitorsFilterGroupPlayIntentionSelectionSheet(R.color.DarkBlue50) {

    companion object {

        fun show(activity: Activity?, listener: () -> Unit) {
            VisitorsFilterGroupPlayIntentionSelectionSheet().apply { this.listener = listener }
                .show(activity)
        }
    }

    /**
     * Assigned in onCreateView; the init steps read it, so they must run after that.
     */
    private lateinit var binding: SelectionSheetVisitorsGroupPlayIntentionBinding
    /**
     * Set only through show; a null value means save runs without a callback.
     */
    private var listener: (() -> Unit)? = null

    @Inject
    lateinit var dataManager: VisitorsDataManager

    // Top level

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return SelectionSheetVisitorsGroupPlayIntentionBinding.inflate(inflater, container, false)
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
        // Mapping: true checks the open button, false the not-open button, and null checks the
        // "all" button.
        val selectedAgreeToGroupPlay = dataManager.agreeToGroupPlay
        binding.radioGroup.check(
            when (selectedAgreeToGroupPlay) {
                true -> R.id.openToGroupPlayRadioButton
                false -> R.id.notOpenToGroupPlayRadioButton
                else -> R.id.allRadioButton
            }
        )
    }

    /**
     * Reverses the mapping in initRadioGroup; any other id, including -1 when nothing is checked,
     * yields null.
     */
    private fun getSelectedGroupPlayIntention() = when (binding.radioGroup.checkedRadioButtonId) {
        R.id.openToGroupPlayRadioButton -> true
        R.id.notOpenToGroupPlayRadioButton -> false
        else -> null
    }

    // Save button

    private fun initSaveButton() {
        binding.ctaButton.setSafeOnClickListener {
            val selectedGroupPlayIntention = getSelectedGroupPlayIntention()
            // Unlike the gender sheet, nothing is compared with the account: choosing "all" stores
            // null as is and clears the filter.
            dataManager.agreeToGroupPlay = selectedGroupPlayIntention
            // The logged value is the same nullable Boolean that was stored, so null is logged for
            // "all".
            logFilterApplied(
                VisitorsFilterAnalyticsPropertyName.GROUP_PLAY_INTENTION,
                selectedGroupPlayIntention
            )
            // Called after the store, so the caller sees the updated filter.
            listener?.invoke()
            dismiss()
        }
    }
}
