/*
 * Request body with the ethnicity, serialized under its property name.
 */
package com.dorvotia.common.model

data class UpdateAccountEthnicityRq(
    val ethnicity: String?
)
