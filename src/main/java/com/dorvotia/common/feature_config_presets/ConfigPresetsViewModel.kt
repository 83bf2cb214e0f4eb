/*
 * Routes a deep-link intent by its URI host. Apply stores the text after "value=" locally and
 * reports success at once. Clear removes the local value. When a JWT is stored, clear also asks
 * the server through the repository and reports the server's result. Results go through the
 * callback, synchronously except for that server request.
 */
package com.dorvotia.common.feature_config_presets

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConfigPresetsViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    private val pref: AppPref,
    private val configPresetsPref: ConfigPresetsPreferences
): ViewModel() {
    
    private fun hasLoggedIn(): Boolean {
        return !pref.jwt.isNullOrEmpty()
    }

    private fun saveConfigPresetsInPref(encodedString: String) {
        configPresetsPref.saveConfigPresets(encodedString)
    }

    private fun clearConfigPresetsInPref() {
        configPresetsPref.clearConfigPresets()
    }

    fun performDeepLink(intent: Intent?, callback: (Boolean, String?) -> Unit) {
        val host = intent?.data?.host
        // For query "value=abc", the split gives ["", "abc"] and index 1 is "abc". For query
        // "x=1&value=abc" the value is also "abc". A query without "value=" yields null, so apply
        // falls through to "Format error".
        val configPresetsValue = intent?.data?.query?.split(QUERY_NAME_CONFIG_PRESETS)?.getOrNull(1)

        // host and the value are already null here for a null intent because of the safe calls, so
        // computing them first does no harm.
        if (intent == null) {
            callback(false, "intent is null")
            return
        }

        when {
            host == ConfigPresetsHost.APPLY.value && configPresetsValue != null -> {
                performApplyConfigPresetsDeepLink(configPresetsValue, callback)
            }
            // Clear ignores the query value, so it needs only the host.
            host == ConfigPresetsHost.CLEAR.value -> {
                performClearConfigPresetsDeepLink(callback)
            }
            else -> callback(false, "Format error")
        }
    }

    private fun performApplyConfigPresetsDeepLink(encodedString: String, callback: (Boolean, String?) -> Unit) {
        saveConfigPresetsInPref(encodedString)
        callback(true, null)
    }

    private fun performClearConfigPresetsDeepLink(callback: (Boolean, String?) -> Unit) {
        clearConfigPresetsInPref()

        // Without a stored JWT, the local clear is enough and success is reported without a
        // network call.
        if (!hasLoggedIn()) {
            callback(true, null)
            return
        }

        requestClearConfigPresets(callback)
    }

    private fun requestClearConfigPresets(callback: (Boolean, String?) -> Unit) {
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher and returns a success/error pair. The
            // callback then runs back on viewModelScope's main dispatcher, where the activity may
            // show a dialog.
            val (success, error) = withContext(Dispatchers.IO) { webappRepo.clearConfigPresets() }
            callback(success, error)
        }
    }
}
