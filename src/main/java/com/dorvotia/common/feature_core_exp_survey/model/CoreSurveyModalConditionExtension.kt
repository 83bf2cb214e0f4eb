/*
 * Evaluates a survey trigger condition against the user's current day count. Only the user_on_day
 * trigger type is supported; any other type never matches.
 */
package com.dorvotia.common.feature_core_exp_survey.model

import com.dorvotia.common.data_source_account.AccountManager

fun CoreExpSurveyModalCondition.matchCondition() = when (triggerType) {
    CoreExpSurveyModalCondition.DEFAULT_TRIGGER_TYPE -> this.dayRange.matchCondition()
    else -> false // Unsupported triggerType
}

private fun CoreExpSurveyModalConditionDayRange?.matchCondition(): Boolean {
    // A missing range or bound never matches.
    if (this == null || this.startDay == null || this.endDay == null) return false

    // A reversed range, such as 10 to 5, never matches.
    if (this.startDay > this.endDay) return false

    // Both bounds are inclusive: with 3 to 365, days 3 and 365 match, while day 2 does not.
    return AccountManager.userOnDay in this.startDay..this.endDay
}
