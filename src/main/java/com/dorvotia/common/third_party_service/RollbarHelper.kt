package com.dorvotia.common.third_party_service

import com.dorvotia.common.log.LogUtil

/**
 * Error reports of the app. No Rollbar account or server is at hand, so each report is written to
 * the log with its extra information.
 */
object RollbarHelper {
    private const val LOG_TAG = "RollbarHelper"

    fun logError(throwable: Throwable, extraInfo: Map<RollbarExceptionExtraInfoKey, Any>? = null) {
        LogUtil.e(LOG_TAG, extraInfo?.entries?.joinToString { "${it.key}: ${it.value}" }, throwable)
    }
}
