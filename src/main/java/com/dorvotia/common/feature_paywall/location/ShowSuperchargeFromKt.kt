/*
 * Checks, without regard to case, whether a string is the VISITOR_BANNER value.
 */
package com.dorvotia.common.feature_paywall.location

fun String?.fromVisitorBanner(): Boolean {
    return this != null && this.equals(ShowSuperchargeFrom.VISITOR_BANNER.value, ignoreCase = true)
}
