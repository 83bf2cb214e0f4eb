/*
 * Request body sending a phone number under the phone_number key.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class CheckPhoneNumberRq(
    @SerializedName("phone_number") val phoneNumber: String
)
