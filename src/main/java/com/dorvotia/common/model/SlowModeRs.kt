/*
 * Response with two nullable flags read from snake_case JSON keys.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

data class SlowModeRs(
    @SerializedName("photo_verified") val photoVerified: Boolean?,
    @SerializedName("slow_mode_enabled") val slowModeEnabled: Boolean?
) {
    fun underSlowMode(): Boolean {
        // A null flag counts as off, so only an explicit true means slow mode.
        return slowModeEnabled == true
    }
}
