/*
 * Fresh-faces response: profiles are read from JSON key "users", and both list and paging may be
 * null.
 */
package com.dorvotia.common.model

import com.dorvotia.common.model.profile.Profile
import com.google.gson.annotations.SerializedName

data class FreshFacesRs(
    @SerializedName("users")
    val profileList: List<Profile>?,
    val pagination: FreshFacesPagination?
)
