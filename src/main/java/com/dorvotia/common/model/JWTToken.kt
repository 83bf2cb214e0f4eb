/*
 * Wraps the JWT that the server returns under the "token" key, or null.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class JWTToken(
    @SerializedName("token")
    val jwtToken: String?
)
