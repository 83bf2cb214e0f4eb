@file:JvmName("ShowPaywallFromKt")

package com.dorvotia.common.feature_paywall

/** Whether this location is visitors-related */
fun ShowPaywallFrom.isVisitorsRelated(): Boolean = this == ShowPaywallFrom.VISITOR
        || this == ShowPaywallFrom.LIKE_IN_INBOX
        || this == ShowPaywallFrom.LIKES_UPSELL_SCREEN

/** Whether this location requires user action to open the paywall */
fun ShowPaywallFrom.needUserAction(): Boolean =
        this == ShowPaywallFrom.OUT_OF_LIKES
                || this == ShowPaywallFrom.ADS_IN_PICKS
                || this == ShowPaywallFrom.DPS_FILTER
                || this == ShowPaywallFrom.FLIRT
                || this == ShowPaywallFrom.VISITOR
                || this == ShowPaywallFrom.LIKE_IN_INBOX
                || this == ShowPaywallFrom.LIKES_UPSELL_SCREEN
                || this == ShowPaywallFrom.READ_RECEIPT_BANNER
                || this == ShowPaywallFrom.PROFILE_SETTINGS
                || this == ShowPaywallFrom.LOCATION
                || this == ShowPaywallFrom.SNAP_MATCH_NO_QUOTA
                || this == ShowPaywallFrom.SNAP_MATCH_NO_QUOTA_START_SPIN
                || this == ShowPaywallFrom.SNAP_MATCH_FILTER
