/*
 * Request body for a dating action, built from the screen it came from: source and like place come
 * from the screen mappings, and the inject reason from the profile.
 */
package com.dorvotia.common.model

import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.getInjectReason
import com.dorvotia.common.screens.Screen
import com.google.gson.annotations.SerializedName

data class DatingActionRq(
        val source: String?,
        @SerializedName("like_place")
        val likePlace: String?,
        @SerializedName("injection_reason")
        val injectedReason: String?
) {
    /**
     * No profile means no inject reason.
     */
    constructor(screen: Screen, picksFilterId: String?, profile: Profile?) : this(
            source = screen.toSendLikeRqSourceField(),
            likePlace = screen.toSendLikeRqLikePlaceField(picksFilterId),
            injectedReason = if (profile != null) profile.getInjectReason(screen) else null
    )
}
