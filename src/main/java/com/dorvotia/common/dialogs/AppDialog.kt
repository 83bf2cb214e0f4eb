/*
 * Builds and shows app-styled alert dialogs from one of two inflated layouts, chosen by the
 * new-branding flag. showAppStyleDialog inflates the layout and wraps it in a dialog from
 * createDialog. It then fills the title, message and two buttons by looking up views by id, and
 * finally shows the dialog and returns it. Each button click runs the caller's listener and then
 * dismisses the same dialog instance. showSimpleAppStyleDialog narrows this to a single OK button
 * with no negative action.
 */
package com.dorvotia.common.dialogs

import android.content.Context
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ViewAppDialogBinding
import com.dorvotia.common.databinding.ViewAppDialogNewBrandingBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.showAppStyleDialog(
    @StringRes titleStringRes: Int? = null,
    titleHtml: Spanned? = null,
    title: String? = null,
    @StringRes messageStringRes: Int? = null,
    messageHtml: Spanned? = null,
    message: String? = null,
    cancellable: Boolean = true,
    newBrandingStyle: Boolean = false,
    @StringRes positiveButtonStringRes: Int? = null,
    positiveButtonTextHtml: Spanned? = null,
    positiveButtonText: String? = null,
    positiveButtonListener: (() -> Unit)? = null,
    @StringRes negativeButtonStringRes: Int? = null,
    negativeButtonTextHtml: Spanned? = null,
    negativeButtonText: String? = null,
    negativeButtonListener: (() -> Unit)? = null,
): AlertDialog {
    // The branch yields the common binding supertype, so the steps below reach views through root
    // with findViewById; if the chosen layout lacks an id, the lookup returns null and that block
    // is skipped.
    val dialogBinding = if (newBrandingStyle) {
        ViewAppDialogNewBrandingBinding.inflate(LayoutInflater.from(this))
    } else {
        ViewAppDialogBinding.inflate(LayoutInflater.from(this))
    }
    // The dialog is created before the views are filled so that the click listeners below can
    // capture it and dismiss it.
    val dialog = createDialog(
        view = dialogBinding.root,
        cancellable = cancellable,
    )

    dialogBinding
        .root
        .findViewById<TextView>(R.id.titleText)
        ?.run {
            // The title is hidden unless at least one title source is given; the message view gets
            // no such visibility change.
            visibility = if (titleStringRes != null || titleHtml != null || title != null) View.VISIBLE else View.GONE
            // Sources are tried in the order resource, HTML, plain string, and the first non-null
            // one wins. For example, passing both titleStringRes and title shows the resource
            // text. The message and both buttons follow the same order.
            if (titleStringRes != null) {
                setText(titleStringRes)
            } else if (titleHtml != null) {
                setText(titleHtml)
            } else if (title != null) {
                setText(title)
            }
        }

    dialogBinding
        .root
        .findViewById<TextView>(R.id.messageText)
        ?.run {
            if (messageStringRes != null) {
                setText(messageStringRes)
            } else if (messageHtml != null) {
                setText(messageHtml)
            } else if (message != null) {
                setText(message)
            }
        }

    dialogBinding
        .root
        .findViewById<TextView>(R.id.positiveButton)
        ?.run {
            if (positiveButtonStringRes != null) {
                setText(positiveButtonStringRes)
            } else if (positiveButtonTextHtml != null) {
                setText(positiveButtonTextHtml)
            } else if (positiveButtonText != null) {
                setText(positiveButtonText)
            }

            // Only the older layout changes the font: a lone positive button gets the semi-bold
            // face, and one shown beside a negative button gets the bold face.
            if (!newBrandingStyle) {
                typeface = ResourcesCompat.getFont(
                    this@showAppStyleDialog,
                    if (negativeButtonStringRes == null && negativeButtonTextHtml == null && negativeButtonText == null) {
                        R.font.poppins_semi_bold
                    } else {
                        R.font.poppins_bold
                    }
                )
            }

            // The listener runs before the dismiss; an exception thrown by dismiss is caught and
            // ignored.
            setSafeOnClickListener {
                positiveButtonListener?.invoke()
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
        }

    dialogBinding
        .root
        .findViewById<Group>(R.id.negativeButtonGroup)
        ?.run {
            // Any negative text, as a resource, HTML or a plain String, makes the group visible.
            visibility = if (negativeButtonStringRes == null && negativeButtonTextHtml == null && negativeButtonText == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    dialogBinding
        .root
        .findViewById<TextView>(R.id.negativeButton)
        ?.run {
            if (negativeButtonStringRes != null) {
                setText(negativeButtonStringRes)
            } else if (negativeButtonTextHtml != null) {
                setText(negativeButtonTextHtml)
            } else if (negativeButtonText != null) {
                setText(negativeButtonText)
            }

            setSafeOnClickListener {
                negativeButtonListener?.invoke()
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
            }
        }

    // An exception from show is caught, so the dialog is returned even when showing it failed.
    try {
        dialog.show()
    } catch (e: Exception) {
    }
    return dialog
}

/**
 * Wraps the view in a Material dialog with a transparent background, so only the inflated view's
 * own drawing is visible, and dims the screen behind it by half. Its own default is not
 * cancellable, while showAppStyleDialog passes true unless told otherwise.
 */
fun Context.createDialog(
    view: View,
    cancellable: Boolean = false,
): AlertDialog {
    return MaterialAlertDialogBuilder(this).apply {
        setView(view)
    }.setBackground(ContextCompat.getDrawable(this, android.R.color.transparent))
        .setCancelable(cancellable)
        .create()
        .apply {
            window?.setDimAmount(0.5f)
        }
}

/**
 * Passes the platform OK string as the positive label and no negative text, so the negative group
 * is hidden and, in the older layout, the positive button uses the semi-bold face.
 */
fun Context.showSimpleAppStyleDialog(
    @StringRes titleStringRes: Int? = null,
    titleHtml: Spanned? = null,
    title: String? = null,
    @StringRes messageStringRes: Int? = null,
    messageHtml: Spanned? = null,
    message: String? = null,
    newBrandingStyle: Boolean = false,
    cancellable: Boolean = true,
    positiveButtonListener: (() -> Unit)? = null,
): AlertDialog {
    return showAppStyleDialog(
        titleStringRes = titleStringRes,
        titleHtml = titleHtml,
        title = title,
        messageStringRes = messageStringRes,
        messageHtml = messageHtml,
        message = message,
        cancellable = cancellable,
        newBrandingStyle = newBrandingStyle,
        positiveButtonStringRes = android.R.string.ok,
        positiveButtonListener = positiveButtonListener,
    )
}
