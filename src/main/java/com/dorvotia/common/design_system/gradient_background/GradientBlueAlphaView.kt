/*
 * Fills the view with a radial gradient centred at mid-width just below the top, fully transparent
 * blue out to 30% of the radius and then blending to opaque blue. onSizeChanged builds the shader
 * for each new size, and onDraw only paints the bounds with it, drawing nothing while no shader
 * exists.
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

class GradientBlueAlphaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false) // Important pour déclencher onDraw sur une View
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
        // With the centre at mid-width, the larger of the distances to the bottom-right and
        // top-left corners reaches every corner; for 1000x2000 px that is hypot(500, 1940) ≈ 2003.
        val cornerDistance = max(hypot(dx.toDouble(), dy.toDouble()).toFloat(), hypot(cx.toDouble(), cy.toDouble()).toFloat())


        // Equal colours at stops 0 and 0.3 keep the inner 30% clear, about 601 px of a 2003 px
        // radius.
        val color = floatArrayOf(0f, 0.3f, 1f)
        fillPaint.shader = RadialGradient(
            cx,
            cy,
            cornerDistance.coerceAtLeast(1f),
            intArrayOf(
                TRANSPARENT_BLUE,
                TRANSPARENT_BLUE,
                SOLID_BLUE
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
        val TRANSPARENT_BLUE: Int = Color.parseColor("#00208CFF")
        val SOLID_BLUE: Int = Color.parseColor("#FF208CFF")

        private const val START_X = 0.5f
        private const val START_Y = 0.03f
    }
}
