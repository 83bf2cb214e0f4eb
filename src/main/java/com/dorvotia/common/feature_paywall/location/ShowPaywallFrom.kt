/*
 * Lists the places a paywall can be opened from, each with the string used for it in analytics and
 * in comparisons. The extension functions in ShowPaywallFromKt read these values and the enum
 * constants to decide how the paywall behaves.
 */
package com.dorvotia.common.feature_paywall.location

/**
 * From where the paywall was opened
 */
enum class ShowPaywallFrom(val value: String) {
    NEW_SESSION(value = "new_session_app_open"),
    EXISTING_SESSION(value = "existing_session_app_open"),
    OUT_OF_LIKES(value = "out_of_likes"),
    ADS_IN_PICKS(value = "picks_ad"),
    DPS_FILTER(value = "filter"),
    DISCOUNT_BANNER_ON_PICKS(value = "dp_offer_tag"),
    FLIRT(value = "flirt"),
    VISITOR(value = "visitors"),
    VISITORS_IN_PICKS_FILTER(value = "filter_visited_you"),
    VISITORS_BANNER_INBOX(value = "chat_visitors_banner"),

    READ_RECEIPT_BANNER(value = "read_receipts_banner"),

    PROFILE_SETTINGS(value = "profile_settings_banner"),

    /**
     * All three location entries share the value "location", so the string alone cannot tell them
     * apart; only the enum constant can.
     */
    LOCATION_FROM_PICKS(value = "location"),
    LOCATION_FROM_EDIT_PREFERENCES(value = "location"),
    LOCATION_FROM_PICKS_PREFERENCES(value = "location"),

    SNAP_MATCH_NO_QUOTA(value = "snap_match_no_quota"),
    SNAP_MATCH_NO_QUOTA_START_SPIN(value = "snap_match_no_quota_start_spin"),

    /**
     * isPendingPurchase matches a raw string against this value and SUB_UNRECORDED_ACKNOWLEDGE's
     * value.
     */
    SUB_NOT_ACKNOWLEDGE(value = "sub_not_acknowledge"),
    SUB_UNRECORDED_ACKNOWLEDGE(value = "unrecorded_acknowledge_sub"),
    /**
     * convertToString falls back to this value when the receiver is null.
     */
    UNKNOWN(value = "unknown")
}
