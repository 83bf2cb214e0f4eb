/*
 * Retries suspend API calls a fixed number of times with a pause between attempts, either
 * returning the first result or null, or running detached on a shared IO scope.
 */
package com.dorvotia.common.api.repository

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 后台 API 协程作用域
 */
val bgApiScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * 带重试机制的 API 请求
 */
suspend fun <T> requestApiWithRetry(
  retryTimes: Int = 3,
  delayMs: Long = 1000,
  block: suspend () -> T
): T? {
  repeat(retryTimes) { attempt ->
    runCatchingNonCancellation { block() }
      .onSuccess { return it }
    // Pauses only between attempts, so retryTimes 3 gives at most two waits.
    if (attempt < retryTimes - 1) {
      delay(delayMs)
    }
  }
  // Also reached at once when retryTimes is zero or less.
  return null
}

/**
 * 在后台协程中重试，不挂接到 viewModelScope
 */
fun requestApiWithRetryInBackground(
    retryTimes: Int = 3,
    delayMs: Long = 1000,
    block: suspend () -> Unit
) {
    bgApiScope.launch {
        repeat(retryTimes) { attempt ->
            runCatchingNonCancellation { block() }
                .onSuccess { return@launch }
            if (attempt < retryTimes - 1) {
                delay(delayMs)
            }
        }
    }
}

private suspend inline fun <T> runCatchingNonCancellation(
  crossinline block: suspend () -> T
): Result<T> {
  return try {
    Result.success(block())
  } catch (e: CancellationException) {
    // Rethrown so cancellation stops the retries instead of counting as a failed attempt.
    throw e
  } catch (e: Exception) {
    Result.failure(e)
  }
}
