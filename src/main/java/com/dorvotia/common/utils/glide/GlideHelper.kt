/*
 * Loads URL images through Glide into ImageViews or bitmap callbacks, and can also warm the cache
 * ahead of time. Both ImageView loaders get their RequestManager from createGlideRequestManager.
 * That function returns a fragment- or context-scoped manager only while the host fragment or
 * activity is alive, and the load is silently skipped otherwise. createRequestBuilder stacks crop,
 * transition and optional Gaussian blur on one request. load then adds a thumbnail and an optional
 * listener that reports success or failure as a Boolean. The availability checks and context
 * unwrapping at the bottom are shared by every lifecycle-bound path.
 */
package com.dorvotia.common.utils.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Evaluates to 104,857,600 bytes.
 */
const val MAX_PHOTO_SIZE = 100 * 1024 * 1024  // 100MB

fun ImageView.load(
        fragment: Fragment? = null,
        url: String,
        placeholder: Int = android.R.color.transparent,
        circleCrop: Boolean = false,
        thumbnailUrl: String? = null,
        anim: Boolean = true,
        blur: Boolean = false,
        lightBlur: Boolean = false,
        loadingFinishedCallback: ((Boolean) -> Unit)? = null
)
{
    val self = this
    // Set first, so that even when no live host is found and the request is skipped, the view
    // shows the placeholder rather than a stale image.
    setToPlaceHolder(self, placeholder)

    // Null means neither the fragment nor the view's activity is usable, so nothing more is
    // attached.
    val builder = createRequestBuilder(fragment, url, placeholder, circleCrop, anim, blur, lightBlur) ?: return

    // A null thumbnailUrl reuses the main URL at a tenth of the size, a blank one means no
    // thumbnail, and any other value gets a fully styled request of its own.
    if (thumbnailUrl == null)
        builder.thumbnail(context.getDrawableThumbnailRequest().load(url))
    else if (thumbnailUrl.isNotBlank()) {
        val thumbnailBuilder = self.createRequestBuilder(fragment, thumbnailUrl, placeholder, circleCrop, anim, blur, lightBlur)
        builder.thumbnail(thumbnailBuilder)
    }

    loadingFinishedCallback?.let {
        // Both callbacks return false, so Glide still puts the resource or error drawable into the
        // view itself.
        builder.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean
            {
                loadingFinishedCallback(false)
                return false
            }

            override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean
            {
                loadingFinishedCallback(true)
                return false
            }
        })
    }

    builder.into(self)
}

private fun setToPlaceHolder(view: ImageView, placeholder: Int)
{
    view.setImageResource(placeholder)
}

private fun ImageView.createRequestBuilder(
        fragment: Fragment? = null,
        url: String,
        placeholder: Int = android.R.color.transparent,
        circleCrop: Boolean = false,
        anim: Boolean = true,
        blur: Boolean = false,
        lightBlur: Boolean = false
) : RequestBuilder<Drawable>? {
    val self = this
    // Propagates the dead-host case as null to callers.
    val manager = self.createGlideRequestManager(fragment) ?: return null
    val builder = manager.load(url).placeholder(placeholder)
    // The two crops are exclusive: circleCrop wins when requested, otherwise the image is
    // center-cropped.
    if (circleCrop)
        builder.circleCrop()
    else
        builder.centerCrop()

    if (anim)
        builder.transition(DrawableTransitionOptions.withCrossFade())
    else
        builder.dontAnimate()

    if (blur) {
        // lightBlur only matters when blur is true: light gives radius 15 with sampling 2,
        // otherwise radius 25 with sampling 3.
        val blurRadius = if (lightBlur) 15 else 25
        val sampling = if (lightBlur) 2 else 3
        val gaussianBlurEffect = GaussianBlurTransformation(blurRadius, sampling)
        val multiTransformationEffect = MultiTransformation(gaussianBlurEffect)
        builder.apply(RequestOptions.bitmapTransform(multiTransformationEffect))
    }

    return builder
}

/**
 * Only the thumbnail gets createRequestBuilder's defaults (center crop, crossfade, no blur); the
 * main request has no placeholder, crop or transition of its own.
 */
fun ImageView.loadForPc(
        url: String,
        thumbnailUrl: String,
        completeCallback: (Boolean) -> Unit
) {
    val self = this
    // Returns without ever invoking completeCallback when no live host exists.
    val manager = createGlideRequestManager(null) ?: return

    manager.load(url)
            .thumbnail(self.createRequestBuilder(null, thumbnailUrl))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    completeCallback(false)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    completeCallback(true)
                    return false
                }
            })
            .into(self)
}

/**
 * Uses Glide.with(context) directly, so no fragment or activity liveness check guards this load.
 */
fun loadBitmapAsync(
        context: Context,
        url: String,
        circleCrop: Boolean = false,
        overrideWidth: Int? = null,
        overrideHeight: Int? = null,
        loadingFinishedCallback: (Bitmap) -> Unit
) {
    val builder = Glide.with(context).asBitmap().load(url)

    if (circleCrop)
        builder.circleCrop()
    else
        builder.centerCrop()

    // The size override is applied only when both dimensions are given; a single one is ignored.
    if (overrideWidth != null && overrideHeight != null)
        builder.apply(RequestOptions.overrideOf(overrideWidth, overrideHeight))

    // Only success reaches loadingFinishedCallback; a failed load never calls it.
    builder.into(object: CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            loadingFinishedCallback(resource)
        }
        // The target holds no reference to the bitmap, so there is nothing to release on clear.
        override fun onLoadCleared(placeholder: Drawable?) { }
    })
}

fun Context.preloadWebImage(url: String)
{
    Glide.with(this)
        .asBitmap()
        .load(url)
        .timeout(3000)
        .preload()
}

fun Context.getDrawableThumbnailRequest(): RequestBuilder<Drawable> {
    return Glide.with(this)
        .asDrawable()
        .sizeMultiplier(0.1f)
}

// get the glide requestManager from any given ImageView
fun ImageView.createGlideRequestManager(fragment: Fragment?): RequestManager?  {
    // prefer the fragment's RequestManager; otherwise fall back to the view's context while its activity is still alive
    if (fragment != null && fragment.isAvailableForGlide())
        // Scoping to the fragment ties the request to that fragment's lifecycle.
        return Glide.with(fragment)
    else if (context.getActivity().isAvailableForGlide())
        return Glide.with(context)

    return null
}

// unwrap the context until it found the Activity, or null if not found
fun Context.getActivity(): Activity?
{
    var ctx: Context = this
    // Walks the wrapper chain; a base context that is neither an Activity nor a wrapper, such as
    // the application context, ends in null.
    while (ctx !is Activity && ctx is ContextWrapper)
        ctx = ctx.baseContext

    return if (ctx is Activity) ctx else null
}

fun Activity?.isAvailableForGlide(): Boolean
{
    // Glide.with throws for a destroyed Activity, and this check lets callers avoid that.
    return this != null && !this.isFinishing && !this.isDestroyed
}

fun Fragment?.isAvailableForGlide(): Boolean
{
    // The fragment also needs a context and a created view, not just a live activity.
    return this != null && this.context != null && this.view != null && this.activity.isAvailableForGlide()
}

fun Fragment?.stopGlide()
{
    if (this != null)
        // Pauses that fragment's in-flight Glide requests.
        Glide.with(this).onStop()
}

/**
 * Needed because the extension above compiles to the same JVM static signature,
 * stopGlide(Fragment).
 */
@JvmName("stopGlideOf")
fun stopGlide(fragment: Fragment?) = fragment.stopGlide()
