/*
 * Extension helpers that read a purchase response. They find the first unexpired purchase whose
 * sku does or does not contain "supercharge", and they extract the coin count. A null receiver
 * gives false, 0, or (false, null).
 */
package com.dorvotia.common.model

import com.dorvotia.common.utils.convertToUnixTime
import com.dorvotia.common.utils.expired

fun AccountPurchaseRs?.containsValidVipPurchase(): Boolean {
    return this?.purchaseList.containsValidVipPurchase()
}

fun AccountPurchaseRs?.getCoins(): Int {
    if (this == null) {
        return 0
    }

    // The when needs no else because the sealed class has only these two variants.
    return when (this) {
        is AccountPurchaseRs.AccountPurchaseResultRs -> this.amount ?: 0
        is AccountPurchaseRs.AccountPurchaseHistoryRs -> this.coins ?: 0
    }
}

fun AccountPurchaseRs?.getSuperchargeDataPair(): Pair<Boolean, Long?> {
    return this?.purchaseList.checkValidSuperchargePurchase()
}

/**
 * A null record or a missing expiry date counts as expired.
 */
fun AccountPurchaseDetails?.expired() = this?.expiryDate?.expired(AccountPurchaseDetails.DATE_PATTERN) ?: true

fun List<AccountPurchaseDetails>?.containsValidVipPurchase(): Boolean {
    // Any non-null sku without "supercharge" counts as VIP.
    return this?.firstOrNull { it.sku != null && !it.sku.contains("supercharge") && !it.expired() } != null
}

fun List<AccountPurchaseDetails>?.checkValidSuperchargePurchase(): Pair<Boolean, Long?> {
     // The second element is the expiry date converted with DATE_PATTERN, or null when there is no
     // date.
     return this?.firstOrNull { it.sku != null && it.sku.contains("supercharge") && !it.expired() }?.let {
        Pair(true, it.expiryDate?.convertToUnixTime(AccountPurchaseDetails.DATE_PATTERN))
    } ?: Pair(false, null)
}
