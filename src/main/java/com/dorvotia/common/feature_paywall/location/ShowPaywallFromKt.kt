/*
 * Answers questions about a paywall's source, either from a ShowPaywallFrom constant or from its
 * raw string value. Most of the checks on the nullable enum return false for null.
 * shouldShowFullScreen returns true for null. The string checks return false for null input.
 */
package com.dorvotia.common.feature_paywall.location

/**
 * Uses exact, case-sensitive equality, unlike the ignoreCase string checks further down.
 */
fun String.isPendingPurchase(): Boolean {
    return this == ShowPaywallFrom.SUB_NOT_ACKNOWLEDGE.value || this == ShowPaywallFrom.SUB_UNRECORDED_ACKNOWLEDGE.value
}

/**
 * Compares constants and not values, so the three entries can be told apart even though they share
 * one string.
 */
fun ShowPaywallFrom?.isLocationRelated(): Boolean {
    return this == ShowPaywallFrom.LOCATION_FROM_PICKS ||
    this == ShowPaywallFrom.LOCATION_FROM_EDIT_PREFERENCES ||
    this == ShowPaywallFrom.LOCATION_FROM_PICKS_PREFERENCES
}

/**
 * Returns false for NEW_SESSION, EXISTING_SESSION, DISCOUNT_BANNER_ON_PICKS,
 * VISITORS_IN_PICKS_FILTER, VISITORS_BANNER_INBOX, both SUB_ entries, UNKNOWN and null.
 */
fun ShowPaywallFrom?.needUserAction(): Boolean {
    return this == ShowPaywallFrom.OUT_OF_LIKES || this == ShowPaywallFrom.ADS_IN_PICKS ||
    this == ShowPaywallFrom.DPS_FILTER || this == ShowPaywallFrom.FLIRT ||
    this == ShowPaywallFrom.VISITOR || this == ShowPaywallFrom.READ_RECEIPT_BANNER ||
    this == ShowPaywallFrom.PROFILE_SETTINGS ||
    this.isLocationRelated() ||
    this ==  ShowPaywallFrom.SNAP_MATCH_NO_QUOTA || this ==  ShowPaywallFrom.SNAP_MATCH_NO_QUOTA_START_SPIN
}

/**
 * Only ADS_IN_PICKS and DPS_FILTER give false; for example, OUT_OF_LIKES gives true.
 */
fun ShowPaywallFrom?.shouldShowFullScreen(): Boolean {
    return !(this == ShowPaywallFrom.ADS_IN_PICKS || this == ShowPaywallFrom.DPS_FILTER)
}

/**
 * Matches either snap-match value without regard to case, so "SNAP_MATCH_NO_QUOTA" also counts.
 */
fun String?.fromSmQuota(): Boolean = this.fromSmNoQuota() || this.fromSmNoQuotaStartSpin()
private fun String?.fromSmNoQuota(): Boolean = this != null && this.equals(ShowPaywallFrom.SNAP_MATCH_NO_QUOTA.value, ignoreCase = true)
private fun String?.fromSmNoQuotaStartSpin(): Boolean = this != null && this.equals(ShowPaywallFrom.SNAP_MATCH_NO_QUOTA_START_SPIN.value, ignoreCase = true)

fun String?.fromReadReceiptBanner(): Boolean = this != null && this.equals(ShowPaywallFrom.READ_RECEIPT_BANNER.value, ignoreCase = true)

/**
 * For DPS_FILTER, the filter id is added after an underscore: with filterId "age" the result is
 * "filter_age". Other sources give their own value, and null gives "unknown".
 */
fun ShowPaywallFrom?.convertToString(filterId: String? = null): String {
    return if (this == ShowPaywallFrom.DPS_FILTER)
        ShowPaywallFrom.DPS_FILTER.value + "_" + filterId
    else
        this?.value ?: ShowPaywallFrom.UNKNOWN.value
}
