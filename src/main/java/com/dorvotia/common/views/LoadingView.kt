/*
 * Loading overlay that adds its inflated layout as a child and sets its label from the LoadingView
 * styleable attribute. Because it is clickable and focusable and intercepts every touch, it
 * handles touches itself instead of its children. changeText replaces the label later.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VwLoadingBinding

/**
 * loading indicator shared for application
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(
    context, attrs, defStyle
) {
    private val binding = VwLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)

        // if there is a default text then initialize the label
        attrs?.apply {
            val array = context.obtainStyledAttributes(this, R.styleable.LoadingView, 0, 0)
            // Index 0 is the first attribute declared in R.styleable.LoadingView; if that
            // attribute is unset, getText returns null and the label is cleared.
            binding.txtLoadingview.text = array.getText(0)
            array.recycle()
        }
        // Clickable, so taps are consumed here rather than reaching views behind the overlay.
        isClickable = true
        isFocusable = true
    }

    fun changeText(text: String) {
        binding.txtLoadingview.text = text
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true sends every touch to this view's own handling instead of its children.
        return true
    }
}
