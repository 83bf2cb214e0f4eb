/*
 * Exception whose message is the failing request's URL, raised when reporting HTTP error bodies.
 */
package com.dorvotia.common.api

data class RetrofitErrorBodyException(override val message: String): Exception(message)
