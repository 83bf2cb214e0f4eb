/*
 * Gson response model carrying the paywall experiment id, which may be null.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class PaywallDisplaySettingsRs(
    @SerializedName("experiment_id")
    val experimentId: String?,
)
