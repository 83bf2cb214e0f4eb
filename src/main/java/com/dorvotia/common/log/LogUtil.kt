package com.dorvotia.common.log

import android.util.Log
import com.dorvotia.common.BuildConfig

/**
 * Thin wrapper over android.util.Log. Debug lines are written only in debug builds; warnings and
 * errors always. A null message is logged as an empty string.
 */
object LogUtil {

    private const val DEV_DEBUG_TAG = "DevDebug"

    fun d(tagName: String, message: String?) {
        if (BuildConfig.DEBUG) Log.d(tagName, message.orEmpty())
    }

    fun devDebug(message: String?) {
        d(DEV_DEBUG_TAG, message)
    }

    fun w(tagName: String, message: String?, throwable: Throwable? = null) {
        Log.w(tagName, message.orEmpty(), throwable)
    }

    fun e(tagName: String, message: String?, throwable: Throwable? = null) {
        Log.e(tagName, message.orEmpty(), throwable)
    }
}
