package com.dorvotia.common.analytics

import android.os.Bundle
import org.json.JSONObject

/**
 * Every value is stored as a string; blank ones are dropped.
 */
fun JSONObject.toBundle(): Bundle {
    return Bundle().apply {
        keys().forEach { key ->
            optString(key)
                ?.takeIf(String::isNotBlank)
                ?.let { putString(key, it) }
        }
    }
}
