/*
 * An exception carrying a numeric code and a message; defaultException gives code -1 with a
 * generic retry message.
 */
package com.dorvotia.common.api.io

data class IoException(
    val code: Int,
    override val message: String
) : Exception() {
    companion object {
        fun defaultException() =
            IoException(
                -1,
                "Something went wrong, please try again."
            )
    }
}
