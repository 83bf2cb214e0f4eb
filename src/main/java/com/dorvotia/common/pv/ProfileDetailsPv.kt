/*
 * Sends one analytics event for a full-screen profile view and picks the event name from the
 * screen the profile was shown on. sendEvent collects into a single JSON object the user's action,
 * facts about the viewed Friend and config flags. On the daily picks screen only, it also adds
 * subscription and profile-completeness fields. Callers describe the action in one of two ways,
 * through the integer ACTION constants or through the nested enums; the enums also provide the
 * string values written into the event.
 */
package com.dorvotia.common.pv

import android.content.Context
import androidx.annotation.IntDef
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.configs.AppConfigManager
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.model.Friend
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.toInt
import kotlin.annotation.AnnotationRetention
import org.json.JSONObject

/**
 * Group of page view analytic events we tracks of full screen profile showed.
 */
object ProfileDetailsPv {

    /**
     * Integer action codes, sent as-is under action. The gesture and button forms of the same
     * action sit next to each other, such as 11 and 12 for down.
     */
    const val ACTION_LEAVE = 0
    const val ACTION_GESTURE_DOWN = 11
    const val ACTION_BUTTON_DOWN = 12
    const val ACTION_GESTURE_DATE = 21
    const val ACTION_BUTTON_DATE = 22
    const val ACTION_SEND_FLIRT = 31
    const val ACTION_REPORT = 41
    const val ACTION_CLOSE_FLIRT_TOOL_TIP = 51

    @IntDef(
        ACTION_LEAVE,
        ACTION_GESTURE_DOWN,
        ACTION_BUTTON_DOWN,
        ACTION_GESTURE_DATE,
        ACTION_BUTTON_DATE,
        ACTION_SEND_FLIRT,
        ACTION_REPORT,
        ACTION_CLOSE_FLIRT_TOOL_TIP
    )
    /**
     * SOURCE retention keeps this annotation out of compiled code. It only lets lint check Int
     * values annotated with it against the listed constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class FullScreenProfilePvAction

    fun sendEvent(
        context: Context?,
        action: Int? = null,
        actionString: Action? = null,
        threeSomeStatus: ThreeSomeStatus? = null,
        data: Friend?,
        hasFlirtTooltip: Boolean,
        from: Screen,
        majorAction: MajorAction? = null,
        leaveType: LeaveType? = null,
    ) {
        val paywallEventJsonObject = JSONObject()

        // The integer code is written first. An actionString from the first group below then
        // overwrites action with its string, because JSONObject.put replaces an existing key.
        action?.let { paywallEventJsonObject.put("action", it) }
        actionString?.let {
            when (it) {
                Action.UNICORN_ICON,
                Action.TAP_3SOME_TAGS,
                Action.CHANGE_MOOD,
                Action.SKIP -> {
                    paywallEventJsonObject.put("action", it.value)
                    majorAction?.let { majorAction -> paywallEventJsonObject.put("mood", majorAction.value) }
                }

                Action.REPORT -> {
                    // REPORT is recorded as its own key with an empty value rather than under
                    // action.
                    paywallEventJsonObject.put(it.value, "")
                }

                Action.DOWN_DATE_ACTION -> {
                    // The action name becomes the key here. For example, DOWN_DATE_ACTION with
                    // MajorAction.DATE gives down_date_action: "date", and without a majorAction
                    // nothing is added.
                    majorAction?.let { majorAction -> paywallEventJsonObject.put(it.value, majorAction.value) }
                }
                Action.LEAVE -> {
                    // LEAVE writes leave: "back" or "hardware_button" when a leaveType is given,
                    // and nothing otherwise.
                    leaveType?.let { leaveType -> paywallEventJsonObject.put(it.value, leaveType.value) }
                }
                else -> {

                }
            }
        }

        threeSomeStatus?.let { paywallEventJsonObject.put("3some_status", it.value) }
        // When data is null these safe calls yield null, and JSONObject.put with a null value
        // removes the key. The profile fields are then left out instead of being sent as null.
        paywallEventJsonObject.put("viewed_bio", data?.viewedBio?.toInt())
        paywallEventJsonObject.put("has_bio", data?.hasBio()?.toInt())
        paywallEventJsonObject.put("pic_count", data?.friendAllPictureUrlList?.size)
        paywallEventJsonObject.put("viewed_more_pic", data?.viewedMorePictures?.toInt())
        paywallEventJsonObject.put("daily_pick_ui", AppConfigManager.getDpsUi())
        paywallEventJsonObject.put("flirt_tooltip", hasFlirtTooltip)
        data?.let {
            paywallEventJsonObject.put(
                "instagram_connect",
                it.hasIgConnected()
            )
        }

        // Add supercharge and user profile information for the daily picks screen
        if (from == Screen.DPS) {
            val hasSubscription = Datastore.getInstance().hasSubscription
            // Subscribers always count as seeing the button. Free users count only when the config
            // allows it, so the flag is the OR of the two.
            paywallEventJsonObject.put(
                "supercharge_button_shown",
                hasSubscription || AppConfigManager.shouldShowSuperchargeOnDpsV2ForFreeUser()
            )
            paywallEventJsonObject.put("is_vip", hasSubscription)
            if (RemoteConfigManager.enableHighlights()) {
                // highlight is reported only when highlights are enabled remotely. A missing
                // profile counts as "no".
                val highlightValue = if (null != data && null != data.userHighlight) "yes" else "no"
                paywallEventJsonObject.put("highlight", highlightValue)
            }
            if (null != data) {
                paywallEventJsonObject.put("work_added", data.hasWork())
                paywallEventJsonObject.put("height_added", data.hasHeight())
            }
        }
        // Each listed screen has its own event name. Any other screen falls back to
        // no_located_profile_pv with the same properties.
        AnalyticsManager.sendAnalyticsEvent(
            context,
            when (from) {
                Screen.DPS -> {
                    "dailypicks_pv"
                }

                Screen.SM -> {
                    "snap_match_pv"
                }

                Screen.VISITOR -> {
                    "visitors_profile_pv"
                }

                Screen.YOU_LIKE -> {
                    "you_liked_profile_pv"
                }

                Screen.CHAT -> {
                    "message_profile_pv"
                }

                Screen.INBOX -> {
                    "inbox_pv"
                }

                else -> {
                    "no_located_profile_pv"
                }
            },
            paywallEventJsonObject
        )
    }

    /**
     * Actions passed as actionString. UNICORN_ICON, TAP_3SOME_TAGS, CHANGE_MOOD and SKIP go under
     * action, while the others become keys of their own in sendEvent.
     */
    enum class Action(val value: String) {
        UNICORN_ICON("unicorn_icon"),
        TAP_3SOME_TAGS("tap_3some_tags"),
        DOWN_DATE_ACTION("down_date_action"),
        REPORT("report"),
        LEAVE("leave"),
        CHANGE_MOOD("change_mood"),
        SKIP("skip");
    }

    enum class ThreeSomeStatus(val value: String) {
        STATUS_NULL("3some_null"),
        STATUS_NON_NULL("3some_not_null");
    }

    /**
     * Mood values, written under mood or down_date_action depending on the action.
     */
    enum class MajorAction(val value: String) {
        DOWN("down"),
        DATE("date"),
        FLIRT("flirt")
    }

    /**
     * Leave reasons, written under the leave key only when Action.LEAVE is passed.
     */
    enum class LeaveType(val value: String) {
        BACK("back"),
        HARDWARE_BUTTON("hardware_button")
    }

}
