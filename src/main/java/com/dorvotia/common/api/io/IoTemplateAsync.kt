package com.dorvotia.common.api.io

import com.dorvotia.common.log.LogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class IoTemplateAsync {

    // Runs execute() on the IO dispatcher; on failure it is retried up to retryCount times
    // (only when retryWhenFailed), waiting delayTimeMillisForRetry between attempts.
    fun start(retryWhenFailed: Boolean = false, retryCount: Int = 2, delayTimeMillisForRetry: Long = 1000) {
        // Each call builds its own scope and returns nothing, so the caller can neither await nor
        // cancel the work.
        CoroutineScope(Dispatchers.IO).launch {
            var tryCount = 0
            while (true) {
                try {
                    execute()
                    break
                } catch (e: Exception) {
                    LogUtil.e("IoTemplateAsync", e.localizedMessage, e)
                    tryCount++
                    if (!retryWhenFailed || tryCount > retryCount) {
                        break
                    }
                    delay(delayTimeMillisForRetry)
                }
            }
        }
    }

    abstract suspend fun execute()
}
