/*
 * Holds the menu's game lists under their Gson names. filterValidGames returns a new response that
 * keeps only the entries whose isValid() is true, and it leaves a null list null.
 */
package com.dorvotia.common.model.ice_breaker

import com.google.gson.annotations.SerializedName

data class IceBreakerMenuRs(
    @SerializedName("WouldYouRatherGame") val wyrGameList: List<IceBreakerGameInfo>?,
    @SerializedName("PhotoChallengeGame") val pcGameList: List<IceBreakerGameInfo>?
) {
    fun filterValidGames(): IceBreakerMenuRs {
        val newWyrGameList = wyrGameList?.filter { it.isValid() }
        val newPcGameList = pcGameList?.filter { it.isValid() }
        return IceBreakerMenuRs(newWyrGameList, newPcGameList)
    }
}
