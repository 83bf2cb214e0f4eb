/*
 * Builds and sends analytics events for actions taken on a profile page. Each public send function
 * does nothing on tutorial screens. The others build a JSON property set through
 * createProfileAnalyticsProperties and send it under an event name derived from the source screen.
 * Every profile gets a general set of properties, and the DPS screen adds picks-specific fields on
 * top. An "action" key is then added, either as a numeric ProfileAnalyticsAction code or as a
 * plain string. Visitor and like-history screens send their like events through the visitors path
 * and skip the profile event for flirts.
 */
package com.dorvotia.common.feature_profile_details

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_visitors.sendLikeVisitorEvent
import com.dorvotia.common.feature_visitors.VisitorsView
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.getEventLocationProperty
import com.dorvotia.common.model.profile.getInjectReason
import com.dorvotia.common.model.profile.getPictureCount
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.screens.isLikeHistory
import com.dorvotia.common.screens.isTutorial
import com.dorvotia.common.screens.isVisitors
import com.dorvotia.common.utils.convertToYesOrNo
import com.dorvotia.common.utils.toInt

import org.json.JSONObject

/**
 * Only SWIPED_DOWN and SWIPED_UP produce a profile event, and any other mode sends nothing. For
 * example, a button swipe up on HOT_PICKS_TAB sends "hot_users_pv" with action 22, and the same
 * swipe done by gesture sends 21.
 */
fun Profile.sendALikeEvent(
    fromScreen: Screen,
    picksManager: DpsManager,
    newMode: ProfileMode,
    byGesture: Boolean,
    visitorsType: VisitorsDataManager.VisitorsType?,
    visitorsDataManager: VisitorsDataManager
) {
    if (!fromScreen.isTutorial()) {
        // Without a visitors type, visitor screens fall back to the generic profile event
        if ((fromScreen.isVisitors || fromScreen.isLikeHistory) && visitorsType != null) {
            // The return after this call stops the same like from also being reported as a generic
            // profile event.
            sendLikeVisitorEvent(visitorsType, visitorsDataManager, newMode, VisitorsView.PROFILE)
            return
        }

        when (newMode) {
            ProfileMode.SWIPED_DOWN -> {
                sendProfileAnalyticsEvent(
                    fromScreen = fromScreen,
                    properties = createProfileAnalyticsProperties(
                        if (byGesture) ProfileAnalyticsAction.GESTURE_DOWN else ProfileAnalyticsAction.BUTTON_DOWN,
                        fromScreen,
                        picksManager
                    )
                )
            }
            ProfileMode.SWIPED_UP -> {
                sendProfileAnalyticsEvent(
                    fromScreen = fromScreen,
                    properties = createProfileAnalyticsProperties(
                        if (byGesture) ProfileAnalyticsAction.GESTURE_DATE else ProfileAnalyticsAction.BUTTON_DATE,
                        fromScreen,
                        picksManager
                    )
                )
            }
            else -> {}
        }
    }
}

/**
 * Sends "flirt_button_tapped" on every non-tutorial screen. The profile event with action 31 is
 * added only outside visitors and like history, so those screens report a flirt once.
 */
fun Profile.sendFlirtTappedEvent(
    fromScreen: Screen,
    picksManager: DpsManager,
    visitorsType: VisitorsDataManager.VisitorsType?
) {
    if (!fromScreen.isTutorial()) {
        JSONObject().apply {
            put("location", getEventLocationProperty(fromScreen, visitorsType))
            put("internal_id", profileId)
            put("days_since_last_active", daysSinceLastActive)
            put("distance_to_user_km", distanceToAccountKm)
        }.also {
            AnalyticsManager.sendAnalyticsEvent("flirt_button_tapped", it)
        }
        if (!fromScreen.isVisitors && !fromScreen.isLikeHistory) {
            sendProfileAnalyticsEvent(
                fromScreen,
                createProfileAnalyticsProperties(ProfileAnalyticsAction.SEND_FLIRT, fromScreen, picksManager)
            )
        }
    }
}

fun Profile.sendReportTappedEvent(fromScreen: Screen, picksManager: DpsManager) {
    if (fromScreen.isTutorial()) {
        return
    }
    // REPORT carries the numeric action code 41.
    sendProfileAnalyticsEvent(
        fromScreen,
        createProfileAnalyticsProperties(ProfileAnalyticsAction.REPORT, fromScreen, picksManager)
    )
}

fun Profile.sendUnicornIconTappedEvent(fromScreen: Screen, picksManager: DpsManager) {
    if (fromScreen.isTutorial()) {
        return
    }
    // Here the action is the string "unicorn_icon" rather than a numeric code, so the "action"
    // value type differs between events.
    sendProfileAnalyticsEvent(
        fromScreen,
        createProfileAnalyticsProperties("unicorn_icon", fromScreen, picksManager)
    )
}

fun Profile.sendProfileDetailsPageClosedEvent(
    fromScreen: Screen,
    picksManager: DpsManager,
    fromHardwareButton: Boolean,
) {
    if (fromScreen.isTutorial()) {
        return
    }

    // The "leave_type" value separates the device back key from the on-screen back button.
    createProfileAnalyticsProperties("leave", fromScreen, picksManager).apply {
        put("leave_type", if (fromHardwareButton) "hardware_button" else "back_button")
    }.also {
        sendProfileAnalyticsEvent(
            fromScreen,
            it,
        )
    }
}

/**
 * The string overload adds "action" after the base set, which never contains that key, so nothing
 * is overwritten.
 */
fun Profile.createProfileAnalyticsProperties(
    action: String,
    fromScreen: Screen,
    picksManager: DpsManager
): JSONObject = createProfileAnalyticsProperties(fromScreen, picksManager).apply {
    put("action", action)
}

fun Profile.createProfileAnalyticsProperties(
    action: ProfileAnalyticsAction,
    fromScreen: Screen,
    picksManager: DpsManager
): JSONObject = createProfileAnalyticsProperties(fromScreen, picksManager).apply { put("action", action.value) }

fun Profile.createProfileAnalyticsProperties(fromScreen: Screen, picksManager: DpsManager): JSONObject {
    // Only DPS gets the picks-specific set, and every other screen gets the general set.
    return if (fromScreen == Screen.DPS) {
        createPicksPropertiesForProfileAnalytics(picksManager)
    } else {
        createGeneralPropertiesForProfileAnalytics(fromScreen)
    }
}

fun Profile.createPicksPropertiesForProfileAnalytics(picksManager: DpsManager): JSONObject {
    // Starts from the general set built for DPS and then adds the picks fields.
    return createGeneralPropertiesForProfileAnalytics(Screen.DPS).apply {
        put("from_skips_list", hasBeenSkipped().convertToYesOrNo())
        put(
            "liked_you_text",
            when {
                // When the profile has not liked the user, null is passed, and org.json removes
                // the key rather than storing a null. A flirt takes priority over a plain like, so
                // a profile that did both shows "Messaged you".
                !didProfileSentLikeToUser() -> null
                didProfileSentFlirtToUser() -> "Messaged you"
                else -> "Liked you"
            }
        )
        // This is true when the picks manager reports that no more likes can be sent.
        put("out_of_likes", !picksManager.ableToSendLike())
        val isVip = VirtualGoodsHelper.isVip()
        put("is_vip", isVip)
        // VIP users always count as shown, while free users count as shown only when the flag is
        // enabled.
        put(
            "supercharge_button_shown",
            isVip || FlagrConfig.enableSuperchargeToFreeUserOnPicksScreen()
        )
    }
}

fun Profile.createGeneralPropertiesForProfileAnalytics(fromScreen: Screen): JSONObject = JSONObject().apply {
    put("days_since_last_active", daysSinceLastActive)
    put("distance_to_user_km", distanceToAccountKm)
    put("injection_reason", getInjectReason(fromScreen))
    put("receiver_internal_id", profileId)
    // This status comes from the account setting, not from the viewed profile.
    put("3some_status", if (AccountManager.isGroupPlayEnabled()) "3some_not_null" else "3some_null")
    // Boolean flags are sent as numbers through toInt, while "from_skips_list" and "highlight" use
    // yes/no strings.
    put("viewed_bio", viewedBio.toInt())
    put("has_bio", hasBio().toInt())
    put("pic_count", getPictureCount())
    put("viewed_more_pic", viewedMorePictures.toInt())
    // The "highlight" key is present only when the controller allows it, and then it is "yes"
    // whenever a highlight key exists.
    if (SensitiveFeatureController.canSeeHighlightOnProfileView()) {
        put(
            "highlight",
            if (profileHighlightKey != null) {
                "yes"
            } else {
                "no"
            }
        )
    }
}

private fun sendProfileAnalyticsEvent(fromScreen: Screen, properties: JSONObject) {
    AnalyticsManager.sendAnalyticsEvent(
        fromScreen.convertToProfileAnalyticsEventName(),
        properties
    )
}

/**
 * Any screen not listed, including visitors-like screens other than VISITORS, falls into
 * "no_located_profile_pv".
 */
fun Screen.convertToProfileAnalyticsEventName(): String = when (this) {
    Screen.DPS -> "dailypicks_pv"
    Screen.HOT_PICKS_TAB -> "hot_users_pv"
    Screen.HOT_PICKS_FULLSCREEN -> "hot_users_profile_pv"
    Screen.FRESH_FACES -> "fresh_faces_pv"
    Screen.VISITORS -> "visitors_profile_pv"
    Screen.YOU_LIKE -> "you_liked_profile_pv"
    Screen.CHAT -> "message_profile_pv"
    Screen.INBOX -> "inbox_pv"
    else -> "no_located_profile_pv"
}
