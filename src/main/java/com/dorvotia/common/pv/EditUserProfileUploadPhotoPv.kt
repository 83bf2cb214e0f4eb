/*
 * Sends the "profile_completion_image_upload_pv" analytics event, whose only property is "action",
 * taken from one of the three Action values below.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object EditUserProfileUploadPhotoPv {

    fun sendEvent(
        action: Action
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            eventName = "profile_completion_image_upload_pv",
            properties = JSONObject().apply {
                put("action", action.value)
            })
    }

    enum class Action(val value: String) {
        LEAVE("leave"),
        UPLOAD_SUCCEED("upload_succeed"),
        CONTINUE("continue")
    }

}
