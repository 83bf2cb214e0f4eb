/*
 * Builds and sends the "chat_pv" analytics event for chat-room interactions. sendEvent takes an
 * action and any number of optional details. Each non-null argument adds exactly one key, and null
 * ones are left out rather than sent empty, so the properties of the single event depend only on
 * which arguments were passed. The nested enums hold the string each choice is logged as.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object ChatRoomPv {
    /**
     * Even with action and profileInternalId both null the event is still sent, carrying only the
     * keys of the other non-null arguments. Example: sendEvent(Action.MESSAGE_SENT, "42",
     * messageType = MessageType.TEXT) sends
     * {"action":"message_sent","receiver_internal_id":"42","msg_type":"text"}.
     */
    fun sendEvent(
        action: Action?,
        profileInternalId: String?,
        messageType: MessageType? = null,
        iceBreakerExitType: IceBreakerExitType? = null,
        endResultType: WYRResultType? = null,
        toolTipsActionType: ToolTipsActionType? = null,
        gameAction: GameAction? = null,
        position: Position? = null,
        ableToPlayIceBreakers: Boolean? = null,
        leaveType: LeaveType? = null
    ) {
        val properties =
            JSONObject().apply {
                if (null != action) {
                    put("action", action.value)
                }
                if (null != profileInternalId) {
                    put("receiver_internal_id", profileInternalId)
                }
                // A false value is still recorded; only null leaves the key out.
                if (null != ableToPlayIceBreakers) {
                    put("able_to_play_ice_breakers", ableToPlayIceBreakers)
                }
                if (null != messageType) {
                    put("msg_type", messageType.value)
                }
                if (null != iceBreakerExitType) {
                    put("exit_type", iceBreakerExitType.value)
                }
                if (null != endResultType) {
                    put("result_match", endResultType.value)
                }
                if (null != toolTipsActionType) {
                    put("trigger_type", toolTipsActionType.value)
                }
                if (null != gameAction) {
                    put("game_action", gameAction.value)
                }
                if (null != position) {
                    put("tap_location", position.value)
                }
                if (null != leaveType) {
                    put("leave_type", leaveType.value)
                }
            }
        AnalyticsManager.sendAnalyticsEvent(
            "chat_pv",
            properties
        )
    }

    /**
     * Only value reaches analytics, and it does not always follow the constant name: TAP_PROFILE
     * logs "profile_tap" and TAP_READ_RECEIPT logs "tap_upsell". Renaming a constant keeps the
     * event unchanged, but changing a value changes what is logged.
     */
    enum class Action(val value: String) {
        LEAVE("leave"),
        MESSAGE_SENT("message_sent"),
        TAP_GAMES_ICON("tap_games_icon"),
        TAP_PROFILE("profile_tap"),
        ICE_BREAKER_EXIT("icebreaker_exit"),
        GAMES_START_WOULD_YOU_RATHER("games_start_wyr"),
        GAMES_START_PHOTO_CHALLENGE("games_start_pc"),
        GAMES_WYR("games_wyr"),
        GAMES_SENT_PC("games_sent_pc"),
        GAMES_WYR_RESULT("games_wyr_result"),
        GAMES_PC_TAP_REPLY_PIC("tap_reply_pic"),
        TOOLTIP_GAME("tooltip_game"),
        TAP_READ_RECEIPT("tap_upsell"),
        TAP_REPORT("tap_report"),
        TAP_PIC("tap_pic")
    }

    enum class MessageType(val value: String) {
        TEXT("text"),
        ICE_BREAKER("ice_breaker")
    }

    enum class Position(val value: String) {
        BANNER("banner"),
        CENTER("center"),
        MORE_ACTION("more_action")
    }

    enum class IceBreakerExitType(val value: String) {
        KEYBOARD("keyboard"),
        DOUBLE_TAP_GAME_ICON("dt_game_icon")
    }

    enum class WYRResultType(val value: String) {
        MATCH("match"),
        MIS_MATCH("mismatch")
    }

    enum class GameAction(val value: String) {
        SEND("send"),
        ANSWER("answer"),
        SHUFFLE("shuffle")
    }

    enum class ToolTipsActionType(val value: String) {
        AGAIN("again"),
        CANCEL("cancel")
    }

    enum class LeaveType(val value: String) {
        BACK_BUTTON("back_button"),
        HARDWARE_BUTTON("hardware_button"),
        EXIT("exit")
    }
}
