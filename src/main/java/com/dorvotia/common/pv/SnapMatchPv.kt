package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

/**
 * Analytics events for SnapMatch page
 */
object SnapMatchPv {

    enum class OutboundRequestAction(val value: String) {
        SHOW_MATCH_PROFILE("show_match_profile"),
        SEND_REQUEST_GREETINGS_SUCCEED("send_request_greetings_succeed"),
        SEE_QUOTA_ALERT("see_quota_alert"),
        LEAVE("leave"),
        SPIN_AGAIN("spin_again"),
    }

    /**
     * The value strings, not the enum names, reach the event. For example, HOME is sent as
     * "snapmatch_page".
     */
    enum class InboundRequestSource(val value: String) {
        HOME("snapmatch_page"),
        INBOX("inbox_page"),
        INBOUND_REQUEST_FROM_PN("noti_snap_match_request"),
    }

    enum class InboundRequestAction(val value: String) {
        LEAVE("leave"),
        ACCEPT("accept_request"),
        DECLINE("decline"),
    }

    enum class HomeAction(val value: String) {
        REQUEST_MATCH("request_match"),
        TAP_SPIN_COUNT("tap_spin_count"),
        CLICK_INBOUND_REQUEST("click_inbound_request"),
        START_AUTO_SPIN("start_auto_spin"),
        STOP_MATCH("stop_match"),
    }

    enum class StopSearchType(val value: String) {
        TAP_TAB("tap_tab"),
        LEAVE_FROM_SUGGESTED_PROFILE("leave_from_suggested_profile"),
    }

    /**
     * This event has its own name and carries only the inbound request count, with no "action"
     * field.
     */
    fun sendSmTabTappedEvent(inboundRequestCount: Int) {
        AnalyticsManager.sendAnalyticsEvent(
            "snapmatch_tab_tapped",
            JSONObject().apply {
                put("snapmatch_requests_count", inboundRequestCount)
            }
        )
    }

    /**
     * This event is used to track the events for SM home
     *
     * @param stopSearchType Optional; only added to the event when not null
     */
    fun sendHomePv(
        action: HomeAction,
        remainingQuota: Int,
        outboundRqSenderId: String? = null,
        stopSearchType: StopSearchType? = null
    ) {
        // "remaining_quota" is always sent. A null sender id or stop type leaves its key out
        // entirely rather than writing a null value.
        AnalyticsManager.sendAnalyticsEvent(
            "snap_match_home_pv",
            JSONObject().apply {
                put("action", action.value)
                put("remaining_quota", remainingQuota)
                outboundRqSenderId?.let { put("sender_fb_id", it) }
                stopSearchType?.let { put("stop_type", it.value) }
            },
        )
    }

    /**
     * This event is used to track the events when sending outbound Request
     *
     * @param sendToId Optional; only added to the event when not null
     */
    fun sendOutboundRequestPv(
        action: OutboundRequestAction,
        remainingQuota: Int,
        sendToId: String? = null,
    ) {
        // The receiver id goes under the key "matched_fb_id" and only when it is non-null.
        AnalyticsManager.sendAnalyticsEvent(
            "snap_match_send_request_pv",
            JSONObject().apply {
                put("action", action.value)
                put("remaining_quota", remainingQuota)
                sendToId?.let {
                    put("matched_fb_id", it)
                }
            },
        )
    }

    /**
     * This event is used to track the events when accepting inbound Request
     *
     * @param outboundRqSenderId Optional; only added to the event when not null
     */
    fun sendInboundRequestPv(
        action: InboundRequestAction,
        source: InboundRequestSource,
        outboundRqSenderId: String? = null,
    ) {
        // Every InboundRequestAction, including LEAVE and DECLINE, is logged under this one event
        // name. The source is sent on each call.
        AnalyticsManager.sendAnalyticsEvent(
            "snap_match_accept_request_pv",
            JSONObject().apply {
                put("source", source.value)
                put("action", action.value)
                outboundRqSenderId?.let {
                    put("sender_fb_id", it)
                }
            },
        )
    }
}
