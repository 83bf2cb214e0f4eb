/*
 * Join response holding a nullable id and optional queuing texts, either possibly absent.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SnapMatchJoinRecordRs(
    @SerializedName("join_id") val joinId: Long?,
    @SerializedName("waiting_indicator") val queuingInfo: SnapMatchJoinRecordQueuingInfo?
)
