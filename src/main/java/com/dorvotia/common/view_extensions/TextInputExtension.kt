/*
 * Shows or hides TextInputLayout errors and reads or writes the inner EditText's text. Reads fall
 * back to an empty string when the EditText or its text is absent.
 */
package com.dorvotia.common.view_extensions

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.showError(errorMessage: String) {
    this.isErrorEnabled = true
    this.error = errorMessage
}

fun TextInputLayout.hideError() {
    if (this.isErrorEnabled)
        // Only toggled when currently enabled; turning it off removes the error display.
        this.isErrorEnabled = false
}

fun TextInputLayout.setText(text: String) {
    // Does nothing when no EditText is attached.
    this.editText?.setText(text)
}

fun TextInputLayout.getInputText(): String {
    return this.editText?.text?.toString() ?: ""
}

val TextInputLayout.inputText: String
    /**
     * Renamed because this getter would otherwise clash with getInputText() above on the JVM.
     */
    @JvmName("inputTextOf") get() = getInputText()

fun EditText?.getTextString(): String {
    return this?.text?.toString() ?: ""
}
