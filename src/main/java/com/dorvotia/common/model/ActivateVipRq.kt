/*
 * Request body that sends arbitrary event parameters under "event_params".
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class ActivateVipRq(
    @SerializedName("event_params")
    val eventParams: Map<String, *>?
)
