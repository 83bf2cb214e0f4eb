/*
 * Null-tolerant extensions that read a purchase response and its purchase list. They report
 * whether any non-supercharge purchase is unexpired, how many flirts remain (0 when the response
 * is null), and whether an unexpired supercharge exists along with its expiry as Unix time.
 */
package com.dorvotia.common.model

import com.dorvotia.common.utils.convertToUnixTime
import com.dorvotia.common.utils.expired as isDateExpired

fun PurchaseApiRs?.containsValidVip(): Boolean{
    return this?.purchaseList.containsValidVip()
}

fun PurchaseApiRs?.getRemainingFlirts(): Int{
    return this?.flirts ?: 0
}

fun PurchaseApiRs?.getSuperchargeDataPair(): Pair<Boolean, Long?>{
    return this?.purchaseList.checkValidSupercharge()
}

/**
 * A missing expiry date counts as expired, so such entries never qualify as VIP or supercharge.
 */
fun PurchaseApiRsDetails?.expired() = this?.expiryDate == null ||
        this.expiryDate.isDateExpired("yyyy-MM-dd'T'HH:mm:ssXXX")

fun List<PurchaseApiRsDetails>?.containsValidVip(): Boolean{
    return this?.firstOrNull {
        // A null productId gives null, not false, so entries without an id are never treated as
        // VIP.
        it.productId?.contains("supercharge") == false && !it.expired()
    } != null
}

fun List<PurchaseApiRsDetails>?.checkValidSupercharge(): Pair<Boolean, Long?>{
    val expiryDate = this?.firstOrNull {
        it.productId?.contains("supercharge") == true && !it.expired()
    }?.expiryDate

    // Example: with no matching entry the result is false to null. Otherwise it is true paired
    // with the converted expiry.
    return (expiryDate != null) to expiryDate?.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX")
}
