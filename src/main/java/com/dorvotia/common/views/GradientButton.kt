/*
 * Button view whose layout has a card with a text label, optional start and end icons and a
 * gradient frame. The init block reads the XML attributes once and sends each through the same
 * setters that callers use. Enabling or disabling the button passes the state to the card, text
 * and frame, and recolours both icons. Clicks are attached to the inner card, not to this view.
 */
package com.dorvotia.common.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ButtonGradientBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp

class GradientButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * This is declared before init, so the binding already exists when the attribute setters write
     * to it; attaching to the parent adds the inflated layout as this view's child.
     */
    private val binding = ButtonGradientBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When the view is built without an AttributeSet, none of these setters run, so defaults
        // such as the 24 radius are never applied.
        attrs?.let {
            val type = context.obtainStyledAttributes(it, R.styleable.GradientButton)
            // Indices into R.styleable.GradientButton
            isEnabled = type.getBoolean(1, true)
            setStartIcon(type.getDrawable(3))
            setEndIcon(type.getDrawable(2))
            setText(type.getString(5))
            // getDimension returns pixels, which is why setTextSize uses COMPLEX_UNIT_PX; the
            // fallback is getDp(16).
            setTextSize(type.getDimension(6, getDp(16).toFloat()))
            setRadius(type.getDimension(4, getDp(24).toFloat()))
            setGradientBackground(
                type.getResourceId(
                    0, R.drawable.bg_gradient_button
                )
            )
            // The TypedArray is recycled only after every attribute has been read, because it
            // can't be read once recycled.
            type.recycle()
        }
    }

    private fun setRadius(radius: Float) {
        binding.card.radius = radius
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.apply {
            card.isEnabled = enabled
            text.isEnabled = enabled
            frame.isEnabled = enabled
            @ColorRes
            val colorRes = if (enabled) android.R.color.white else R.color.grey_17
            val color = ContextCompat.getColor(context, colorRes)
            startIcon.setColorFilter(color)
            endIcon.setColorFilter(color)
        }
    }

    private fun setGradientBackground(@DrawableRes bgResId: Int?) {
        binding.frame.setBackgroundResource(bgResId ?: R.drawable.bg_gradient_button)
    }

    private fun setStartIcon(icon: Drawable?) {
        binding.startIcon.apply {
            setImageDrawable(icon)
            visibility = if (icon == null) GONE else VISIBLE
        }
    }

    private fun setEndIcon(icon: Drawable?) {
        binding.endIcon.apply {
            setImageDrawable(icon)
            visibility = if (icon == null) GONE else VISIBLE
        }
    }

    fun setEndIcon(@DrawableRes icon: Int) {
        binding.endIcon.apply {
            setImageResource(icon)
            // A resource id of 0 clears the image and hides the icon, which matches passing a null
            // drawable to the private overload.
            visibility = if (icon == 0) GONE else VISIBLE
        }
    }

    fun setText(text: String?) {
        binding.text.text = text ?: ""
    }

    fun setText(@StringRes stringRes: Int) {
        setText(context.getString(stringRes))
    }

    private fun setTextSize(textSize: Float) {
        binding.text.setTextSize(COMPLEX_UNIT_PX, textSize)
    }

    fun setSafeOnClickListener(onClick: ((View) -> Unit)?) {
        // The listener is bound to the inner card. A null onClick still installs a listener, but
        // it does nothing.
        binding.card.setSafeOnClickListener {
            onClick?.invoke(it)
        }
    }
}
