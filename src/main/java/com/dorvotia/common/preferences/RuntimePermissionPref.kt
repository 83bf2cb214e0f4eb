/*
 * Counts, per permission key, how many times the app has asked the user, and allows asking again
 * only while that count is below 2.
 */
package com.dorvotia.common.preferences

import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import com.dorvotia.common.utils.getPnPermission
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RuntimePermissionPref @Inject constructor(private val pref: SharedPreferences) {

    private fun getAskedPermissionCount(key: String): Int {
        return pref.getInt(key, 0)
    }

    fun canAskPermission(key: String): Boolean {
        return getAskedPermissionCount(key) < 2
    }

    /**
     * Runs only on API 33 and above. It reads the stored count for getPnPermission() and writes it
     * back plus one, so 1 becomes 2, after which canAskPermission returns false for that key. On
     * older versions nothing is stored.
     */
    fun setPnPermissionAsked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val existingCount = getAskedPermissionCount(getPnPermission())
            return pref.edit() {
                putInt(getPnPermission(), existingCount + 1)
            }
        }
    }
}
