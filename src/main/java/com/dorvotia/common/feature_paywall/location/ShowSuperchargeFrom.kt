package com.dorvotia.common.feature_paywall.location

/**
 * From where the paywall was opened
 */
enum class ShowSuperchargeFrom(val value: String) {
    DPS(value = "daily_picks"),
    /**
     * fromVisitorBanner matches this value without regard to case.
     */
    VISITOR_BANNER(value = "no_supercharge")
}
