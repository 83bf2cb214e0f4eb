/*
 * Response subtype of ApiResponse that holds a single non-null token string.
 */
package com.dorvotia.common.model

data class AmazonSmsVerificationRs(
    val token: String
) : ApiResponse()
