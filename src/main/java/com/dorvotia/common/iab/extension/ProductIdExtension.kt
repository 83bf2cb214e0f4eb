/*
 * Classifies a product id by a substring match that ignores case. "flirts" is checked before
 * "supercharge", and an id matching neither counts as VIP.
 */
package com.dorvotia.common.iab.extension

import com.dorvotia.common.iab.data_source.AppProductType

internal fun String.getAppProductType(): AppProductType {
    return if(isFlirtsRelatedProductId()) AppProductType.FLIRTS else {
        if(isSuperchargeRelatedProductId()) AppProductType.SUPERCHARGE else AppProductType.VIP
    }
}



internal fun String.isFlirtsRelatedProductId() = contains("flirts", true)
internal fun String.isSuperchargeRelatedProductId() = contains("supercharge", true)
