/*
 * Shows the billing error dialogs for an Activity, each built on showAppStyleDialog with a shared
 * title. The not-ready and network alerts relaunch through LaunchActivity, while the Play Store
 * version alert opens the store and finishes the activity. These three share a negative button
 * whose text includes the app name, and the product-unavailable alert offers only a positive
 * button.
 */
package com.dorvotia.common.iab.error

import android.app.Activity
import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.play_store.openPlayStoreApp

internal fun Activity.showIabNotReadyAlert() {
    showAppStyleDialog(
        R.string.iab_error__alert_title,
        messageStringRes = R.string.iab_error__iab_lib_not_ready_alert__message,
        positiveButtonStringRes = R.string.iab_error__iab_lib_not_ready_alert__positive_button,
        positiveButtonListener = { restartApp() },
        negativeButtonText = getIabAlertNegativeButtonText(),
    )
}

internal fun Activity.showPlayStoreVersionIssueAlert() {
    // The positive button opens the Play Store app first and then finishes this activity.
    showAppStyleDialog(
        R.string.iab_error__alert_title,
        messageStringRes = R.string.iab_error__play_store_version_alert__message,
        positiveButtonStringRes = R.string.iab_error__play_store_version_alert__positive_button,
        positiveButtonListener = {
            openPlayStoreApp()
            finish()
        },
        negativeButtonText = getIabAlertNegativeButtonText(),
    )
}

internal fun Activity.showIabNetworkIssueAlert() {
    showAppStyleDialog(
        R.string.iab_error__alert_title,
        messageStringRes = R.string.iab_error__network_issue_alert__message,
        positiveButtonStringRes = R.string.iab_error__network_issue_alert__positive_button,
        positiveButtonListener = { restartApp() },
        negativeButtonText = getIabAlertNegativeButtonText(),
    )
}

internal fun Activity.showProductUnavailableAlert() {
    // No listener and no negative button are supplied, so the dialog only offers its positive
    // button.
    showAppStyleDialog(
        R.string.iab_error__alert_title,
        messageStringRes = R.string.iab_error__product_unavailable_alert__message,
        positiveButtonStringRes = R.string.iab_error__product_unavailable_alert__positive_button,
    )
}

/**
 * The app name is formatted into the negative-button string resource.
 */
private fun Context.getIabAlertNegativeButtonText() =
    getString(R.string.iab_error__alert__negative_button, getString(R.string.app_name))

/**
 * Restarting means handing this activity to LaunchActivity.navigate.
 */
private fun Activity.restartApp() =
    LaunchActivity.navigate(this)
