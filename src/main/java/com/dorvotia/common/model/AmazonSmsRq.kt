/*
 * Gson maps the signature to the JSON key sig_hash, and the phone number goes alongside it.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class AmazonSmsRq(
    val phone: String,
    @SerializedName("sig_hash") val signature: String
)
