package com.dorvotia.common.feature_picks_preferences.model

enum class PicksPreferencesUpdatedReason {
    DISTANCE_STEP,
    DISTANCE_AUTO_EXPAND,
    LOCATION,
    GENDER_PREFERENCE,
    AGE_RANGE,
    /**
     * Group play intention uses two values, one for each direction of the toggle.
     */
    GROUP_PLAY_INTENTION_ENABLED,
    GROUP_PLAY_INTENTION_DISABLED,
    GROUP_PLAY_SETTINGS,
}
