/*
 * Holds group play settings per gender, read by Gson from the "females" and "males" keys; either
 * side may be null.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play.model

import com.google.gson.annotations.SerializedName

data class GroupPlayConfigModel(
    @SerializedName("females")
    val femalesDetails: GroupPlayDetailsConfigModel?,
    @SerializedName("males")
    val malesDetails: GroupPlayDetailsConfigModel?,
) {
    companion object {
        /**
         * Fills both sides with gender defaults, so neither side is null.
         */
        fun default() = GroupPlayConfigModel(
            femalesDetails = GroupPlayDetailsConfigModel.default(accountGender = "female"),
            malesDetails = GroupPlayDetailsConfigModel.default(accountGender = "male"),
        )
    }
}
