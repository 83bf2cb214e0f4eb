/*
 * Shows the shared general-error message in a one-button app-style dialog, in either branding
 * layout.
 */
package com.dorvotia.common.api.io

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog

fun Context.showApiError(newBrandingStyle: Boolean = false) {
    showSimpleAppStyleDialog(
        message = getString(R.string.general_error_alert__message),
        newBrandingStyle = newBrandingStyle,
    )
}
