package com.dorvotia.common.fragment

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * Does nothing unless activity is an AppCompatActivity. The tag defaults to the class name.
 */
fun DialogFragment.show(activity: Activity?, tag: String? = null, dismissCurrent: Boolean = true) {
    if (activity is AppCompatActivity) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager != null) {
            val tagName = tag ?: this::class.simpleName
            // Only a SafeTransactionDialogFragment already shown under that tag is dismissed.
            if (dismissCurrent) {
                (fragmentManager.findFragmentByTag(tagName) as? SafeTransactionDialogFragment)?.dismiss()
            }
            this.show(fragmentManager, tagName)
        }
    }
}
