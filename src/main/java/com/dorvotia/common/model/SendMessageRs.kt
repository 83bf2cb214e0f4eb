package com.dorvotia.common.model

/**
 * Nullable, because the key may be absent from the response.
 */
data class SendMessageRs(
    val added: Boolean?
)
