/*
 * Draws a coloured backdrop with a transparent oval cut through it and a white ring around the
 * oval, so whatever lies behind the view shows through. Each frame is drawn into an offscreen ARGB
 * bitmap: the backdrop fills it, the oval erases those pixels with a CLEAR transfer mode, the ring
 * is stroked on top, and the bitmap is copied to the view's canvas. The backdrop colour comes from
 * the first styleable attribute, and initBgPaint can replace it.
 */
package com.dorvotia.common.component_long_oval_image_view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.utils.convertDpToPx
import android.content.Context

class LongOvalHoleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint = Paint()
    /**
     * Public, but onDraw rewrites it on every frame, so any change made from outside is lost at
     * the next draw.
     */
    val holeRectF = RectF()
    private val holePaint = Paint()

    private val holeStrokeRectF = RectF()
    private val holeStrokePaint = Paint()

    private var bitmap: Bitmap? = null
    private var layer: Canvas? = null

    private val defaultBgColor = R.color.grey_26

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LongOvalHoleView, 0, 0).run {
            initBgPaint(getResourceId(0, defaultBgColor))
            initHolePaint()
            initHoleStrokePaint()
            recycle()
        }
    }

    fun initBgPaint(@ColorRes colorRes: Int) {
        bgPaint.color = ContextCompat.getColor(context, colorRes)
    }

    private fun initHolePaint() {
        holePaint.color = ContextCompat.getColor(context, android.R.color.transparent)
        // CLEAR sets the covered pixels to fully transparent. That only cuts a hole because the
        // oval is drawn on the offscreen layer, not straight onto the view canvas.
        holePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private fun initHoleStrokePaint() {
        holeStrokePaint.color = ContextCompat.getColor(context, android.R.color.white)
        holeStrokePaint.style = Paint.Style.STROKE
        holeStrokePaint.strokeWidth = 4.convertDpToPx(context).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The bitmap is created at the first draw, sized from the width and height, and again when
        // the size changes.
        if (bitmap == null || bitmap?.width != width || bitmap?.height != height) configureBitmap()

        // The full background is repainted each frame, on a cleared layer, before the hole is
        // cleared again.
        layer?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        layer?.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bgPaint)

        updateRectF(holeRectF)
        layer?.drawOval(holeRectF, holePaint)

        updateRectF(holeStrokeRectF)
        layer?.drawOval(holeStrokeRectF, holeStrokePaint)

        bitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, bgPaint)
        }
    }

    private fun configureBitmap() {
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap?.let {
            layer = Canvas(it)
        }
    }

    private fun updateRectF(rectF: RectF) {
        // The oval is inset 2% from each edge. For a 500 by 200 view it spans x 10 to 490 and y 4
        // to 196.
        rectF.left = width.toFloat() * 0.02f
        rectF.top = height.toFloat() * 0.02f
        rectF.right = width.toFloat() * 0.98f
        rectF.bottom = height.toFloat() * 0.98f
    }
}
