/*
 * Shows a one-button alert built by createDialog from the inflated layout, where the button closes
 * it. Exceptions from show and dismiss are caught and ignored, so a failure leaves no dialog
 * rather than crashing.
 */
package com.dorvotia.common.feature_flirt_request.ui

import android.content.Context
import android.view.LayoutInflater

import com.dorvotia.common.databinding.AlertFlirtRequestsBinding
import com.dorvotia.common.dialogs.createDialog
import com.dorvotia.common.view_extensions.setSafeOnClickListener

fun Context.showFlirtRequestAlert() {
    val binding = AlertFlirtRequestsBinding.inflate(LayoutInflater.from(this))
    val dialog = createDialog(binding.root)

    binding.positiveButton.setSafeOnClickListener {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }
    try {
        dialog.show()
    } catch (e: Exception) {
    }
}
