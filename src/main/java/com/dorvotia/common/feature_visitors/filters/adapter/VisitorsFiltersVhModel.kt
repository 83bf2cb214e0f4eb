/*
 * Describes one filter chip and builds the ordered chip list from the data manager's current
 * selections. createVhList checks each filter's availability flag from FlagrConfig in a fixed
 * order: intentions, age, distance, group play, partner, activity status, gender. A chip is marked
 * enabled when its selection is set, and its text comes from the display extensions. A Clear chip
 * is appended last only when the manager reports any filter enabled. DiffCallback keys items by
 * filter type, so each Filter value must appear at most once in a list.
 */
package com.dorvotia.common.feature_visitors.filters.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.feature_visitors.config.enableActivityStatus
import com.dorvotia.common.feature_visitors.config.enableAge
import com.dorvotia.common.feature_visitors.config.enableDistance
import com.dorvotia.common.feature_visitors.config.enableGender
import com.dorvotia.common.feature_visitors.config.enableGroupPlay
import com.dorvotia.common.feature_visitors.config.enableGroupPlayPartner
import com.dorvotia.common.feature_visitors.config.enableIntentions
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager

data class VisitorsFiltersVhModel(
    val filter: Filter,
    val enabled: Boolean,
    val icon: Int?,
    val displayText: String
) {

    /**
     * CLEAR is an action chip rather than a filter; the view holder styles it separately from
     * enabled and unset filters.
     */
    enum class Filter {
        INTENTIONS,
        AGE,
        DISTANCE_PREF,
        GROUP_PLAY_INTENTION,
        PARTNER,
        ACTIVITY_STATUS,
        GENDER_PREF,
        CLEAR
    }

    class DiffCallback: DiffUtil.ItemCallback<VisitorsFiltersVhModel>() {
        override fun areItemsTheSame(
            oldItem: VisitorsFiltersVhModel,
            newItem: VisitorsFiltersVhModel
        ): Boolean {
            // Identity by filter type alone is sound because createVhList adds each type at most
            // once.
            return oldItem.filter == newItem.filter
        }

        override fun areContentsTheSame(
            oldItem: VisitorsFiltersVhModel,
            newItem: VisitorsFiltersVhModel
        ): Boolean {
            // Contents compare every field, so a change to enabled or icon with the same text
            // is treated as a content change.
            return oldItem == newItem
        }
    }

    companion object {
        fun createVhList(manager: VisitorsDataManager, context: Context): List<VisitorsFiltersVhModel> {
            val vhList = mutableListOf<VisitorsFiltersVhModel>()
            val availabilityModel = FlagrConfig.visitorsFiltersAvailabilityModel

            // Enabled for any non-null list, an empty one included, while the text falls back to
            // "Intentions" when the list is empty.
            if (availabilityModel.enableIntentions()) {
                val intentions = manager.selectedIntentionKeys

                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.INTENTIONS,
                        enabled = intentions != null,
                        icon = null,
                        displayText = intentions.getIntentionsFilterDisplayText()
                    )
                )
            }

            if (availabilityModel.enableAge()) {
                val min = manager.selectedMinAge
                val max = manager.selectedMaxAge
                // Requires both bounds, matching the label, which also falls back to "Age" when
                // either is missing.
                val enabled = min != null && max != null

                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.AGE,
                        enabled = enabled,
                        icon = null,
                        displayText = (min to max).getAgeRangeFilterDisplayText()
                    )
                )
            }

            if (availabilityModel.enableDistance()) {
                val km = manager.selectedMaxDistanceKm

                // Enabled for any selected distance. If the value is not in the FlagrConfig step
                // list, the text stays "Distance".
                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.DISTANCE_PREF,
                        enabled = km != null,
                        icon = null,
                        displayText = km.getDistancePrefFilterDisplayText()
                    )
                )
            }

            // Read once and used to gate both group-play chips, so when it is false neither the
            // group play nor the partner chip is added.
            val canSeeGPOnProfile = SensitiveFeatureController.canSeeGroupPlayOnProfileView()

            if (availabilityModel.enableGroupPlay() && canSeeGPOnProfile) {
                val gpValue = manager.agreeToGroupPlay

                // This chip carries its icon whether or not a group-play value is selected.
                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.GROUP_PLAY_INTENTION,
                        enabled = gpValue != null,
                        icon = R.drawable.ic_3some_filter_selected,
                        displayText = gpValue.getGroupPlayFilterDisplayText()
                    )
                )
            }

            if (availabilityModel.enableGroupPlayPartner() && canSeeGPOnProfile) {
                val hasPartner = manager.hasPartner

                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.PARTNER,
                        enabled = hasPartner != null,
                        icon = null,
                        displayText = hasPartner.getGroupPlayPartnerFilterDisplayText()
                    )
                )
            }

            if (availabilityModel.enableActivityStatus()) {
                val activityStatus = manager.selectedActivityStatus

                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.ACTIVITY_STATUS,
                        enabled = activityStatus != null,
                        icon = null,
                        displayText = activityStatus.getActiveStatusDisplayText()
                    )
                )
            }

            if (availabilityModel.enableGender()) {
                val genderLabel = manager.selectedGenderPref
                // Unlike the other filters, an empty string counts as unset here, not just null.
                val enabled = !genderLabel.isNullOrEmpty()

                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.GENDER_PREF,
                        enabled = enabled,
                        icon = null,
                        displayText = genderLabel.getGendersFilterDisplayText(context)
                    )
                )
            }

            // Whether Clear appears is decided by the manager's own check, not by the enabled
            // flags computed above. It is built with enabled false, and the view holder styles it
            // through its CLEAR type instead.
            if (manager.hasAnyFilterEnabled()) {
                vhList.add(
                    VisitorsFiltersVhModel(
                        filter = Filter.CLEAR,
                        enabled = false,
                        icon = R.drawable.ic_clear_visitors_filters,
                        displayText = "Clear Filters"
                    )
                )
            }

            return vhList
        }
    }
}
