/*
 * Turns a raw config map into a GroupPlayConfigModel and decides whether group play is available
 * for an account. isAvailable picks the gender's details, falling back to defaults when they are
 * missing, resolves the availability mode, and then checks the enabled flag and, outside baseline
 * mode, whether a selected intention is allowed.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play.model

import com.dorvotia.common.feature_account_creation.section2.group_play.model.GroupPlayDetailsConfigModel.Companion.AVAILABILITY_MODE_DEFAULT
import com.dorvotia.common.feature_account_creation.section2.group_play.model.GroupPlayDetailsConfigModel.Companion.AVAILABILITY_MODE_INTENTIONS
import com.dorvotia.common.feature_account_creation.section2.group_play.model.GroupPlayDetailsConfigModel.Companion.DEFAULT_AVAILABILITY_INTENTIONS
import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

// Falls back to the default config when the map is empty or can't be parsed.
fun Map<String, *>.parseGroupPlayConfigModel(): GroupPlayConfigModel = when (isNotEmpty()) {
    true -> {
        // The map is turned into a JSON string so Gson can parse it into the model.
        val json = JSONObject(this).toString()
        val parsed: GroupPlayConfigModel? = try {
            Gson().fromJson(json, GroupPlayConfigModel::class.java)
        } catch (e: Exception) {
            // Parse failures are logged and become null, so the default config applies below.
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
        parsed ?: GroupPlayConfigModel.default()
    }
    false -> GroupPlayConfigModel.default()
}

fun GroupPlayConfigModel?.isAvailable(accountGender: String?, selectedIntentionList: List<String>?): Boolean {
    // A null model or a missing side yields that gender's default details.
    val details = getDetails(accountGender = accountGender)
    val availabilityMode = details.getAvailabilityMode(accountGender = accountGender)
    return when {
        details.enabled != true -> false
        availabilityMode == AVAILABILITY_MODE_DEFAULT -> true
        selectedIntentionList == null -> false
        else -> {
            // True only when the allowed list is non-empty and shares an entry with the selection;
            // for example, allowed [casual, explore] with selected [explore] gives true, and
            // selected [] gives false.
            details.getAvailableIntentionList()
                .isNotEmpty()
                .and(other = details.getAvailableIntentionList().any { selectedIntentionList.contains(it) })
        }
    }
}

private fun GroupPlayConfigModel?.getDetails(accountGender: String?): GroupPlayDetailsConfigModel {
    // Null or any value other than "female" uses the male side.
    val details = when (accountGender) {
        "female" -> this?.femalesDetails
        else -> this?.malesDetails
    }
    return details ?: GroupPlayDetailsConfigModel.default(accountGender = accountGender)
}

/**
 * A missing mode falls back per gender, matching the default details.
 */
private fun GroupPlayDetailsConfigModel.getAvailabilityMode(accountGender: String?): String = when (accountGender) {
    "female" -> availabilityMode ?: AVAILABILITY_MODE_INTENTIONS
    else -> availabilityMode ?: AVAILABILITY_MODE_DEFAULT
}

/**
 * A null list means the default intentions, but an explicit empty list stays empty and blocks
 * intention mode.
 */
private fun GroupPlayDetailsConfigModel.getAvailableIntentionList(): List<String> {
    return availableIntentionList ?: DEFAULT_AVAILABILITY_INTENTIONS
}
