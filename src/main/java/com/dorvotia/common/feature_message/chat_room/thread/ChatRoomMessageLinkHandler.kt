/*
 * Handles a link tap in chat message text. Only for official account messages does it log an
 * analytics event with the full message and the tapped URL. Links from any other sender log
 * nothing here.
 */
package com.dorvotia.common.feature_message.chat_room.thread

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.utils.TextViewLinkHandler
import org.json.JSONObject

class ChatRoomMessageLinkHandler(
    private val isOfficialAccount: Boolean,
    private val message: String,
) : TextViewLinkHandler() {
    override fun onLinkClick(url: String) {
        if (isOfficialAccount) {
            AnalyticsManager.sendAnalyticsEvent(
                "team_message_link_opened",
                JSONObject().apply {
                    put("message_text", message)
                    put("message_link", url)
                },
            )
        }
    }
}
