/*
 * Builds radio buttons and check boxes that share one look. Each factory creates the AppCompat
 * widget from the calling Context and passes it, with its layout params, to a shared setup. That
 * setup gives the widget a new id, horizontal padding, a background, a button drawable,
 * right-to-left direction and its text style and colour, and turns off saved state.
 */
package com.dorvotia.common.component_app_compound_button

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.view_helper.dp

/**
 * Width matches the parent and height is fixed at 52.dp; RadioGroup.LayoutParams lets the result
 * be added straight to a RadioGroup.
 */
fun Context.createAnAppRadioButton() = AppCompatRadioButton(this).apply {
    setup(this, RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, 52.dp))
}

fun Context.createAnAppCheckBox(params: ViewGroup.LayoutParams): AppCompatCheckBox = AppCompatCheckBox(this).apply {
    setup(this, params)
}

/**
 * Both factories call this once, right after construction, so every widget gets the same styling.
 */
private fun setup(compoundButton: CompoundButton, params: ViewGroup.LayoutParams) {
    compoundButton.run {
        // A unique generated id is needed because a RadioGroup tracks its checked child by id.
        id = View.generateViewId()
        layoutParams = params
        // Only left and right padding are replaced; top and bottom keep the widget's current
        // values.
        setPadding(16.dp, paddingTop, 16.dp, paddingBottom)
        setBackgroundResource(R.drawable.bg_app_radio_button)
        setButtonDrawable(R.drawable.ic_compound_button_inset)
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        setTextAppearance(R.style.AppTextAppearance_Base_Medium)
        setTextColor(ContextCompat.getColorStateList(context, R.color.radio_button_text_color))
        // The framework will not restore the checked state after recreation, so the owner must set
        // it again.
        isSaveEnabled = false
    }
}
