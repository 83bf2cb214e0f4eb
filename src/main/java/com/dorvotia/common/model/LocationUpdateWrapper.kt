package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the saved-locations update: select one location, add new ones or remove some by id.
 * Null fields are left out of the body.
 */
data class LocationUpdateWrapper(
    @SerializedName("selected_location_id") val selectedLocationId: String?,
    @SerializedName("locations_to_add") val locationsToAdd: List<Location>?,
    @SerializedName("locations_to_remove") val locationsToRemove: List<String>?
)
