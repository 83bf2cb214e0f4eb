/*
 * Request body carrying one text message under the message key.
 */
package com.dorvotia.common.model

data class SendTextMessageRq(
    val message: String
)
