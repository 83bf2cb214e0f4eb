package com.dorvotia.common.feature_visitors

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.feature_visitors.filters.adapter.VisitorsFiltersVhModel
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.enums.convertProfileModeToLikeString
import com.dorvotia.common.model.profile.Profile
import org.json.JSONObject

fun VisitorsDataManager.VisitorsType.sendViewEvent(visitorList: List<Profile>) {
    val eventData = JSONObject()
    eventData.put("tab", this.value)
    eventData.put("total_displayed_visitors_count", visitorList.size)
    eventData.put("total_displayed_liked_you_count", visitorList.count { it.likedYou() })
    eventData.put("user_ids", visitorList.map { it.profileId })

    AnalyticsManager.sendAnalyticsEvent("visitors_view", eventData)
}

fun VisitorsDataManager.VisitorsType.sendVisitorsTabSwitchEvent(toType: VisitorsDataManager.VisitorsType, visitorList: List<Profile>) {
    val eventData = JSONObject()
    eventData.put("from_tab", this.value)
    eventData.put("to_tab", toType.value)
    eventData.put("total_displayed_visitors_count", visitorList.size)
    eventData.put("total_displayed_liked_you_count", visitorList.count { it.likedYou() })

    AnalyticsManager.sendAnalyticsEvent("visitors_tab_switch", eventData)
}

fun Profile?.sendViewVisitorProfileEvent(type: VisitorsDataManager.VisitorsType, dataManager: VisitorsDataManager) {
    this ?: return
    val eventData = createProfileBasicInfoForVisitorsEvent(type, dataManager)
    AnalyticsManager.sendAnalyticsEvent("visitors_profile_view", eventData)
}

fun Profile?.sendLikeVisitorEvent(type: VisitorsDataManager.VisitorsType, dataManager: VisitorsDataManager, action: ProfileMode, view: VisitorsView) {
    this ?: return
    val eventData = createProfileBasicInfoForVisitorsEvent(type, dataManager)

    eventData.put("view", view.value)
    eventData.put("incoming_like_type", this.profileSentToUserActionMode.convertProfileModeToLikeString())
    eventData.put("outgoing_like_type", action.convertProfileModeToLikeString())
    eventData.put("receiver_internal_id", this.profileId)

    AnalyticsManager.sendAnalyticsEvent("visitors_like", eventData)
}

fun Profile?.sendDeclineVisitorEvent(type: VisitorsDataManager.VisitorsType, dataManager: VisitorsDataManager, view: VisitorsView) {
    this ?: return
    val eventData = createProfileBasicInfoForVisitorsEvent(type, dataManager)

    eventData.put("view", view.value)
    eventData.put("incoming_like_type", this.profileSentToUserActionMode.convertProfileModeToLikeString())

    AnalyticsManager.sendAnalyticsEvent("visitors_decline", eventData)
}

fun VisitorsFiltersVhModel.Filter.logFilterOpenedEvent() {
    val filterType = this.toAnalyticsPropertyName()?.value ?: return
    val eventData = JSONObject()
    eventData.put("filter_type", filterType)

    AnalyticsManager.sendAnalyticsEvent("likes_filter_opened", eventData)
}

fun logFilterApplied(name: VisitorsFilterAnalyticsPropertyName, value: Any?) {
    val eventData = JSONObject()
    eventData.put("filter_type", name.value)
    eventData.put("filter_value", value ?: "default")

    AnalyticsManager.sendAnalyticsEvent("likes_filter_applied", eventData)
}

fun VisitorsDataManager.logFilterCleared() {
    val eventData = JSONObject()
    val activeFilters = this.getActiveFilterNameList()
    eventData.put("active_filters", activeFilters?.size ?: 0)

    AnalyticsManager.sendAnalyticsEvent("likes_filter_cleared", eventData)
}

fun VisitorsDataManager.logNoResultAfterFiltered() {
    val eventData = JSONObject()
    val activeFilters = this.getActiveFilterNameList()
    eventData.put("active_filters", activeFilters?.size ?: 0)

    AnalyticsManager.sendAnalyticsEvent("likes_filter_no_results", eventData)
}

private fun Profile.createProfileBasicInfoForVisitorsEvent(type: VisitorsDataManager.VisitorsType, dataManager: VisitorsDataManager): JSONObject {
    val eventData = JSONObject()

    eventData.put("tab", type.value)
    eventData.put("internal_id", this.profileId)
    eventData.put("receiver_internal_id", this.profileId)
    eventData.put("days_since_last_active", this.daysSinceLastActive)
    eventData.put("distance_to_user_km", this.distanceToAccountKm?.toInt())
    eventData.put("likes_you", this.likedYou())

    if (FlagrConfig.enableVisitorsFilters()) {
        eventData.put("is_filters_active", dataManager.hasAnyFilterEnabled())
        eventData.put("active_filters", dataManager.getActiveFilterNameList())
    }

    return eventData
}

fun VisitorsDataManager.getActiveFilterNameList(): List<String>? {
    if (!this.hasAnyFilterEnabled()) return null

    return setOfNotNull(
            if (this.selectedIntentionKeys != null) VisitorsFilterAnalyticsPropertyName.INTENTIONS else null,
            if (this.selectedMinAge != null) VisitorsFilterAnalyticsPropertyName.AGE_RANGE else null,
            if (this.selectedMaxAge != null) VisitorsFilterAnalyticsPropertyName.AGE_RANGE else null,
            if (this.selectedMaxDistanceKm != null) VisitorsFilterAnalyticsPropertyName.MAX_DISTANCE_KM else null,
            if (this.agreeToGroupPlay != null) VisitorsFilterAnalyticsPropertyName.GROUP_PLAY_INTENTION else null,
            if (this.hasPartner != null) VisitorsFilterAnalyticsPropertyName.HAS_PARTNER else null,
            if (this.selectedActivityStatus != null) VisitorsFilterAnalyticsPropertyName.ACTIVITY_STATUS else null,
            if (this.selectedGenderPref != null) VisitorsFilterAnalyticsPropertyName.GENDER_PREF else null,
    ).map { it.value }
}

fun VisitorsFiltersVhModel.Filter.toAnalyticsPropertyName(): VisitorsFilterAnalyticsPropertyName? {
    return when (this) {
        VisitorsFiltersVhModel.Filter.INTENTIONS -> VisitorsFilterAnalyticsPropertyName.INTENTIONS
        VisitorsFiltersVhModel.Filter.AGE -> VisitorsFilterAnalyticsPropertyName.AGE_RANGE
        VisitorsFiltersVhModel.Filter.DISTANCE_PREF -> VisitorsFilterAnalyticsPropertyName.MAX_DISTANCE_KM
        VisitorsFiltersVhModel.Filter.GROUP_PLAY_INTENTION -> VisitorsFilterAnalyticsPropertyName.GROUP_PLAY_INTENTION
        VisitorsFiltersVhModel.Filter.PARTNER -> VisitorsFilterAnalyticsPropertyName.HAS_PARTNER
        VisitorsFiltersVhModel.Filter.ACTIVITY_STATUS -> VisitorsFilterAnalyticsPropertyName.ACTIVITY_STATUS
        VisitorsFiltersVhModel.Filter.GENDER_PREF -> VisitorsFilterAnalyticsPropertyName.GENDER_PREF
        VisitorsFiltersVhModel.Filter.CLEAR -> null
    }
}
