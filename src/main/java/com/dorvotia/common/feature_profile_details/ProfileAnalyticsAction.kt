/*
 * Defines numeric action codes for the profile-page analytics events.
 */
package com.dorvotia.common.feature_profile_details

enum class ProfileAnalyticsAction(val value: Int) {
    GESTURE_DOWN(11),
    BUTTON_DOWN(12),
    GESTURE_DATE(21),
    BUTTON_DATE(22),
    SEND_FLIRT(31),
    REPORT(41),
}
