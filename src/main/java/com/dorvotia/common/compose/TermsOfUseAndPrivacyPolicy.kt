/*
 * Builds a fixed consent sentence as an annotated string in which "Terms of Use" and "Privacy
 * Policy" become white links. Each link covers the range that indexOf finds for its phrase in the
 * sentence. Its URL comes from a string resource, and activating the link opens that URL in
 * WebViewActivity.
 */
package com.dorvotia.common.compose

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import com.dorvotia.common.R
import com.dorvotia.common.activities.WebViewActivity

fun createTermsOfUseAndPrivacyPolicyAnnotatedString(context: Context): AnnotatedString {
    val termsOfUseAndPrivacyPolicy = "By logging in or sign up, you agree to our Terms of Use and have read and understand our Privacy Policy"
    val termsOfUse = "Terms of Use"
    // indexOf returns -1 when the phrase is absent, which would give a wrong link range, so the
    // sentence and both phrases must be edited together.
    val termsOfUseStartIndex = termsOfUseAndPrivacyPolicy.indexOf(termsOfUse)
    val termsOfUseEndIndex = termsOfUseStartIndex + termsOfUse.length
    val privacyPolicy = "Privacy Policy"
    val privacyPolicyStartIndex = termsOfUseAndPrivacyPolicy.indexOf(privacyPolicy)
    val privacyPolicyEndIndex = privacyPolicyStartIndex + privacyPolicy.length
    return buildAnnotatedString {
        append(termsOfUseAndPrivacyPolicy)
        val currentTermsURL = context.getString(R.string.url_terms)
        addLink(createTermsLinkAnnotation(context, currentTermsURL), termsOfUseStartIndex, termsOfUseEndIndex)
        val currentPrivacyPolicyURL = context.getString(R.string.url_privacy_policy)
        addLink(createTermsLinkAnnotation(context, currentPrivacyPolicyURL), privacyPolicyStartIndex, privacyPolicyEndIndex)
    }
}

private fun createTermsLinkAnnotation(context: Context, url: String): LinkAnnotation.Url {
    // The click handler opens the page in WebViewActivity.
    return LinkAnnotation.Url(url, createLinkTextStyle()) { WebViewActivity.navigate(context, url) }
}

private fun createLinkTextStyle(): TextLinkStyles {
    return TextLinkStyles(SpanStyle(color = Color.White))
}
