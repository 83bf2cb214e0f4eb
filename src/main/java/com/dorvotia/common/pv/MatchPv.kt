/*
 * Sends the "dailypicks_match_pv" analytics event from the match screen. One shown event describes
 * the match type and where the match came from. The other events each carry a single action for
 * leave, emoji, message or keep-swiping taps, all under the same event name.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.model.send_like_rs.SendLikeRs
import com.dorvotia.common.screens.Screen
import org.json.JSONObject

object MatchPv {
    /**
     * Where a like or flirt was sent from; value is the label the match event uses for it.
     */
    enum class MatchSource(val value: String) {
        DPS("picks"),
        YOU_LIKED("you_liked"),
        VISITORS("visitors"),
        NOTIFICATION("notification"),
    }

    private fun createActionProperty(action: String) = JSONObject().apply {
        put("action", action)
    }

    private const val EVENT_NAME = "dailypicks_match_pv"

    /**
     * The when over status has no else branch, so any new MatchStatus value must be mapped here
     * before this compiles. For example, BANG with Screen.DPS sends match_type "down" and source
     * "picks".
     */
    fun logScreenShownEvent(screen: Screen, status: SendLikeRs.MatchStatus) {
        AnalyticsManager.sendAnalyticsEvent(
            EVENT_NAME,
            JSONObject().apply {
                put(
                    "match_type",
                    when (status) {
                        SendLikeRs.MatchStatus.HANG -> "mismatch_date"
                        SendLikeRs.MatchStatus.BANG -> "down"
                        SendLikeRs.MatchStatus.POTENTIAL_HANG -> "flirt"
                    }
                )
                // Other screens give null, which JSONObject.put treats as removing the key, so
                // those events carry no source.
                put(
                    "source",
                    when (screen) {
                        Screen.DPS -> "picks"
                        Screen.YOU_LIKE -> "you_liked"
                        Screen.VISITORS -> "visitors"
                        Screen.FRESH_FACES -> "fresh_faces"
                        else -> null
                    }
                )
            },
        )
    }

    fun logLeaveEvent() {
        AnalyticsManager.sendAnalyticsEvent(EVENT_NAME, createActionProperty("leave"))
    }

    fun logSendEmojiEvent() {
        AnalyticsManager.sendAnalyticsEvent(EVENT_NAME, createActionProperty("send_emoji"))
    }

    fun logSendMessageEvent() {
        AnalyticsManager.sendAnalyticsEvent(EVENT_NAME, createActionProperty("send_message"))
    }

    fun logKeepSwipingTappedEvent() {
        AnalyticsManager.sendAnalyticsEvent(EVENT_NAME, createActionProperty("keep_swiping"))
    }
}
