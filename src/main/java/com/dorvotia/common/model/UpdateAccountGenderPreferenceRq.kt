/*
 * Request body sending the gender preference under the interested_in key.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class UpdateAccountGenderPreferenceRq(
    @SerializedName("interested_in") val genderPreference: String?
)
