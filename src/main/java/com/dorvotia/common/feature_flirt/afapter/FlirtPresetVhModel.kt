/*
 * Builds the preset message list. The saved history flirt, if present, goes first with its id,
 * followed by config messages with no id. The first item gets the selected flag, so at most one
 * item starts selected, and none does when both sources are empty.
 */
package com.dorvotia.common.feature_flirt.afapter

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.preferences.AppPref

data class FlirtPresetVhModel(
    val messageId: Long?,
    val message: String,
    var selected: Boolean,
) {
    companion object {
        fun create(
            pref: AppPref,
            accountGender: String,
        ): List<FlirtPresetVhModel> {
            val list = mutableListOf<FlirtPresetVhModel>()

            val historyFlirt = pref.historyFlirt
            historyFlirt?.let {
                list.add(
                    FlirtPresetVhModel(
                        messageId = it.first,
                        message = it.second,
                        selected = true
                    )
                )
            }

            FlagrConfig.getFlirtMessageList(accountGender).forEachIndexed { index, text ->
                list.add(
                    FlirtPresetVhModel(
                        messageId = null,
                        message = text,
                        selected = index == 0 && historyFlirt == null,
                    )
                )
            }

            return list
        }
    }
}
