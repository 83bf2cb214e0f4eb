package com.dorvotia.common.model

import com.dorvotia.common.screens.Screen
import com.google.gson.annotations.SerializedName

/**
 * A flirt carries either a custom message (with the id of its saved copy, if any) or a preset one.
 */
data class SendFlirtRq(
    val source: String?,
    @SerializedName("user_flirt_message_id")
    val customFlirtMessageId: Long?,
    @SerializedName("user_flirt_message")
    val customFlirtMessage: String?,
    @SerializedName("preset_flirt_message")
    val presetFlirtMessage: String?
) {
    constructor(
        screen: Screen,
        customFlirtMessageId: Long?,
        customFlirtMessage: String?,
        presetFlirtMessage: String?
    ) : this(screen.toSendLikeRqSourceField(), customFlirtMessageId, customFlirtMessage, presetFlirtMessage)
}
