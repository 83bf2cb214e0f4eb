/*
 * Shows a sticker image and, when a default sticker drawable is given, a tilt-reactive holographic
 * layer shaped to that drawable's outline beneath it. `initial` is the entry point. It creates the
 * image view once, sets the sticker and drops any earlier holographic layer. After layout it
 * rasterizes the default drawable on `Dispatchers.IO`, extracts an outline `Path`, and on `Main`
 * adds a `ClipPathContainer` holding a `HolographicShaderView`. `extractionJob` is shared state,
 * so each call to `initial` cancels an extraction still in flight.
 */
package com.dorvotia.common.component_highlights_selection.holographic

import android.content.Context
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.dorvotia.common.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HighlightHoloGraphicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var clipPathContainer: ClipPathContainer? = null

    private var highlightImageView: ImageView? = null

    /**
     * Cancelled both at the start of `initial` and inside the posted block, so only the latest
     * request can go on to add views.
     */
    private var extractionJob: Job? = null

    init {
        if (isInEditMode) setBackgroundResource(R.color.White10)
    }

    private fun initClipPathContainer(path: Path) {
        val container = ClipPathContainer(context).apply {
            // The container gets its own copy of the path, while the shader receives the original
            // object.
            clipPath = Path(path)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(container)
        clipPathContainer = container
    }

    private fun removeClipPathContainer(){
        clipPathContainer?.let {
            removeView(it)
        }
    }

    private fun initShaderView(path: Path) {
        val shader = HolographicShaderView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        // The shader is nested inside the container; if no container exists, `initialize` still
        // runs on a shader that is never attached.
        clipPathContainer?.addView(shader)
        shader.initialize(path)
    }

    private fun initSticker() {
        // Keeps a single image view across repeated `initial` calls.
        if (highlightImageView != null) return

        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
        addView(imageView)
        highlightImageView = imageView
    }

    private fun updateSticker(highlightStickerImgResId: Int?) {
        highlightImageView?.apply {
            // A null resource shows a transparent color, clearing any earlier sticker.
            setImageResource(highlightStickerImgResId ?: android.R.color.transparent)
            bringStickerToFront()
        }
    }

    private fun bringStickerToFront() {
        highlightImageView?.bringToFront()
    }

    fun initial(
        defaultStickerRes: Int?,
        stickerRes: Int?
    ) {
        initSticker()
        updateSticker(stickerRes)
        removeClipPathContainer()
        extractionJob?.cancel()
        defaultStickerRes?.let {
            // A missing drawable ends here, leaving only the sticker.
            val drawable = ContextCompat.getDrawable(context, it) ?: return

            // Posting defers the work until after the current message, so `width` and `height` can
            // reflect layout.
            post {
                extractionJob?.cancel()
                extractionJob = CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // Falls back to the intrinsic size, floored at 1. For example, an
                        // unmeasured view with a drawable reporting -1 gets a 1 px bitmap
                        // dimension.
                        val w = if(width>0) width else drawable.intrinsicWidth.coerceAtLeast(1)
                        val h = if(height>0) height else drawable.intrinsicHeight.coerceAtLeast(1)

                        val bitmap = drawable.toBitmap(w, h)

                        // A null outline means no holographic layer is added.
                        val path = bitmap.extractOutline()
                        path?.let {
                            // View tree changes must happen on the main thread.
                            withContext(Dispatchers.Main) {
                                initClipPathContainer(path)
                                initShaderView(path)
                                // Raised last so the sticker draws above the newly added shader.
                                bringStickerToFront()
                            }
                        }
                    } catch (e: Exception) {
                        // Extraction failed: the sticker is shown without the holographic effect
                    }
                }
            }
        }
    }
}
