/*
 * Sealed purchase response with two variants that share one purchase list. Each variant carries
 * its own coin count.
 */
package com.dorvotia.common.model

import com.google.gson.annotations.SerializedName

sealed class AccountPurchaseRs {
    @SerializedName("google_play_purchases")
    var purchaseList: List<AccountPurchaseDetails>? = null
        /**
         * Outside code cannot assign the list; Gson fills it by reflection.
         */
        private set

    data class AccountPurchaseResultRs(val amount: Int?): AccountPurchaseRs()
    data class AccountPurchaseHistoryRs(val coins: Int?): AccountPurchaseRs()
}
