/*
 * Stateless singleton where each method sends one named event through AnalyticsManager, some with
 * a JSONObject of properties. Yes/no flags go through convertToYesOrNo. A few properties are read
 * from account and VIP state at the moment of sending rather than passed in by the caller.
 */
package com.dorvotia.common.feature_dps

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.utils.convertToYesOrNo
import org.json.JSONObject

object PicksAnalytics {

    fun sendPicksFilterTooltipsShownEvent() {
        AnalyticsManager.sendAnalyticsEvent("filter_tooltip_shown")
    }

    /**
     * Both filter ids are forwarded as given, so switching to the same filter still sends an
     * event.
     */
    fun sendPicksFilterSwitchedEvent(
        fromFilterId: String,
        toFilterId: String,
        hasFilterViewed: Boolean
    ) {
        AnalyticsManager.sendAnalyticsEvent("filter_switched",
            JSONObject().apply {
                put("from_filter_id", fromFilterId)
                put("to_filter_id", toFilterId)
                // The filter_dot property carries hasFilterViewed, formatted by convertToYesOrNo
                // like last_profile below.
                put("filter_dot", hasFilterViewed.convertToYesOrNo())
            }
        )
    }

    fun sendLikesMissionTooltipsShownSeenEvent() {
        AnalyticsManager.sendAnalyticsEvent("likes_mission_tooltip_shown")
    }

    fun sendOutOfPicksEvent(filterId: String) {
        AnalyticsManager.sendAnalyticsEvent("out_of_picks",
            JSONObject().apply {
                put("filter_id", filterId)
            }
        )
    }

    fun sendSeenOutOfLikesEvent() {
        AnalyticsManager.sendAnalyticsEvent("out_of_likes_hint")
    }

    fun sendDownToPicksProfileEvent() {
        AnalyticsManager.sendAnalyticsEvent("dailypicks_down_sent")
    }

    fun sendDateToPicksProfileEvent() {
        AnalyticsManager.sendAnalyticsEvent("dailypicks_date_sent")
    }

    fun sendPicksUnlockPhotoCtaTappedEvent(
        tappedPhotoPosition: Int,
    ) {
        AnalyticsManager.sendAnalyticsEvent("locked_photo_cta_tapped",
            JSONObject().apply {
                put("photo_position", tappedPhotoPosition)
                // Photo count comes from AccountManager when the tap is reported, so it reflects
                // the account at send time.
                put("num_photos_in_viewer_profile", AccountManager.getPhotoCount())
            }
        )
    }

    fun sendUnlockPhotoCompleteEvent() {
        AnalyticsManager.sendAnalyticsEvent("unlock_photo_complete")
    }

    fun sendPicksLoadMoreButtonClickedEvent() {
        AnalyticsManager.sendAnalyticsEvent("dp_load_more_btn_click",
            JSONObject().apply {
                // Unlike the other flags here, VIP status is put as a raw Boolean rather than
                // through convertToYesOrNo.
                put("is_vip", VirtualGoodsHelper.isVip())
            }
        )
    }

    fun sendPicksSwipedBackEvent(isLastProfile: Boolean) {
        AnalyticsManager.sendAnalyticsEvent("dailypicks_swiped_back",
            JSONObject().apply {
                put("last_profile", isLastProfile.convertToYesOrNo())
            }
        )
    }

    fun sendPicksSwipedBackFailedEvent(filterId: String) {
        AnalyticsManager.sendAnalyticsEvent("swipe_back_failed",
            JSONObject().apply {
                // Filter ids are sent unchanged, under the same filter_id key that out_of_picks
                // uses.
                put("filter_id", filterId)
            }
        )
    }
}
