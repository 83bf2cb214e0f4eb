/*
 * Turns a raw config map into DistanceConfigModel and reads per-gender settings from it, with
 * fallbacks at each step. The map is turned into JSON text with JSONObject and then parsed by
 * Gson; an empty map, a parse exception or a null result all give the default model. Reading a
 * gender's settings always returns a non-null details model.
 */
package com.dorvotia.common.feature_account_creation.section2.distance_pref.model

import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson

import org.json.JSONObject

fun Map<String, Any?>.parseDistanceConfigModel(): DistanceConfigModel {
    if (!isNullOrEmpty()) {
        val json = JSONObject(this).toString()
        val model = try {
            Gson().fromJson(json, DistanceConfigModel::class.java)
        } catch (e: Exception) {
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
        // A null from Gson and a caught exception end the same way, in the default model.
        return model ?: DistanceConfigModel.default()
    }
    return DistanceConfigModel.default()
}

fun DistanceConfigModel?.getDetails(accountGender: String?): DistanceDetailsConfigModel {
    // Only the exact string "female" selects femalesDetails. "Female", "male" and null all read
    // malesDetails. If the chosen side is missing, defaults for that gender are built.
    return (if (accountGender == "female") this?.femalesDetails else this?.malesDetails)
        ?: DistanceDetailsConfigModel.default(accountGender)
}

/**
 * The enabled flag must be exactly true, so a null flag counts as off. The list also needs at
 * least one entry.
 */
fun DistanceDetailsConfigModel?.isAvailable(): Boolean {
    return this != null &&
            enabled == true &&
            !distanceList.isNullOrEmpty()
}

fun DistanceDetailsConfigModel?.canSkip(): Boolean {
    // Null details or a null flag fall back to DEFAULT_CAN_SKIP, which is true.
    return this?.canSkip ?: DistanceDetailsConfigModel.DEFAULT_CAN_SKIP
}

fun DistanceConfigModel?.getDistanceList(accountGender: String?): List<PicksPreferencesDistanceStepModel> {
    return getDetails(accountGender).getDistanceList(accountGender)
}

fun DistanceDetailsConfigModel?.getDistanceList(accountGender: String?): List<PicksPreferencesDistanceStepModel> {
    // The double !! is reached only when isNullOrEmpty returned false, which means both the
    // details and the list are non-null.
    return if (this?.distanceList.isNullOrEmpty()) {
        PicksPreferencesDistanceStepModel.defaultAccountCreation(accountGender)
    } else {
        this!!.distanceList!!
    }
}
