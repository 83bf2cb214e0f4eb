/*
 * Lists the places a VIP paywall can be opened from, each with a string value. SubscribeVipFromKt
 * groups these constants and turns them into strings.
 */
package com.dorvotia.common.feature_paywall.location

enum class SubscribeVipFrom(val value: String) {
    NEW_SESSION("new_session_app_open"),
    EXISTING_SESSION("existing_session_app_open"),
    OUT_OF_LIKES("out_of_likes"),
    ADS_IN_PICKS("picks_ad"),
    PICKS_FILTER("filter"),

    DISCOUNT_BANNER_ON_PICKS("dp_offer_tag"),
    SEND_FLIRT("flirt"),
    HOT_PICKS_TAB("hot_tab"),
    VISITOR("visitors"),
    VISITORS_IN_PICKS_FILTER("filter_visited_you"),
    VISITORS_BANNER_INBOX("chat_visitors_banner"),
    READ_RECEIPT_BANNER("read_receipts_banner"),
    PROFILE_SETTINGS("profile_settings_banner"),
    LOCATION_FROM_PICKS("location"),
    /**
     * Shares "location" with LOCATION_FROM_PICKS, so value alone cannot tell them apart; compare
     * the constants instead.
     */
    LOCATION_FROM_PICKS_PREFERENCES("location"),

    SNAP_MATCH_NO_QUOTA("snap_match_no_quota"),


    LOCAL_NOTIFICATION("local_notification"),

    NOT_ACKNOWLEDGE("sub_not_acknowledge"),
    UNRECORDED_ACKNOWLEDGE("unrecorded_acknowledge_sub"),


    UNKNOWN("unknown"),
}
