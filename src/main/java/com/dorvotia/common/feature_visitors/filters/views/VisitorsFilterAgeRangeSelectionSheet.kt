/*
 * Lets the user choose a minimum and a maximum visitor age on a two-value slider and keeps them in
 * VisitorsDataManager. Stored ages start the slider, with 18 and 70 used for any age that is null.
 * The label shows "min - max" when the sheet opens and again on every slider change. On save, the
 * range 18–70 is stored and logged as no filter, with both ages null; any other range is stored as
 * two whole-number ages.
 */
package com.dorvotia.common.feature_visitors.filters.views

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.R
import com.dorvotia.common.databinding.SelectionSheetVisitorsAgeRangeBinding
import com.dorvotia.common.feature_visitors.VisitorsFilterAnalyticsPropertyName
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.logFilterApplied
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.performVibration

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class VisitorsFilterAgeRangeSelectionSheet :
    Hilt_VisitorsFilterAgeRangeSelectionSheet(R.color.DarkBlue50) {

    private lateinit var binding: SelectionSheetVisitorsAgeRangeBinding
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
        binding = SelectionSheetVisitorsAgeRangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied(updateBottomPadding = true)

        // Each missing end falls back on its own: a stored min of 25 with a null max gives (25f,
        // 70f) and the label "25 - 70".
        val ageRangePair = Pair<Float, Float>(
            first = dataManager.selectedMinAge?.toFloat() ?: 18f,
            second = dataManager.selectedMaxAge?.toFloat() ?: 70f
        )

        updateAgeRangeLabel(ageRangePair)
        initAgeRangeSlider(ageRangePair)
        initSaveButton()
    }

    private fun updateAgeRangeLabel(ageRangePair: Pair<Float, Float>) {
        // toInt truncates, so a value of 24.9f shows as 24.
        val minAge = ageRangePair.first.toInt()
        val maxAge = ageRangePair.second.toInt()
        binding.ageRangeLabel.text = "$minAge - $maxAge"
    }

    private fun updateAgeRangeLabel(minAge: Float, maxAge: Float) {
        val minAge = minAge.toInt()
        val maxAge = maxAge.toInt()
        binding.ageRangeLabel.text = "$minAge - $maxAge"
    }

    private fun initAgeRangeSlider(ageRangePair: Pair<Float, Float>) {
        binding.ageRangeSlider.run {
            // The values are set before the change listener is added, so this first assignment
            // cannot trigger a vibration or a relabel; the label was already set from the same
            // pair.
            values = listOf(ageRangePair.first, ageRangePair.second)

            // fromUser is not checked, so any value change vibrates and updates the label.
            addOnChangeListener { slider, value, fromUser ->
                slider.performVibration(2)
                val valueList = slider.values
                // If the slider does not hold exactly two values, the label keeps its previous
                // text.
                if (valueList.size == 2) {
                    updateAgeRangeLabel(valueList[0], valueList[1])
                }
            }
        }
    }

    private fun getSelectedMinAge(): Int {
        // Falls back to 18, the default lower end, when the slider has no first value.
        return binding.ageRangeSlider
            .values
            .getOrNull(0)
            ?.toInt() ?: 18
    }

    private fun getSelectedMaxAge(): Int {
        // Falls back to 70, the default upper end, when the slider has no second value.
        return binding.ageRangeSlider
            .values
            .getOrNull(1)
            ?.toInt() ?: 70
    }

    private fun initSaveButton() {
        binding.ctaButton.setSafeOnClickListener {
            val minAge = getSelectedMinAge()
            val maxAge = getSelectedMaxAge()
            // The full default range counts as no age filter
            val isNotEdited = minAge == 18 && maxAge == 70
            dataManager.selectedMinAge = if (isNotEdited) null else minAge
            dataManager.selectedMaxAge = if (isNotEdited) null else maxAge

            logFilterApplied(
                VisitorsFilterAnalyticsPropertyName.AGE_RANGE,
                if (isNotEdited) null else listOf(minAge, maxAge)
            )

            listener?.invoke()
            dismiss()
        }
    }

    companion object {
        fun show(activity: Activity?, listener: () -> Unit) {
            val ageRangeSelectionSheet = VisitorsFilterAgeRangeSelectionSheet()
            ageRangeSelectionSheet.listener = listener
            ageRangeSelectionSheet.show(activity)
        }
    }
}
