/*
 * Turns raw config maps into models by serializing each map to a JSON string with JSONObject and
 * decoding it with Gson. A visibility map that fails to decode is logged and replaced by the
 * default flags. A distance map that fails is logged and dropped.
 */
package com.dorvotia.common.feature_picks_preferences.model

import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

fun Map<String, Any>.parsePicksPreferencesUiSectionVisibilityModel(): PicksPreferencesUiSectionVisibilityModel {
    val json = JSONObject(this).toString()
    val model = try {
        Gson().fromJson(json, PicksPreferencesUiSectionVisibilityModel::class.java)
    } catch (e: Exception) {
        LogUtil.e("GsonUtil", e.message, e)
        null
    }
    return model ?: PicksPreferencesUiSectionVisibilityModel.default()
}

fun List<Map<String, Any>>.parsePicksPreferencesDistanceModel(): List<PicksPreferencesDistanceStepModel> {
    val steps = mutableListOf<PicksPreferencesDistanceStepModel>()
    this.forEach {
        val json = JSONObject(it).toString()
        val distanceStep = try {
            Gson().fromJson(json, PicksPreferencesDistanceStepModel::class.java)
        } catch (e: Exception) {
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
        if (distanceStep != null) steps.add(distanceStep)
    }
    // Only when no map decodes, including an empty input list, do the built-in default steps
    // replace the result.
    return steps.ifEmpty { PicksPreferencesDistanceStepModel.default() }
}
