/*
 * Wraps a VIP purchase reply; coin prefers amount, then coins.amount, then zero.
 */
package com.dorvotia.common.model

data class PurchaseVipRs(val subscription: VipSubRs?, val coins: CoinRs?, val amount: Int?) {
    val coin: Int get() = amount ?: (coins?.amount ?: 0)
    fun didPurchaseSucceed() = subscription?.didPurchaseSucceed() ?: false
}
