/*
 * Extension helpers for TextView styling and clickable text. They set the Geist font by weight,
 * set compound drawables, and paint a horizontal gradient on the text. They also turn HTML into
 * styled text and build two tappable link texts that open AppWebViewActivity. The two link
 * builders need the movement method set on the view, since ClickableSpan only gets taps through
 * it.
 */
package com.dorvotia.common.view_extensions

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.method.LinkMovementMethodCompat

import com.dorvotia.common.R
import com.dorvotia.common.activities.AppWebViewActivity
import com.dorvotia.common.component_app_text_view.AppTextView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.view_helper.toColor

fun TextView.updateFontWeight(
    newWeight: AppTextView.FontWeight,
) {
    // Maps the enum to a numeric weight, then maps that weight to a font resource; 400 and any
    // unmatched weight fall to the regular font.
    typeface = ResourcesCompat.getFont(
        context,
        when (when (newWeight) {
            AppTextView.FontWeight.REGULAR -> 400
            AppTextView.FontWeight.MEDIUM -> 500
            AppTextView.FontWeight.SEMIBOLD -> 600
            AppTextView.FontWeight.BOLD -> 700
        }) {
            500 -> R.font.geist_medium   // Medium
            600 -> R.font.geist_semi_bold   // SemiBold
            700 -> R.font.geist_bold   // Bold
            else -> R.font.geist_regular // Normal
        }
    )
    // Drops the font's extra top and bottom padding so the glyphs sit flush with the view bounds.
    includeFontPadding = false
}

fun TextView.drawableStart(
    resId: Int,
) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

fun TextView.drawableEnd(
    resId: Int,
) {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0)
}

fun TextView.setDrawable(
    start: Int = 0,
    top: Int = 0,
    end: Int = 0,
    bottom: Int = 0,
) {
    setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
}

fun TextView.applyGradientColor(
    @ColorRes start: Int = R.color.purple,
    @ColorRes end: Int = R.color.pink,
) {
    // The gradient runs from x 0 to the measured width of the text at call time, and over one text
    // size vertically. CLAMP keeps the end color past that width, so text set later is not
    // re-spanned unless this is called again.
    paint.shader = LinearGradient(
        0f,
        0f,
        paint.measureText(text.toString()),
        textSize,
        intArrayOf(
            ContextCompat.getColor(
                context,
                start
            ),
            ContextCompat.getColor(
                context,
                end
            ),
        ),
        null,
        Shader.TileMode.CLAMP
    )
}

fun TextView.removeGradientColor() {
    // Clearing the shader brings back the plain text color.
    paint.shader = null
}

fun TextView.setHtml(@StringRes id: Int) {
    // Legacy mode keeps the older HTML handling, where block tags are separated by blank lines.
    text = HtmlCompat.fromHtml(
        context.getString(id),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

fun TextView.setHtml(htmlString: String) {
    text = HtmlCompat.fromHtml(
        htmlString,
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

fun TextView.setUpTermsOfUseAndPrivacyPolicy() {
    // A transparent highlight stops a colored flash behind a link when it is tapped.
    highlightColor = Color.TRANSPARENT
    // Without a link movement method, the ClickableSpans below never receive taps.
    movementMethod = LinkMovementMethodCompat.getInstance()
    val textString =
        "By logging in or sign up, you agree to our Terms of Use and have read and understand our Privacy Policy."
    val spannableString = SpannableString(textString)
    val terms = mapOf(
        "Terms of Use" to context.getString(R.string.url_terms),
        "Privacy Policy" to context.getString(R.string.url_privacy_policy)
    )
    for ((keyword, url) in terms) {
        // A keyword not found in the sentence gives -1 and gets no spans.
        val start = textString.indexOf(keyword)
        if (start >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.WHITE),
                start, start + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The ClickableSpan's own draw state would override the foreground span, so
            // updateDrawState sets white again and removes the default link underline.
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The keyword doubles as the web view title.
                        AppWebViewActivity.navigate(
                            context,
                            keyword,
                            url
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.WHITE // Set the text color
                        ds.bgColor = Color.TRANSPARENT
                        ds.isUnderlineText = false // Remove underline
                    }
                },
                start,
                start + keyword.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    text = spannableString
}

fun TextView.setUpVerificationConsentText2(
    source: VerificationEvent.Source
) {
    highlightColor = Color.TRANSPARENT
    movementMethod = LinkMovementMethodCompat.getInstance()
    val textString =
        "${FlagrConfig.verificationConsentText2} Learn more."
    val spannableString = SpannableString(textString)
    val url =
        context.getString(R.string.url_privacy_policy)
    // The phrase is appended to the config text, so it is always present in the string.
    val linkStartIndex = textString.indexOf("Learn more.")
    val linkColor = context.toColor(R.color.Neutrals200)
    spannableString.setSpan(
        ForegroundColorSpan(linkColor),
        linkStartIndex,
        linkStartIndex + "Learn more.".length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    spannableString.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The tap is reported with the caller's source before the privacy policy page
                // opens.
                VerificationEvent.sendConsentLearnMoreTappedEvent(
                    source
                )
                // The title is left at its default value
                AppWebViewActivity.navigate(
                    context,
                    url = url
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The color is fetched again on each draw rather than reusing linkColor; the
                // default underline is left on.
                ds.color = context.toColor(R.color.Neutrals200)
                ds.bgColor = Color.TRANSPARENT
            }
        },
        linkStartIndex,
        linkStartIndex + "Learn more.".length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = spannableString
}
