/*
 * Character span that paints text with a linear gradient sized to the given view box. The gradient
 * axis runs through the box centre and is rotated by angle degrees.
 */
package com.dorvotia.common.view_helper

import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import kotlin.math.cos
import kotlin.math.sin

class GradientSpan(
    private val colorArray: IntArray,
    private val angle: Float = 0F,
    private val viewWidth: Float,
    private val viewHeight: Float
): CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        val radianAngle = Math.toRadians(angle.toDouble())

        // Both ends lie on an ellipse around the centre. For example, width 200 at angle 0 gives x
        // from 0 to 200 at mid-height, while angle 90 runs from top to bottom.
        val startX = (viewWidth / 2) - ((viewWidth / 2) * cos(radianAngle)).toFloat()
        val startY = (viewHeight / 2) - ((viewHeight / 2) * sin(radianAngle)).toFloat()

        val endX = (viewWidth / 2) + ((viewWidth / 2) * cos(radianAngle)).toFloat()
        val endY = (viewHeight / 2) + ((viewHeight / 2) * sin(radianAngle)).toFloat()

        // Null positions spread the colors evenly, and CLAMP repeats the edge colors beyond the
        // ends.
        tp.shader = LinearGradient(
            startX,
            startY,
            endX,
            endY,
            colorArray,
            null,
            Shader.TileMode.CLAMP
        )

    }
}
