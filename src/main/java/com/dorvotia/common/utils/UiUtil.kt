/*
 * Top-level Kotlin extension helpers for Android UI work: dp and px conversion, resource URIs,
 * visibility, margins and size, text input fields, styled and clickable text, Navigation component
 * calls, delayed lifecycle-bound actions, and ViewPager2 page access and fake-drag scrolling. The
 * functions share no state; each acts only on its receiver and arguments. Navigation and
 * activity-result launches catch any exception and record it to Crashlytics, so a failed call does
 * nothing visible. The slide transitions all come from one private builder, and the delayed
 * Fragment actions check that the view exists before touching viewLifecycleOwner.
 */
package com.dorvotia.common.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.AnimRes
import androidx.annotation.AnyRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.text.HtmlCompat
import androidx.core.text.method.LinkMovementMethodCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dorvotia.common.R
import com.dorvotia.common.activities.AppWebViewActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_verification.VerificationEvent
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import java.text.NumberFormat
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.setSafeOnClickListener(onClick: ((View) -> Unit)?) {
    // A null onClick passes null to setOnClickListener, which removes any existing listener
    // instead of wrapping it.
    setOnClickListener(onClick?.let { SafeOnClickListener(onClick = it) })
}

fun View.setSafeOnClickListenerWithInterval(interval: Int = 500, onClick: ((View) -> Unit)?) {
    setOnClickListener(onClick?.let { SafeOnClickListener(interval, it) })
}

/**
 * Scales by the display density, e.g. 16 at density 2.0 gives 32.0, rounded to 32.
 */
fun Number.convertDpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.resources.displayMetrics,
    ).roundToInt()
}

@JvmName("convertDpToPxOf")
fun convertDpToPx(dp: Number, context: Context): Int = dp.convertDpToPx(context)

fun Number.convertPxToDp(context: Context): Int {
    // Divides by density and rounds, e.g. 45px at density 2.0 is 22.5, and roundToInt rounds ties
    // up to 23.
    return (this.toFloat() / context.resources.displayMetrics.density).roundToInt()
}

fun Context.getResUri(@AnyRes resId: Int): Uri = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(resources.getResourcePackageName(resId))
    .appendPath(resources.getResourceTypeName(resId))
    .appendPath(resources.getResourceEntryName(resId))
    .build()

fun Context.getResPath(@AnyRes resId: Int): String {
    return getResUri(resId).toString()
}

/**
 * Returns the receiver so calls can be chained; hiding uses GONE, so the view also gives up its
 * layout space.
 */
fun <T: View> T.showOrHide(show: Boolean): T {
    visibility = if (show) View.VISIBLE else View.GONE
    return this
}

fun TextInputLayout.showError(errorMessage: String) {
    // The error must be enabled before the message is set, so the error view exists to show it.
    this.isErrorEnabled = true
    this.error = errorMessage
}

fun TextInputLayout.hideError() {
    // Disabling the error clears the message; the check only avoids calling the setter when it is
    // already off.
    if (isErrorEnabled) {
        this.isErrorEnabled = false
    }
}

fun TextInputLayout.setText(text: String) {
    editText?.setText(text)
}

fun TextInputLayout.getText() = editText.getTextString()

/**
 * Works on a nullable receiver: a missing EditText or null text both give an empty string.
 */
fun EditText?.getTextString() = this?.text?.toString().orEmpty()

fun TextView.drawableStart(@DrawableRes resId: Int) {
    // Passing 0 for the other sides clears any drawables already set there.
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

fun TextView.drawableEnd(@DrawableRes resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
}

fun TextView.setDrawable(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0,
) {
    setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.applyGradientColor(@ColorRes start: Int = R.color.purple, @ColorRes end: Int = R.color.pink) {
    // The gradient runs from the top-left corner to the measured width of the current text and one
    // text size down, and CLAMP repeats the end colors beyond that box. The width comes from the
    // text at call time, so text set later keeps the old span.
    paint.shader = LinearGradient(
        0f,
        0f,
        paint.measureText(text.toString()),
        textSize,
        intArrayOf(
            ContextCompat.getColor(context, start),
            ContextCompat.getColor(context, end)
        ),
        null,
        Shader.TileMode.CLAMP
    )
}

fun TextView.removeGradientColor() {
    paint.shader = null
}

fun TextView.setHtml(@StringRes id: Int) {
    // Legacy mode separates block-level HTML elements with blank lines.
    text = HtmlCompat.fromHtml(context.getString(id), HtmlCompat.FROM_HTML_MODE_LEGACY)
}

fun TextView.setHtml(htmlString: String) {
    text = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/**
 * Always uses English grouping, whatever the device locale: 1234567 gives "1,234,567", and
 * 1234.5678 gives "1,234.568" because the default keeps at most three fraction digits.
 */
fun Number.formatWithComma(): String = NumberFormat.getNumberInstance(Locale.ENGLISH).format(this)

fun Fragment.navigateInGraph(navDirections: NavDirections, navOptions: NavOptions? = null) {
    // Any failure, including a missing NavController or an action not valid from the current
    // destination, is recorded and swallowed, so the call silently does nothing.
    try {
        findNavController().navigate(navDirections, navOptions)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}

fun Fragment.navigateInGraphWithSlideTransition(navDirections: NavDirections, popUpDestinationId: Int? = null) {
    navigateInGraph(
        navDirections = navDirections,
        navOptions = createSlideNavOptionsBuilder()
            .apply {
                if (popUpDestinationId != null) {
                    // Inclusive, so the given destination is popped along with everything above
                    // it.
                    setPopUpTo(destinationId = popUpDestinationId, inclusive = true)
                }
            }
            .build(),
    )
}

fun View.navigateInGraph(actionId: Int, navOptions: NavOptions? = null) {
    try {
        findNavController().navigate(actionId, null, navOptions)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}

private fun createSlideNavOptionsBuilder() = NavOptions.Builder()
    .setEnterAnim(R.anim.right_in)
    .setExitAnim(R.anim.left_out)
    .setPopEnterAnim(R.anim.left_in)
    .setPopExitAnim(R.anim.right_out)

fun createSlideNavOptions() = createSlideNavOptionsBuilder().build()

/**
 * Unlike the shared builder, it sets no pop animations.
 */
fun createSlideBackNavOptions() = NavOptions.Builder()
    .setEnterAnim(R.anim.left_in)
    .setExitAnim(R.anim.right_out)
    .build()

/**
 * Reads a result stored on this fragment's own back stack entry; pairs with setNavResult, which
 * the returning screen calls on its previous entry. The type T is not checked.
 */
fun <T> Fragment.getNavResult(key: String): LiveData<T>? {
    return findNavController()
        .currentBackStackEntry
        ?.savedStateHandle?.getLiveData(key)
}

/**
 * Returns null when there is no previous entry, in which case the result is dropped.
 */
fun <T> Fragment.setNavResult(key: String, result: T): Unit? {
    return findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Fragment.setOnBackPressedListener(listener: OnBackPressedCallback.() -> Unit): OnBackPressedCallback? {
    // The callback starts enabled, so back presses run the listener instead of the default back.
    // It is removed when the fragment's view is destroyed.
    return activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, true, listener)
}

fun Fragment?.runOnUiThread(callback: () -> Unit): Activity? {
    // Returns null, and the callback never runs, when the fragment is null or not attached to an
    // activity.
    return this?.activity?.apply { runOnUiThread(callback) }
}

/**
 * viewLifecycleOwner throws when the view is null, so callers check this first.
 */
fun Fragment.stillAlive(): Boolean = context != null && view != null

fun <I> ActivityResultLauncher<I>.launchWithResult(input: I) {
    try {
        // A launch that fails, for example when no activity can handle the intent, is recorded
        // instead of crashing.
        launch(input)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}

fun <I> ActivityResultLauncher<I>.launchWithResultAndAnim(
    context: Context,
    input: I,
    @AnimRes inAnim: Int = R.anim.right_in,
    @AnimRes outAnim: Int = R.anim.left_out,
) {
    try {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            context,
            inAnim,
            outAnim,
        )
        launch(input, options)
    } catch (e: Exception) {
        Firebase.crashlytics.recordException(e)
    }
}

inline fun <reified T> ViewGroup.findSpecificViews(): List<T> {
    // Looks only at direct children, not deeper descendants.
    return List(childCount) { getChildAt(it) }.filterIsInstance<T>()
}

inline fun <reified T> ViewGroup.findFirstSpecificView(): T? {
    return List(childCount) { getChildAt(it) }.filterIsInstance<T>().firstOrNull()
}

fun ViewPager2.getViewAt(position: Int): View? {
    // Returns null when the page at that position is not currently laid out.
    return getRecyclerViewLayoutManager()?.findViewByPosition(position)
}

fun ViewPager2.getRecyclerViewLayoutManager(): RecyclerView.LayoutManager? {
    // ViewPager2 hosts its pages in an internal RecyclerView child, so the first RecyclerView
    // child holds the layout manager.
    return findSpecificViews<RecyclerView>().firstOrNull()?.layoutManager
}

// Scrolls one page forward by fake-dragging the pager across its full width.
fun ViewPager2.smoothMoveToNext(
    duration: Long = 300L,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
) {
    var lastValue = 0

    val animator = ValueAnimator.ofInt(0, width)
    animator.interpolator = interpolator
    animator.duration = duration
    animator.addUpdateListener {
        val value = it.animatedValue as Int
        // Each update drags by the negative step since the last frame, so the steps add up to
        // minus the full width, one page forward. For example, with width 1080 a jump from 0 to
        // 120 drags by -120.
        val dragDistance = -(value - lastValue).toFloat()
        fakeDragBy(dragDistance)
        lastValue = value
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // The fake drag must begin before any fakeDragBy call and end afterwards so the pager
            // settles on a page.
            beginFakeDrag()
        }

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            endFakeDrag()
        }
    })
    animator.start()
}

fun View.updateMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    // The cast throws unless the view already has MarginLayoutParams; null arguments keep the
    // current margin.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = left ?: params.leftMargin
    params.topMargin = top ?: params.topMargin
    params.rightMargin = right ?: params.rightMargin
    params.bottomMargin = bottom ?: params.bottomMargin
    // Reassigning the params is what makes the view request a new layout.
    layoutParams = params
}

fun View.updateMargins(margin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = margin
    params.topMargin = margin
    params.rightMargin = margin
    params.bottomMargin = margin
    layoutParams = params
}

/**
 * The defaults are the current laid-out size, so omitted dimensions stay as they are.
 */
fun View.updateSizeAfterViewBeenMeasured(width: Int = this.width, height: Int = this.height) {
    layoutParams.width = width
    layoutParams.height = height
    layoutParams = layoutParams
}

// Applies the size once the view has been laid out, then stops listening.
fun View.updateSize(width: Int? = null, height: Int? = null, callback: ((width: Int, height: Int) -> Unit)? = null) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that leave the view at 0 by 0 are skipped, and the listener stays
            // registered until a pass with a real size.
            if (this@updateSize.width == 0 && this@updateSize.height == 0) {
                return
            }
            updateSizeAfterViewBeenMeasured(width ?: this@updateSize.width, height ?: this@updateSize.height)
            // The callback gets the size from this layout pass, before the newly requested size is
            // applied.
            callback?.invoke(this@updateSize.width, this@updateSize.height)
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun Fragment.performActionWithDelay(delay: Long = 0L, callback: () -> Unit) {
    if (!stillAlive()) return
    // The coroutine is cancelled when the fragment's view is destroyed, so the callback never runs
    // on a dead view.
    viewLifecycleOwner.lifecycleScope.launch {
        delay(delay)
        callback()
    }
}

fun Fragment.performActionOnUiThreadWithDelay(delay: Long = 0L, callback: () -> Unit) {
    if (!stillAlive()) return
    viewLifecycleOwner.lifecycleScope.launch {
        delay(delay)
        // If the activity is gone after the delay, the callback is dropped.
        activity?.runOnUiThread { callback() }
    }
}

fun AppCompatActivity.performActionWithDelay(delay: Long = 0L, callback: () -> Unit) {
    // Bound to the activity lifecycle, so destroying the activity cancels a pending callback.
    lifecycleScope.launch {
        delay(delay)
        callback()
    }
}

fun AppCompatActivity.performActionOnUiThreadWithDelay(delay: Long = 0L, callback: () -> Unit) {
    lifecycleScope.launch {
        delay(delay)
        runOnUiThread { callback() }
    }
}

fun TextInputLayout.getInputText(): String {
    return editText?.text?.toString().orEmpty()
}

fun ViewGroup.applyLayoutOverlap() {
    clipChildren = false
    clipToPadding = false
}

fun ViewPager2.applyLayoutOverlap() {
    (this as ViewGroup).applyLayoutOverlap()
    if (childCount > 0) {
        // The first child is the internal RecyclerView. Turning off its clipping as well lets
        // neighbouring pages draw outside their bounds.
        this[0].let {
            val layout = it as? ViewGroup
            layout?.applyLayoutOverlap()
        }
    }
}

fun View.updateVisibilityWithAnim(visible: Boolean, duration: Long = 300L, endListener: (() -> Unit)? = null) {
    if (visible) {
        // Making the view visible first lets the fade-in be seen. The fade starts from the current
        // alpha, so a view already at alpha 1 just appears.
        visibility = View.VISIBLE
    }
    animate()
        .alpha(if (visible) 1f else 0f)
        .setDuration(duration)
        .withEndAction {
            endListener?.invoke()
            visibility = if (visible) View.VISIBLE else View.GONE
        }
}

fun TextView.setUpTermsOfUseAndPrivacyPolicy() {
    highlightColor = Color.TRANSPARENT
    // The link movement method lets the ClickableSpans receive taps, and the transparent highlight
    // hides the press background.
    movementMethod = LinkMovementMethodCompat.getInstance()

    val fullText = "By logging in or sign up, you agree to our Terms of Use and have read and understand our Privacy Policy."
    val spannableString = SpannableString(fullText)

    val links = mapOf(
        "Terms of Use" to context.getString(R.string.url_terms),
        "Privacy Policy" to context.getString(R.string.url_privacy_policy),
    )

    for ((text, url) in links) {
        // indexOf finds only the first occurrence; a phrase missing from the text gets no span.
        val start = fullText.indexOf(text)

        if (start >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.WHITE),
                start,
                start + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The matched phrase becomes the web page title.
                        AppWebViewActivity.navigate(context, text, url)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.WHITE
                        ds.bgColor = Color.TRANSPARENT
                        // Removes the underline that ClickableSpan adds by default.
                        ds.isUnderlineText = false
                    }
                },
                start,
                start + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    text = spannableString
}

fun TextView.setUpVerificationConsentText2(source: VerificationEvent.Source) {
    highlightColor = Color.TRANSPARENT
    movementMethod = LinkMovementMethodCompat.getInstance()

    // Because the suffix is always appended, indexOf never returns -1. If the config text itself
    // contains "Learn more.", though, the spans go on that earlier occurrence.
    val fullText = FlagrConfig.verificationConsentText2 + " Learn more."
    val spannableString = SpannableString(fullText)

    val url = context.getString(R.string.url_privacy_policy)

    val start = fullText.indexOf("Learn more.")

    val lightGrey = context.toColor(R.color.Neutrals200)

    spannableString.setSpan(
        ForegroundColorSpan(lightGrey),
        start,
        start + "Learn more.".length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    spannableString.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The analytics event is sent before the privacy policy page opens.
                VerificationEvent.sendConsentLearnMoreTappedEvent(source)
                AppWebViewActivity.navigate(context, url = url)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Unlike the terms text, the default underline is kept here.
                ds.color = context.toColor(R.color.Neutrals200)
                ds.bgColor = Color.TRANSPARENT
            }
        },
        start,
        start + "Learn more.".length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )

    text = spannableString
}

@ColorInt
fun Context.toColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

// Ripple uses the given color at 20% alpha.
fun Context.toRippleColor(@ColorRes colorRes: Int): ColorStateList {
    // ColorStateList.valueOf gives every state this same color.
    return ColorStateList.valueOf(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, colorRes), 51))
}
