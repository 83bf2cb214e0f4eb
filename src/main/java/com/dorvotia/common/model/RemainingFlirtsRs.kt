/*
 * Response holding the remaining flirts count, which is null when the field is absent.
 */
package com.dorvotia.common.model

data class RemainingFlirtsRs(val flirts: Int?)
