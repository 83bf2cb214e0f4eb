/*
 * Shows a dialog that cannot be cancelled, using one of two layouts chosen by a config flag. Only
 * the view with id positiveButton closes it.
 */
package com.dorvotia.common.feature_flirt_request

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.AlertFlirtRequestBinding
import com.dorvotia.common.databinding.AlertFlirtRequestV2Binding
import com.dorvotia.common.utils.setSafeOnClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showFlirtRequestAlert() {
    // Both bindings are held as the plain ViewBinding type, so the button is looked up by id. Each
    // layout needs a positiveButton, because the safe call would otherwise leave a dialog with no
    // way to close it, as cancelling is disabled.
    val binding: ViewBinding = if (FlagrConfig.useFlirtRequestsVariantStyleModal()) {
        AlertFlirtRequestV2Binding.inflate(LayoutInflater.from(this))
    } else {
        AlertFlirtRequestBinding.inflate(LayoutInflater.from(this))
    }
    val alert = MaterialAlertDialogBuilder(this)
        .setView(binding.root)
        .setBackground(ContextCompat.getDrawable(this, android.R.color.transparent))
        .setCancelable(false)
        .create()
        .also {
            // The window can be null, and then the dim setting is skipped. A value of 0.5 dims
            // what lies behind at half strength.
            it.window?.setDimAmount(0.5f)
        }

    binding.root.findViewById<View>(R.id.positiveButton)?.setSafeOnClickListener {
        try {
            // Any exception from dismiss or show is swallowed, so none ever reaches the caller.
            alert.dismiss()
        } catch (ignored: Exception) {
        }
    }

    try {
        alert.show()
    } catch (ignored: Exception) {
    }
}
