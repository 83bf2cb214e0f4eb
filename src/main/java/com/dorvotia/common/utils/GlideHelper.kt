package com.dorvotia.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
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
import jp.wasabeef.glide.transformations.BlurTransformation

// maximum image size is 104857600 byte ( 100 Mebi byte)
const val MAX_PHOTO_SIZE = 104857600

/**
 * Loads image into an image view.
 *
 * @receiver              image view where image will be loaded
 * @param fragment        optional, for restarting image loading
 * @param url             url of the image
 * @param placeholder     shows this drawable until the loading is completed
 * @param circleCrop      if true image will be circle cropped, otherwise center cropped
 * @param thumbnailUrl    loads and shows this if shown url is not loaded yet
 * @param anim            fade in animation on loading finished
 * @param blur            applies a blur transformation to the image
 * @param lightBlur       uses a weaker blur when blur is enabled
 * @param loadingFinishedCallback notifies if the loading of url finished or not
 */
fun ImageView.load(
        fragment: Fragment? = null,
        url: String,
        @DrawableRes placeholder: Int = android.R.color.transparent,
        circleCrop: Boolean = false,
        thumbnailUrl: String? = null,
        anim: Boolean = true,
        blur: Boolean = false,
        lightBlur: Boolean = false,
        loadingFinishedCallback: ((Boolean) -> Unit)? = null
) {
    // Shown at once so the view drops any earlier image, and kept if no request manager is
    // available.
    setToPlaceHolder(this, placeholder)

    // No usable fragment or activity: only the placeholder shows and the callback never fires.
    val glide = createGlideRequestManager(fragment) ?: return
    val requestBuilder = glide.load(url)
            .placeholder(placeholder)

    val request = if (circleCrop) requestBuilder.circleCrop() else requestBuilder.centerCrop()

    if (thumbnailUrl == null) {
        request.thumbnail(context.getDrawableThumbnailRequest().load(url))
    } else {
        // This thumbnail request is bound to the view's context, not to the fragment passed in.
        request.thumbnail(Glide.with(context).load(thumbnailUrl))
    }

    if (anim) {
        request.transition(DrawableTransitionOptions.withCrossFade())
    } else {
        // The crop chosen above is kept.
        request.dontAnimate()
    }

    if (blur) {
        // Light blur uses radius 15 and sampling 2, otherwise radius 25 and sampling 3.
        val multi = MultiTransformation(
                listOf(
                        BlurTransformation(if (lightBlur) 15 else 25, if (lightBlur) 2 else 3)
                )
        )
        // This bitmap transform takes the place of the crop set above.
        request.apply(RequestOptions.bitmapTransform(multi))
    }

    if (loadingFinishedCallback != null) {
        // Returning false from both methods lets Glide still set the resource or error on the
        // view.
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
            ): Boolean {
                loadingFinishedCallback(false)
                return false
            }

            override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
            ): Boolean {
                loadingFinishedCallback(true)
                return false
            }
        })
    }
    request.into(this)
}

private fun setToPlaceHolder(view: ImageView, @DrawableRes placeholder: Int) {
    view.setImageResource(placeholder)
}

fun ImageView.loadForPc(url: String, completeCallback: (Boolean) -> Unit) {
    // No fragment is passed, so the request follows the host activity. Without one,
    // completeCallback is never called.
    val glide = createGlideRequestManager(null) ?: return
    glide.load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            completeCallback(false)
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            completeCallback(true)
            return false
        }
    }).into(this)
}

/**
 * Asynchronously loads a bitmap from url.
 *
 * @param context           context for glide app can be activity's or fragment's context
 * @param url               url to load
 * @param circleCrop        if true the image is circle cropped, otherwise center cropped
 * @param overrideWidth     if you have a dimension for the loaded image use this
 * @param overrideHeight    height to override the loaded image
 */
fun loadBitmapAsync(
        context: Context,
        url: String,
        circleCrop: Boolean = false,
        overrideWidth: Int? = null,
        overrideHeight: Int? = null,
        loadingFinishedCallback: (result: Bitmap) -> Unit
) {
    val glide = Glide.with(context).asBitmap().load(url)
    if (circleCrop) glide.circleCrop() else glide.centerCrop()
    // The size is overridden only when both dimensions are given.
    if (overrideWidth != null && overrideHeight != null)
        glide.apply(RequestOptions.overrideOf(overrideWidth, overrideHeight))

    // CustomTarget() loads at original size unless overridden. Failures never reach the callback.
    glide.into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            loadingFinishedCallback(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

/**
 * preloads image for caching
 *
 * @receiver the context to use when preloading image. every loading will have it. so glide api requires it.
 * @param url url to preload
 */
fun Context.preloadWebImage(url: String) {
    // Gives up after 3000 ms. The cached bitmap is decoded at original size.
    Glide.with(this).asBitmap()
            .load(url)
            .timeout(3000)
            .preload()
}

private fun createSnapMatchBuilder(view: ImageView, imageUrl: String): RequestBuilder<Drawable> {
    return Glide.with(view.context)
            .load(imageUrl)
            .placeholder(android.R.color.black)
            .thumbnail(
                    view.context.getDrawableThumbnailRequest().load(imageUrl)
            )
            .dontAnimate()
            .dontTransform()
}

fun ImageView.loadSnapMatch(url: String, mediumThumb: String, lowThumb: String) {
    // thumbnail() replaces the builder's 0.1 thumbnail, so only the lowThumb level keeps it. The
    // order is low, then medium, then the full url.
    createSnapMatchBuilder(this, url)
            .thumbnail(
                    createSnapMatchBuilder(this, mediumThumb)
                            .thumbnail(
                                    createSnapMatchBuilder(this, lowThumb)
                            )
            ).into(this)
}
/**
 * The thumbnail is loaded at a tenth of the target size, e.g. 100x100 for a 1000x1000 view.
 */
fun Context.getDrawableThumbnailRequest(): RequestBuilder<Drawable> {
    return Glide.with(this)
            .asDrawable()
            .sizeMultiplier(0.1f)
}

fun Context.getActivity(): Activity? {
    var localContext = this
    // Unwraps ContextWrappers until an Activity is found. An application context yields null.
    while (localContext !is Activity) {
        if (localContext !is ContextWrapper) {
            return null
        }
        localContext = localContext.baseContext
    }
    return localContext
}

/**
 * Glide.with throws for a destroyed activity, so callers check this first.
 */
fun Activity?.isAvailableForGlide(): Boolean =
        (this != null) && !isFinishing && !isDestroyed

fun Fragment?.isAvailableForGlide(): Boolean =
        (this != null) && (context != null) && (view != null)
                && activity.isAvailableForGlide()

fun Fragment?.stopGlide() {
    if (this != null)
        Glide.with(this).onStop()
}

fun ImageView.createGlideRequestManager(fragment: Fragment?): RequestManager? {
    return if (fragment.isAvailableForGlide()) {
        // fragment is non-null here because isAvailableForGlide returned true.
        Glide.with(fragment!!)
    } else if (context.getActivity().isAvailableForGlide()) {
        Glide.with(context)
    } else {
        null
    }
}
