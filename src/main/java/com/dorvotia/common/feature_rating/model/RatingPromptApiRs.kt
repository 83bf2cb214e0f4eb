/*
 * Gson model of the rating-prompt response; every field is nullable, and the trigger list is
 * mutable so markAsSeen can clear it in place.
 */
package com.dorvotia.common.feature_rating.model

import com.google.gson.annotations.SerializedName

internal data class RatingPromptApiRs(
    @SerializedName("triggers")
    var triggerLocationList: List<String>?,

    @SerializedName("using_native")
    val showNativeRating: Boolean?,

    @SerializedName("store_review")
    val showStoreReviewPrompt: Boolean?
) {
    fun markAsSeen() {
        triggerLocationList = emptyList()
    }
}
