package com.dorvotia.common.feature_flirt.ui.paywall.ui.regular

import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtProductModel
import com.dorvotia.common.feature_flirt.ui.paywall.model.FlirtsPaywallModel

/**
 * Extension function to safely retrieve the UI variant for the Flirts paywall.
 * Defaults to "black_3bundles" if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return The UI variant string. Defaults if null.
 */
fun FlirtsPaywallModel?.getUiVariant(): String {
    // A null model and a null paywallId both fall back to the same variant string reported to the
    // parent.
    return this?.paywallId ?: "black_3bundles"
}

/**
 * Extension function to safely retrieve the cancel text for the paywall.
 * Defaults to "Cancel" if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return The cancel text.
 */
fun FlirtsPaywallModel?.getCancelText(): String {
    return this?.cancelText ?: "Cancel"
}

/**
 * Extension function to safely retrieve the Call to Action (CTA) text for the paywall.
 * Defaults to "Continue" if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return The CTA text.
 */
fun FlirtsPaywallModel?.getCtaText(): String {
    return this?.ctaText ?: "Continue"
}

/**
 * Extension function to safely retrieve the legal text for the paywall.
 * Includes links to terms of service and privacy policy.
 * Defaults to a standard legal text if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return The legal text with HTML links.
 */
fun FlirtsPaywallModel?.getLegalText(): String {
    // The fallback holds HTML anchors; it has to be rendered as HTML for the links to show as
    // links.
    return this?.legalText ?: "<a href=\"https://www.dating-app.example/terms\">Terms of Service</a> " +
            "and " +
            "<a href=\"https://www.dating-app.example/privacy\">Privacy Policy</a>"
}

/**
 * Extension function to safely retrieve the body text for the paywall.
 * Defaults to a standard body text if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return The body text.
 */
fun FlirtsPaywallModel?.getBodyText(): String {
    // The @flirts/flirt_quota_refresh_period token is returned as is; no substitution happens
    // here.
    return this?.bodyText ?: "Flirts refresh every @flirts/flirt_quota_refresh_period, but why wait?\n " +
            "Get more now — and they never expire!"
}

/**
 * Extension function to safely retrieve the title text for the paywall.
 * Defaults to "You’re Out of Flirts!" if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return The title text.
 */
fun FlirtsPaywallModel?.getTitleText(): String {
    return this?.titleText ?: "You’re Out of Flirts!"
}

/**
 * Extension function to safely retrieve the highlight text for the product group.
 * Defaults to "Most popular" if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return The highlight text.
 */
fun FlirtsPaywallModel?.getHighlightText(): String {
    return this?.highlightText ?: "Most popular"
}

/**
 * Extension function to safely retrieve the list of Flirt product models.
 * Filters out any invalid products (where [FlirtProductModel.isValid] is false).
 * Defaults to a list of default products if not specified.
 * @receiver Nullable [FlirtsPaywallModel].
 * @return A list of non-nullable [FlirtProductModel]s.
 */
fun FlirtsPaywallModel?.getProductList(): List<FlirtProductModel> {
    // Only a null list falls back to the defaults; a non-null empty list stays empty. The defaults
    // also pass through the isValid filter, so the result can be empty either way.
    val models = this?.productList ?: FlirtProductModel.default()
    return models.filter { it.isValid() }
}

/**
 * Extension function to safely check if a Flirt product is pre-selected.
 * Defaults to `false` if not specified.
 * @receiver Nullable [FlirtProductModel].
 * @return `true` if the product should be pre-selected, `false` otherwise.
 */
fun FlirtProductModel?.isPreSelected(): Boolean {
    return this?.preSelected ?: false
}

/**
 * Extension function to safely retrieve the product ID from a [FlirtProductModel].
 * Defaults to an empty string if not specified.
 * @receiver Nullable [FlirtProductModel].
 * @return The product ID string.
 */
fun FlirtProductModel?.getProductId(): String {
    // A missing id comes back as an empty string, not null, so callers have to check for emptiness
    // themselves.
    return this?.productId ?: ""
}

/**
 * Extension function to safely retrieve the Flirt count from a [FlirtProductModel].
 * Defaults to 1 if not specified.
 * @receiver Nullable [FlirtProductModel].
 * @return The number of flirts associated with the product.
 */
fun FlirtProductModel?.getFlirtCount(): Int {
    // A missing count defaults to 1, not 0, so an unset product still counts as one flirt.
    return this?.flirtCount ?: 1
}

/**
 * Extension function to get the flirt count as a string for display purposes.
 * @receiver Nullable [FlirtProductModel].
 * @return The flirt count as a string.
 */
fun FlirtProductModel?.getFlirtCountDisplay(): String {
    // Goes through the null-safe getter, so a null receiver or a null count displays as "1".
    return getFlirtCount().toString()
}
