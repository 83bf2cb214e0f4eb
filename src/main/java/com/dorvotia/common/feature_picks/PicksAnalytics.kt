/*
 * Sends the picks screen's analytics events through AnalyticsManager. Each call sends a fixed
 * event name, sometimes with a new JSON attribute object built for that call. No state is kept
 * between calls. Boolean flags go through convertToYesOrNo before they are sent, except the VIP
 * flag, which is put in unchanged.
 */
package com.dorvotia.common.feature_picks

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
     * The from and to filter ids are recorded as given, and hasFilterViewed is reported under the
     * filter_dot key.
     */
    fun sendPicksFilterSwitchedEvent(fromFilterId: String, toFilterId: String, hasFilterViewed: Boolean) {
        val attributes = JSONObject()
        attributes.put("from_filter_id", fromFilterId)
        attributes.put("to_filter_id", toFilterId)
        attributes.put("filter_dot", hasFilterViewed.convertToYesOrNo())
        AnalyticsManager.sendAnalyticsEvent("filter_switched", attributes)
    }

    fun sendLikesMissionTooltipsShownSeenEvent() {
        AnalyticsManager.sendAnalyticsEvent("likes_mission_tooltip_shown")
    }

    /**
     * Tags the event with the filter whose picks ran out, so the counts can be split by filter.
     */
    fun sendOutOfPicksEvent(filterId: String) {
        val attributes = JSONObject()
        attributes.put("filter_id", filterId)
        AnalyticsManager.sendAnalyticsEvent("out_of_picks", attributes)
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

    /**
     * Pairs the tapped photo position with the current account's picture count, which is read from
     * AccountManager when the event is sent, not cached.
     */
    fun sendPicksUnlockPhotoCtaTappedEvent(tappedPhotoPosition: Int) {
        val attributes = JSONObject()
        attributes.put("photo_position", tappedPhotoPosition)
        attributes.put("num_photos_in_viewer_profile", AccountManager.pictureCount)
        AnalyticsManager.sendAnalyticsEvent("locked_photo_cta_tapped", attributes)
    }

    fun sendUnlockPhotoCompleteEvent() {
        AnalyticsManager.sendAnalyticsEvent("unlock_photo_complete")
    }

    fun sendPicksLoadMoreButtonClickedEvent() {
        val attributes = JSONObject()
        // The VIP state is read from VirtualGoodsHelper each time the button is tapped.
        attributes.put("is_vip", VirtualGoodsHelper.isVip())
        AnalyticsManager.sendAnalyticsEvent("dp_load_more_btn_click", attributes)
    }

    /**
     * A true isLastProfile is sent under last_profile in its yes/no form.
     */
    fun sendPicksSwipedBackEvent(isLastProfile: Boolean) {
        val attributes = JSONObject()
        attributes.put("last_profile", isLastProfile.convertToYesOrNo())
        AnalyticsManager.sendAnalyticsEvent("dailypicks_swiped_back", attributes)
    }

    /**
     * Records only the filter id of the failed swipe back.
     */
    fun sendPicksSwipedBackFailedEvent(filterId: String) {
        val attributes = JSONObject()
        attributes.put("filter_id", filterId)
        AnalyticsManager.sendAnalyticsEvent("swipe_back_failed", attributes)
    }

}
