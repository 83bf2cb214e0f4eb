/*
 * Models one row of the debug location list: a trigger location and whether it is in the stored
 * debug set. createDataSource builds one model per RatingTriggerLocation entry in declaration
 * order. DiffCallback lets ListAdapter match rows by location and redraw only those whose
 * selection changed.
 */
package com.dorvotia.common.feature_debug.rating

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.preferences.RatingPreferences

data class DebugRatingPromptVhModel(
    val location: RatingTriggerLocation,
    var selected: Boolean = false,
) {
    class DiffCallback: DiffUtil.ItemCallback<DebugRatingPromptVhModel>() {
        override fun areItemsTheSame(
            oldItem: DebugRatingPromptVhModel,
            newItem: DebugRatingPromptVhModel
        ): Boolean {
            return oldItem.location == newItem.location
        }

        override fun areContentsTheSame(
            oldItem: DebugRatingPromptVhModel,
            newItem: DebugRatingPromptVhModel
        ): Boolean {
            return oldItem.selected == newItem.selected
        }
    }

    companion object {
        fun createDataSource(pref: RatingPreferences): List<DebugRatingPromptVhModel> {
            val selectedLocations = pref.getDebugRatingTriggerLocationSet()
            // Membership is tested on each location's value string, so the stored set holds those
            // strings.
            return RatingTriggerLocation.entries.map { DebugRatingPromptVhModel(it, it.value in selectedLocations) }
        }
    }
}
