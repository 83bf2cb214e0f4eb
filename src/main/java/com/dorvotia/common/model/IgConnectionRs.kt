/*
 * Nullable connection flag, user info and media list, with the list read from the JSON key cached.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class IgConnectionRs(
    val connected: Boolean?,
    @SerializedName("instagram_user_info") val igUserInfo: IgUserModel?,
    @SerializedName("cached") val igMediaList: List<IgMediaModel>?
)
