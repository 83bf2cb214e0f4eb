/*
 * Turns any Throwable into an IoException: HTTP 500 becomes (500, "500"), and other errors keep
 * their message under code -1.
 */
package com.dorvotia.common.api.io

import retrofit2.HttpException

fun Throwable.parseException(): IoException {
    return if (this is HttpException) IoException(this.code(), this.code().toString())
    else if (this is IoException) this
    else IoException(-1, this.localizedMessage ?: "")
}
