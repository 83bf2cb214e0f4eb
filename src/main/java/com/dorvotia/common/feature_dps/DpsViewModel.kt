/*
 * A Hilt view model for the picks screen that mostly forwards to AppPref counters and flags,
 * DpsManager state and FlagrConfig values, and combines them into show or hide decisions for
 * filters, the flirt intro and tooltips, the likes mission, the ads paywall and the visitors
 * banner. Picks are requested with the filter id saved in preferences, so calling initial before
 * loading keeps a missing or locked saved filter from being sent. Skip, mode change and removal
 * run in detached IO coroutines. Analytics helpers attach the saved filter id to their events.
 */
package com.dorvotia.common.feature_dps

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_paywall.PaywallAnalytics
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_paywall.model.PaywallPricing
import com.dorvotia.common.feature_paywall.model.PaywallSettings
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.utils.convertDpToPx
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The pref, dpsManager and visitorsDataManager dependencies are public, so callers can also use
 * them directly, bypassing these wrappers.
 */
@HiltViewModel
class DpsViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val webappRepo: WebAppRepository,
    val dpsManager: DpsManager,
    val visitorsDataManager: VisitorsDataManager,
    val pref: AppPref,
    private val ratingPromptDataSource: RatingPromptDataSource
) : ViewModel() {

    /**
     * Returns without touching the saved id when filters are disabled. Otherwise a saved id that
     * matches no configured filter, including no saved id at all, is cleared and DpsManager is
     * told to force an update.
     */
    fun initial() {
        if (!FlagrConfig.enableDpsFilters()) return
        val listFilters = FlagrConfig.getDpsFilterModelList()
        val savedFilterId = getSavedFilterId()
        val filter = listFilters.find { it.id == savedFilterId }
        // && binds tighter than ||, so this reads filter == null || (!free && !VIP); e.g. a saved
        // paid filter for a non-VIP user is cleared.
        if (filter == null || !filter.free && !VirtualGoodsHelper.isVip()) {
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
        return pref.getAdsInPicksLikedProfileCount()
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

    fun getSavedFilterId(): String? {
        return pref.getSavedFilterId()
    }

    fun saveFilterId(id: String) {
        pref.saveFilterId(id)
    }

    private fun getProfileViewedCount(): Int {
        return pref.getProfileViewedInDpsCount()
    }

    fun addProfileViewedCount() {
        pref.addProfileViewedInDpsCount()
    }

    fun isFilterViewed(filterId: String): Boolean {
        val viewedFilterList = pref.getViewedFilterIdList()
        return viewedFilterList.contains(filterId)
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
     * Reads the saved filter id on each call, so saving a new id first changes which filter's
     * picks are requested.
     */
    fun getDpsApiResultFromDpsManager(endOfBatch: Boolean): LiveData<IoStatus<DpsRs?>?> {
        return dpsManager.getPicks(getSavedFilterId(), endOfBatch)
    }

    private suspend fun skippedProfileInDpsManager(profile: Friend) {
        dpsManager.markAsSkippedProfile(profile)
    }

    /**
     * Uses a new CoroutineScope rather than a lifecycle scope, so the update keeps running after
     * the view model is cleared and the caller gets no completion signal.
     */
    fun setNewModeToProfileInDpsManager(profile: Friend, newMode: ProfileMode) {
        CoroutineScope(Dispatchers.IO).launch {
            dpsManager.updateProfileMode(profile, newMode)
        }
    }

    fun ableToSendLike(): Boolean {
        return dpsManager.ableToSendLike()
    }

    /**
     * Yields milliseconds when quotaRefreshUnixTime is in epoch milliseconds, and goes negative
     * once that time has passed.
     */
    fun getQuotaRefreshRemainingTime(): Long {
        return dpsManager.quotaRefreshUnixTime - System.currentTimeMillis()
    }

    fun removeAProfileInDpsManager(profile: Friend) {
        CoroutineScope(Dispatchers.IO).launch {
            dpsManager.removeAProfile(profile)
        }
    }

    /**
     * True once the photo count reaches the configured minimum; e.g. with a minimum of 2, two
     * photos give true.
     */
    fun shouldRefreshDpsByUnlockPhotos(): Boolean {
        return AccountManager.getPhotoCount() >= FlagrConfig.getMinRequiredToUnlockPhotosInDps()
    }

    /**
     * A profile counts as clean only when the user has neither liked nor skipped it.
     */
    fun isCleanProfile(profile: Friend): Boolean {
        return !profile.didUserSentLikeToProfile() && !profile.hasBeenSkipped()
    }

    /**
     * The server call and the local mark run one after another in the same coroutine, so the local
     * skip is recorded only after markProfileSkipped returns; if it throws, the local mark is not
     * made.
     */
    fun requestSkipProfile(profile: Friend) {
        CoroutineScope(Dispatchers.IO).launch {
            webappRepo.markProfileSkipped(profile.profileId, getSavedFilterId())
            skippedProfileInDpsManager(profile)
        }
    }

    /**
     * Unlike the skip, this is not wrapped in a coroutine and runs on the calling thread.
     */
    fun requestActionApi(friend: Friend, newMode: ProfileMode) {
        webappRepo.sendALike(friend, newMode, MatchPv.MatchSource.DPS)
    }

    /**
     * The 5-like rule is tested first, so it wins when both apply and both are configured; e.g. 6
     * likes with only the SENT_3_LIKES value in the list gives SENT_3_LIKES, and 2 likes give
     * null.
     */
    fun getRatingTriggerLocation(): RatingTriggerLocation? {
        val countOfLikesSentFromPicksScreen: Int = countOfLikesSentFromPicksScreen()
        val ratingTriggerLocationList: List<String> = ratingPromptDataSource.getRatingTriggerLocationList()

        return when {
            countOfLikesSentFromPicksScreen >= 5 && ratingTriggerLocationList.contains(RatingTriggerLocation.SENT_5_LIKES.value) -> RatingTriggerLocation.SENT_5_LIKES
            countOfLikesSentFromPicksScreen >= 3 && ratingTriggerLocationList.contains(RatingTriggerLocation.SENT_3_LIKES.value) -> RatingTriggerLocation.SENT_3_LIKES
            else -> null
        }
    }

    fun checkAdsInPicksRefresh() {
        pref.checkAdsInPicksRefresh()
    }

    /**
     * Returns null for VIP users or in review-mode paywall. Otherwise checkAdsInPicksRefresh runs
     * before the liked-profile count is read, so any change it makes to that count is used to
     * choose the paywall.
     */
    fun getPaywallModelForAdsInPicks(): Pair<List<PaywallPricing?>?, PaywallSettings?>? {
        if (VirtualGoodsHelper.isVip() || SensitiveFeatureController.useReviewModePaywall())
            return null
        checkAdsInPicksRefresh()
        return FlagrConfig.getAdsInPicksPaywall(getAdsInPicksLikedProfileCount())
    }

    fun enableDpsFilters(): Boolean {
        return FlagrConfig.enableDpsFilters()
    }

    fun isVariantPicksFilter(): Boolean {
        return FlagrConfig.useFilterVariantVersion()
    }

    private fun getDpsFilterList(): List<DpsFilterModel?> {
        return FlagrConfig.getDpsFilterModelList()
    }

    /**
     * indexOfFirst gives -1 when the tutorial id is not in the list, and -1 is never shifted. A
     * null entry met before the match throws at !!. E.g. tutorial at index 4 with the banner shown
     * returns 5; at index 2 it stays 2.
     */
    fun getDpsFilterTutorialHighlightPosition(): Int {
        val tutorialId: String = FlagrConfig.getDpsFilterTutId()
        var position =
            getDpsFilterList().indexOfFirst { model: DpsFilterModel? -> model!!.id == tutorialId }
        // The visitors banner, when shown, shifts the filters from index 3 onward by one
        if (position >= 3 && shouldInsertVisitorsBannerInPicksFilter()) {
            position += 1
        }
        return position
    }

    fun canViewProfilesOfTheFilter(model: DpsFilterModel): Boolean {
        return model.free || VirtualGoodsHelper.isVip()
    }

    fun getPicksFilterPaywallPricingAndSettings(): Pair<List<PaywallPricing?>?, PaywallSettings?>? {
        return FlagrConfig.getPaywall(ShowPaywallFrom.DPS_FILTER)
    }

    /**
     * All three conditions must hold; e.g. with a threshold of 10, ten sent likes show the intro
     * if it is enabled and not yet shown.
     */
    fun shouldShowFlirtIntro(): Boolean {
        val countOfLikes: Int = countOfLikesSentFromPicksScreen()
        return !hasFlirtIntroductionShown()
                && FlagrConfig.enableFlirtIntro()
                && countOfLikes >= FlagrConfig.getFlirtIntroAfterNLikes()
    }

    /**
     * Uses the count of profiles viewed in picks, not likes, plus the absence of an earlier flirt
     * and an earlier tooltip.
     */
    fun shouldShowFlirtTooltips(): Boolean {
        val countOfViewedProfiles: Int = getProfileViewedCount()
        return (countOfViewedProfiles >= FlagrConfig.getFlirtTooltipsAfterPicks()
                && !pref.sentFlirtBefore()
                && !pref.hasFlirtTooltipShown() && FlagrConfig.enableFlirtTooltip())
    }

    /**
     * The mission stays visible while the like count is below the configured target.
     */
    fun shouldShowLikesMission(): Boolean {
        return countOfLikesForLikesMission() < FlagrConfig.getLikesMissionNumLikes()
    }

    /**
     * The count is made a float before dividing, so the result is not cut to 0 by integer
     * division; e.g. 5 of 20 likes gives 25. Progress is not capped, so 30 of 20 gives 150.
     */
    fun calculateLikesMissionProgress(): Int {
        val likedProfilesCount: Int = countOfLikesForLikesMission()
        val progress = likedProfilesCount.toFloat() / FlagrConfig.getLikesMissionNumLikes() * 100f
        // A small minimum progress is shown before any like is counted
        return when {
            progress <= 0f -> 4
            else -> progress.toInt()
        }
    }

    /**
     * Finished when progress reaches 100, i.e. the like count equals or exceeds the target; the
     * minimum of 4 never reaches it.
     */
    fun hasLikesMissionFinished(): Boolean {
        val progress: Int = calculateLikesMissionProgress()
        return progress >= 100
    }

    fun enableSuperChargeIcon(): Boolean {
        return VirtualGoodsHelper.isVip()
                || FlagrConfig.enableSuperchargeToFreeUserOnPicksScreen()
    }

    /**
     * All four conditions must hold: non-VIP, male account, banner enabled and the visitor count
     * at or above the configured minimum. The same result shifts the tutorial highlight position.
     */
    fun shouldInsertVisitorsBannerInPicksFilter(): Boolean {
        return ((!VirtualGoodsHelper.isVip()) && AccountManager.isMale()
                && FlagrConfig.enableVisitorsBannerOnPicksScreen()
                && visitorsDataManager.countOfVisitors() >= FlagrConfig.getMinVisitsForVisitorsBanner())
    }

    fun getNewVisitorsCountLiveData(): LiveData<Int?> {
        return visitorsDataManager.newVisitorsCount
    }

    /**
     * Falls back to 0 while the LiveData holds no value.
     */
    fun getNewVisitorsCount(): Int {
        return getNewVisitorsCountLiveData().value ?: 0
    }

    fun enableSwipeBackLimitation(): Boolean {
        return FlagrConfig.enableSwipeBackLimitation()
    }

    fun getSwipeBackLimitationCount(): Int {
        return FlagrConfig.getSwipeBackLimitationCount()
    }

    /**
     * Needs both the swipe-back limitation flag and DpsManager reporting that picks ran out with
     * skipped profiles.
     */
    fun shouldShowOutOfPicksModel(): Boolean {
        return enableSwipeBackLimitation()
                && dpsManager.outOfPicksWithSkippedProfiles
    }

    fun enablePicksPreferencesOnPicksScreen(): Boolean {
        return FlagrConfig.enablePicksPreferencesOnPicksScreen()
    }

    fun enablePicksPreferencesOnAccountProfileScreen(): Boolean {
        return FlagrConfig.enablePicksPreferencesOnAccountProfileScreen()
    }

    /**
     * This method and the next three split the two flags into four cases, so for any flag values
     * exactly one of them returns true.
     */
    fun enableLocationButtonOnHeader(): Boolean {
        return (!isVariantPicksFilter()
                && !enablePicksPreferencesOnPicksScreen())
    }

    fun enableLocationButtonOnPicksFilterVariant(): Boolean {
        return (isVariantPicksFilter()
                && !enablePicksPreferencesOnPicksScreen())
    }

    fun enablePicksPreferencesButtonOnHeader(): Boolean {
        return (!isVariantPicksFilter()
                && enablePicksPreferencesOnPicksScreen())
    }

    fun enablePicksPreferencesButtonPicksFilterVariant(): Boolean {
        return (isVariantPicksFilter()
                && enablePicksPreferencesOnPicksScreen())
    }

    fun useProfileVariantVersionOnPicksScreen(): Boolean {
        return FlagrConfig.useProfileVariantVersionOnPicksScreen()
    }

    /**
     * Chooses the dp value by the profile variant flag and converts it to pixels with the
     * application context.
     */
    fun adjustMarginByConfig(marginDpUpdated: Int, marginDpOriginal: Int): Int {
        val marginDp =
            if (useProfileVariantVersionOnPicksScreen()) marginDpUpdated else marginDpOriginal
        return marginDp.convertDpToPx(appContext)
    }

    fun sendPicksFilterUserProperty(filterId: String) {
        AnalyticsManager.sendUserProperties(mapOf("filter" to filterId))
    }

    /**
     * When fromFilterId is null, the saved filter id is reported as the source. The viewed flag is
     * read at call time, so calling setFilterViewed for the target first makes the event report it
     * as already viewed.
     */
    fun sendPicksFilterSwitchedEvent(fromFilterId: String?, toFilter: DpsFilterModel) {
        val filterId = toFilter.id
        sendPicksFilterUserProperty(filterId)
        PicksAnalytics.sendPicksFilterSwitchedEvent(
            fromFilterId ?: getSavedFilterId(),
            filterId,
            isFilterViewed(filterId)
        )
    }

    /**
     * Tags the event with the currently saved filter id.
     */
    fun sendProfileViewedEvent(profile: Friend) {
        sendPicksProfileViewedEvent(
            profile,
            getSavedFilterId()
        )
    }

    /**
     * No event is sent for a null paywall, such as the null returned for VIP users by
     * getPaywallModelForAdsInPicks.
     */
    fun sendAdsInPickShowsEvent(paywall: Pair<List<PaywallPricing?>?, PaywallSettings?>?) {
        if (paywall == null) return
        PaywallAnalytics.sendVipPaywallShowsEvent(
            visitorsDataManager,
            ShowPaywallFrom.ADS_IN_PICKS.value,
            paywall
        )
    }
}
