package com.dorvotia.common.feature_flirt_request.ui

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ModalFlirtRequestsPermanentDeclineBinding
import com.dorvotia.common.dialogs.createDialog
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * Shows the permanent-decline confirmation dialog, with the positive button's text read from
 * FlagrConfig. Each button runs the caller's callback first and then closes the dialog. Exceptions
 * from showing or dismissing are caught and ignored.
 */
fun Context.showFlirtRequestsPermanentDeclineModal(
    positiveButtonListener: () -> Unit,
    negativeButtonListener: () -> Unit
) {
    val binding = ModalFlirtRequestsPermanentDeclineBinding.inflate(LayoutInflater.from(this))
    val dialog = createDialog(binding.root)

    binding.positiveButton.text = FlagrConfig.flirtRequestsModalDeclineCtaText
    // The callback runs before the dismiss, so it still runs even if dismissing throws.
    binding.positiveButton.setSafeOnClickListener {
        positiveButtonListener()
        dialog.dismissModal()
    }
    binding.negativeButton.setSafeOnClickListener {
        negativeButtonListener()
        dialog.dismissModal()
    }

    try {
        dialog.show()
    } catch (e: Exception) {
    }
}

/**
 * Used by both buttons so that a failing dismiss is ignored rather than crashing the click
 * handler.
 */
private fun AlertDialog.dismissModal() {
    try {
        dismiss()
    } catch (e: Exception) {
    }
}
