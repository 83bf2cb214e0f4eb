package com.dorvotia.common.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Shows the soft keyboard for this view, which takes the focus first.
 */
fun View.showIme() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Hides the soft keyboard of the window that holds this view.
 */
fun View.hideIme() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

@JvmName("showImeOf")
fun showIme(view: View) = view.showIme()

@JvmName("hideImeOf")
fun hideIme(view: View) = view.hideIme()

fun hideKeyboard(view: View) = view.hideIme()

/**
 * False while the view is not attached, as it then has no insets.
 */
val View.isImeVisible: Boolean
    get() = ViewCompat.getRootWindowInsets(this)?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
