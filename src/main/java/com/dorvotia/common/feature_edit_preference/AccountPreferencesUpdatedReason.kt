/*
 * Lists the kinds of account preference change a caller can report.
 */
package com.dorvotia.common.feature_edit_preference

enum class AccountPreferencesUpdatedReason {
    LOCATION,
    AGE_RANGE,
    GENDER_PREFERENCE,
    GROUP_PLAY
}
