/*
 * Backs the picks screen by combining stored counters and flags in AppPref, the picks batch and
 * profile state held by DpsManager, visitor counts and remote config switches in FlagrConfig.
 * initial() should run before picks are requested, because getDpsApiResultFromDpsManager reads the
 * saved filter id at call time. Skips, mode changes and removals run as coroutines on the IO
 * dispatcher. The like counters in AppPref drive the rating prompt, the flirt intro, the likes
 * mission and the ads-in-picks paywall.
 */
package com.dorvotia.common.feature_picks

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_paywall.analytics.PaywallAnalytics
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.filterVisibility
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PicksViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
    val dpsManager: DpsManager,
    val visitorsDataManager: VisitorsDataManager,
    val pref: AppPref,
    private val ratingPromptDataSource: RatingPromptDataSource
) : ViewModel() {

    /**
     * Keeps the saved filter only if it is still in the visible list and is either free or the
     * user is VIP. Otherwise it clears the id and forces DpsManager to refetch, so the old batch
     * is not reused. For example, a saved paid filter for a user who is not VIP gets cleared.
     */
    fun initial() {
        val compatibleFilterList = FlagrConfig.dpsFilterModelList.filterVisibility()
        val savedFilterId = getSavedFilterId()
        val savedFilterModel = compatibleFilterList.find { it.id == savedFilterId }
        if (savedFilterModel == null || !(savedFilterModel.free || VirtualGoodsHelper.isVip())) {
            pref.clearSavedFilterId()
            setupForceUpdateInDpsManager()
        }
    }

    fun addCountOfLikeSentFromPicksScreen() {
        pref.addCountOfLikeSentFromPicksScreen()
    }

    private fun countOfLikesSentFromPicksScreen(): Int {
        return pref.countOfLikesSentFromPicksScreen()
    }

    private fun hasFlirtIntroductionShown(): Boolean {
        return pref.hasFlirtIntroductionShown()
    }

    fun setFlirtIntroductionShown() {
        pref.setFlirtIntroductionShown()
    }

    private fun getAdsInPicksLikedProfileCount(): Int {
        return pref.adsInPicksLikedProfileCount
    }

    fun addAdsInPicksLikedProfilesCount() {
        pref.addAdsInPicksLikedProfilesCount()
    }

    fun resetAdsInPicksLikedProfileCount() {
        pref.resetAdsInPicksLikedProfileCount()
    }

    fun setFilterTutorialRead() {
        pref.setFilterTutorialRead()
    }

    fun getSavedFilterId(): String {
        return pref.getSavedFilterId()
    }

    fun saveFilterId(id: String) {
        pref.saveFilterId(id)
    }

    fun addProfileViewedCount() {
        pref.addProfileViewedInDpsCount()
    }

    fun isFilterViewed(filterId: String): Boolean {
        return pref.viewedFilterIdList.contains(filterId)
    }

    fun setFilterViewed(filterId: String) {
        pref.setViewedFilterId(filterId)
    }

    fun countOfLikesForLikesMission(): Int {
        return pref.countOfLikesForLikesMission()
    }

    fun hasLikesMissionTutorialSeen(): Boolean {
        return pref.hasLikesMissionTutorialSeen()
    }

    fun setLikesMissionTutorialSeen() {
        pref.setLikesMissionTutorialSeen()
    }

    fun getLastViewedProfileIdFromDpsManager(): String? {
        return dpsManager.lastViewedProfileId
    }

    fun setupForceUpdateInDpsManager() {
        dpsManager.setForceUpdateDps()
    }

    /**
     * The filter id is read on every call, so saveFilterId must come before this call for a new
     * filter to take effect.
     */
    fun getDpsApiResultFromDpsManager(endOfBatch: Boolean): LiveData<IoStatus<DpsRs>> {
        return dpsManager.getPicks(getSavedFilterId(), endOfBatch)
    }

    private suspend fun skippedProfileInDpsManager(profile: Profile) {
        dpsManager.markAsSkippedProfile(profile)
    }

    fun setNewModeToProfileInDpsManager(profile: Profile, newMode: ProfileMode) {
        // Uses a new CoroutineScope instead of viewModelScope, so the update is not cancelled when
        // the ViewModel is cleared, and the caller gets no completion signal.
        CoroutineScope(Dispatchers.IO).launch {
            dpsManager.updateProfileMode(profile, newMode)
        }
    }

    fun ableToSendLike() = dpsManager.ableToSendLike()

    /**
     * This is negative once quotaRefreshUnixTime has passed, since it is a plain millisecond
     * difference.
     */
    fun getQuotaRefreshRemainingTime(): Long {
        return dpsManager.quotaRefreshUnixTime - System.currentTimeMillis()
    }

    fun removeAProfileInDpsManager(profile: Profile) {
        CoroutineScope(Dispatchers.IO).launch {
            dpsManager.removeAProfile(profile)
        }
    }

    fun shouldRefreshDpsByUnlockPhotos(): Boolean {
        return AccountManager.getPictureCount() >= FlagrConfig.minRequiredToUnlockPhotosInDps
    }

    fun requestSkipProfile(profile: Profile) {
        CoroutineScope(Dispatchers.IO).launch {
            // The local skip mark runs only after the server call returns, in the same coroutine.
            webappRepo.markProfileSkipped(profile.profileId, getSavedFilterId())
            skippedProfileInDpsManager(profile)
        }
    }

    /**
     * The 5-likes threshold is checked first, so the higher milestone wins. With 6 likes and both
     * locations configured, this returns SENT_5_LIKES. With 4 likes it returns SENT_3_LIKES if
     * that location is listed. Below 3 likes, or if no matching location is listed, it returns
     * null.
     */
    fun getRatingTriggerLocation(): RatingTriggerLocation? {

        val countOfLikesSentFromPicksScreen = countOfLikesSentFromPicksScreen()
        val ratingTriggerLocationList = ratingPromptDataSource.ratingTriggerLocationList

        if (countOfLikesSentFromPicksScreen >= 5 && ratingTriggerLocationList.contains(RatingTriggerLocation.SENT_5_LIKES.value)) {
            return RatingTriggerLocation.SENT_5_LIKES
        }

        if (countOfLikesSentFromPicksScreen >= 3 && ratingTriggerLocationList.contains(RatingTriggerLocation.SENT_3_LIKES.value)) {
            return RatingTriggerLocation.SENT_3_LIKES
        }
        return null
    }

    fun checkAdsInPicksRefresh() {
        pref.checkAdsInPicksRefresh()
    }

    /**
     * VIP users and review mode get no ad paywall. Otherwise the refresh check runs before the
     * liked-profile count is read, so FlagrConfig gets the count after that check.
     */
    fun getAdsInPicksPaywallModel(): PaywallModel? {
        if (VirtualGoodsHelper.isVip() || SensitiveFeatureController.useReviewModePaywall()) {
            return null
        }
        checkAdsInPicksRefresh()
        return FlagrConfig.getAdsInPicksPaywall(getAdsInPicksLikedProfileCount())
    }

    fun canViewProfilesInTheFilter(model: DpsFilterModel): Boolean {
        return model.free || VirtualGoodsHelper.isVip()
    }

    fun getPicksFilterPaywallModel(): PaywallModel {
        return FlagrConfig.getPaywall(SubscribeVipFrom.PICKS_FILTER)
    }

    fun shouldShowFlirtIntro(): Boolean {
        // All three conditions must hold. The intro has not been shown yet, the flag is on, and at
        // least flirtIntroAfterNLikes likes were sent from this screen.
        return !hasFlirtIntroductionShown() && FlagrConfig.enableFlirtIntro() && countOfLikesSentFromPicksScreen() >= FlagrConfig.flirtIntroAfterNLikes
    }

    fun shouldShowLikesMission(): Boolean {
        // The mission target is 10 likes, the same divisor used in calculateLikesMissionProgress.
        return countOfLikesForLikesMission() < 10
    }

    /**
     * Progress is likes divided by 10, times 100, truncated. For example, 3 likes gives 30 and 12
     * likes gives 120, with no cap. A result of zero or below returns 4 instead.
     */
    fun calculateLikesMissionProgress(): Int {
        val f = ((countOfLikesForLikesMission().toFloat() / 10) * 100)
        if (f > 0) {
            return f.toInt()
        }
        return 4
    }

    fun hasLikesMissionFinished(): Boolean {
        // This is true once 10 or more likes are counted, which is exactly when
        // shouldShowLikesMission turns false.
        return calculateLikesMissionProgress() >= 100
    }

    fun enableSuperChargeIcon(): Boolean {
        return VirtualGoodsHelper.isVip() || FlagrConfig.enableSuperchargeToFreeUserOnPicksScreen()
    }

    /**
     * The banner shows only for users who are not VIP and not female, with the flag on, and once
     * the visitor count reaches minVisitsForVisitorsBanner.
     */
    fun shouldInsertVisitorsBannerInPicksFilter(): Boolean {
        return !VirtualGoodsHelper.isVip()
                && !AccountManager.isFemale()
                && FlagrConfig.enableVisitorsBannerOnPicksScreen()
                && visitorsDataManager.countOfVisitors() >= FlagrConfig.minVisitsForVisitorsBanner
    }

    fun getNewVisitorsCountLiveData(): LiveData<Int> {
        return visitorsDataManager.newVisitorsCount
    }

    fun getNewVisitorsCount(): Int {
        // Returns 0 until the LiveData holds a value.
        return getNewVisitorsCountLiveData().value ?: 0
    }

    fun shouldShowOutOfPicksModel(): Boolean {
        return dpsManager.outOfPicksWithSkippedProfiles
    }

    fun enablePicksPreferencesOnPicksScreen(): Boolean {
        return FlagrConfig.enablePicksPreferencesOnPicksScreen()
    }

    /**
     * This and enablePicksPreferencesButtonPicksFilterVariant are always opposites, so exactly one
     * of the two buttons is enabled.
     */
    fun enableLocationButtonOnPicksFilterVariant(): Boolean {
        return !enablePicksPreferencesOnPicksScreen()
    }

    fun enablePicksPreferencesButtonPicksFilterVariant(): Boolean {
        return enablePicksPreferencesOnPicksScreen()
    }

    fun isProfileCardVariantVersion(): Boolean {
        return FlagrConfig.isProfileCardVariantVersion()
    }

    fun sendPicksFilterUserProperty(filterId: String) {
        AnalyticsManager.sendUserProperties(mapOf("filter" to filterId))
    }

    /**
     * If fromFilterId is null, the saved id is used as the previous filter. That id is the old
     * filter only if saveFilterId has not run yet. isFilterViewed is read here, so calling
     * setFilterViewed first would report the new filter as already viewed.
     */
    fun sendPicksFilterSwitchedEvent(fromFilterId: String?, toFilter: DpsFilterModel) {
        val newFilterId = toFilter.id
        sendPicksFilterUserProperty(newFilterId)
        PicksAnalytics.sendPicksFilterSwitchedEvent(
            fromFilterId ?: getSavedFilterId(),
            newFilterId,
            isFilterViewed(newFilterId)
        )
    }

    fun sendProfileViewedEvent(profile: Profile) {
        profile.sendPicksProfileViewedEvent(getSavedFilterId())
    }

    fun sendAdsInPickShowsEvent(paywallModel: PaywallModel?) {
        // A null model means no paywall was shown, for example for VIP users, so nothing is sent.
        if (paywallModel == null) return
        PaywallAnalytics.sendVipPaywallShowsEvent(
            visitorsDataManager,
            SubscribeVipFrom.ADS_IN_PICKS.value,
            paywallModel
        )
    }
}
