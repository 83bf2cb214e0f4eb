/*
 * Returns true only when all three checks hold: Android 13 or later, permission not yet granted,
 * and the preference still allows asking. Because `&&` short-circuits, the permission checks run
 * only on Android 13 and later.
 */
package com.dorvotia.common.feature_pn_permission

import android.content.Context
import android.os.Build
import com.dorvotia.common.preferences.RuntimePermissionPref
import com.dorvotia.common.utils.getPnPermission
import com.dorvotia.common.utils.isPermissionGranted

object PnPermissionHelper {
    fun shouldAskPnPermission(
        context: Context,
        pref: RuntimePermissionPref
    ): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !context.isPermissionGranted(getPnPermission()) &&
        pref.canAskPermission(getPnPermission())
}
