/*
 * Lets the user choose a maximum visitor distance from the steps in
 * FlagrConfig.visitorsDistanceFilterModelList and keeps it in VisitorsDataManager as whole
 * kilometres. The slider view is given the full step list and the step that matches the stored
 * distance. On save, the selected step is read back, its km is stored and logged, the callback
 * runs and the sheet is dismissed.
 */
package com.dorvotia.common.feature_visitors.filters.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.SelectionSheetVisitorsDistancePrefBinding
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_visitors.VisitorsFilterAnalyticsPropertyName
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.logFilterApplied
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VisitorsFilterDistancePrefSelectionSheet :
    Hilt_VisitorsFilterDistancePrefSelectionSheet(R.color.DarkBlue50) {

    private lateinit var binding: SelectionSheetVisitorsDistancePrefBinding
    @Inject lateinit var dataManager: VisitorsDataManager

    /**
     * Set only through show(); when it is null, saving still stores and logs but notifies no one.
     */
    private var listener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SelectionSheetVisitorsDistancePrefBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied(updateBottomPadding = true)

        initDistanceSlider()
        initSaveButton()
    }

    private fun initDistanceSlider() {
        val distanceList = FlagrConfig.visitorsDistanceFilterModelList
        val maxDistance = dataManager.selectedMaxDistanceKm
        // km is compared after toInt, so a 7.5 step matches a stored 7. A null stored distance
        // matches the first step whose km is null. With no match, the last step is used, and
        // last() throws if the list is empty.
        val defaultDistancePref = distanceList.find { it.km?.toInt() == maxDistance }
            ?: distanceList.last()
        binding.distanceSliderView.init(distanceList, defaultDistancePref)
    }

    private fun getSelectedDistancePref(): PicksPreferencesDistanceStepModel? {
        return binding.distanceSliderView.getSelectedDistancePref()
    }

    private fun initSaveButton() {
        binding.ctaButton.setSafeOnClickListener {
            // Null when the view reports no selected step or the step has no km, and that null is
            // stored and logged as it is.
            val selectedDistance = getSelectedDistancePref()?.km?.toInt()
            // Stored before the callback runs, so the listener already sees the new distance in
            // dataManager.
            dataManager.selectedMaxDistanceKm = selectedDistance
            logFilterApplied(
                VisitorsFilterAnalyticsPropertyName.MAX_DISTANCE_KM,
                selectedDistance
            )

            listener?.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(activity: Activity?, listener: () -> Unit) {
            val distanceSelectionSheet = VisitorsFilterDistancePrefSelectionSheet()
            distanceSelectionSheet.listener = listener
            distanceSelectionSheet.show(activity)
        }
    }
}
