package com.dorvotia.common.model

/**
 * Names one already suggested user by uuid.
 */
data class RequestAsuRq(
    val uuid: String
)
