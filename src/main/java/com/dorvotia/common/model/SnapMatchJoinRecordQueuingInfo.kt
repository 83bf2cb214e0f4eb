/*
 * Two nullable display texts, received nested under the join response's "waiting_indicator".
 */
package com.dorvotia.common.model

data class SnapMatchJoinRecordQueuingInfo(
    val title: String?,
    val subtitle: String?
)
