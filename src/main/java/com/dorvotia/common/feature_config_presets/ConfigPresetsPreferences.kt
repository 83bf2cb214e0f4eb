/*
 * Keeps one presets string in a private SharedPreferences file under a single key. Saving
 * overwrites it, clearing removes the key, and reading returns an empty string when nothing is
 * stored.
 */
package com.dorvotia.common.feature_config_presets

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ConfigPresetsPreferences @Inject constructor(@ApplicationContext private val appContext: Context) {
    private val pref: SharedPreferences = appContext.getSharedPreferences("config_presets_pref", Context.MODE_PRIVATE)

    companion object {
        private const val CONFIG_PRESETS = "CONFIG_PRESETS"
    }

    fun saveConfigPresets(encodedString: String) {
        pref.edit().apply {
            putString(CONFIG_PRESETS, encodedString)
            // apply updates memory at once and writes to disk in the background, so a following
            // read already sees the new value.
            apply()
        }
    }

    fun getConfigPresets(): String {
        // An absent key and a null stored value both come back as an empty string.
        return pref.getString(CONFIG_PRESETS, "") ?: ""
    }

    fun clearConfigPresets() {
        pref.edit().apply {
            remove(CONFIG_PRESETS)
            apply()
        }
    }
}
