/*
 * Fills the view with a blurred sweep gradient that shifts as the device tilts, optionally clipped
 * to a path. The gradient is created once, at the first non-zero size, centered and rotated by a
 * fixed -105 degrees. While attached, rotation-vector sensor events turn pitch and roll into
 * offsets measured as fractions of the view size. `onDraw` combines the fixed rotation with that
 * translation in the shader's local matrix before filling the view rectangle. `initialize`
 * supplies the clip path, and the blur is applied at construction on API 31 and above.
 */
package com.dorvotia.common.component_highlights_selection.holographic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RenderEffect
import android.graphics.Shader
import android.graphics.SweepGradient
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

class HolographicShaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    // Constants
    private val holographicPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isDither = true
    }

    /**
     * Rebuilt on every draw from the rotation plus the current translation.
     */
    private val shaderMatrix = Matrix()
    private val shaderRotationMatrix = Matrix() // initial -105 degrees

    private var clipPath: Path? = null

    /**
     * Created only once, so a later resize keeps the center from the first non-zero size.
     */
    private var cachedSweepGradient: SweepGradient? = null

    // Moving Gradient Offset
    private var gradientOffsetX = 0f
    /**
     * Offsets are multiplied by the view's width and height when drawing; the X offset is not
     * clamped.
     */
    private var gradientOffsetY = 0f  // -2.0 to 0.3
    private var lastOffsetX = 0f
    private var lastOffsetY = 0f

    /**
     * Each pair is a color and its stop position in [0, 1]; the first and last entries match, so
     * the sweep wraps without a seam.
     */
    private val holographicColorList = listOf(
        Color.parseColor("#818FCE") to 0.0f,  // start
        Color.parseColor("#818FCE") to 0.04f,
        Color.parseColor("#01F4D5") to 0.16f,
        Color.parseColor("#8E9BF1") to 0.26f,
        Color.parseColor("#FA95AB") to 0.38f,
        Color.parseColor("#F7AEA3") to 0.46f,
        Color.parseColor("#508AE0") to 0.62f,
        Color.parseColor("#508AE0") to 0.73f,
        Color.parseColor("#01F4D5") to 0.84f,
        Color.parseColor("#EDE72A") to 0.91f,
        Color.parseColor("#FD78A3") to 0.95f,
        Color.parseColor("#818FCE") to 1.0f   // end
    )

    /**
     * Colors and positions come from the same list, so both arrays share length and order, as
     * `SweepGradient` requires.
     */
    private fun getHolographicColors(): IntArray {
        return holographicColorList.map { it.first }.toIntArray()
    }

    private fun getHolographicPositions(): FloatArray {
        return holographicColorList.map { it.second }.toFloatArray()
    }

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)

        applyBlurEffect()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The null check also keeps the -105 degree rotation from being applied again on later
        // resizes.
        if (w > 0 && h > 0 && cachedSweepGradient == null) {
            val centerX = w * 0.5f
            val centerY = h * 0.5f

            // Create sweep gradient
            cachedSweepGradient = SweepGradient(
                centerX, centerY,
                getHolographicColors(),
                getHolographicPositions()
            )

            // initial rotate -105 degrees
            shaderRotationMatrix.postRotate(-105f, centerX, centerY)
            holographicPaint.shader = cachedSweepGradient
        }
    }

    // sensor manager
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    /**
     * Looked up on each attach; a device without this sensor gets no tilt updates and keeps the
     * last offsets.
     */
    private var rotationVectorSensor: android.hardware.Sensor? = null

    // rotation matrix
    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)

    // minimum offset change before redrawing
    private val updateThreshold = 0.01f

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            if (event.sensor.type == android.hardware.Sensor.TYPE_ROTATION_VECTOR) {
                // The rotation vector becomes a 3x3 matrix, then azimuth, pitch and roll angles in
                // radians.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                SensorManager.getOrientation(rotationMatrix, orientation)

                // pitch: x axis rotation
                // roll: y axis rotation
                val pitch = orientation[1]  // -π/2 to π/2
                // Example: roll 0.5 gives X 0.4. Pitch 1.0 gives inverted -0.8, times 1.5 is -1.2,
                // within the -2 floor. Pitch -0.5 gives 0.4, capped to 0.3.
                val roll = orientation[2]   // -π to π

                // Toggle gradient movement sensitivity
                val sensitivity = 0.8f

                // w/ left or right tilt: move gradient horizontally
                val newOffsetX = roll * sensitivity

                // w/ front or back tilt: move gradient vertically
                // toggle up & down
                val invertedPitch = -pitch * sensitivity

                // Add asymmetric clamping to move more upward
                val newOffsetY = if (invertedPitch < 0f) {
                    // Upward movement
                    (invertedPitch * 1.5f).coerceAtLeast(-2f) // More range upward
                } else {
                    // Downward movement
                    invertedPitch.coerceAtMost(0.3f) // Limited range downward
                }

                // Check thresholds
                val deltaX = abs(newOffsetX - lastOffsetX)
                val deltaY = abs(newOffsetY - lastOffsetY)

                // Redraws only when either offset moves more than 0.01 from the last accepted
                // value, so sensor jitter skips `invalidate`.
                if (deltaX > updateThreshold || deltaY > updateThreshold) {
                    gradientOffsetX = newOffsetX
                    gradientOffsetY = newOffsetY
                    lastOffsetX = newOffsetX
                    lastOffsetY = newOffsetY
                    invalidate()
                }
            }
        }

        // Accuracy changes do not affect the offsets.
        override fun onAccuracyChanged(sensor: android.hardware.Sensor?, accuracy: Int) {
            // Do nothing
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensorManager?.let {
            rotationVectorSensor = it.getDefaultSensor(
                Sensor.TYPE_ROTATION_VECTOR
            )

            // Registered at game rate; the matching unregister happens on detach.
            rotationVectorSensor?.also { sensor ->
                it.registerListener(
                    sensorListener,
                    sensor,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        sensorManager?.unregisterListener(sensorListener)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // Nothing is drawn before the view has a size.
        if (width <= 0 || height <= 0) return

        // With a path, the canvas is clipped and restored even if drawing throws; without one, the
        // whole view is filled.
        clipPath?.let { path ->
            val saveCount = canvas.save()
            canvas.clipPath(path)
            try {
                drawHolographicEffect(canvas, width, height)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        } ?: drawHolographicEffect(canvas, width, height)
    }

    private fun drawHolographicEffect(canvas: Canvas, width: Float, height: Float) {
        // Example: X 0.4 on a 200 px wide view shifts the gradient 80 px; Y -1.2 on a 100 px tall
        // view shifts it 120 px up.
        val translateX = gradientOffsetX * width
        val translateY = gradientOffsetY * height

        // Translating after the rotation moves the gradient along screen axes, not along the
        // rotated ones.
        shaderMatrix.set(shaderRotationMatrix)
        shaderMatrix.postTranslate(translateX, translateY)

        cachedSweepGradient?.setLocalMatrix(shaderMatrix)

        canvas.drawRect(0f, 0f, width, height, holographicPaint)
    }

    private fun applyBlurEffect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Blur radius of 20 on both axes. `DECAL` leaves pixels outside the source
            // transparent, and below API 31 no blur is applied.
            val blurRadius = 20f
            val renderEffect = RenderEffect.createBlurEffect(
                blurRadius, blurRadius, Shader.TileMode.DECAL
            )
            setRenderEffect(renderEffect)
        }
    }

    /**
     * Stores the path object as given, in this view's coordinates, and redraws with it.
     */
    fun initialize(clipPath: Path) {
        this.clipPath = clipPath
        invalidate()
    }
}
