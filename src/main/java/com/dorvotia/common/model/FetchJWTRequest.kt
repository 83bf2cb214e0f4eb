/*
 * Request body pairing an auth type with its token, sent as auth_type and token.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class FetchJWTRequest(
    @field:SerializedName("auth_type")
    val type: String,
    @field:SerializedName("token")
    val token: String
)
