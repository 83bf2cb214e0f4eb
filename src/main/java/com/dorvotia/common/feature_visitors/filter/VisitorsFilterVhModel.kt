/*
 * Defines the row models for the visitor filter list: a distance row with viewType 1 and config
 * rows with viewType 0. Their flags are var so the adapter can toggle them in place. A factory
 * builds the default list, and the diff callback tells DiffUtil which rows match and when a row
 * must be rebound.
 */
package com.dorvotia.common.feature_visitors.filter

import androidx.recyclerview.widget.DiffUtil

/**
 * Each subclass passes a fixed viewType, and the adapter uses it directly as the RecyclerView item
 * view type.
 */
sealed class VisitorsFilterVhModel(val viewType: Int) {

    data class Distance(
        var opened : Boolean,
        var distanceInMiles : Int
    ) : VisitorsFilterVhModel(1)

    data class Config(
        var select : Boolean,
        val configFilterId : String,
        val configFilterLabel : String
    ) : VisitorsFilterVhModel(0)

    companion object {

        /**
         * The default list puts the distance row first, closed at 100 miles, followed by four
         * unselected config rows.
         */
        fun createModelList() = listOf(
            Distance(
                opened = false,
                distanceInMiles = 100
            ),

            Config(
                select = false,
                configFilterId = "3_photos",
                configFilterLabel = "3+ photos"
            ),
            Config(
                select = false,
                configFilterId = "has_bio",
                configFilterLabel = "Has bio"
            ),
            Config(
                select = false,
                configFilterId = "verified",
                configFilterLabel = "Verified"
            ),
            Config(
                select = false,
                configFilterId = "24h_active",
                configFilterLabel = "Active"
            )
        )

    }

    class DiffCallback : DiffUtil.ItemCallback<VisitorsFilterVhModel>() {
        override fun areItemsTheSame(
            oldItem: VisitorsFilterVhModel,
            newItem: VisitorsFilterVhModel
        ): Boolean {
            // Rows of different kinds can never be the same row. This also means both items below
            // are of the same subclass.
            if(oldItem.viewType != newItem.viewType){
                return false
            }

            if(oldItem.viewType == 1){
                return true // there is only one distance item in the list
            }

            // Once both items have view type 0 they are Config rows, so identity comes from the
            // filter id. The null branch only applies to a non-Config item.
            val oldConfigId = if(oldItem is Config) oldItem.configFilterId else null
            val newConfigId = if(newItem is Config) newItem.configFilterId else null

            return oldConfigId == newConfigId
        }

        override fun areContentsTheSame(
            oldItem: VisitorsFilterVhModel,
            newItem: VisitorsFilterVhModel
        ): Boolean {
            // A distance row is unchanged only if both opened and distanceInMiles match.
            return if(oldItem.viewType == 1){
                val oldOpenState = if(oldItem is Distance) oldItem.opened else null
                val newOpenState = if(newItem is Distance) newItem.opened else null

                val oldMiles = if(oldItem is Distance) oldItem.distanceInMiles else null
                val newMiles = if(newItem is Distance) newItem.distanceInMiles else null

                (oldOpenState == newOpenState) && (oldMiles == newMiles)
            }else {
                // Config rows compare only select, so a change to the label alone does not trigger
                // a rebind.
                val oldSelectedState = if(oldItem is Config) oldItem.select else null
                val newSelectedState = if(newItem is Config) newItem.select else null

                oldSelectedState == newSelectedState
            }
        }
    }

}
