/*
 * Stores one on/off choice for sensitive content under ALLOW_SENSITIVE_CONTENT in its injected
 * file. Until setAllowSensitiveContent writes it, allowSensitiveContent reads false.
 */
package com.dorvotia.common.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SensitiveContentPreferences @Inject constructor(private val pref: SharedPreferences) {

    fun setAllowSensitiveContent(allowed: Boolean) {
        pref.edit {
            putBoolean("ALLOW_SENSITIVE_CONTENT", allowed)
        }
    }

    fun allowSensitiveContent(): Boolean {
        return pref.getBoolean("ALLOW_SENSITIVE_CONTENT", false)
    }
}
