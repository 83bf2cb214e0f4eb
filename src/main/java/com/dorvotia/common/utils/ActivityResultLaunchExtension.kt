package com.dorvotia.common.utils

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import com.dorvotia.common.R
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

/**
 * Launch failures such as ActivityNotFoundException are recorded to Crashlytics; the caller gets no
 * signal.
 */
fun <I> ActivityResultLauncher<I>.launchWithResult(input: I) {
    try {
        launch(input)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}

/**
 * Defaults slide in from the right; failures are recorded as in launchWithResult.
 */
fun <I> ActivityResultLauncher<I>.launchWithResultAndAnim(
    context: Context,
    input: I,
    inAnim: Int = R.anim.right_in,
    outAnim: Int = R.anim.left_out
) {
    try {
        val activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(
            context,
            inAnim,
            outAnim
        )
        launch(input, activityOptionsCompat)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}
