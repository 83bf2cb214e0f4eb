/*
 * Fills the view with a linear gradient that runs from COLOR_START near the top-right to COLOR_END
 * near the bottom-left, with endpoints placed as fractions of the current size. onSizeChanged
 * rebuilds the shader for each size and clears it for an empty one, and onDraw paints only when a
 * shader exists.
 */
package com.dorvotia.common.design_system.gradient_background

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

class GradientViolateSurfaceView @JvmOverloads constructor(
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

        // For 1000x2000 px the line runs from (880, 80) to (180, 1940); CLAMP extends the end
        // colours past both endpoints into the corners.
        fillPaint.shader = LinearGradient(
            /* x0 = */ w * START_X, /* y0 = */ h * START_Y,
            /* x1 = */ w * END_X , /* y1 = */ h * END_Y,
            /* colors = */ intArrayOf(COLOR_START, COLOR_END),
            /* positions = */ floatArrayOf(0f, 1f),
            /* tile = */ Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (fillPaint.shader != null) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), fillPaint)
        }
    }

    private companion object {

        val COLOR_START: Int = Color.parseColor("#44255C")
        val COLOR_END: Int   = Color.parseColor("#18163D")// violet foncé

        const val START_X = 0.88f
        const val START_Y = 0.04f
        const val END_X   = 0.18f
        const val END_Y   = 0.97f
    }
}
