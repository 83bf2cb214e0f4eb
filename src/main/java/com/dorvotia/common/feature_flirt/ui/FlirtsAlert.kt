/*
 * Shows the app-styled out-of-flirts dialog with its title, message and positive button texts, and
 * does nothing when the receiving Context is null.
 */
package com.dorvotia.common.feature_flirt.ui

import android.content.Context

import com.dorvotia.common.R
import com.dorvotia.common.dialogs.showAppStyleDialog

internal fun Context?.showVipOutOfFlirtAlert() {
    this ?: return
    showAppStyleDialog(
        titleStringRes = R.string.flirts__no_coin_alert__title,
        messageStringRes = R.string.flirts__no_coin_alert__message,
        positiveButtonStringRes = R.string.flirts__no_coin_alert__positive_button
    )
}
