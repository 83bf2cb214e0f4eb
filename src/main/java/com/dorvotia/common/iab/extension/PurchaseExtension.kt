package com.dorvotia.common.iab.extension

import com.android.billingclient.api.Purchase
import com.dorvotia.common.iab.data_source.AppProductType

// region Check
/** 表示 [Purchase] 购买项已成功购买 */
internal fun Purchase.purchased(): Boolean {
    // A pending purchase returns false here, so it must be checked separately with isPending.
    return purchaseState == Purchase.PurchaseState.PURCHASED
}

/** 表示 [Purchase] 购买项是待定购买 */
internal fun Purchase.isPending(): Boolean {
    return purchaseState == Purchase.PurchaseState.PENDING
}
// endregion

// region Info
/** 获取产品id */
internal fun Purchase.getProductId(): String = products.firstOrNull() ?: ""

/** 获取产品类型 */
internal val Purchase.appProductType: AppProductType? get() = products.firstOrNull()?.getAppProductType()
// endregion
