package com.dorvotia.common.feature_visitors

enum class VisitorsFilterAnalyticsPropertyName(val value: String) {
    INTENTIONS("intentions"),
    AGE_RANGE("age_range"),
    MAX_DISTANCE_KM("max_distance_km"),
    GROUP_PLAY_INTENTION("group_play"),
    HAS_PARTNER("has_partner"),
    ACTIVITY_STATUS("activity_status"),
    GENDER_PREF("gender")
}
