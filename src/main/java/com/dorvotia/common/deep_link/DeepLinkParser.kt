/*
 * Turns push-notification data into a deep-link target, a notification name and a typed Parcelable
 * payload. parsePnFromBackground handles a notification opened from the background: it copies
 * those fields into a fresh Bundle and sends open events. parsePnKeyParams handles a live
 * RemoteMessage and returns the same three values as a Triple. Both pass the raw JSON through
 * parseDeepLinkPayloadToModel, which picks a model class by the target name.
 */
package com.dorvotia.common.deep_link

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.fcm.getDeepLinkPayload
import com.dorvotia.common.fcm.getDeepLinkTarget
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.ZendeskSupportTicketPnModel
import com.dorvotia.common.pv.NotificationEvent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Returns null unless the extras carry google.message_id, so intents not started from a
 * notification yield nothing; otherwise the returned Bundle holds only the keys copied below.
 */
fun Intent.parsePnFromBackground(): Bundle? {
    return if (extras?.containsKey("google.message_id") == true) {
        extras?.let {
            val bundle = Bundle()
            it.getString("google.message_id")?.let { messageId ->
                LogUtil.d("FcmService", "message ID : $messageId")
                bundle.putString("google.message_id", messageId)
            }
            val deepLinkTarget = it.getDeepLinkTarget()
            deepLinkTarget?.let {
                bundle.putString("deep_link_target", deepLinkTarget)
            }
            // Only the fresh_picks target sends this extra analytics event, and it goes out before
            // the open event below.
            if (deepLinkTarget == "fresh_picks") {
                AnalyticsManager.sendAnalyticsEvent("fresh_female_pn_opened")
            }
            // The payload is stored only when the target maps to a model; an unknown target leaves
            // deep_link_payload absent. The app's own notification holds it as a Parcelable, so its
            // raw JSON is read from origin_payload.
            (it.getDeepLinkPayload() ?: it.getString("origin_payload"))?.let {
                val payloadModel =
                    parseDeepLinkPayloadToModel(it, deepLinkTarget)
                payloadModel?.let {
                    bundle.putParcelable("deep_link_payload", payloadModel)
                }
            }
            // Here it is the extras bundle again, so the name comes from the incoming pn_name key.
            NotificationEvent.sendOpenEvent(
                it.getPnName(),
                deepLinkTarget
            )
            bundle
        }
    } else {
        null
    }
}

fun Bundle.getPnName(): String? = getString("pn_name")

fun Bundle.getDeepLinkTarget(): String? = getString("deep_link_target")

fun Bundle.getDeepLinkPayload(): String? = getString("deep_link_payload")

fun RemoteMessage.parsePnKeyParams() : Triple<String?, String?, Parcelable?> {
    val pnName = data["pn_name"]
    val deepLinkTarget = getDeepLinkTarget()
    // The payload is parsed only when a target exists, so with no target the Triple carries a null
    // model even if a payload was sent.
    val payloadModel = getDeepLinkPayload()?.takeIf { deepLinkTarget != null }?.let { deepLinkPayload ->
        parseDeepLinkPayloadToModel(deepLinkPayload, deepLinkTarget)
    }
    return Triple(pnName, deepLinkTarget, payloadModel)
}

/**
 * Matches the exact target string, and any other or null target returns null. Only the Zendesk
 * branch catches parse errors, so malformed JSON for dating_message or match makes the JSONObject
 * constructor throw JSONException to the caller.
 */
private fun parseDeepLinkPayloadToModel(payload: String, target: String?): Parcelable? {
    when (target) {
        "dating_message" -> {
            return parseDeepLinkMessagePayload(payload)
        }
        "match" -> {
            return parseDeepLinkMatchPayload(payload)
        }
        "zendesk_support_ticket" -> {
            return try {
                Gson().fromJson(payload, ZendeskSupportTicketPnModel::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }
    }
    return null
}

private fun parseDeepLinkMessagePayload(payload: String): DatingMessagePayload {
    return DatingMessagePayload.parseFromCloudMessaging(additionalData = JSONObject(payload))
}

private fun parseDeepLinkMatchPayload(payload: String): MatchDeepLinkPayload {
    return MatchDeepLinkPayload(JSONObject(payload))
}
