/*
 * Closes an activity with a custom close animation, sliding in from the left by default.
 */
package com.dorvotia.common.utils

import android.app.Activity
import android.os.Build
import com.dorvotia.common.R

@Suppress("DEPRECATION")
fun Activity.finishWithTransition(
    enterAnim: Int = R.anim.left_in,
    exitAnim: Int = R.anim.right_out
) {
    finish()
    // Android 14 added overrideActivityTransition; older versions use the deprecated
    // overridePendingTransition, which is why DEPRECATION is suppressed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_CLOSE,
            enterAnim,
            exitAnim
        )
    } else {
        overridePendingTransition(
            enterAnim,
            exitAnim
        )
    }
}
