/*
 * Runs a callback after an optional delay inside the activity's lifecycle scope, so it never runs
 * once the activity is destroyed.
 */
package com.dorvotia.common.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun AppCompatActivity.performActionWithDelay(
    delay: Long = 0,
    callback: (() -> Unit)
) {
    lifecycleScope.launch {
        delay(delay)
        callback()
    }
}

fun AppCompatActivity.performActionOnUiThreadWithDelay(
    delay: Long = 0,
    callback: () -> Unit
) {
    lifecycleScope.launch {
        delay(delay)
        // lifecycleScope already runs on the main thread, so the callback runs straight away here
        // rather than being posted.
        runOnUiThread {
            callback()
        }
    }
}
