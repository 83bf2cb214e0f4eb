/*
 * Extension helpers that find the activity's first attached FlirtsPaywallParentDialogFragment and
 * hide its loading state or dismiss it, each doing nothing when the activity or the fragment is
 * null.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.ui

import androidx.appcompat.app.AppCompatActivity

val AppCompatActivity?.flirtsPaywallDialogFragment: FlirtsPaywallParentDialogFragment?
    get() {
        // Only the top-level fragments of the support fragment manager are searched, so a paywall
        // nested as a child fragment is not found.
        return this?.supportFragmentManager?.fragments?.firstOrNull { it is FlirtsPaywallParentDialogFragment } as? FlirtsPaywallParentDialogFragment
    }

fun hideFlirtsPaywallLoading(activity: AppCompatActivity?) {
    activity.flirtsPaywallDialogFragment?.hideLoading()
}

fun AppCompatActivity?.dismissFlirtsPaywall() {
    flirtsPaywallDialogFragment?.dismiss()
}
