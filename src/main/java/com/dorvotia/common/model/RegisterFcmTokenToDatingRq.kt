/*
 * Request model whose only field is a metadata object, with no JSON-name mapping.
 */
package com.dorvotia.common.model

data class RegisterFcmTokenToDatingRq(
    val metadata: RegisterFcmTokenToDatingMetaData
)
