/*
 * Holds a mutable, nullable expiry value kept as an unparsed string.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class Supercharge(
    @SerializedName("valid_until") var validUntil: String?
)
