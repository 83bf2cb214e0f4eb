/*
 * Turns a raw config map into an AgeRangeConfigModel and reads settings from it. Defaults fill in
 * at every level: a missing model, a missing gender block, and each missing field.
 */
package com.dorvotia.common.feature_account_creation.section2.age_range_pref.model

import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

/**
 * An empty map skips parsing. A Gson exception is logged and also yields the default model.
 */
fun Map<String,Any>.parseAgeRangeConfigModel(): AgeRangeConfigModel = if (isEmpty()) AgeRangeConfigModel.default() else {
    val json = JSONObject(this).toString()
    val model = try {
        Gson().fromJson(json, AgeRangeConfigModel::class.java)
    } catch (e: Exception) {
        LogUtil.e("GsonUtil", e.message, e)
        null
    }
    model ?: AgeRangeConfigModel.default()
}

/**
 * Only exactly "female" selects the female block, and null or any other value selects the male
 * block. A missing block is rebuilt from the defaults for that gender.
 */
fun AgeRangeConfigModel?.getDetails(accountGender: String?) = (if (accountGender == "female") this?.femalesDetails else this?.malesDetails)
    ?: AgeRangeDetailsConfigModel.default(accountGender)

fun AgeRangeDetailsConfigModel?.isEnabled() = this?.enabled ?: AgeRangeDetailsConfigModel.DEFAULT_ENABLED

fun AgeRangeDetailsConfigModel?.canSkip() = this?.canSkip ?: AgeRangeDetailsConfigModel.DEFAULT_CAN_SKIP

private fun AgeRangeDetailsConfigModel?.getDynamicDefaults(accountGender: String?) = this?.dynamicDefaults ?: AgeRangeDetailsDynamicDefaultsConfigModel.default(accountGender)

/**
 * Null offsets fall back one field at a time, so {"min_offset": 0} keeps 0 and still gets the
 * default max offset for the gender.
 */
fun AgeRangeDetailsConfigModel?.getMinOffset(accountGender: String?) = getDynamicDefaults(accountGender).minOffset ?: AgeRangeDetailsDynamicDefaultsConfigModel.defaultMinOffset(accountGender)
fun AgeRangeDetailsConfigModel?.getMaxOffset(accountGender: String?) = getDynamicDefaults(accountGender).maxOffset ?: AgeRangeDetailsDynamicDefaultsConfigModel.defaultMaxOffset(accountGender)

fun AgeRangeDetailsConfigModel?.getMinDelta() = this?.minDelta ?: AgeRangeDetailsConfigModel.DEFAULT_MIN_DELTA
