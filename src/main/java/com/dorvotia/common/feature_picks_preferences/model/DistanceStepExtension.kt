/*
 * Extension helpers that compare distance steps, choose which step starts selected and turn a step
 * list into slider entries. convertToAppSliderModelList builds each entry's tick label with
 * getMilesDisplay and its default flag with isSelectedModel, which uses the step's own default
 * flag only when no cached choice is given.
 */
package com.dorvotia.common.feature_picks_preferences.model

import com.dorvotia.common.component_slider.AppSliderModel

//------------------------------------------- PicksPreferencesDistanceStepModel ------------------------------------------------//

fun PicksPreferencesDistanceStepModel.isSameDistance(other: PicksPreferencesDistanceStepModel): Boolean {
    return this.km == other.km
}

fun PicksPreferencesDistanceStepModel.isTotallySame(other: PicksPreferencesDistanceStepModel): Boolean {
    return this.km == other.km &&
            this.miles == other.miles &&
            this.emoji == other.emoji &&
            this.title == other.title &&
            this.subtitle == other.subtitle
}

fun List<PicksPreferencesDistanceStepModel>.getSameDistanceModel(other: PicksPreferencesDistanceStepModel): PicksPreferencesDistanceStepModel? {
    return this.firstOrNull { it.isSameDistance(other) }
}

fun List<PicksPreferencesDistanceStepModel>.containsSame(other: PicksPreferencesDistanceStepModel): Boolean {
    return this.any { it.isTotallySame(other) }
}

fun PicksPreferencesDistanceStepModel.isSelectedModel(cachedSelectedModel: PicksPreferencesDistanceStepModel?): Boolean {
    return if (cachedSelectedModel == null)
        this.default ?: false
    else
        this.hashCode() == cachedSelectedModel.hashCode()
}

// Last step flagged as default, otherwise the farthest step, otherwise the last one
fun List<PicksPreferencesDistanceStepModel>.findDefault(): PicksPreferencesDistanceStepModel {
    // km is truncated with toInt and a null km counts as 0, so a worldwide step with null km ranks
    // as the nearest.
    return this.findLast { it.default == true } ?: this.maxByOrNull { it.km?.toInt() ?: 0 } ?: this.last()
}

fun List<PicksPreferencesDistanceStepModel>.convertToAppSliderModelList(cachedSelectedModel: PicksPreferencesDistanceStepModel?): List<AppSliderModel<PicksPreferencesDistanceStepModel>> {
    return this.map {
        AppSliderModel(
            data = it,
            tickDisplayText = it.getMilesDisplay(),
            default = it.isSelectedModel(cachedSelectedModel)
        )
    }
}

/**
 * A Worldwide title is shown as is, miles 30 gives "<30 mi", and a null receiver or null miles
 * gives "".
 */
fun PicksPreferencesDistanceStepModel?.getMilesDisplay(): String? {
    return when {
        this?.title == PicksPreferencesDistanceStepModel.TITLE_WORLDWIDE -> this?.title
        this?.miles != null -> "<${this?.miles} mi"
        else -> ""
    }
}
