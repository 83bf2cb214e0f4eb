/*
 * Gson-mapped inclusive day window for the survey trigger. Either bound is null when the JSON
 * omits it, and a null bound makes the match fail.
 */
package com.dorvotia.common.feature_core_exp_survey.model

import com.google.gson.annotations.SerializedName

data class CoreExpSurveyModalConditionDayRange(
    @SerializedName("end_day") val endDay: Int?,
    @SerializedName("start_day") val startDay: Int?
) {
    companion object {
        const val DEFAULT_START_DAY = 3
        const val DEFAULT_END_DAY = 365

        /**
         * Yields days 3 to 365.
         */
        fun default(): CoreExpSurveyModalConditionDayRange {
            return CoreExpSurveyModalConditionDayRange(
                startDay = DEFAULT_START_DAY,
                endDay = DEFAULT_END_DAY
            )
        }
    }
}
