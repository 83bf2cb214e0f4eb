/*
 * Returns the repository's purchase history straight from getPurchaseHistory.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.model.PurchaseApiRs

internal suspend fun WebAppRepository.purchaseRq(): PurchaseApiRs {
    return getPurchaseHistory()
}
