/*
 * Draws a dimmed overlay with a transparent, outlined oval cut out. Each onDraw paints into an
 * offscreen bitmap sized to the view, clearing it, filling it with translucent black, erasing the
 * oval with a CLEAR paint and stroking its outline, then draws that bitmap onto the view canvas,
 * so the erased oval shows whatever lies beneath.
 */
package com.dorvotia.common.feature_verification.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.dorvotia.common.R
import com.dorvotia.common.view_helper.dp

class HoleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val bgPaint = Paint()
    private var bitmap: Bitmap? = null
    private var layer: Canvas? = null

    /**
     * Public so other code can read the hole's bounds; it is overwritten on every draw, so values
     * set from outside do not persist.
     */
    val holeRectF = RectF()
    private val holePaint = Paint()

    private val holeStrokeRectF = RectF()
    private val holeStrokePaint = Paint()

    init {
        initBgPaint()
        initHolePaint()
        initHoleStrokePaint()
    }

    private fun initBgPaint() {
        // Alpha 204 of 255 is about 80% opacity.
        bgPaint.color =
            ColorUtils.setAlphaComponent(ContextCompat.getColor(context, android.R.color.black), 204)
    }

    private fun initHolePaint() {
        holePaint.color = ContextCompat.getColor(context, android.R.color.transparent)
        // CLEAR makes the covered pixels fully transparent whatever the color.
        holePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private fun initHoleStrokePaint() {
        holeStrokePaint.color = ContextCompat.getColor(context, R.color.grey_17)
        holeStrokePaint.style = Paint.Style.STROKE
        holeStrokePaint.strokeWidth = 4.dp.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bitmap is created on first draw, when width and height are known, and again when the size changes.
        if (bitmap == null || bitmap?.width != width || bitmap?.height != height) {
            configureBitmap()
        }

        // The layer is reused between draws, so it is wiped before the overlay is repainted.
        layer?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        layer?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        updateRectF(holeRectF)
        layer?.drawOval(holeRectF, holePaint)

        updateRectF(holeStrokeRectF)
        layer?.drawOval(holeStrokeRectF, holeStrokePaint)

        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, bgPaint) }
    }

    private fun configureBitmap() {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap?.let { layer = Canvas(it) }
    }

    private fun updateRectF(rectF: RectF) {
        // The hole spans 5%..95% of the width and 15%..75% of the height; a 1000x2000 view gives
        // (50,300) to (950,1500).
        rectF.left = width * 0.05f
        rectF.top = height * 0.15f
        rectF.right = width * 0.95f
        rectF.bottom = height * 0.75f
    }
}
