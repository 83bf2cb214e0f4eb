/*
 * Response holding only a non-null success flag, as a subtype of ApiResponse.
 */
package com.dorvotia.common.model

data class AmazonSmsRs(
    val success: Boolean
) : ApiResponse()
