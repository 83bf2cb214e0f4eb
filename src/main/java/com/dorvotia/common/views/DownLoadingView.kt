/*
 * Shows a loading panel whose background, hint text and elevation come from XML attributes, and
 * whose loading animation plays only while the view is visible. Attributes are read once at
 * construction, and the two public setters can change the background and hint afterwards.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ViewDownLoadingBinding
import com.dorvotia.common.view_helper.dp

class DownLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDownLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When the view is created in code without attrs, none of these defaults apply.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownLoadingView,0,0)

            setBackground(
                typedArray.getResourceId(
                    R.styleable.DownLoadingView_background,
                    R.color.DarkBlue50
                )
            )

            updateLoadingHint(typedArray.getString(R.styleable.DownLoadingView_loadingHint))

            // Defaults to 3 dp, converted to pixels, when the attribute is absent.
            setElevation(typedArray.getDimension(R.styleable.DownLoadingView_elevation, 3.dp.toFloat()))

            typedArray.recycle()
        }
    }

    fun setBackground(@DrawableRes bgResId: Int?) {
        // A null id falls back to the platform black color.
        binding.root.setBackgroundResource(bgResId ?: android.R.color.black)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The visibility checked belongs to changedView, which may be this view or an ancestor, so
        // hiding a parent also cancels the animation.
        binding.loadingView.apply { if (visibility == VISIBLE) playAnimation() else cancelAnimation() }
    }

    fun updateLoadingHint(hint: String?) {
        binding.loadingHint.text = hint ?: ""
    }
}
