/*
 * Gson-mapped trigger condition for the survey modal, made of a day range and a trigger type.
 * Either field is null when the JSON omits it.
 */
package com.dorvotia.common.feature_core_exp_survey.model

import com.google.gson.annotations.SerializedName

data class CoreExpSurveyModalCondition(
    @SerializedName("day_range")
    val dayRange: CoreExpSurveyModalConditionDayRange?,
    @SerializedName("trigger_type")
    val triggerType: String?
) {
    companion object {
        const val DEFAULT_TRIGGER_TYPE = "user_on_day"

        /**
         * Gives the user_on_day trigger over the default day range.
         */
        fun default() = CoreExpSurveyModalCondition(
            dayRange = CoreExpSurveyModalConditionDayRange.default(),
            triggerType = DEFAULT_TRIGGER_TYPE
        )
    }
}
