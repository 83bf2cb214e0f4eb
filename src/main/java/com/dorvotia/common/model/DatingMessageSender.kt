/*
 * Gson-mapped sender of a chat message, Serializable; only internalId and fbId are declared
 * nullable.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DatingMessageSender(
    @SerializedName("id")
    val internalId: Long?,
    val name: String,
    @SerializedName("facebook_id")
    val fbId: String?,
    @SerializedName("profile_pic_url")
    val profilePicUrl: String,
    val urls: List<String>
): Serializable
