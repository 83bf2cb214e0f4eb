/*
 * Request body pairing a phone number with an otp string, both non-null.
 */
package com.dorvotia.common.model

data class AmazonSmsVerificationRq(
    val phone: String,
    val otp: String
)
