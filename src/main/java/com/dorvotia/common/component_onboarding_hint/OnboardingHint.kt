/*
 * Compound view that inflates its layout into itself and fills an icon and a text once, from XML
 * attributes read at construction. The getters return null, and the setters only push values into
 * the bound views.
 */
package com.dorvotia.common.component_onboarding_hint

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.dorvotia.common.R
import com.dorvotia.common.databinding.ViewOnboardingHintBinding

class OnboardingHint @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewOnboardingHintBinding.inflate(LayoutInflater.from(context), this, true)

    private var icon: Drawable?
        get() = null
        set(value) {
            // A missing drawable attribute falls back to the eye icon, so this setter never leaves
            // the image empty.
            binding.icon.setImageDrawable(value ?: ContextCompat.getDrawable(context, R.drawable.ic_eye))
        }

    private var hintText: String?
        get() = null
        set(value) {
            binding.hintText.text = value ?: ""
        }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.OnboardingHint)
        // Indexes are positions within the OnboardingHint styleable array: 1 for the icon and 0
        // for the text.
        icon = array.getDrawable(1)
        hintText = array.getString(0)
        array.recycle()
    }
}
