/*
 * Loading indicator that adds its inflated layout as a child and shows a label read from the
 * SimpleLoadingView styleable attribute. setLoadingText hides the label when that value is missing
 * or empty, so the indicator can appear without any text.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ViewSimpleLoadingBinding

/**
 * loading indicator shared for application
 */
class SimpleLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(
    context, attrs, defStyle
) {

    private val binding = ViewSimpleLoadingBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        // if there is a default text then initialize the label
        attrs?.let {
            // When created without attrs, setLoadingText is never called, so the label keeps
            // whatever the inflated layout gives it.
            context.obtainStyledAttributes(it, R.styleable.SimpleLoadingView).apply {
                setLoadingText(getString(0))
                recycle()
            }
        }
    }

    private fun setLoadingText(loadingText: String?) {
        binding.loadingLabel.apply {
            // Null becomes an empty string, and both null and "" set the label to GONE, so no
            // blank space is left for it.
            text = (loadingText ?: "")
            visibility = if (loadingText.isNullOrEmpty()) {
                GONE
            } else {
                VISIBLE
            }
        }
    }


}
