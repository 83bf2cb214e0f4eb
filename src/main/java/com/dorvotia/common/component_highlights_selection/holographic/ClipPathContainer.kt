package com.dorvotia.common.component_highlights_selection.holographic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.widget.FrameLayout
import androidx.core.graphics.withClip

/**
 * A FrameLayout that clips its children to the [Path] set via [clipPath].
 * Setting the path redraws the view.
 */
class ClipPathContainer(context: Context) : FrameLayout(context) {
    var clipPath: Path? = null
        set(value) {
            // Changing the current Path in place does not redraw it; assign it again.
            field = value
            invalidate()
        }

    /**
     * Only children are clipped. The container's own background is drawn before this and is not
     * clipped.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val path = clipPath
        if (path != null) {
            canvas.withClip(path) { super.dispatchDraw(canvas) }
        } else {
            super.dispatchDraw(canvas)
        }
    }
}
