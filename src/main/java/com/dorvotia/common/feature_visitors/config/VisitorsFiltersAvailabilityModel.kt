/*
 * Holds, for each visitors filter, whether it is available. Gson reads it from JSON, mapping three
 * fields from snake_case keys. The companion builds an instance with every flag false.
 */
package com.dorvotia.common.feature_visitors.config

import com.google.gson.annotations.SerializedName

/**
 * Every flag is nullable, so an absent key can leave it null. The extension helpers in the config
 * package treat null the same as false.
 */
data class VisitorsFiltersAvailabilityModel(
    val intentions: Boolean?,
    val age: Boolean?,
    val distance: Boolean?,
    @SerializedName("group_play")
    val groupPlay: Boolean?,
    @SerializedName("has_partner")
    val groupPlayPartner: Boolean?,
    @SerializedName("activity_status")
    val activityStatus: Boolean?,
    val gender: Boolean?,
) {

    companion object {
        // All filters disabled
        fun default_(): VisitorsFiltersAvailabilityModel {
            return VisitorsFiltersAvailabilityModel(
                intentions = false,
                age = false,
                distance = false,
                groupPlay = false,
                groupPlayPartner = false,
                activityStatus = false,
                gender = false
            )
        }
    }

}
