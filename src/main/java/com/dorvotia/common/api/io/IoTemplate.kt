/*
 * Turns one network load into a stream of IoStatus values that a LiveData observer sees as
 * Loading(true), then Success or Fail, then Loading(false).
 */
package com.dorvotia.common.api.io

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorvotia.common.log.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

abstract class IoTemplate<A, M> {

    abstract suspend fun loadFromNetwork(): A?


    abstract suspend fun convert(value: A): M

    private val ioFlow: Flow<IoStatus<M>> = flow {
        // A null result is thrown as an exception so that catch reports it as Fail, like any other
        // error.
        val a = loadFromNetwork()
        if (a != null)
            emit(a)
        else
            throw IoException.defaultException()
    }.map<A, IoStatus<M>> { IoStatus.Success(convert(it), IoSource.API) }
        .catch {
            LogUtil.d("ApiException",it.localizedMessage ?: "")
            emit(IoStatus.Fail(it.parseException()))
        }
        .onStart { emit(IoStatus.Loading(true)) }
        .onCompletion { emit(IoStatus.Loading(false)) }
        .flowOn(Dispatchers.IO)

    /**
     * The flow is cold, so each new collection of a returned LiveData calls loadFromNetwork again.
     */
    fun asLiveData(): LiveData<IoStatus<M>> = ioFlow.asLiveData()


}
