package com.dorvotia.common.component_fading_edge_with_padding

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView whose fading edges stay at the view's own edges when clipToPadding is off, so
 * the items scrolling through the padding fade out instead of the padding's inner border.
 */
class FadingEdgeWithPaddingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun isPaddingOffsetRequired(): Boolean = !clipToPadding

    override fun getLeftPaddingOffset(): Int = if (clipToPadding) 0 else -paddingLeft

    override fun getTopPaddingOffset(): Int = if (clipToPadding) 0 else -paddingTop

    override fun getRightPaddingOffset(): Int = if (clipToPadding) 0 else paddingRight

    override fun getBottomPaddingOffset(): Int = if (clipToPadding) 0 else paddingBottom
}
