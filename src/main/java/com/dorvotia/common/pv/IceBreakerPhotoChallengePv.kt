/*
 * Sends the "photo_challenge_take_photo_pv" analytics event for the photo-challenge camera screen.
 * The action is required, while leave, discard, permission and rationale details are optional and
 * added only when non-null.
 */
package com.dorvotia.common.pv

import com.dorvotia.common.analytics.AnalyticsManager
import org.json.JSONObject

object IceBreakerPhotoChallengePv {
    fun sendEvent(
        action: Action,
        leaveType: LeaveType? = null,
        discardType: DiscardType? = null,
        permissionActionType: PermissionActionType? = null,
        rationaleActionType: RationaleActionType? = null
    ) {
        AnalyticsManager.sendAnalyticsEvent(
            "photo_challenge_take_photo_pv",
            JSONObject().apply {
                put("action", action.value)
                leaveType?.let {
                    put("leave_type", it.value)
                }
                discardType?.let {
                    put("discard_type", discardType.value)
                }
                // Permission and rationale types share the "action_type" key, so if both are given
                // the rationale value, written last, replaces the permission one. Example:
                // CAMERA_PERMISSION with ALLOW sends action "camera_permissions" and action_type
                // "allow".
                permissionActionType?.let {
                    put("action_type", permissionActionType.value)
                }
                rationaleActionType?.let {
                    put("action_type", rationaleActionType.value)
                }
            }
        )
    }

    enum class PermissionActionType(val value: String) {
        ALLOW("allow"),
        CANCEL("cancel")
    }

    enum class RationaleActionType(val value: String) {
        ENABLE("enable"),
        LEAVE("leave")
    }

    enum class DiscardType(val value: String) {
        DISCARD("discard"),
        CANCEL("cancel")
    }

    enum class LeaveType(val value: String) {
        CLOSE_BUTTON("close_button"),
        HARDWARE_BUTTON("hardware_button")
    }

    /**
     * Values differ from the constant names in places: TAP_FLIP_CAMERA logs "tap_switch_camera"
     * and TAP_SHUFFLE logs "games_shuffle_pc".
     */
    enum class Action(val value: String) {
        TAP_TAKE_PIC("games_take_pic_pc"),
        TAP_GALLERY("tap_gallery"),
        TAP_FLIP_CAMERA("tap_switch_camera"),
        TAP_SHUFFLE("games_shuffle_pc"),
        LEAVE("leave"),
        DISCARD_IMAGE("discard_image"),
        CAMERA_PERMISSION("camera_permissions"),
        CAMERA_RATIONALE("camera_rationale")
    }
}
