/*
 * Wraps a nullable integer amount, so callers must handle a missing value.
 */
package com.dorvotia.common.model

data class CoinRs(
    val amount: Int?
)
