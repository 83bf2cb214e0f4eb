/*
 * The state of a data request: success with its data and source, a loading flag, or failure with
 * an IoException.
 */
package com.dorvotia.common.api.io

sealed class IoStatus<out T> {
    data class Success<out T>(val data: T, val source: IoSource) : IoStatus<T>()
    data class Loading<out T>(val loading: Boolean) : IoStatus<T>()
    data class Fail<out T>(val exception: IoException) : IoStatus<T>()
}
