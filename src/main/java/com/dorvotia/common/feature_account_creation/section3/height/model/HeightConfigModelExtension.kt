/*
 * Parses a raw map into a HeightConfigModel, then picks one gender's details to say whether height
 * is enabled or skippable.
 */
package com.dorvotia.common.feature_account_creation.section3.height.model

import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

fun Map<String, Any?>.parseHeightConfigModel(): HeightConfigModel {
  return if (isNotEmpty()) {
    val json = JSONObject(this).toString()
    // Falls back to the default config when the map can't be parsed
    val model = try {
      Gson().fromJson(json, HeightConfigModel::class.java)
    } catch (e: Exception) {
      LogUtil.e("GsonUtil", e.message, e)
      null
    }
    model ?: HeightConfigModel.default()
  }
  else HeightConfigModel.default()
}

private fun HeightConfigModel?.getDetails(accountGender: String?): HeightDetailsConfigModel {
  // Only the exact string "female" selects the female details; null or any other value, such as
  // "Female", gets the male ones.
  val details = if (accountGender == "female") this?.femalesDetails
  else this?.malesDetails

  return details ?: HeightDetailsConfigModel.default()
}

fun HeightConfigModel.isEnabled(accountGender: String?): Boolean {
  // A missing enabled value reads as DEFAULT_ENABLED, which is false.
  return getDetails(accountGender).enabled ?: HeightDetailsConfigModel.DEFAULT_ENABLED
}

fun HeightConfigModel.canSkip(accountGender: String?): Boolean {
  return getDetails(accountGender).canSkip
}
