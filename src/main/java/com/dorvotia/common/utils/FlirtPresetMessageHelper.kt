/*
 * Tells whether a message is one of the preset flirt texts, drawn from the male and female
 * FlagrConfig lists plus the remote config list; a null message gives false.
 */
package com.dorvotia.common.utils

import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.configs.FlagrConfig

object FlirtPresetMessageHelper {
    fun isMessageFromPreset(message: String?): Boolean {
        return if (message != null) {
            val maleFlirtMessages = FlagrConfig.getFlirtMessageList("male")
            val femaleFlirtMessages = FlagrConfig.getFlirtMessageList("female")
            val presetFlirtMessages = FirebaseRemoteConfig.flirtPresetMessageList
            (maleFlirtMessages + femaleFlirtMessages + presetFlirtMessages).any {
                it.equals(message, true)
            }
        } else false
    }

}
