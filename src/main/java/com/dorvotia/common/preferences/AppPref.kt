/*
 * Keeps the app's small local state in one injected SharedPreferences: auth tokens, account ids,
 * the age range, one-time tutorial and intro flags, counters, timestamps, and a few JSON or
 * delimited values. Each setter opens its own edit block, which the androidx edit extension
 * applies asynchronously by default, so no write is batched with another call's write. Getters
 * read straight from the preferences with fixed defaults, so a missing key reads as false, zero,
 * an empty string, null or a per-method default. Some values pack several fields into one string,
 * and some keys are built from an id. Several pairs of methods form check-then-mark sequences,
 * such as refresh windows and countdowns that start only once.
 */
package com.dorvotia.common.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.coerceAgeToInt
import com.dorvotia.common.feature_paywall.analytics.logDiscountOfferActivated
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.getDiscountOfferId
import com.dorvotia.common.feature_paywall.model.settings.getAdsInPicksResetInterval
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.hot_picks.HotPicksApiRs
import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.utils.GsonUtil
import com.dorvotia.common.utils.calculateAge
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Single instance per injection graph, so every caller shares this wrapper and the same injected
 * SharedPreferences.
 */
@Singleton
class AppPref @Inject constructor(
    private val pref: SharedPreferences
) {

    /**
     * Removes every key, including tokens, counters, tutorial flags and countdown expiries. After
     * this call every getter falls back to its default.
     */
    fun clearAll() {
        pref.edit { clear() }
    }

    /**
     * Reads the current list and adds the id through a set, so a repeated id is stored only once.
     * The list is written back joined with joinToString's default ", " separator.
     */
    fun addToBlackList(id: String) {
        val blackList = getBlackList().toMutableSet().apply {
            add(id)
        }
        pref.edit {
            putString("BLACK_LIST", blackList.joinToString())
        }
    }

    /**
     * Splits on a bare comma and trims each piece, which undoes the ", " separator used by
     * addToBlackList; e.g. "a, b" becomes [a, b]. Blank pieces are dropped, so an unset key gives
     * an empty list. The result is a new list, so changing it doesn't change what is stored.
     */
    fun getBlackList(): MutableList<String> {
        return (pref.getString("BLACK_LIST", "") ?: "")
            .split(",")
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .toMutableList()
    }

    fun setAuthType(type: String){
        pref.edit {
            putString("JWT_TOKEN_TYPE", type)
        }
    }

    fun getAuthType(): String? {
        return pref.getString("JWT_TOKEN_TYPE", null)
    }

    fun saveJwt(jwt: String) {
        pref.edit {
            putString("JWT_TOKEN", jwt)
        }
    }

    /**
     * Returns null until saveJwt has stored a token, and again after clearAll.
     */
    fun getJwt(): String? {
        return pref.getString("JWT_TOKEN", null)
    }

    fun setFcmToken(token: String) {
        pref.edit {
            putString("FCM_TOKEN", token)
        }
    }

    fun getFcmToken(): String? {
        return pref.getString("FCM_TOKEN", null)
    }

    private val gaAppInstanceIdKey: String = "ga_app_instance_id"
    private val gaSessionIdKey: String = "ga_session_id"


    fun setGaAppInstanceId(appInstanceId: String) {
        pref.edit {
            putString(gaAppInstanceIdKey, appInstanceId)
        }
    }

    fun getGaAppInstanceId(): String? {
        return pref.getString(gaAppInstanceIdKey, null)
    }

    fun setGaSessionId(sessionId: Long) {
        pref.edit {
            putLong(gaSessionIdKey, sessionId)
        }
    }

    /**
     * The contains check tells an unset id, returned as null, apart from a stored 0, which
     * getLong's default alone couldn't do.
     */
    fun getGaSessionId(): Long? {
        return if (pref.contains(gaSessionIdKey)) pref.getLong(gaSessionIdKey, 0)
        else null
    }

    fun setFlagrConfigs(configJson: String) {
        pref.edit { putString("flagr_config", configJson) }
    }

    /**
     * Returns an empty string when no config has been stored.
     */
    fun getFlagrConfigs(): String {
        return pref.getString("flagr_config", "") ?: ""
    }

    fun saveAccountFbId(fbId: String) {
        pref.edit { putString("user_id", fbId) }
    }

    /**
     * Returns null when no id is stored.
     */
    fun getAccountFbId() = pref.getString("user_id", null)

    fun saveAccountInternalId(internalId: Long) {
        pref.edit { putLong("user_internal_id", internalId) }
    }

    /**
     * Returns -1 when no internal id is stored.
     */
    fun getAccountInternalId() = pref.getLong("user_internal_id", -1)

    /**
     * The age passes through coerceAgeToInt before it is stored, so reads return the coerced value
     * rather than the raw argument.
     */
    fun setMinAge(age: Int) {
        pref.edit {
            putInt(
                "MIN_AGE",
                age.coerceAgeToInt()
            )
        }
    }

    /**
     * Defaults to 18 when no minimum is stored; getMaxAge falls back to 70 in the same way.
     */
    fun getMinAge(): Int {
        return pref.getInt("MIN_AGE", 18)
    }

    fun setMaxAge(age: Int) {
        pref.edit {
            putInt(
                "MAX_AGE",
                age.coerceAgeToInt()
            )
        }
    }

    fun getMaxAge(): Int {
        return pref.getInt("MAX_AGE", 70)
    }

    /**
     * Falls back to "Global" when the key is missing.
     */
    fun getSnapMatchCountryAlpha3Code(): String {
        return pref.getString("SNAP_MATCH_COUNTRY", "Global") ?: "Global"
    }

    fun setPicksTutorialRead() {
        pref.edit {
            putBoolean("DPS_V2_1_TUTORIAL", true)
        }
    }

    /**
     * Reads false until setPicksTutorialRead has been called; clearAll resets it to false.
     */
    fun hasPicksTutorialRead(): Boolean {
        return pref.getBoolean("DPS_V2_1_TUTORIAL", false)
    }

    fun getPicksRefreshTimestamp(): String {
        return pref.getString("picks_refresh_timestamp", "") ?: ""
    }

    fun setPicksRefreshTimestamp(timestamp: String) {
        pref.edit { putString("picks_refresh_timestamp", timestamp) }
    }

    /**
     * Falls back to "nearby" when unset, including after clearSavedFilterId removes the key.
     */
    fun getSavedFilterId(): String {
        return pref.getString("DPS_FILTER", "nearby") ?: "nearby"
    }

    fun saveFilterId(id: String) {
        pref.edit {
            putString("DPS_FILTER", id)
        }
    }

    fun clearSavedFilterId() {
        pref.edit {
            remove("DPS_FILTER")
        }
    }

    fun setFilterTutorialRead() {
        pref.edit {
            putBoolean("DPS_FILTER_TUTORIAL", true)
        }
    }

    fun hasFilterTutorialRead(): Boolean {
        return pref.getBoolean("DPS_FILTER_TUTORIAL", false)
    }

    /**
     * Adds the id through a set, so a repeated id is stored once. The list is joined with ", ",
     * which is the exact separator getViewedFilterIdList splits on.
     */
    fun setViewedFilterId(id: String) {
        val words = getViewedFilterIdList().toMutableSet().apply {
            add(id)
        }
        pref.edit {
            putString("DPS_FILTER_VIEWED_IDS", words.joinToString())
        }
    }

    /**
     * Splits on ", " exactly, matching joinToString's default in setViewedFilterId; e.g. "x, y"
     * gives [x, y].
     */
    fun getViewedFilterIdList(): List<String> {
        return pref.getString("DPS_FILTER_VIEWED_IDS", "")?.split(", ") ?: emptyList()
    }

    fun getProfileViewedInDpsCount(): Int {
        return pref.getInt("PROFILE_VIEWED_IN_DPS_COUNT", 0)
    }

    /**
     * Read-then-write increment: the count is read before the edit and count + 1 is written, e.g.
     * 4 becomes 5.
     */
    fun addProfileViewedInDpsCount() {
        val count = getProfileViewedInDpsCount()
        pref.edit {
            putInt("PROFILE_VIEWED_IN_DPS_COUNT", count + 1)
        }
    }

    fun getLikesQuota(): Int {
        return pref.getInt("likes_quota", 0)
    }

    fun setLikesQuota(quota: Int) {
        pref.edit {
            putInt("likes_quota", quota)
        }
    }

    fun getLikesQuotaRefreshTimestamp(): String {
        return pref.getString("likes_quota_refresh_timestamp", "") ?: ""
    }

    fun setLikesQuotaRefreshTimestamp(timestamp: String) {
        pref.edit {
            putString(
                "likes_quota_refresh_timestamp",
                timestamp
            )
        }
    }

    fun getPicksEmptyReason(): String? {
        return pref.getString("picks_empty_reason", null)
    }

    fun setPicksEmptyReason(reason: String) {
        pref.edit {
            putString("picks_empty_reason", reason)
        }
    }

    fun countOfLikesSentFromPicksScreen(): Int {
        return pref.getInt("MAJOR_ACTION_SENT", 0)
    }

    fun addCountOfLikeSentFromPicksScreen() {
        val current = countOfLikesSentFromPicksScreen()
        pref.edit {
            putInt("MAJOR_ACTION_SENT", current + 1)
        }
    }

    fun countOfLikesForLikesMission(): Int {
        return pref.getInt("LIKES_MISSION_LIKES_COUNT", 0)
    }

    /**
     * The count is read inside the edit block, but reads don't see the editor's pending changes.
     * So it still sees the last applied value, and the write is that value plus one.
     */
    fun addCountOfLikeForLikesMission() {
        pref.edit {
            val countOfLikes =
                countOfLikesForLikesMission()
            putInt("LIKES_MISSION_LIKES_COUNT", countOfLikes + 1)
        }
    }

    fun hasLikesMissionTutorialSeen(): Boolean {
        return pref.getBoolean("LIKES_MISSION_TOOLTIPS", false)
    }

    fun setLikesMissionTutorialSeen() {
        pref.edit {
            putBoolean("LIKES_MISSION_TOOLTIPS", true)
        }
    }

    // Ad Widget in picks screen
    private val adsInPicksLikesGroupKey = "ads_in_picks_likes_group_liked_profiles_count"

    /**
     * Increments the counter that checkAdsInPicksRefresh clears whenever a refresh window has
     * passed.
     */
    fun addAdsInPicksLikedProfilesCount() {
        pref.edit {
            val currentCount = getAdsInPicksLikedProfileCount()
            putInt(adsInPicksLikesGroupKey, currentCount + 1)
        }
    }

    fun getAdsInPicksLikedProfileCount(): Int {
        return pref.getInt(adsInPicksLikesGroupKey, 0)
    }

    /**
     * Removing the key makes getAdsInPicksLikedProfileCount fall back to 0.
     */
    fun resetAdsInPicksLikedProfileCount() {
        pref.edit {
            remove(adsInPicksLikesGroupKey)
        }
    }

    /**
     * Returns true at most once per window. When now has reached the stored next-refresh time, it
     * schedules the next window and clears the liked-profiles count before returning true. A
     * missing timestamp reads as 0, so the first call on a fresh install returns true. The
     * deadline and the reset go through two separate edits.
     */
    fun checkAdsInPicksRefresh(): Boolean {
        val refreshInMillis = pref.getLong("ads_in_picks_next_refresh", 0L)
        val toRefresh = System.currentTimeMillis() >= refreshInMillis
        if (toRefresh) {
            setNextAdsRefreshTimestamp()
            resetAdsInPicksLikedProfileCount()
        }

        return toRefresh
    }

    /**
     * Reads the interval in seconds from the ADS_IN_PICKS paywall config and stores now plus that
     * many milliseconds. For example, an interval of 3600 gives now + 3,600,000. Multiplying by
     * 1000L keeps the sum in Long arithmetic.
     */
    private fun setNextAdsRefreshTimestamp() {
        pref.edit {
            val paywall = FlagrConfig.getPaywall(SubscribeVipFrom.ADS_IN_PICKS)
            val intervalInSecond = paywall.getAdsInPicksResetInterval()
            putLong(
                "ads_in_picks_next_refresh",
                System.currentTimeMillis() + (intervalInSecond * 1000L)
            )
        }
    }

    fun hasFlirtIntroductionShown(): Boolean {
        return pref.getBoolean("FLIRT_INTRODUCTION", false)
    }

    fun setFlirtIntroductionShown() {
        pref.edit {
            putBoolean("FLIRT_INTRODUCTION", true)
        }
    }

    fun hasSendFlirtIntroductionShown(): Boolean {
        return pref.getBoolean("SEND_FLIRT_INTRODUCTION", false)
    }

    fun setSendFlirtIntroductionShown() {
        pref.edit {
            putBoolean("SEND_FLIRT_INTRODUCTION", true)
        }
    }

    /**
     * Expects the "id,message" form written by saveHistoryFlirt. It returns null for anything that
     * doesn't split into exactly two parts or whose first part isn't a Long. "123,hello" gives
     * (123, "hello") and "123," gives (123, ""). An unset key splits into one empty part, so it
     * returns null.
     */
    fun getHistoryFlirt(): Pair<Long, String>? {
        // 123,
        // 123,hello
        val values = (pref.getString("HISTORY_FLIRT", "") ?: "").split(",")
        if (values.size != 2) return null
        if (values[0].toLongOrNull() == null) return null
        return Pair(values[0].toLong(), values[1])
    }

    /**
     * Joins the id and message with a bare comma. Because getHistoryFlirt needs exactly two parts,
     * a message that contains a comma reads back as null.
     */
    fun saveHistoryFlirt(id: Long, message: String) {
        val history = listOf(
            id.toString(),
            message
        ).joinToString(",")
        pref.edit {
            putString("HISTORY_FLIRT", history)
        }
    }

    /**
     * Stores the current time in epoch milliseconds from System.currentTimeMillis.
     */
    fun setCheckNewVisitorsUnixTime() {
        pref.edit {
            putLong("VIEW_VISITORS_UNIX_TIME", System.currentTimeMillis())
        }
    }

    /**
     * Returns 0 when visitors have never been checked.
     */
    fun getLastCheckNewVisitorsUnixTime(): Long {
        return pref.getLong("VIEW_VISITORS_UNIX_TIME", 0L)
    }

    fun setVisitorsTipsRead() {
        pref.edit {
            putBoolean("READ_VISITORS_TIPS", true)
        }
    }

    fun didVisitorsTipsRead(): Boolean {
        return pref.getBoolean("READ_VISITORS_TIPS", false)
    }

    fun setShuffleWyrQuestionToolTipsRead() {
        pref.edit {
            putBoolean("tool_tips_shuffle_Wyr_Question", true)
        }
    }

    fun hasShuffleWyrQuestionToolTipsRead(): Boolean {
        return pref.getBoolean("tool_tips_shuffle_Wyr_Question", false)
    }

    fun setShufflePhotoChallengeQuestionToolTipsRead() {
        pref.edit {
            putBoolean("tool_tips_shuffle_photo_challenge_question", true)
        }
    }

    fun hasShufflePhotoChallengeQuestionToolTipsRead(): Boolean {
        return pref.getBoolean("tool_tips_shuffle_photo_challenge_question", false)
    }

    fun setProfileStrengthIntroductionRead() {
        pref.edit {
            putBoolean("profile_strength_introduction", true)
        }
    }

    fun hasProfileStrengthIntroductionRead(): Boolean {
        return pref.getBoolean("profile_strength_introduction", false)
    }

    fun setSnapMatchIntroductionRead() {
        pref.edit {
            putBoolean("snap_match_introduction", true)
        }
    }

    fun hasSnapMatchIntroductionRead(): Boolean {
        return pref.getBoolean("snap_match_introduction", false)
    }

    /**
     * Missing parts default to 0; setViolateAgePolicy writes all three together with the flag.
     */
    private fun getAgeSavedWhenViolateAgePolicy(): Triple<Int, Int, Int> {
        return Triple(
            pref.getInt("AGE_POLICY_YEAR", 0),
            pref.getInt("AGE_POLICY_MONTH", 0),
            pref.getInt("AGE_POLICY_DAY_OF_MONTH", 0)
        )
    }

    /**
     * All four values go into a single edit, so they are applied together. The boolean flag is
     * what hadViolateAgePolicy checks before it reads the date.
     */
    fun setViolateAgePolicy(year: Int, month: Int, dayOfMonth: Int) {
        pref.edit {
            putInt("AGE_POLICY_YEAR", year)
            putInt("AGE_POLICY_MONTH", month)
            putInt("AGE_POLICY_DAY_OF_MONTH", dayOfMonth)
            putBoolean("AGE_POLICY_VIOLATION", true)
        }
    }

    // A stored violation only counts while the saved birthday is still under 18
    fun hadViolateAgePolicy(): Boolean {
        // Without the flag the saved date isn't read at all, and the result is false.
        if (pref.getBoolean("AGE_POLICY_VIOLATION", false)) {
            // calculateAge receives the saved (year, month, dayOfMonth) triple in that order.
            if (calculateAge(getAgeSavedWhenViolateAgePolicy()) < 18) {
                return true
            }
        }
        return false
    }

    fun hasFreshFacesTabTapped(): Boolean {
        return pref.getBoolean("fresh_faces_tab_tapped", false)
    }

    fun setFreshFacesTabTapped() {
        pref.edit {
            putBoolean("fresh_faces_tab_tapped", true)
        }
    }

    fun hasFreshFacesIntroModalShown(): Boolean {
        return pref.getBoolean("fresh_faces_intro_modal_shown", false)
    }

    fun setFreshFacesIntroModalShown() {
        pref.edit {
            putBoolean("fresh_faces_intro_modal_shown", true)
        }
    }

    fun hasFreshFacesNextPageTooltipsShown(): Boolean {
        return pref.getBoolean("fresh_faces_next_page_tooltips_shown", false)
    }

    fun setFreshFacesNextPageTooltipsShown() {
        pref.edit {
            putBoolean("fresh_faces_next_page_tooltips_shown", true)
        }
    }

    fun hasFreshFacesPreviousPageTooltipsShown(): Boolean {
        return pref.getBoolean("fresh_faces_previous_page_tooltips_shown", false)
    }

    fun setFreshFacesPreviousPageTooltipsShown() {
        pref.edit {
            putBoolean("fresh_faces_previous_page_tooltips_shown", true)
        }
    }

    fun hasFlirtRequestsTutorialRead(): Boolean {
        return pref.getBoolean("flirt_requests_tutorial", false)
    }

    fun setFlirtRequestsTutorialRead() {
        pref.edit {
            putBoolean("flirt_requests_tutorial", true)
        }
    }

    /**
     * Returns 0 when no flirt request has been reviewed yet.
     */
    fun getLatestReviewedFlirtRequestTimestamp(): Long {
        return pref.getLong("flirt_request_last_review_timestamp", 0)
    }

    fun saveLatestReviewedFlirtRequestTimestamp(timestamp: Long) {
        pref.edit {
            putLong("flirt_request_last_review_timestamp", timestamp)
        }
    }

    fun setFlirtRequestsPermanentDeclineModalShown() {
        pref.edit {
            putBoolean("flirt_requests_permanent_decline_modal_shown", true)
        }
    }

    fun isFlirtRequestsPermanentDeclineModalShown(): Boolean {
        return pref.getBoolean("flirt_requests_permanent_decline_modal_shown", false)
    }


    // Picks Preferences
    private val picksPreferencesModalShownKey = "picks_preferences_modal_shown"
    private val picksPreferencesDistanceStepsKey = "picks_preferences_distance_steps"
    private val picksPreferencesAutoExpandDistanceKey = "picks_preferences_auto_expand_distance"
    private val picksPreferencesDistanceExpandedKey = "picks_preferences_distance_expanded"

    fun hasPicksPreferencesModalShown(): Boolean {
        return pref.getBoolean(picksPreferencesModalShownKey, false)
    }

    fun setPicksPreferencesModalShown() {
        pref.edit { putBoolean(picksPreferencesModalShownKey, true) }
    }

    /**
     * A null model, or a null result from convertToJson, leaves any previously saved step in
     * place; nothing is removed.
     */
    fun saveSelectedDistanceStepModel(model: PicksPreferencesDistanceStepModel?) {
        val json = model?.let { GsonUtil.convertToJson(it) }
        if (json != null) {
            pref.edit { putString(picksPreferencesDistanceStepsKey, json) }
        }
    }

    /**
     * Returns null when nothing is saved or when the stored JSON can't be parsed. Parse errors are
     * logged, not thrown.
     */
    fun getSelectedDistanceStepModel(): PicksPreferencesDistanceStepModel? {
        return pref.getString(picksPreferencesDistanceStepsKey, null)?.let {json ->
            try {
                Gson().fromJson(json, PicksPreferencesDistanceStepModel::class.java)
            } catch (e: Exception) {
                LogUtil.e("GsonUtil", e.message, e)
                null
            }
        }
    }

    fun saveEnableAutoExpandDistance(enabled: Boolean) {
        pref.edit {
            putBoolean(picksPreferencesAutoExpandDistanceKey, enabled)
        }
    }

    /**
     * Tells an explicit false apart from a value never chosen, since enableAutoExpandDistance
     * returns false in both cases.
     */
    fun isAutoExpandDistanceSet(): Boolean {
        return pref.contains(picksPreferencesAutoExpandDistanceKey)
    }

    fun enableAutoExpandDistance(): Boolean {
        return pref.getBoolean(picksPreferencesAutoExpandDistanceKey, false)
    }

    fun setDistanceExpanded() {
        pref.edit { putBoolean(picksPreferencesDistanceExpandedKey, true) }
    }

    fun isDistanceExpanded(): Boolean {
        return pref.getBoolean(picksPreferencesDistanceExpandedKey, false)
    }

    /**
     * After removal isDistanceExpanded reads false again.
     */
    fun clearDistanceExpanded() {
        pref.edit { remove(picksPreferencesDistanceExpandedKey) }
    }

    // Paywall
    private val regularPaywallShownKey = "regular_paywall_shown"
    /**
     * Appended to a discount offer id, giving one start-time key per offer; the expired-event
     * suffix below is used the same way.
     */
    private val discountPaywallFirstShownTimeInMillisKey =
        "_discount_paywall_first_shown_time_in_millis"
    private val expiredDiscountOfferIdString = "_discount_offer_expired"
    /**
     * Each call adds one to the count returned by getRegularPaywallShownCount. The read inside the
     * edit sees the last applied value.
     */
    fun setRegularPaywallShown() {
        pref.edit {
            val currentCount = getRegularPaywallShownCount()
            putInt(regularPaywallShownKey, currentCount + 1)
        }
    }

    fun getRegularPaywallShownCount(): Int {
        return pref.getInt(regularPaywallShownKey, 0)
    }


    /**
     * Starts a discount countdown once per offer id. With no offer id it does nothing. If a start
     * time already exists it returns early, so the start time is recorded and activation is logged
     * only on the first call for that id. The key is the offer id followed by the suffix; e.g.
     * offer "abc" uses "abc_discount_paywall_first_shown_time_in_millis".
     */
    fun setDiscountPaywallFirstShownTimeInMillis(paywallModel: PaywallModel) {
        val discountOfferId = paywallModel.getDiscountOfferId() ?: return

        if (hasDiscountPaywallCountdownStarted(discountOfferId)) {
            // The countdown has already started
            return
        }

        pref.edit {
            putLong(
                "$discountOfferId$discountPaywallFirstShownTimeInMillisKey",
                System.currentTimeMillis()
            )
        }

        // Logged after the edit, so it runs only when this call recorded the start time.
        paywallModel.logDiscountOfferActivated()
    }

    /**
     * Null or blank ids count as not started. Otherwise it checks whether the id-prefixed
     * start-time key exists.
     */
    fun hasDiscountPaywallCountdownStarted(discountOfferId: String?): Boolean {
        return discountOfferId
            ?.takeIf { it.isNotBlank() }
            ?.let {
                pref.contains("$it$discountPaywallFirstShownTimeInMillisKey")
            } ?: false
    }

    /**
     * Null or blank ids give Long.MAX_VALUE. A valid id with no stored start gives the current
     * time, so that countdown looks as if it began just now.
     */
    fun getDiscountPaywallFirstShownTimeInMillis(discountOfferId: String?): Long {
        return discountOfferId?.takeIf { it.isNotBlank() }
            ?.let {
                pref.getLong(
                    "$it$discountPaywallFirstShownTimeInMillisKey",
                    System.currentTimeMillis()
                )
            }
            ?: Long.MAX_VALUE
    }

    /**
     * Keyed per offer id with the expired suffix, so each offer's expiry event is marked
     * independently.
     */
    fun setDiscountOfferExpiredEventSent(discountOfferId: String) {
        pref.edit { putBoolean("$discountOfferId$expiredDiscountOfferIdString", true) }
    }

    fun hasDiscountOfferExpiredEventSent(discountOfferId: String): Boolean {
        return pref.getBoolean("$discountOfferId$expiredDiscountOfferIdString", false)
    }

    // Core Exp Survey Modal
    fun getLastCoreExpSurveyShownTimestamp(): Long {
        // Returns 0 when the survey has never been shown.
        return pref.getLong("core_exp_survey_shown_timestamp", 0L)
    }

    fun setCoreExpSurveyShown() {
        pref.edit { putLong("core_exp_survey_shown_timestamp", System.currentTimeMillis()) }
    }

    /**
     * Defaults to false until enableCoreExpSurveyCooldown stores a value.
     */
    fun isDebugCoreExpSurveyCooldownEnabled(): Boolean {
        return pref.getBoolean("core_exp_survey_cooldown_enabled", false)
    }

    fun enableCoreExpSurveyCooldown(enabled: Boolean) {
        pref.edit { putBoolean("core_exp_survey_cooldown_enabled", enabled) }
    }

    // Ice Breaker Game
    fun saveIceBreakerGameMenu(apiRs: IceBreakerMenuRs) {
        // Replaces any previously cached menu with the new response serialized as JSON.
        val json = GsonUtil.convertToJson(apiRs)
        pref.edit { putString("ice_breaker_game_menu", json) }
    }

    /**
     * An unset key reads as an empty string, which Gson parses to null. Malformed JSON is logged
     * and also gives null.
     */
    fun getIceBreakerGameMenu(): IceBreakerMenuRs? {
        val json = pref.getString("ice_breaker_game_menu", "") ?: ""
        return try {
            Gson().fromJson(json, IceBreakerMenuRs::class.java)
        } catch (e: Exception) {
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
    }

    // Secure Screen
    private val secureScreensEnabledKey = "secure_screens_enabled"
    /**
     * True once the debug menu has stored any value, true or false.
     * clearSecureScreensEnabledFromDebugMenuSet makes it false again.
     */
    fun isSecureScreensEnabledFromDebugMenuSet(): Boolean {
        return pref.contains(secureScreensEnabledKey)
    }

    fun clearSecureScreensEnabledFromDebugMenuSet() {
        pref.edit {
            remove(secureScreensEnabledKey)
        }
    }

    fun isSecureScreensEnabledFromDebugMenu(): Boolean {
        return pref.getBoolean(secureScreensEnabledKey, false)
    }

    fun enableSecureScreensFromDebugMenu(enabled: Boolean) {
        pref.edit { putBoolean(secureScreensEnabledKey, enabled) }
    }

    // Hot Picks
    private val hotPicksTabIntroKey = "hot_picks_tab_intro"
    private val hotPicksSeenKey = "hot_picks_seen"
    private val hotPicksLastSeenProfileIdKey = "hot_picks_last_seen_profile_id"
    private val hotPicksBatchInfoKey = "hot_picks_batch_Info_key"

    fun hasHotPicksTabIntroSeen(): Boolean {
        return pref.getBoolean(hotPicksTabIntroKey, false)
    }

    fun setHotPicksTabIntroSeen() {
        pref.edit { putBoolean(hotPicksTabIntroKey, true) }
    }

    /**
     * Compares the stored refresh time with the given one and returns true when they differ. That
     * is the case whenever setHotPicksBatchSeen hasn't been called with this value. With nothing
     * stored the stored value is 0, so any nonzero time returns true.
     */
    fun hasHotPicksBatchSeen(nextRefreshUnixTime: Long): Boolean {
        return pref.getLong(hotPicksSeenKey, 0L) != nextRefreshUnixTime
    }

    fun setHotPicksBatchSeen(nextRefreshUnixTime: Long) {
        pref.edit { putLong(hotPicksSeenKey, nextRefreshUnixTime) }
    }

    fun getLastSeenProfileId(): String? {
        return pref.getString(hotPicksLastSeenProfileIdKey, null)
    }

    fun clearLastSeenProfileId() {
        pref.edit { remove(hotPicksLastSeenProfileIdKey) }
    }

    fun setLastSeenProfileId(id: String) {
        pref.edit { putString(hotPicksLastSeenProfileIdKey, id) }
    }

    /**
     * Used both to write and to parse the batch info string, so a value saved with a different
     * separator no longer parses.
     */
    private val hotPicksBatchInfoSeparator = "---"
    /**
     * Parses the "timestamp---count" string written by setHotPicksBatchInfo; e.g. "T---12" gives
     * ("T", 12). It returns null when the key is unset, when the string doesn't split into exactly
     * two parts, or when the count isn't an Int.
     */
    fun getHotPicksBatchInfo(): Pair<String, Int>? {
        val list = pref.getString(hotPicksBatchInfoKey, null)
            ?: return null
        val values = list.split(hotPicksBatchInfoSeparator)
        if (values.size != 2) return null
        //Timestamp
        // Number of profiles
        val numberOfProfiles = values[1].toIntOrNull() ?: return null
        return Pair(values[0], numberOfProfiles)
    }

    /**
     * A missing expiry date or profile list returns early and keeps the previous batch info. The
     * count saved is the list size, so an empty list stores 0.
     */
    fun setHotPicksBatchInfo(apiRs: HotPicksApiRs) {
        val timestamp = apiRs.expiryDate ?: return
        val numberOfProfiles = apiRs.profileList?.size ?: return
        val dataToSave = timestamp + "$hotPicksBatchInfoSeparator" + numberOfProfiles
        pref.edit {
            putString(hotPicksBatchInfoKey, dataToSave)
        }
    }

    /**
     * Clears the seen marker, the last seen profile and the batch info in one edit; the tab intro
     * flag is kept.
     */
    fun clearHotPicksPref() {
        pref.edit {
            remove(hotPicksSeenKey)
            remove(hotPicksLastSeenProfileIdKey)
            remove(hotPicksBatchInfoKey)
        }
    }

    // FREEMIUM - Flirts Packs Offers
    private val flirtsPaywallShownKey = "flirts_paywall_shown"

    fun getFlirtsPaywallShownCount(): Int {
        return pref.getInt(flirtsPaywallShownKey, 0)
    }

    /**
     * Read-then-write increment of the flirts paywall show count, e.g. 2 becomes 3.
     */
    fun addFlirtsPaywallShownCount() {
        val current = getFlirtsPaywallShownCount()
        pref.edit {
            putInt(flirtsPaywallShownKey, current + 1)
        }
    }

    // FREEMIUM - Flirts returning-customer offer
    /**
     * Key marking that the regular Flirts paywall was opened from the returning-customer offer.
     * Keyed by paywall id so it only affects that offer.
     */
    private fun flirtsReturningOfferRegularPaywallOpenedKey(paywallId: String): String {
        return "flirts_returning_offer_regular_paywall_opened__$paywallId"
    }

    fun setFlirtsReturningOfferRegularPaywallOpened(paywallId: String) {
        pref.edit {
            putBoolean(flirtsReturningOfferRegularPaywallOpenedKey(paywallId), true)
        }
    }

    fun hasFlirtsReturningOfferRegularPaywallOpened(paywallId: String): Boolean {
        return pref.getBoolean(flirtsReturningOfferRegularPaywallOpenedKey(paywallId), false)
    }

    private fun flirtsReturningOfferPurchasedKey(paywallId: String): String {
        return "flirts_returning_offer_purchased__$paywallId"
    }

    fun setFlirtsReturningOfferPurchased(paywallId: String) {
        pref.edit {
            putBoolean(flirtsReturningOfferPurchasedKey(paywallId), true)
        }
    }

    /**
     * Returns false for any paywall id never passed to setFlirtsReturningOfferPurchased.
     */
    fun hasFlirtsReturningOfferPurchased(paywallId: String): Boolean {
        return pref.getBoolean(flirtsReturningOfferPurchasedKey(paywallId), false)
    }

    /**
     * Key for the expiry time of the returning-customer Flirts purchase offer.
     *
     * The expiry is set once and never reset afterwards.
     */
    private fun flirtsReturningOfferExpiresAtKey(paywallId: String): String {
        return "flirts_returning_offer_expires_at__$paywallId"
    }

    /**
     * Only the first call for a paywall id stores an expiry; later calls stop at the contains
     * check, even with a different duration. The duration is raised to at least one minute, and
     * multiplying by 60_000L keeps the product in Long. So 30 minutes gives now + 1,800,000 ms,
     * while 0 or a negative value gives now + 60,000 ms.
     */
    fun ensureFlirtsReturningPurchaseOfferCountdownStarted(paywallId: String, durationMinutes: Int) {
        val key = flirtsReturningOfferExpiresAtKey(paywallId)
        if (pref.contains(key)) return

        val minutes = durationMinutes.coerceAtLeast(1)
        pref.edit {
            putLong(key, System.currentTimeMillis() + minutes * 60_000L)
        }
    }

    /**
     * Returns null when no countdown was started for this id or when the stored value isn't
     * positive. Otherwise it returns the expiry in epoch milliseconds.
     */
    fun getFlirtsReturningPurchaseOfferExpiresAtMillis(paywallId: String): Long? {
        val key = flirtsReturningOfferExpiresAtKey(paywallId)
        if (!pref.contains(key)) return null
        return pref.getLong(key, 0L).takeIf { it > 0L }
    }

    // Property forms of the accessors above, as most callers read them.
    val accountFbId: String?
        @JvmName("accountFbIdValue") get() = getAccountFbId()
    val accountInternalId: Long
        @JvmName("accountInternalIdValue") get() = getAccountInternalId()
    val adsInPicksLikedProfileCount: Int
        @JvmName("adsInPicksLikedProfileCountValue") get() = getAdsInPicksLikedProfileCount()
    val authType: String?
        @JvmName("authTypeValue") get() = getAuthType()
    /**
     * Each read re-parses the stored string and returns a new list.
     */
    val blackList: MutableList<String>
        @JvmName("blackListValue") get() = getBlackList()
    val fcmToken: String?
        @JvmName("fcmTokenValue") get() = getFcmToken()
    val flirtsPaywallShownCount: Int
        @JvmName("flirtsPaywallShownCountValue") get() = getFlirtsPaywallShownCount()
    val gaAppInstanceId: String?
        @JvmName("gaAppInstanceIdValue") get() = getGaAppInstanceId()
    val gaSessionId: Long?
        @JvmName("gaSessionIdValue") get() = getGaSessionId()
    val historyFlirt: Pair<Long, String>?
        @JvmName("historyFlirtValue") get() = getHistoryFlirt()
    val isDebugCoreExpSurveyCooldownEnabled: Boolean
        @JvmName("isDebugCoreExpSurveyCooldownEnabledValue") get() = isDebugCoreExpSurveyCooldownEnabled()
    val isSecureScreensEnabledFromDebugMenu: Boolean
        @JvmName("isSecureScreensEnabledFromDebugMenuValue") get() = isSecureScreensEnabledFromDebugMenu()
    val isSecureScreensEnabledFromDebugMenuSet: Boolean
        @JvmName("isSecureScreensEnabledFromDebugMenuSetValue") get() = isSecureScreensEnabledFromDebugMenuSet()
    val jwt: String?
        @JvmName("jwtValue") get() = getJwt()
    val lastCheckNewVisitorsUnixTime: Long
        @JvmName("lastCheckNewVisitorsUnixTimeValue") get() = getLastCheckNewVisitorsUnixTime()
    val lastCoreExpSurveyShownTimestamp: Long
        @JvmName("lastCoreExpSurveyShownTimestampValue") get() = getLastCoreExpSurveyShownTimestamp()
    val lastSeenProfileId: String?
        @JvmName("lastSeenProfileIdValue") get() = getLastSeenProfileId()
    val savedFilterId: String
        @JvmName("savedFilterIdValue") get() = getSavedFilterId()
    val viewedFilterIdList: List<String>
        @JvmName("viewedFilterIdListValue") get() = getViewedFilterIdList()
    /**
     * The var properties also rename their setters to avoid the same clash, e.g. with
     * setFlagrConfigs. An assignment goes through the matching set function, so it behaves exactly
     * like calling it.
     */
    var flagrConfigs: String
        @JvmName("flagrConfigsValue") get() = getFlagrConfigs()
        @JvmName("flagrConfigsUpdate") set(value) = setFlagrConfigs(value)
    var likesQuota: Int
        @JvmName("likesQuotaValue") get() = getLikesQuota()
        @JvmName("likesQuotaUpdate") set(value) = setLikesQuota(value)
    var likesQuotaRefreshTimestamp: String
        @JvmName("likesQuotaRefreshTimestampValue") get() = getLikesQuotaRefreshTimestamp()
        @JvmName("likesQuotaRefreshTimestampUpdate") set(value) = setLikesQuotaRefreshTimestamp(value)
    /**
     * Assignment goes through setMaxAge, so the value read back is the coerced one, not
     * necessarily the one assigned; minAge works the same way.
     */
    var maxAge: Int
        @JvmName("maxAgeValue") get() = getMaxAge()
        @JvmName("maxAgeUpdate") set(value) = setMaxAge(value)
    var minAge: Int
        @JvmName("minAgeValue") get() = getMinAge()
        @JvmName("minAgeUpdate") set(value) = setMinAge(value)
    var picksEmptyReason: String?
        @JvmName("picksEmptyReasonValue") get() = getPicksEmptyReason()
        /**
         * setPicksEmptyReason takes a non-null String, so assigning null stores an empty string,
         * and the property then reads "" rather than null.
         */
        @JvmName("picksEmptyReasonUpdate") set(value) = setPicksEmptyReason(value.orEmpty())
    var picksRefreshTimestamp: String
        @JvmName("picksRefreshTimestampValue") get() = getPicksRefreshTimestamp()
        @JvmName("picksRefreshTimestampUpdate") set(value) = setPicksRefreshTimestamp(value)
}
