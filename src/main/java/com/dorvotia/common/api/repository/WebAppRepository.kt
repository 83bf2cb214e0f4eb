/*
 * Connects the app to its web API for the signed-in account. Each call builds a request from
 * AccountManager state and saved preferences, sends it through WebAppService, and writes the reply
 * back to the in-memory account cache, the local database, preferences, or shared helpers such as
 * VirtualGoodsHelper and MissionManager. Calls take several forms: IoTemplate subclasses whose
 * loadFromNetwork result is passed to convert and exposed as LiveData of IoStatus, IoTemplateAsync
 * objects started without a result, and suspend functions that catch errors and return null.
 * Account edits all go through updateAccountFromEditProfile, so the cache, database and
 * virtual-goods state change together. The like, date and flirt paths share quota bookkeeping and
 * match handling, and they post events on BusProvider for screens to observe.
 */
package com.dorvotia.common.api.repository

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.analytics.sendAccountUserProperties
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.api.io.IoTemplateAsync
import com.dorvotia.common.api.service.WebAppService
import com.dorvotia.common.api.service.WebappPhoneNumberCheckService
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.events.AcceptFlirtRequestBroadcastEvent
import com.dorvotia.common.events.BlockUserEvent
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LikesMissionEvent
import com.dorvotia.common.events.MatchEvent
import com.dorvotia.common.events.OutOfQuotaAfterLikeSentEvent
import com.dorvotia.common.events.ReportUserEvent
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.feature_picks_preferences.util.enableAutoExpandDistanceForApiRequest
import com.dorvotia.common.feature_picks_preferences.util.getPicksMaxDistanceForApiRequest
import com.dorvotia.common.feature_rating.model.RatingPromptApiRs
import com.dorvotia.common.managers.MissionManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.managers.ableToSendLike
import com.dorvotia.common.model.ClaimRewardRq
import com.dorvotia.common.model.DatingActionRq
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.FcmMessageIdRq
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.model.FlagrConfigRq
import com.dorvotia.common.model.FreshFacesRs
import com.dorvotia.common.model.LikedHistoryRs
import com.dorvotia.common.model.LivenessVerificationRs
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.LocationUpdateWrapper
import com.dorvotia.common.model.MessageThreadApiRs
import com.dorvotia.common.model.MissionDetails
import com.dorvotia.common.model.MissionsRs
import com.dorvotia.common.model.PurchaseApiRq
import com.dorvotia.common.model.PurchaseApiRs
import com.dorvotia.common.model.PurchaseFlirtsApiRsData
import com.dorvotia.common.model.RequestAsuRq
import com.dorvotia.common.model.SendFlirtRq
import com.dorvotia.common.model.SendIceBreakerGameRq
import com.dorvotia.common.model.SendMessageRs
import com.dorvotia.common.model.SendTextMessageRq
import com.dorvotia.common.model.SkipProfileRq
import com.dorvotia.common.model.UpdateAccountBioRq
import com.dorvotia.common.model.UpdateAccountDtxRq
import com.dorvotia.common.model.UpdateAccountEthnicityRq
import com.dorvotia.common.model.UpdateAccountGenderPreferenceRq
import com.dorvotia.common.model.UpdateAccountHeightRq
import com.dorvotia.common.model.UpdateAccountHighlightsRq
import com.dorvotia.common.model.UpdateAccountIntentionsRq
import com.dorvotia.common.model.UpdateAccountLocationAndDeviceInfoRq
import com.dorvotia.common.model.UpdateAccountLocationRq
import com.dorvotia.common.model.UpdateAccountPicturesRq
import com.dorvotia.common.model.UpdateAccountRelationshipStatusRq
import com.dorvotia.common.model.UpdateAccountSexualityRq
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.hot_picks.HotPicksApiRs
import com.dorvotia.common.model.hot_picks.SkipHotPicksProfileRq
import com.dorvotia.common.model.hot_picks.VisitHotPicksProfileRq
import com.dorvotia.common.model.ice_breaker.IceBreakerGameAnswerModel
import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.model.ice_breaker.ReplyIceBreakerGameRq
import com.dorvotia.common.model.ice_breaker.ReplyIceBreakerGameRs
import com.dorvotia.common.model.matches.MatchesApisRs
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.send_like_rs.SendLikeRs
import com.dorvotia.common.model.send_like_rs.toMatchEvent
import com.dorvotia.common.model.visitors.DeclineVisitorRq
import com.dorvotia.common.model.visitors.FilteredVisitorsRq
import com.dorvotia.common.model.visitors.VisitorsRq
import com.dorvotia.common.model.visitors.VisitorsRs
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.InstantLoginPreferences
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.third_party_service.AppsFlyerHelper
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.view_helper.handleBioForDisplay
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

/**
 * One injected instance holds the service clients, database helper and preference stores. The
 * private template classes below keep a reference back to it so that their convert steps can reuse
 * its account-update and blacklist helpers.
 */
@Singleton
class WebAppRepository @Inject internal constructor(
        @ApplicationContext private val appContext: Context,
        internal val serviceK: WebAppService,
        internal val phoneNumberCheckService: WebappPhoneNumberCheckService,
        private val dbHelper: AppDbHelper,
        internal val pref: AppPref,
        private val configPresetsPref: ConfigPresetsPreferences,
        private val instantLoginPref: InstantLoginPreferences
) {

    /**
     * Sends the delete request for the current account id. The reply carries no data, so convert
     * does nothing and callers only observe success or failure through the LiveData status.
     */
    private class DeleteAccount(private val repository: WebAppRepository) : IoTemplate<Unit, Unit>() {

        override suspend fun loadFromNetwork() {
            repository.serviceK.deleteAccount(repository.getAccountFbId())
        }

        override suspend fun convert(a: Unit) {
        }
    }

    /**
     * Height goes to the server as whole inches. Example: 5 ft 10 in is sent as 70.
     */
    private class UpdateAccountHeight(private val repository: WebAppRepository, private val heightInInches: Int): IoTemplate<Account, Account>() {

        /**
         * The server replies with the full updated Account, not only the changed field, so convert
         * can replace every local copy at once.
         */
        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountHeight(
                    repository.getAccountFbId(),
                    UpdateAccountHeightRq(heightInInches)
            )
        }

        /**
         * Every account-edit template ends here, so local state changes only after the server has
         * accepted the edit and returned the account.
         */
        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Updates three copies in order: the converted in-memory account, the database row, and then
     * the virtual-goods state checked against the settings in the returned account. Edit paths
     * that return an Account from the server, including the suspend location, picture and bio
     * updates, call this so none of the copies falls behind.
     */
    internal suspend fun updateAccountFromEditProfile(account: Account) {
        updateAccountDataCachedInMemory(account)

        dbHelper.accountDao.updateAccount(account)

        VirtualGoodsHelper.validateVirtualGoodFromUpdateSettingsApi(account)
    }

    /**
     * Follows the same pattern as the height template. A null key is passed through unchanged in
     * the request body.
     */
    private class RequestUpdateAccountEthnicity(private val repository: WebAppRepository, private val ethnicityKey: String?) : IoTemplate<Account, Account>() {

        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountEthnicity(
                    repository.getAccountFbId(),
                    UpdateAccountEthnicityRq(ethnicityKey)
            )
        }

        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Same pattern: sends the relationship status key, which may be null, and applies the returned
     * account locally.
     */
    private class UpdateAccountRelationshipStatus(private val repository: WebAppRepository, private val relationshipStatusKey: String?) : IoTemplate<Account, Account>() {

        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountRelationshipStatus(
                    repository.getAccountFbId(),
                    UpdateAccountRelationshipStatusRq(relationshipStatusKey)
            )
        }

        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Same pattern: sends the sexuality key, which may be null, and applies the returned account
     * locally.
     */
    private class UpdateAccountSexuality(private val repository: WebAppRepository, private val sexualityKey: String?) : IoTemplate<Account, Account>() {

        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountSexuality(
                    repository.getAccountFbId(),
                    UpdateAccountSexualityRq(sexualityKey)
            )
        }

        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Sends both lists together in one body, so an edit to either list must resend the other list
     * as well.
     */
    private class UpdateAccountDtx(private val repository: WebAppRepository,
                                   private val downToMeetList: List<String>,
                                   private val downToTryList: List<String>)
        : IoTemplate<Account, Account>() {

        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountDtx(
                    repository.getAccountFbId(),
                    UpdateAccountDtxRq(downToMeetList, downToTryList)
            )
        }

        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Unlike the other list edits, intentions go to the server as one joined string.
     */
    private class UpdateAccountIntentions(private val repository: WebAppRepository,
                                          private val intentionKeyList: List<String>?) : IoTemplate<Account, Account>() {

        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountIntentions(
                    repository.getAccountFbId(),
                    UpdateAccountIntentionsRq(intentionKeyList?.joinToString(separator = ";"))
            )
        }

        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Highlights go to the server as a list, without joining, and the returned account is applied
     * locally.
     */
    private class UpdateAccountHighlights(private val repository: WebAppRepository,
                                          private val highlightList: List<String>) : IoTemplate<Account, Account>() {

        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountHighlights(
                    repository.getAccountFbId(),
                    UpdateAccountHighlightsRq(highlightList)
            )
        }

        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Sends the gender preference string for the current account and applies the returned account
     * locally.
     */
    private class UpdateAccountGenderPreference internal constructor(private val repository: WebAppRepository,
                                                                     private val genderPreference: String)
        : IoTemplate<Account, Account>() {

        override suspend fun loadFromNetwork(): Account {
            return repository.serviceK.updateAccountGenderPreference(
                    repository.getAccountFbId(),
                    UpdateAccountGenderPreferenceRq(genderPreference)
            )
        }

        override suspend fun convert(a: Account): Account {
            repository.updateAccountFromEditProfile(a)
            return a
        }
    }

    /**
     * Fetches the remaining flirt count for the account and passes it straight to
     * VirtualGoodsHelper. Nothing is returned to the caller.
     */
    private class RequestAsyncAccountRemainingFlirts internal constructor(private val repository: WebAppRepository)
        : IoTemplateAsync() {

        override suspend fun execute() {
            VirtualGoodsHelper.updateRemainingFlirts(repository.serviceK.asyncAccountRemainingFlirts())
        }
    }

    /**
     * Blocks a user on the server and only then updates local state.
     */
    private class BlockUser internal constructor(private val repository: WebAppRepository,
                                                        private val targetUserId: String)
        : IoTemplate<Unit, Unit>() {

        override suspend fun loadFromNetwork() {
            return repository.serviceK.block(targetUserId)
        }

        /**
         * After the server accepts the block, the id is added to the local blacklist, a
         * BlockUserEvent is posted so open screens can react, and a skip is recorded with no
         * filter id. The skip is a separate fire-and-forget request, so its failure does not
         * affect this result.
         */
        override suspend fun convert(a: Unit) {
            repository.addProfileIdToBlackList(targetUserId)
            BusProvider.get().post(BlockUserEvent(targetUserId))

            repository.markProfileSkipped(targetUserId, null)
        }
    }

    /**
     * Reports a user with a reason and source. Unlike a block, it changes no local state and only
     * posts ReportUserEvent once the server call succeeds.
     */
    private class ReportUser internal constructor(private val repository: WebAppRepository,
                                                         private val targetUserId: String,
                                                         private val reason: String,
                                                         private val source: String)
        : IoTemplate<Unit, Unit>() {

        override suspend fun loadFromNetwork() {
            return repository.serviceK.reportUser(targetUserId, reason, source)
        }

        override suspend fun convert(a: Unit) {
            BusProvider.get().post(ReportUserEvent(targetUserId))
        }
    }

    /**
     * doConversion runs before the account is cached, so readers of AccountManager see the
     * converted fields.
     */
    private fun updateAccountDataCachedInMemory(account: Account) {
        account.doConversion()
        AccountManager.cacheAccount(account)
    }

    /**
     * Fetches the account and the purchase history at the same time and waits for both before
     * deciding. Neither helper throws, because each returns null on error, so one failing request
     * does not cancel the other.
     */
    suspend fun syncAccountAndPurchaseHistory(): Account? = coroutineScope {
        val accountRq = async { getAccount() }
        val purchaseRq = async { getPurchaseHistory() }

        val newAccount = accountRq.await()
        val purchaseRs = purchaseRq.await()

        // Without an account nothing is validated. A null purchase history on its own still lets
        // validation and event logging run with the account.
        if (newAccount == null) return@coroutineScope null

        VirtualGoodsHelper.validateVirtualGoodFromSettingsAndPurchaseHistory(newAccount, purchaseRs)
        AppsFlyerHelper.logAccountStatusEvent(appContext, pref, newAccount)
        return@coroutineScope newAccount
    }

    /**
     * Returns null on any exception, so a failed history fetch looks the same as having no history
     * to callers.
     */
    private suspend fun getPurchaseHistory(): PurchaseApiRs? {
        return try {
            serviceK.getPurchases(getAccountFbId())
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Applies the fetched account to local state before returning it. Any exception from the
     * request or from handleGetAccountResult produces null.
     */
    private suspend fun getAccount(): Account? {
        return try {
            val account = serviceK.asyncAccount(getAccountFbId())
            handleGetAccountResult(account)

            account
        } catch (ignored: Exception) {
            null
        }
    }

    /**
     * Caches the account in memory right away. The database insert is launched on a separate IO
     * coroutine that is not awaited, so it may finish after this method and its caller have
     * returned.
     */
    private fun handleGetAccountResult(account: Account) {
        updateAccountDataCachedInMemory(account)

        CoroutineScope(Dispatchers.IO).launch {
            dbHelper.accountDao.insertAccount(account)
        }

        // The internal id and the instant-login data are saved every time the account is fetched.
        // Instant-login data is stored only when both the saved JWT and the auth type are
        // non-empty.
        pref.saveAccountInternalId(account.internalId)

        val instantLoginJwt = pref.jwt
        val authType = pref.authType
        if (!instantLoginJwt.isNullOrEmpty() && !authType.isNullOrEmpty()) {
            instantLoginPref.setNeededDataForInstantLogin(instantLoginJwt, authType, account)
        }

        account.sendAccountUserProperties(appContext)
    }

    /**
     * Sends coordinates plus device details built from the app context. A null location name is
     * sent as an empty string through orEmpty. On success the returned account goes through the
     * same local update as profile edits, and any failure returns null.
     */
    suspend fun updateAccountDeviceLocationAndInfo(lat: Double, lng: Double, locationName: String?) : Account? {
        try {
            val body = UpdateAccountLocationAndDeviceInfoRq(appContext, lat, lng, locationName.orEmpty())
            val rs = serviceK.updateAccountDeviceLocationAndInfo(getAccountFbId(), body)
            updateAccountFromEditProfile(rs)
            return rs
        } catch (ignored: Exception) {
            return null
        }
    }

    /**
     * Same flow as above, but sends only the Location fields without device details.
     */
    suspend fun updateAccountDeviceLocation(location: Location) : Account? {
        try {
            val body = UpdateAccountLocationRq(location.locationLat, location.locationLng, location.locationName)
            val rs = serviceK.updateAccountDeviceLocation(getAccountFbId(), body)
            updateAccountFromEditProfile(rs)
            return rs
        } catch (ignored: Exception) {
            return null
        }
    }

    fun updateAccountGenderPreference(genderPreference: String) : LiveData<IoStatus<Account>> {
        return UpdateAccountGenderPreference(this, genderPreference).asLiveData()
    }

    fun updateGroupPlaySettings(enableGroupPlay: Boolean?, partner: String?, partnerOptions: String?) : LiveData<IoStatus<Unit>> {
        return UpdateGroupPlaySettingsTemplate(this, enableGroupPlay, partner, partnerOptions).asLiveData()
    }

    /**
     * The avatar origin URL from the reply is stored for instant login before the account is
     * applied, so the login screen can show the new avatar.
     */
    suspend fun updateAccountPictures(avatar: String, additionalPicUrls: String) : Account? {
        try {
            val rs = serviceK.updateAccountPictures(getAccountFbId(), UpdateAccountPicturesRq(avatar, additionalPicUrls))
            instantLoginPref.setAccountAvatarUrl(rs.avatar.origin)
            updateAccountFromEditProfile(rs)
            return rs
        } catch (ignored: Exception) {
            return null
        }
    }

    suspend fun updateAccountBio(bio: String) : Account? {
        try {
            // The bio is passed through handleBioForDisplay before sending, so the server stores
            // the processed text and not the raw input.
            val rs = serviceK.updateAccountBio(getAccountFbId(), UpdateAccountBioRq(handleBioForDisplay(bio)))
            updateAccountFromEditProfile(rs)
            return rs
        } catch (ignored: Exception) {
            return null
        }
    }

    fun updateAccountHighlights(highlightList: List<String>) : LiveData<IoStatus<Account>> {
        return UpdateAccountHighlights(this, highlightList).asLiveData()
    }

    fun requestUpdateAccountIntentions(intentionKeyList: List<String>?) : LiveData<IoStatus<Account>> {
        return UpdateAccountIntentions(this, intentionKeyList).asLiveData()
    }

    fun updateAccountDtx(downToMeetList: List<String>, downToTryList: List<String>) : LiveData<IoStatus<Account>> {
        return UpdateAccountDtx(this, downToMeetList, downToTryList).asLiveData()
    }

    fun requestUpdateAccountSexuality(sexualityKey: String?) : LiveData<IoStatus<Account>> {
        return UpdateAccountSexuality(this, sexualityKey).asLiveData()
    }

    fun requestUpdateAccountRelationshipStatus(relationshipStatusKey: String?) : LiveData<IoStatus<Account>> {
        return UpdateAccountRelationshipStatus(this, relationshipStatusKey).asLiveData()
    }

    fun requestUpdateAccountEthnicity(ethnicityKey: String?) : LiveData<IoStatus<Account>> {
        return RequestUpdateAccountEthnicity(this, ethnicityKey).asLiveData()
    }

    fun updateAccountHeight(heightInInches: Int) : LiveData<IoStatus<Account>> {
        return UpdateAccountHeight(this, heightInInches).asLiveData()
    }

    /**
     * True only when the reply's "status" value equals "ok" in any letter case. For example
     * {"status":"OK"} gives true, while {"status":"error"} or a reply without the key gives false.
     */
    private val isResetMatchesSucceeded: Map<String, String>.() -> Boolean
        get() = { get("status")?.equals("ok", ignoreCase = true) ?: false }

    fun resetMatches() : LiveData<IoStatus<Boolean>> {
        return object : IoTemplate<Map<String, String>, Boolean>() {
            override suspend fun loadFromNetwork(): Map<String, String> {
                return serviceK.resetMatches(getAccountFbId())
            }

            override suspend fun convert(a: Map<String, String>): Boolean {
                return a.isResetMatchesSucceeded()
            }
        }.asLiveData()
    }

    /**
     * Reads the "create" flag from the reply. A missing key counts as false.
     */
    private val isAddRandomVisitorsSucceeded: Map<String, Boolean>.() -> Boolean
        get() = { get("create") ?: false }

    fun addRandomVisitors() : LiveData<IoStatus<Boolean>> {
        return object : IoTemplate<Map<String, Boolean>, Boolean>() {
            override suspend fun loadFromNetwork(): Map<String, Boolean> {
                return serviceK.addRandomVisitorsV4()
            }

            override suspend fun convert(a: Map<String, Boolean>): Boolean {
                return a.isAddRandomVisitorsSucceeded()
            }
        }.asLiveData()
    }

    fun deleteAccount() : LiveData<IoStatus<Unit>> {
        return DeleteAccount(this).asLiveData()
    }

    fun requestAsyncAccountRemainingFlirts() {
        RequestAsyncAccountRemainingFlirts(this).start(true)
    }

    /**
     * Fire-and-forget skip record. The filter id may be null, as it is when a block triggers the
     * skip.
     */
    fun markProfileSkipped(profileId: String, filterId: String?) {
        object : IoTemplateAsync() {
            override suspend fun execute() {
                serviceK.markProfileSkipped(profileId, SkipProfileRq(filterId))
            }
        }.start()
    }

    /**
     * The match and message list fetchers below all return null on any Throwable, so callers
     * cannot tell a network error from a server error.
     */
    suspend fun getAllMatches() : MatchesApisRs? {
        return try {
            serviceK.getAllMatches()
        } catch (ignored: Throwable) {
            null
        }
    }

    suspend fun getMatchesWithMessages(page: Int, itemsPerPage: Int) : MatchesApisRs? {
        return try {
            serviceK.getMatchesWhichHasMessages(page, itemsPerPage)
        } catch (ignored: Throwable) {
            null
        }
    }

    suspend fun getMatchesWithoutMessage(page: Int, itemsPerPage: Int) : MatchesApisRs? {
        return try {
            serviceK.getMatchesWhichHasNoMessage(page, itemsPerPage)
        } catch (ignored: Throwable) {
            null
        }
    }

    suspend fun getFlirtRequests(page: Int, itemsPerPage: Int) : MatchesApisRs? {
        return try {
            serviceK.getFlirtRequestList(true, page, itemsPerPage)
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Page size is fixed at MESSAGE_THREAD_PAGE_LIMITATION (100). The id of the first message in
     * the batch already held is sent as the paging position.
     */
    suspend fun getMessageThreadWithPagination(matchId: String, firstMessageIdInBatch: Long?) : MessageThreadApiRs? {
        return try {
            serviceK.getMessageThreadWithPagination(matchId, MESSAGE_THREAD_PAGE_LIMITATION, firstMessageIdInBatch)
        } catch (ignored: Throwable) {
            null
        }
    }

    fun sendTextMessage(matchId: String, message: String) : LiveData<IoStatus<Boolean>> {
        return object : IoTemplate<SendMessageRs, Boolean>() {
            override suspend fun loadFromNetwork(): SendMessageRs {
                return serviceK.sendTextMessage(matchId, SendTextMessageRq(message))
            }

            override suspend fun convert(a: SendMessageRs): Boolean {
                // A reply without the added flag counts as not sent.
                return a.added ?: false
            }
        }.asLiveData()
    }

    fun sendIceBreakerGame(matchId: String, iceBreakerGameId: Int, answer: String) : LiveData<IoStatus<Boolean>> {
        return object : IoTemplate<SendMessageRs, Boolean>() {
            override suspend fun loadFromNetwork(): SendMessageRs {
                // The match id goes both in the path and in the body, and the message type is the
                // fixed string "icebreaker".
                return serviceK.sendIceBreakerGame(
                    matchId,
                    SendIceBreakerGameRq(
                        matchId, iceBreakerGameId, "icebreaker",
                        IceBreakerGameAnswerModel(answer)
                    )
                )
            }

            override suspend fun convert(a: SendMessageRs): Boolean {
                return a.added ?: false
            }
        }.asLiveData()
    }

    suspend fun getIceBreakerGameMenu(): IceBreakerMenuRs? {
        return try {
            // Only games that pass filterValidGames reach the caller. Any error returns null.
            serviceK.getIceBreakerGames().filterValidGames()
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * The reply is returned to the caller unchanged. No local state is updated here.
     */
    fun replyIceBreakerGame(gameProgressId: Long, answer: String): LiveData<IoStatus<ReplyIceBreakerGameRs>> {
        return object : IoTemplate<ReplyIceBreakerGameRs, ReplyIceBreakerGameRs>() {
            override suspend fun loadFromNetwork(): ReplyIceBreakerGameRs {
                return serviceK.replyIceBreakerGame(
                    gameProgressId,
                    ReplyIceBreakerGameRq(
                        IceBreakerGameAnswerModel(answer)
                    )
                )
            }

            override suspend fun convert(a: ReplyIceBreakerGameRs): ReplyIceBreakerGameRs {
                return a
            }

        }.asLiveData()
    }


    fun blockUser(targetUserId: String) : LiveData<IoStatus<Unit>> {
        return BlockUser(this, targetUserId).asLiveData()
    }

    fun reportUser(targetUserId: String, reason: String, source: String) : LiveData<IoStatus<Unit>> {
        return ReportUser(this, targetUserId, reason, source).asLiveData()
    }

    /**
     * With no device location the request uses 0.0 for both coordinates. The range comes from
     * FlagrConfig and toInt drops any fraction. The page size is fixed at 50.
     */
    private fun createVisitorsRq(filter: VisitorsRq.FilterType, offset: Int) : VisitorsRq {
        val isFemale = AccountManager.isFemale()
        val deviceLocation = AccountManager.getDeviceLocation()
        val lat = deviceLocation?.locationLat ?: 0.0
        val lon = deviceLocation?.locationLng ?: 0.0
        val range = FlagrConfig.getVisitorsLocalDistanceKm().toInt()
        val limitation = 50

        return VisitorsRq(isFemale, filter.value, range, lat, lon, offset, limitation)
    }

    suspend fun getVisitors(offset: Int, filter: VisitorsRq.FilterType) : VisitorsRs? {
        return try {
            val rq = createVisitorsRq(filter, offset)
            serviceK.getVisitors(rq)
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Builds a filtered visitor query with the same defaults of 0.0 coordinates and 50 items per
     * page. Every filter argument may be null and is passed into the request as is.
     */
    suspend fun getFilteredVisitors(offset: Int, selectedIntentionKeys: List<String>?, selectedMinAge: Int?, selectedMaxAge: Int?, selectedMaxDistanceKm: Int?, agreeToGroupPlay: Boolean?, hasPartner: Boolean?, selectedActivityStatus: String?, selectedGenderPref: String?) : VisitorsRs? {
        return try {
            var lat = 0.0
            var lon = 0.0
            val deviceLocation = AccountManager.getDeviceLocation()
            if (deviceLocation != null) {
                lat = deviceLocation.locationLat
                lon = deviceLocation.locationLng
            }

            val rq = FilteredVisitorsRq(AccountManager.isFemale(), 50, offset, lat, lon, selectedIntentionKeys, selectedMinAge, selectedMaxAge, selectedMaxDistanceKm, agreeToGroupPlay, hasPartner, selectedActivityStatus, selectedGenderPref)

            serviceK.getVisitorsWithFilters(rq)
        } catch (ignored: Throwable) {
            null
        }
    }

    /**
     * Nothing is sent when the profile has no uuid.
     */
    fun requestDeclineVisitor(profile: Profile) {
        val uuid = profile.uuid ?: return
        object : IoTemplateAsync() {
            override suspend fun execute() {
                serviceK.declineVisitor(DeclineVisitorRq(uuid))
            }
        }.start(true)
    }

    /**
     * The page size is fixed at 50 items.
     */
    suspend fun getLikedHistory(page: Int) : LikedHistoryRs? {
        return try {
            serviceK.getLikedHistory(page, 50)
        } catch (ignored: Throwable) {
            null
        }
    }

    fun getMissionList() {
        MissionListFetcher(this).start(true)
    }

    /**
     * The server replies with the full mission list after the claim, and
     * MissionManager.updateMissions applies that list locally.
     */
    fun claimReward(rq: ClaimRewardRq) : LiveData<IoStatus<Unit>> {
        return object : IoTemplate<MissionsRs, Unit>() {
            override suspend fun loadFromNetwork(): MissionsRs {
                return serviceK.claimReward(rq)
            }

            override suspend fun convert(a: MissionsRs) {
                MissionManager.updateMissions(a)
            }
        }.asLiveData()
    }

    /**
     * The finally block applies the config in every case, so it runs even on failure. A failed
     * call stores an empty list with succeed false and records the benchmark end time. The
     * function then returns null on failure or the server list on success.
     */
    suspend fun requestBeforeOnboardingFlagr() : List<FlagrConfigItemModel>? {
        var rt: List<FlagrConfigItemModel>? = null
        try {
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FLAGR_BEFORE_ONBOARDING_START)
            val rq = createFlagrRqBody(null, null, FlagrConfigRq.Scenario.BEFORE_ONBOARDING)
            rt = serviceK.getFlagrConfig(getAccountFbId(), rq)
        } catch (ignored: Exception) {
            rt = null
        } finally {
            setFlagrConfig(null, null, FlagrConfigRq.Scenario.BEFORE_ONBOARDING, rt ?: emptyList(), rt != null)
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FLAGR_BEFORE_ONBOARDING_END)
        }
        return rt
    }

    /**
     * Trace: tryCount starts at 0. A failure raises it to 1 and, since 1 <= 2, waits 1000 ms and
     * calls execute again. A second failure gives 2, which retries once more, and a third gives 3,
     * which stops. That makes at most three attempts. Only the last nested call reaches the else
     * branch, which records the end time and retry count and stores the list, or an empty list if
     * every attempt failed.
     */
    suspend fun requestFlagrConfigAfterAccountCreated(lat: Double?, lng: Double?, scenario: FlagrConfigRq.Scenario) {
        val maxRetryTimes = 2
        var tryCount = 0
        var succeed = false
        var targetFlagrList = emptyList<FlagrConfigItemModel>()

        // Retries after a delay until it succeeds or the retry limit is reached
        suspend fun execute() {
            try {
                if (tryCount == 0) {
                    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FLAGR_LOGIN_START)
                }

                val rq = createFlagrRqBody(lat, lng, scenario)
                targetFlagrList = serviceK.getFlagrConfig(getAccountFbId(), rq)
                succeed = true
            } catch (e: Exception) {
                tryCount += 1
            } finally {
                if (!succeed && tryCount <= maxRetryTimes) {
                    delay(1000)
                    execute()
                } else {
                    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FLAGR_LOGIN_END)
                    AppOpenBenchmark.setItemCount(AppOpenBenchmark.BenchmarkItemKey.FLAGR_LOGIN_RETRY_TIMES, tryCount.toLong())
                    setFlagrConfig(lat, lng, scenario, targetFlagrList, succeed)
                }
            }
        }

        execute()
    }

    /**
     * Location may be null, as in the before-onboarding request. Config presets are added only
     * when the stored presets are non-empty.
     */
    private fun createFlagrRqBody(lat: Double? = null, lng: Double? = null, scenario: FlagrConfigRq.Scenario) : FlagrConfigRq {
        return FlagrConfigRq(lat, lng, scenario.value, "android", "75", 1242, getConfigPresets())
    }

    /**
     * Stores the result together with the request context and a success flag, so FlagrConfig keeps
     * the flag even when the list is empty after a failure.
     */
    private fun setFlagrConfig(lat: Double? = null, lng: Double? = null, scenario: FlagrConfigRq.Scenario, configList: List<FlagrConfigItemModel>, succeed: Boolean) {
        FlagrConfig.setConfigs(lat, lng, scenario.value, "75", succeed, pref, configPresetsPref, configList)
    }

    /**
     * Returns true with no message on success, or false with the exception's localized message on
     * failure.
     */
    suspend fun clearConfigPresets() : Pair<Boolean, String?> {
        return try {
            serviceK.clearConfigPresets()
            Pair(true, null)
        } catch (e: Exception) {
            Pair(false, e.localizedMessage)
        }
    }


    /******************************/
    /* Start Of  Like             */
    /******************************/
    fun sendALike(screen: Screen, profile: Profile, newMode: ProfileMode) {
        // Only likes sent from the DPS screen count toward the likes mission. The count is added
        // before the mode check, so a mode that sends nothing still counts. SWIPED_UP sends a date
        // that broadcasts any match, SWIPED_DOWN sends a down, and every other mode sends nothing.
        if (screen == Screen.DPS) { handleLikesMission() }

        when (newMode) {
            ProfileMode.SWIPED_UP -> { sendADate(screen, profile, false, true) }
            ProfileMode.SWIPED_DOWN -> { sendADown(screen, profile) }
            else -> {}
        }
    }

    /**
     * Accepting a flirt request is a date sent with the accept flag. broadcastIfMatch is false, so
     * a resulting match is not posted on the bus from here.
     */
    fun acceptAFlirtRequest(screen: Screen, profile: Profile) {
        sendADate(screen, profile, true, false)
    }

    /**
     * Debug helper that targets a profile by internal id. The body has no profile, and the reply
     * is discarded without touching quota or matches.
     */
    fun sendADebugDown(screen: Screen, profileInternalId: String) : LiveData<IoStatus<Unit>> {
        return object : IoTemplate<SendLikeRs, Unit>() {
            override suspend fun loadFromNetwork(): SendLikeRs {
                return serviceK.sendBang(profileInternalId, createSendLikesBody(screen, null))
            }

            override suspend fun convert(a: SendLikeRs) {
            }
        }.asLiveData()
    }

    /**
     * Runs in its own IO coroutine that the caller cannot cancel or observe. A success updates
     * quota and broadcasts any match, and a failure is only checked for the 422 quota case.
     */
    private fun sendADown(screen: Screen, profile: Profile) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val rs = serviceK.sendBang(profile.profileId, createSendLikesBody(screen, profile))
                handleSendLikeRs(screen, profile, ProfileMode.SWIPED_DOWN, rs, false, true)
            } catch (e: Exception) {
                check422ErrorForSendLike(e)
            }
        }
    }

    fun sendADebugDate(screen: Screen, profileInternalId: String) : LiveData<IoStatus<Unit>> {
        return object : IoTemplate<SendLikeRs, Unit>() {
            override suspend fun loadFromNetwork(): SendLikeRs {
                return serviceK.sendHang(profileInternalId, createSendLikesBody(screen, null))
            }

            override suspend fun convert(a: SendLikeRs) {
            }
        }.asLiveData()
    }

    /**
     * The accept event is posted only after the server accepts the date, and before the reply is
     * handled. A failure posts nothing except the possible out-of-quota event.
     */
    private fun sendADate(screen: Screen, profile: Profile, acceptFlirtRequest: Boolean, broadcastIfMatch: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val rs = serviceK.sendHang(profile.profileId, createSendLikesBody(screen, profile))
                if (acceptFlirtRequest) {
                    BusProvider.get().post(AcceptFlirtRequestBroadcastEvent(profile.profileId))
                }

                handleSendLikeRs(screen, profile, ProfileMode.SWIPED_UP, rs, false, broadcastIfMatch)
            } catch (e: Exception) {
                check422ErrorForSendLike(e)
            }
        }
    }

    /**
     * Debug variant of sending a flirt. It updates the remaining flirts and stores the custom
     * message in history, but does no match handling.
     */
    fun sendADebugFlirt(screen: Screen, profileInternalId: String, customFlirtMessageId: Long?, customFlirtMessage: String?, presetFlirtMessage: String?) : LiveData<IoStatus<Unit>> {
        return object : IoTemplate<SendLikeRs, Unit>() {
            override suspend fun loadFromNetwork(): SendLikeRs {
                val rq = SendFlirtRq(screen, customFlirtMessageId, customFlirtMessage, presetFlirtMessage)
                return serviceK.sendFlirt(profileInternalId, rq)
            }

            override suspend fun convert(a: SendLikeRs) {
                VirtualGoodsHelper.updateRemainingFlirts(a)

                if (a.flirtMessageId != null && customFlirtMessage != null) {
                    pref.saveHistoryFlirt(a.flirtMessageId, customFlirtMessage)
                }
            }
        }.asLiveData()
    }

    /**
     * The match is returned through the LiveData rather than broadcast, because broadcastIfMatch
     * is false. The reply is saved to flirt history only when the server returns a message id and
     * a custom message was sent. Mode CRUSH and fromFlirt true go into match creation and event
     * logging.
     */
    fun sendAFlirt(screen: Screen, profile: Profile, customFlirtMessageId: Long?, customFlirtMessage: String?, presetFlirtMessage: String?) : LiveData<IoStatus<MatchEvent?>> {
        return object : IoTemplate<SendLikeRs, MatchEvent?>() {
            override suspend fun loadFromNetwork(): SendLikeRs {
                val rq = SendFlirtRq(screen, customFlirtMessageId, customFlirtMessage, presetFlirtMessage)
                return serviceK.sendFlirt(profile.profileId, rq)
            }

            override suspend fun convert(a: SendLikeRs): MatchEvent? {
                if (a.flirtMessageId != null && customFlirtMessage != null) {
                    pref.saveHistoryFlirt(a.flirtMessageId, customFlirtMessage)
                }
                VirtualGoodsHelper.updateRemainingFlirts(a)
                return handleSendLikeRs(screen, profile, ProfileMode.CRUSH, a, true, false)
            }

        }.asLiveData()
    }

    /**
     * The saved filter id is attached to every like body. The profile may be null, as it is for
     * the debug calls.
     */
    private fun createSendLikesBody(screen: Screen, profile: Profile?) : DatingActionRq {
        return DatingActionRq(screen, pref.getSavedFilterId(), profile)
    }

    /**
     * Example: the first like posts (1, true, true), the tenth posts (10, false, false) and also
     * sends the analytics event, and the eleventh posts (11, false, false) with no analytics. The
     * event carries the count, whether the count is still below 10, and whether this is the first
     * like.
     */
    private fun handleLikesMission() {
        pref.addCountOfLikeForLikesMission()
        val countOfLikes = pref.countOfLikesForLikesMission()
        if (countOfLikes == 10) {
            AnalyticsManager.sendAnalyticsEvent("likes_mission_complete",
                JSONObject().apply { put("likes_sent", 10) }
            )
        }
        BusProvider.get().post(LikesMissionEvent(countOfLikes, countOfLikes < 10, countOfLikes == 1))
    }

    /**
     * Only an HTTP 422 is treated as out of quota: it sets the stored quota to 0 and posts the
     * event. Every other error is ignored.
     */
    private fun check422ErrorForSendLike(e: Exception) {
        if (e is HttpException && e.code() == 422) {
            pref.setLikesQuota(0)
            BusProvider.get().post(OutOfQuotaAfterLikeSentEvent())
        }
    }

    /**
     * Stores the quota and refresh time from the reply, with 0 and an empty timestamp when they
     * are missing. ableToSendLike then reads those new values, so the out-of-quota event reflects
     * this reply. A match is logged whenever toMatchEvent returns one, but it is posted on the bus
     * only when broadcastIfMatch is true. The event is returned either way.
     */
    private fun handleSendLikeRs(screen: Screen, profile: Profile, mode: ProfileMode, rs: SendLikeRs, fromFlirt: Boolean, broadcastIfMatch: Boolean) : MatchEvent? {
        AppsFlyerHelper.logLikingSomeoneEvent(appContext, profile, mode)
        pref.setLikesQuota(rs.likesQuota ?: 0)
        pref.setLikesQuotaRefreshTimestamp(rs.likesQuotaNextRefreshTimestamp ?: "")

        if (!ableToSendLike(pref)) {
            BusProvider.get().post(OutOfQuotaAfterLikeSentEvent())
        }

        val matchEvent = rs.toMatchEvent(screen, profile, fromFlirt)
        if (matchEvent != null) {
            AppsFlyerHelper.logMatchEvent(appContext, profile)
            if (broadcastIfMatch) {
                BusProvider.get().post(matchEvent)
            }
        }
        return matchEvent
    }
    /******************************/
    /* End Of  Like               */
    /******************************/


    fun getProfileByInternalId(internalId: String) : LiveData<IoStatus<Profile>> {
        // Returns the profile fetched by internal id unchanged.
        return object : IoTemplate<Profile, Profile>() {
            override suspend fun loadFromNetwork(): Profile {
                return serviceK.getProfileByInternalId(internalId)
            }

            override suspend fun convert(a: Profile): Profile {
                return a
            }
        }.asLiveData()
    }

    /**
     * Starts from the remote modifiers, here called M. It appends ":display_rated_profiles" when
     * rated profiles are enabled, the account's location name matches a hot location in any letter
     * case, and the user is not VIP. It appends ":use_rewards" when PROFILE_COMPLETE picks credit
     * remains. With both, the result is M + ":display_rated_profiles:use_rewards". A missing
     * location sends 0.0 coordinates, longitude before latitude.
     */
    suspend fun getDps(filterId: String?, endOfBatch: Boolean): DpsRs? {
        try {
            val location = AccountManager.getLocation()
            val locationName = AccountManager.getLocationName()
            var modifiers = FirebaseRemoteConfig.getModifiers()

            val hotProfilesLocation = FirebaseRemoteConfig.hotProfilesLocation
            val isAllowDisplayRatedProfiles =
                hotProfilesLocation.any { it.equals(locationName, ignoreCase = true) }

            if (FirebaseRemoteConfig.showRatedProfiles() && isAllowDisplayRatedProfiles && !VirtualGoodsHelper.isVip()) {
                modifiers += ":display_rated_profiles"
            }

            val hasPicksMissionCredit = MissionManager.hasMorePicksToUse(MissionDetails.MissionName.PROFILE_COMPLETE)
            if (hasPicksMissionCredit) {
                modifiers += ":use_rewards"
            }

            // A null or blank filter id is sent to the API as "nearby". The distance helpers swap
            // in "nearby" only when the id is null, so a blank id reaches them unchanged.
            val rs = serviceK.getDps(AccountManager.getGenderPreference(), location?.locationLng ?: 0.0, location?.locationLat ?: 0.0,
                                     pref.getMinAge(), pref.getMaxAge(),
                                     if (filterId.isNullOrBlank()) "nearby" else filterId,
                                     modifiers, endOfBatch,
                                     SensitiveFeatureController.enablePicksApiReviewMode(),
                                     pref.getPicksMaxDistanceForApiRequest(filterId ?: "nearby"),
                                     pref.enableAutoExpandDistanceForApiRequest(filterId ?: "nearby"))

            // Credit is used up only when the reply has a profile list and credit existed before
            // the request. Any exception returns null without using credit.
            if (rs.dpsProfileList != null && hasPicksMissionCredit) {
                MissionManager.updateCredit(MissionDetails.MissionName.PROFILE_COMPLETE)
            }
            return rs
        } catch (ignored: Exception) {
            return null
        }
    }

    fun getSavedLocationList() : LiveData<IoStatus<List<Location>>> {
        return object : IoTemplate<List<Location>, List<Location>>() {
            override suspend fun loadFromNetwork(): List<Location> {
                return serviceK.getSavedLocationList(getAccountFbId())
            }

            /**
             * Drops invalid entries and returns them directly if at most MAX_LOCATION_COUNT (5)
             * remain. Otherwise it keeps the device location first, the selected location next,
             * and fills the remaining slots in server order. Example: 8 valid entries with
             * distinct device and selected locations keep 2 + 3, and the other 3 are removed on
             * the server. If one entry is both device and selected, it takes one map slot, 4 more
             * are kept, and 3 are removed.
             */
            override suspend fun convert(a: List<Location>): List<Location> {
                val validLocations = a.filter { it.isValid() }

                if (validLocations.size <= MAX_LOCATION_COUNT) {
                    return validLocations
                }

                val shortestLocationList = LinkedHashMap<String?, Location>()

                val deviceLocation = validLocations.find { it.isDeviceLocation() }
                deviceLocation?.let { shortestLocationList[deviceLocation.locationId] = it }

                val selectedLocation = validLocations.find { it.selected() }
                selectedLocation?.let { shortestLocationList[selectedLocation.locationId] = it }

                val remainingLocationCountToFill = MAX_LOCATION_COUNT - shortestLocationList.size
                val remainingLocations = validLocations.filter { !it.isDeviceLocation() && !it.selected() }

                val filledLocations = remainingLocations.take(remainingLocationCountToFill)

                remainingLocations.drop(remainingLocationCountToFill)
                    .takeIf { it.isNotEmpty() }
                    ?.let { removeExcessiveLocations(it) }

                return shortestLocationList.values + filledLocations
            }

        }.asLiveData()
    }

    /**
     * Deletes the dropped locations on the server without waiting for the result. Only entries
     * with a non-null id are included.
     */
    private fun removeExcessiveLocations(removedLocationList: List<Location>) {
        object : IoTemplateAsync() {
            override suspend fun execute() {
                val locationIds = removedLocationList.mapNotNull { it.id }
                serviceK.updateSavedLocation(getAccountFbId(), LocationUpdateWrapper(null, null, locationIds))
            }
        }.start()
    }

    /**
     * Sends the add, update or remove wrapper and returns the server's new list without the
     * trimming done in getSavedLocationList.
     */
    fun updateSavedLocationList(rqBody: LocationUpdateWrapper) : LiveData<IoStatus<List<Location>>> {
        return object : IoTemplate<List<Location>, List<Location>>() {
            override suspend fun loadFromNetwork(): List<Location> {
                return serviceK.updateSavedLocation(getAccountFbId(), rqBody)
            }

            override suspend fun convert(a: List<Location>): List<Location> {
                return a
            }

        }.asLiveData()
    }

    fun getHistoryFlirt() {
        HistoryFlirtFetcher(this).start(true)
    }

    fun requestCheckPhoneNumberExistence(phoneNumber: String) : LiveData<IoStatus<Unit>> {
        return CheckPhoneNumberExistenceLoader(this, phoneNumber).asLiveData()
    }

    fun requestLivenessVerification(bitmap: Bitmap) : LiveData<IoStatus<LivenessVerificationRs>> {
        return LivenessVerificationLoader(bitmap, this).asLiveData()
    }

    /**
     * Falls back to an empty string when AccountManager has no id, and that value goes into every
     * request that uses it.
     */
    internal fun getAccountFbId() : String {
        return AccountManager.getFbId() ?: ""
    }

    fun sendPnMessageId(pnMessageId: String) {
        object : IoTemplateAsync() {
            override suspend fun execute() {
                serviceK.sendFcmMessageId(FcmMessageIdRq(pnMessageId))
            }
        }.start(true)
    }

    fun requestPaywallSettings() {
        PaywallSettingsSync(this).start(true)
    }

    /**
     * The purchase result is checked against virtual goods before it is returned. Any error
     * returns null.
     */
    suspend fun requestPurchaseASubscription(purchase: Purchase, eventProperties: JSONObject) : PurchaseApiRs? {
        try {
            val result = serviceK.purchaseASubscription(getAccountFbId(), PurchaseApiRq(purchase, eventProperties))
            VirtualGoodsHelper.validateVirtualGoodFromPurchaseResult(result)
            return result
        } catch (ignored: Exception) {
            return null
        }
    }

    /**
     * Returns null unless the reply reports success and carries data. On success it marks the
     * paywall offer as bought, updates the flirt count, records the purchase time, and then
     * refreshes the purchase history. A failed history refresh is swallowed and the data is still
     * returned.
     */
    suspend fun requestPurchaseFlirts(purchase: Purchase, paywallId: String, eventProperties: JSONObject) : PurchaseFlirtsApiRsData? {
        try {
            val result = serviceK.purchaseFlirts(PurchaseApiRq(purchase, eventProperties))
            val resultInternal = if (result.succeed()) result else null
            if (resultInternal == null) { return null }

            val data = resultInternal.data
            if (data == null) { return null }

            pref.setFlirtsReturningOfferPurchased(paywallId)
            VirtualGoodsHelper.updateRemainingFlirts(data)
            VirtualGoodsHelper.addTempFlirtsPurchaseUnixTime()

            getPurchaseHistory()?.let {
                VirtualGoodsHelper.validateVirtualGoodFromPurchaseResult(it)
            }

            return data
        } catch (ignored: Exception) {
            return null
        }
    }

    /**
     * Unlike most fetchers here, this has no try block, so network and HTTP errors reach the
     * caller. The batch size comes from FlagrConfig and the age range from preferences.
     */
    suspend fun getFreshFacesProfileList(page: Int, maxDistanceKm: Int): FreshFacesRs {
        return serviceK.getFreshFacesProfileList(page,
                                                 FlagrConfig.freshFacesBatchSize,
                                                 maxDistanceKm,
                                                 pref.getMinAge(),
                                                 pref.getMaxAge())
    }

    /**
     * Nothing is sent when the profile has no uuid.
     */
    fun requestAsu(profile: Profile) {
        val uuid = profile.uuid ?: return
        object : IoTemplateAsync() {
            override suspend fun execute() {
                serviceK.requestAsu(RequestAsuRq(uuid))
            }
        }.start()
    }

    internal fun requestRatingPrompt(callback: (RatingPromptApiRs) -> Unit) {
        RatingPromptSync(this, callback).start()
    }

    fun markRatingPromptSeen() {
        object : IoTemplateAsync() {
            override suspend fun execute() {
                serviceK.markRatingPromptSeen()
            }
        }.start()
    }

    /**
     * The retry behavior comes from requestApiWithRetry. The age range is read from preferences
     * each time the request is made.
     */
    suspend fun getHotPicks(): HotPicksApiRs? {
        return requestApiWithRetry {
            serviceK.getHotPicks(pref.getMinAge(), pref.getMaxAge())
        }
    }

    fun requestHotPicksProfileVisited(profile: Profile) {
        // Records that a Hot Picks profile was opened, with the source fixed to "hot_tab".
        requestApiWithRetryInBackground {
            serviceK.markHotPicksProfileVisited(VisitHotPicksProfileRq(profile.profileId, "hot_tab"))
        }
    }

    fun requestHotPicksProfileSkipped(profile: Profile) {
        requestApiWithRetryInBackground {
            serviceK.markHotPicksProfileSkipped(SkipHotPicksProfileRq(profile.profileId))
        }
    }

    /**
     * An empty stored preset string becomes null, so the config request sends null rather than an
     * empty value.
     */
    private fun getConfigPresets() : String? {
        return configPresetsPref.getConfigPresets().let { if (it.isEmpty()) null else it }
    }

    /**
     * Adds the id to the blacklist kept in preferences. Block handling calls this before it posts
     * its event.
     */
    private fun addProfileIdToBlackList(profileId: String) {
        pref.addToBlackList(profileId)
    }

    companion object {
        const val ICE_BREAKER_VERSION = 2

        const val MESSAGE_THREAD_PAGE_LIMITATION = 100

        /**
         * Upper bound on saved locations kept by getSavedLocationList. Extra ones are deleted on
         * the server.
         */
        private const val MAX_LOCATION_COUNT = 5
    }
}
