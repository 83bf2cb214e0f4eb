/*
 * Builds the user-facing text for the flirt feature: sentences explaining when the flirt quota
 * refreshes, and paywall legal text with tappable links. Both explanation builders read quota
 * values from FlagrConfig and share getFlirtsQuotaRefreshPeriodDisplay to phrase the refresh
 * period. setFlirtsPaywallLegalText strips tags from the legal text, then colours each parsed link
 * label inside the stripped text and makes it clickable.
 */
package com.dorvotia.common.feature_flirt.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.text.method.LinkMovementMethodCompat

import com.dorvotia.common.R
import com.dorvotia.common.activities.AppWebViewActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallModel
import com.dorvotia.common.feature_flirt.ui.paywall.ui.regular.getBodyText
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.utils.parseHyperLinks
import com.dorvotia.common.utils.stripHtmlTags
import com.dorvotia.common.view_helper.toColor

fun Context?.generateFlirtsRefreshExplanationForVip(): String {
    // A null Context yields an empty string, so callers never get a partial sentence.
    this ?: return ""

    val quotaLimit = FlagrConfig.flirtQuotaLimit
    // With a quota limit of 5 and a refresh period of 7, this gives "You get 5 <plural unit> every
    // week".
    return "You get $quotaLimit ${this.getQuantityStringWithDefaultFallback(
        R.plurals.flirts__unit, quotaLimit
    )} every ${getFlirtsQuotaRefreshPeriodDisplay()}"
}

fun FlirtsPaywallModel.generateFlirtsRefreshExplanationOnPaywall(): String {
    val refreshPeriodDisplay = getFlirtsQuotaRefreshPeriodDisplay()
    // Every occurrence of the placeholder is replaced, matched without regard to case; text
    // without it comes back unchanged.
    return this.getBodyText().replace(
        "@flirts/flirt_quota_refresh_period",
        refreshPeriodDisplay,
        ignoreCase = true
    )
}

private fun getFlirtsQuotaRefreshPeriodDisplay(): String {
    val days = FlagrConfig.flirtQuotaRefreshPeriod

    // 1 gives "day", 7 gives "week", and any other count, such as 14 or 0, gives "14 days" or "0
    // days".
    return when (days) {
        1 -> "day"
        7 -> "week"
        else -> "$days days"
    }
}

fun TextView.setFlirtsPaywallLegalText(
    legalText: String,
    hyperLinkClickedCallback: (String, String) -> Unit
) {
    // The movement method lets the ClickableSpans receive taps, and a transparent highlight hides
    // the box that would otherwise flash over a tapped link.
    this.highlightColor = Color.TRANSPARENT
    this.movementMethod = LinkMovementMethodCompat.getInstance()
    val legalTextNoTag = legalText.stripHtmlTags()
    // Links are parsed from the original text because stripping the tags removes them; each key is
    // then searched for in the stripped text.
    val hyperLinks = legalText.parseHyperLinks()

    val data: CharSequence = legalTextNoTag

    val foregroundColorVal = context.toColor(R.color.White80)

    val spannableString = SpannableString(data)

    hyperLinks.forEach {
        val key = it.key

        // Only the first occurrence of a key is styled, and keys missing from the stripped text
        // are skipped.
        val indexOfData = data.indexOf(key)
        if (indexOfData < 0) {
            return@forEach
        }

        spannableString.setSpan(
            ForegroundColorSpan(foregroundColorVal),
            indexOfData,
            indexOfData + key.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // On a tap, the callback gets the key and URL before the web view screen opens with the
        // same pair.
        val clickableSpan = object : ClickableSpan() {
            val url = it.value
            override fun onClick(widget: View) {
                hyperLinkClickedCallback(key, url)
                AppWebViewActivity.navigate(this@setFlirtsPaywallLegalText.context, key, url)
            }

            // Overrides the default link look: the link keeps the foreground colour and gets no
            // underline or background.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = foregroundColorVal
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }

        spannableString.setSpan(
            clickableSpan,
            indexOfData,
            indexOfData + key.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannableString
}
