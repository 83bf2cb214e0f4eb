package com.dorvotia.common.third_party_service

/**
 * Keys of the extra information sent with an error report.
 */
enum class RollbarExceptionExtraInfoKey {
    TYPE,
    ORIGIN,
    URL,
    BODY,
    CODE,
    MESSAGE
}
