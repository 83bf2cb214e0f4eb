/*
 * Builds the rows for the preset list: the stored history flirt first, with its id and selected,
 * then the config messages with null ids. When the list is non-empty, exactly one row is selected
 * and it is at index 0.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt.adapter

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.preferences.AppPref

data class FlirtPresetVhModel(
    val messageId: Long?,
    val message: String,
    var selected: Boolean
) {

    companion object {

        fun create(pref: AppPref, accountGender: String): List<FlirtPresetVhModel> {
            val dataList = mutableListOf<FlirtPresetVhModel>()

            // add history flirt
            val historyFlirt = pref.getHistoryFlirt()
            if (historyFlirt != null) {
                dataList.add(FlirtPresetVhModel(messageId = historyFlirt.first, message = historyFlirt.second, selected = true))
            }

            // add flagr flirt message
            val flagrFlirtMessages = FlagrConfig.getFlirtMessageList(accountGender)
            var flagrFlirtFirst = true
            flagrFlirtMessages.forEach {
                // Only the first config message is selected, and only when there is no history
                // row. For example, a history entry plus 3 config messages gives 4 rows with only
                // index 0 selected.
                dataList.add(FlirtPresetVhModel(messageId = null, message = it, selected = flagrFlirtFirst && historyFlirt == null))
                flagrFlirtFirst = false
            }
            return dataList
        }
    }
}
