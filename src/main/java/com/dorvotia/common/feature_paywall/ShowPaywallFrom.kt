package com.dorvotia.common.feature_paywall

/**
 * Key mapping and needUserAction go by the constant, not by value.
 */
enum class ShowPaywallFrom(val value: String) {
    NEW_SESSION("new_session_app_open"),            // (New session)
    EXISTING_SESSION("existing_session_app_open"),  // (Existing session)
    NOTIFICATION("notification"),                   // (Interact with notification)
    /**
     * Not in needUserAction, unlike OUT_OF_LIKES, though both map to "load_more_dps".
     */
    OUT_OF_PROFILES("out_of_profiles"),                   // (Out of profiles)
    OUT_OF_LIKES("out_of_likes"),                   // (Out of likes)
    ADS_IN_PICKS("picks_ad"),                       // (Ads in Picks)
    DPS_FILTER("filter"),                           // (DPS Filter)
    FLIRT("flirt"),                                 // (Flirt)
    VISITOR("visitors"),                                 // (Visitors)
    LIKE_IN_INBOX("like_in_inbox"),                             // (Like in Inbox)
    LIKES_UPSELL_SCREEN("likes_upsell_screen"),                             // (Likes upsell screen)
    READ_RECEIPT_BANNER("read_receipts_banner"),    // (Read receipt banner)
    PROFILE_SETTINGS("profile_settings_banner"),    // (Profile settings banner)
    LOCATION("location"),    // (Location feature)
    SNAP_MATCH_NO_QUOTA("snap_match_no_quota"),            // (Snap match no quota)
    SNAP_MATCH_NO_QUOTA_START_SPIN("snap_match_no_quota_start_spin"),            // (Snap match no quota on start spin)
    SNAP_MATCH_FILTER("snap_match_filter"),            // (Snap match filter)
    /**
     * Outside needUserAction, like NEW_SESSION, EXISTING_SESSION, NOTIFICATION and
     * OUT_OF_PROFILES.
     */
    SUB_NOT_ACKNOWLEDGE("sub_not_acknowledge"),            // (Subscription purchase not acknowledged)
}
