/*
 * Fills the view with a pink radial gradient centred at mid-width and 3% down, transparent out to
 * 30% of the radius and then ramping to opaque pink at the farthest corner distance. The shader is
 * rebuilt per size in onSizeChanged and cleared for an empty size, which makes onDraw skip
 * painting.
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

class GradientPinkAlphaView @JvmOverloads constructor(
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

        val cx = w * START_X
        val cy = h * START_Y
        val dx = w - cx
        val dy = h - cy
        // For 800x1600 px the centre is (400, 48) and the radius is hypot(400, 1552) ≈ 1603, the
        // distance to the bottom corners.
        val cornerDistance = max(hypot(dx.toDouble(), dy.toDouble()).toFloat(), hypot(cx.toDouble(), cy.toDouble()).toFloat())


        val color = floatArrayOf(0f, 0.3f, 1f)
        fillPaint.shader = RadialGradient(
            cx,
            cy,
            cornerDistance.coerceAtLeast(1f),
            intArrayOf(
                TRANSPARENT_PINK,
                TRANSPARENT_PINK,
                SOLID_PINK
            ),
            color,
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
        val TRANSPARENT_PINK: Int = Color.parseColor("#00FF0099")
        /**
         * A six-digit string parses with alpha FF, so this is the opaque end of the ramp.
         */
        val SOLID_PINK: Int = Color.parseColor("#FF0099")


        private const val START_X = 0.5f
        private const val START_Y = 0.03f
    }
}
