package com.dorvotia.common.component_photo_upload.ui_helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.view_helper.dp

/**
 * Draws a divider below each attached child except the last, inset 1dp inside the list's left and
 * right padding.
 */
class PhotoUploadModalDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /** Divider drawable. */
    private val drawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_photo_upload_modal)
    private val dp1 = 1.dp


    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Without the divider drawable nothing is drawn.
        if (drawable == null)
            return

        // spacing between divider and start of card view
        val startDividerSpacing = parent.paddingLeft + dp1

        // spacing between divider and end of card view
        val endDividerSpacing = parent.width - parent.paddingRight - dp1

        // Only attached children are walked, so the last visible child gets no divider even when
        // more items follow off screen.
        parent.children.forEachIndexed { index, view ->
            // index of last item
            val lastIndex = parent.childCount - 1

            // we are drawing bottom divider (after each child item) so last item should be skipped
            if (index == lastIndex)
                return@forEachIndexed

            // child item
            val childItem: View = parent.getChildAt(index)

            // margins params of child item
            val childItemRecyclerViewParam = childItem.layoutParams as RecyclerView.LayoutParams

            // divider top
            val startTopDivider = childItem.bottom + childItemRecyclerViewParam.bottomMargin

            // divider bottom
            val endTopDivider = startTopDivider + drawable.intrinsicHeight

            // set bound of wrapped drawable
            drawable.setBounds(
                startDividerSpacing,
                startTopDivider,
                endDividerSpacing,
                endTopDivider
            )

            // draw divider
            drawable.draw(canvas)
        }
    }
}
