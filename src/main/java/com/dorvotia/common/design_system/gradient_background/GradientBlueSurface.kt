/*
 * Fills the view with a two-stop radial gradient from COLOR_CENTER at 74% of the width and 18% of
 * the height to COLOR_EDGE at the radius. The shader is rebuilt on each size change, and onDraw
 * skips painting while it is null after a zero size.
 */
package com.dorvotia.common.design_system.gradient_background

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import kotlin.math.hypot
import kotlin.math.max

class GradientBlueSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) {
            fillPaint.shader = null
            return
        }

        val cx = w * CENTER_X
        val cy = h * CENTER_Y
        val rx = w.toFloat()
        val ry = h.toFloat()

        // The radius is the larger of the distances to the bottom-right and top-left corners; for
        // 1000x2000 px the centre is (740, 360) and the radius is hypot(260, 1640) ≈ 1660.
        val radius = max(
            hypot(rx - cx, ry - cy).toFloat(),
            hypot(cx, cy).toFloat()
        )

        // RadialGradient rejects a radius of zero or less, hence the 1 px floor; CLAMP keeps
        // COLOR_EDGE beyond the radius.
        fillPaint.shader = RadialGradient(
            cx,
            cy,
            radius.coerceAtLeast(1f),
            intArrayOf(COLOR_CENTER, COLOR_EDGE),
            floatArrayOf(0f, 1f),
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fillPaint.shader != null) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        }
    }

    private companion object {
        const val CENTER_X = 0.74f
        const val CENTER_Y = 0.18f

        val COLOR_CENTER: Int = Color.parseColor("#1E194C")
        val COLOR_EDGE: Int   = Color.parseColor("#040F32")
    }
}
