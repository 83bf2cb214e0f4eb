/*
 * Lists the points in the app that may trigger a rating prompt; each value string is checked
 * against the server's trigger list and reported as the analytics trigger property.
 */
package com.dorvotia.common.feature_rating.model

enum class RatingTriggerLocation(val value: String) {
    AFTER_TUT("tutorial"),
    SENT_5_LIKES("send_likes"),
    SENT_3_LIKES("send_likes_3"),
    EDIT_PHOTO("profile_photo"),
    MATCH("date_match"),
    EDIT_BIO("profile_bio"),
    VIP_PURCHASED("vip"),
    FLIRT_SENT("send_flirt"),
    DATING_MSG_SENT("dating_message"),
    LEAVE_VISITORS("leave_visitors"),
    LEAVE_INBOX("leave_inbox"),
    LEAVE_CHAT("leave_chat"),
    LEAVE_SETTINGS("leave_settings"),
    LEAVE_FILTER_PREFERENCE("leave_filter_preference"),
    TAP_PROFILE("tap_profile")
}
