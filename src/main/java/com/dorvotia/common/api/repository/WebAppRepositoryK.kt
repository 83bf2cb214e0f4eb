/*
 * Wraps a Retrofit service for the app's web API and exposes each call in one of three shapes.
 * Some calls return an IoTemplate turned into LiveData with asLiveData. Others are open suspend
 * functions that catch every exception and return null or an empty list. The rest are
 * fire-and-forget Threads that use the blocking Call API. Many requests are keyed by the stored
 * user fbId, and several results are written into shared state: the block list, cached liked
 * profiles, mission credits, saved flirt history and Flagr configs. The service and preferences
 * exist only after init, so no call may run before AndroidAnnotations injects this bean.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.Datastore
import com.dorvotia.common.api.OkHttpProvider
import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.api.service.WebAppServiceK
import com.dorvotia.common.app.ApplicationMain
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.RemoteConfigManager
import com.dorvotia.common.feature_action.CachedActionDataManager
import com.dorvotia.common.feature_debug.api.InternalUserModel
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomVhModel
import com.dorvotia.common.feature_message.list.MessageListVhModel
import com.dorvotia.common.managers.MissionManager
import com.dorvotia.common.model.ChatRoomWyrUpdateResultModel
import com.dorvotia.common.model.ClaimRewardRq
import com.dorvotia.common.model.DatingActionRq
import com.dorvotia.common.model.DatingRoom
import com.dorvotia.common.model.DeleteUserFieldRs
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.FlagrConfigItemModel
import com.dorvotia.common.model.FlagrConfigRq
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.IceBreakerGameAnswerModel
import com.dorvotia.common.model.IceBreakerGameAnswerRq
import com.dorvotia.common.model.IgConnectionRq
import com.dorvotia.common.model.IgConnectionRs
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.LocationUpdateWrapper
import com.dorvotia.common.model.MissionDetails
import com.dorvotia.common.model.MissionsRs
import com.dorvotia.common.model.SendDatingIceBreakerRq
import com.dorvotia.common.model.SendDatingMessageRs
import com.dorvotia.common.model.SendFlirtRq
import com.dorvotia.common.model.SendLikeRs
import com.dorvotia.common.model.SlowModeRs
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.model.UpdateUserHighlightsRq
import com.dorvotia.common.model.User
import com.dorvotia.common.model.Visitor
import com.dorvotia.common.preferences.PreferencesUtil
import com.dorvotia.common.pv.MatchPv
import com.dorvotia.common.utils.AppOpenBenchmark
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.hasRequestSucceed

import okhttp3.OkHttpClient

import org.androidannotations.annotations.AfterInject
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@EBean
open class WebAppRepositoryK {

    /**
     * Application instance. It builds PreferencesUtil and is used to look up the WebAppRepository_
     * singleton in getDps.
     */
    @RootContext
    lateinit var context: ApplicationMain

    /**
     * Shared by every request and replaced wholesale by buildService. It is lateinit, so touching
     * it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var serviceK: WebAppServiceK

    /**
     * Source of the user ids, the block list, the age range and the flirt history used throughout
     * the class.
     */
    private lateinit var pref: PreferencesUtil

    /**
     * Runs only after the context is injected, which PreferencesUtil needs. Without it, both
     * lateinit fields stay unset.
     */
    @AfterInject
    fun init() {
        pref = PreferencesUtil(context)
        buildService()
    }

    /**
     * Builds a fresh Retrofit instance each time it is called. Retrofit needs a base URL ending in
     * "/", which both URLs from getBaseUrl have. Gson converts every request and response body.
     */
    fun buildService(client: OkHttpClient = OkHttpProvider.get().client) {
        serviceK = Retrofit.Builder()
            .client(client)
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WebAppServiceK::class.java)
    }

    /**
     * Swaps in a client built around the given JWT. Every later call on this repository uses that
     * client until buildService is called again.
     */
    fun buildServiceWithAuthHeader(jwt: String) {
        val client = OkHttpProvider.get().buildDownClientWithToken(jwt)
        buildService(client)
    }

    /**
     * Picks the staging or production host by build flavor.
     */
    private fun getBaseUrl(): String {
        return if (FlavorUtil.isStaging())
            "https://staging.dating-app.example/api/"
        else
            "https://dating-app.example/api/"
    }

    fun getUser() = object : IoTemplate<User, User>() {
        override suspend fun loadFromNetwork(): User {
            return serviceK.getUser(getUserFbId())
        }

        override suspend fun convert(a: User) = a
    }.asLiveData()


    /**
     * Any exception, whether from the network, HTTP or parsing, collapses to null, so callers
     * cannot tell failure kinds apart.
     */
    open suspend fun updateUserPhotosAndBio(leadingPictureUrl: String, otherPictureUrls: String,
                                       bio: String): User? {
        try {
            return serviceK.updateUserPhotosAndBio(getUserFbId(), leadingPictureUrl,
                otherPictureUrls, bio)
        } catch (e: Exception) {
            return null
        }
    }

    open suspend fun updateUserDeviceLocation(lat: Double, lng: Double, locationName: String): User? {

        try {
            // The START and END benchmark marks bracket only the network call. If the call throws,
            // the END mark is never set.
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.UPDATE_DEVICE_LOCATION_START)

            val user = serviceK.updateUserCurrentLocation(getUserFbId(), lat, lng, locationName,
                    "21")

            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.UPDATE_DEVICE_LOCATION_END)

            return user
        } catch (e: Exception) {
            return null
        }
    }

    fun updateUserHighlights(highlightList: List<String>) = object : IoTemplate<User, User>() {
        override suspend fun loadFromNetwork() = serviceK.updateUserHighlights(
            getUserFbId(), UpdateUserHighlightsRq(highlightList))

        override suspend fun convert(a: User) = a
    }.asLiveData()

    open suspend fun updateUserWork(work: String?): User? {
        try {
            return serviceK.updateUserWork(getUserFbId(), work)
        } catch (e: Exception) {
            return null
        }
    }

    fun updateUserHeight(heightInInches: Int) = object : IoTemplate<User, User>() {
        override suspend fun loadFromNetwork() = serviceK.updateUserHeight(
                getUserFbId(), heightInInches)

        override suspend fun convert(a: User) = a
    }.asLiveData()

    /**
     * The response body is ignored. Observers only learn that the request completed, through the
     * Unit result.
     */
    fun deleteUserFieldsLiveData(deleteHeight: Boolean) =
        object : IoTemplate<DeleteUserFieldRs, Unit>() {
            override suspend fun loadFromNetwork(): DeleteUserFieldRs? =
                serviceK.deleteUserFields(getUserFbId(), deleteHeight = deleteHeight)

            override suspend fun convert(a: DeleteUserFieldRs) {
            }
        }.asLiveData()

    /**
     * Errors are swallowed, so callers get no signal of success or failure.
     */
    open suspend fun deleteUserFieldsBackground(deleteWork: Boolean) {
        try {
            serviceK.deleteUserFields(getUserFbId(), deleteWork)
        } catch (e : Exception) {
            // failures are ignored
        }
    }

    /**
     * The status check ignores case. For example, {"status":"OK"} gives true, {"status":"fail"}
     * gives false, and a missing key gives null and then false.
     */
    private fun resetMatchesIsSucceed(map: Map<String, String>) = map["status"]?.equals("ok", true)?: false

    fun resetMatches() = object : IoTemplate<Map<String, String>, Boolean>() {
        override suspend fun loadFromNetwork() = serviceK.resetMatches(getUserFbId())

        override suspend fun convert(map: Map<String, String>): Boolean {
            return resetMatchesIsSucceed(map)
        }
    }.asLiveData()

    /**
     * A missing "create" key counts as failure. For example, {} gives false and {"create":true}
     * gives true.
     */
    private fun addRandomVisitorsIsSucceed(map: Map<String, Boolean>) = map["create"]?: false

    fun addRandomVisitors() = object : IoTemplate<Map<String, Boolean>, Boolean>() {

        override suspend fun loadFromNetwork() = serviceK.addRandomVisitors(getUserFbId())

        override suspend fun convert(map: Map<String, Boolean>): Boolean {
            return addRandomVisitorsIsSucceed(map)
        }
    }.asLiveData()

    /**
     * Starts a new thread on every call because execute() blocks, which keeps it off the caller's
     * thread. The response and any error are discarded.
     */
    fun markProfileSkipped(profileId: String){
        Thread {
            try {
                serviceK.markProfileSkipped(profileId).execute()
            } catch (e: Exception) {
                // do nothing
            }
        }.apply { start()}
    }

    /**
     * The block list is read once before the request. Conversations whose sender fbId is on it are
     * dropped. A null message list or any exception gives an empty list.
     */
    open suspend fun getConversationList(): List<MessageListVhModel> {
        try {
            val blackList = getBlackList()
            return ((serviceK.getConversationList().messageList?.filter {
                !blackList.contains(it.sender?.fbId)
            }?.map { MessageListVhModel(it) })) ?: emptyList()
        } catch (e: Exception) {
            return emptyList()
        }
    }

    /**
     * The paging arguments are fixed at 0 and 50, so this returns one batch at most. Entries are
     * filtered against the block list by their own fbId.
     */
    open suspend fun getInboundingLikeList(): List<MessageListVhModel> {
        try {
            val blackList = getBlackList()
            return  serviceK.getInboundingLikeList(0, 50)?.filter {
                !blackList.contains(it.fbId)
            }?.map { MessageListVhModel(it) }?: emptyList()
        } catch (e: Exception) {
            return  emptyList()
        }
    }

    fun getDatingMessageThread(conversationId: String, conversationType: String,
                               targetName: String?, matchOn: String?) =
        object : IoTemplate<DatingRoom, List<ChatRoomVhModel>>() {

            override suspend fun loadFromNetwork(): DatingRoom {
                return serviceK.getDatingRoom(conversationId, conversationType)
            }

            // Each message's send time is converted, and then the list is reversed in place, which
            // mutates the response's messageList. The result is mapped with the current user's
            // internal id and the last-read message id. A null list gives an empty result.
            override suspend fun convert(a: DatingRoom): List<ChatRoomVhModel> {
                return (a.messageList?.let {
                    it.forEach { msg -> msg.convertToSendDateTime() }
                    it.reverse()

                    ChatRoomVhModel.convertFromDating(it, getUserInternalId(), targetName, matchOn,
                        a.lastUserReadMessageId)
                })?: emptyList<ChatRoomVhModel>()
            }
        }.asLiveData()

    fun sendDatingMessage(conversationId: String, conversationType: String, message: String) =
            object : IoTemplate<SendDatingMessageRs, Boolean>() {

                override suspend fun loadFromNetwork(): SendDatingMessageRs {
                    return serviceK.sendDatingMessage(conversationId, conversationType, message)
                }

                // A null "added" flag counts as not sent, the same as false.
                override suspend fun convert(a: SendDatingMessageRs) = a.added == true
            }.asLiveData()

    fun sendDatingIceBreaker(conversationId: String, iceBreakerGameId: Int, answer: String) =
            object : IoTemplate<SendDatingMessageRs, Boolean>() {

                override suspend fun loadFromNetwork(): SendDatingMessageRs {
                    return serviceK.sendDatingIceBreaker(conversationId,
                        SendDatingIceBreakerRq(conversationId, iceBreakerGameId,"icebreaker",
                            IceBreakerGameAnswerModel(answer)))
                }

                override suspend fun convert(a: SendDatingMessageRs) = a.added == true
            }.asLiveData()

    /**
     * The blocked id joins the local block list only in convert, after the response arrives. After
     * that, getConversationList and getInboundingLikeList drop that user's entries.
     */
    fun blockUser(targetUserId: String) = object : IoTemplate<Any, Unit>() {
        override suspend fun loadFromNetwork(): Any = serviceK.blockUser(targetUserId)

        override suspend fun convert(a: Any) {
            addUserToBlackList(targetUserId)
        }
    }.asLiveData()

    fun reportUser(targetUserId: String, reason: String, source: String) =
        object : IoTemplate<Any, Unit>() {
            override suspend fun loadFromNetwork(): Any =
                serviceK.reportUser(targetUserId, reason, source)

            override suspend fun convert(a: Any) {}
        }.asLiveData()

    fun checkSlowMode() = object : IoTemplate<SlowModeRs, SlowModeRs>() {
        override suspend fun loadFromNetwork(): SlowModeRs? = serviceK.checkSlowMode(getUserFbId())

        override suspend fun convert(a: SlowModeRs): SlowModeRs = a
    }.asLiveData()

    /**
     * A suspend variant of checkSlowMode with the same benchmark bracketing as the location
     * update. It returns null on any failure.
     */
    open suspend fun checkSlowModeWithoutLiveData(): SlowModeRs? {
        try {
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.SLOW_MODE_START)

            val rs = serviceK.checkSlowMode(getUserFbId())

            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.SLOW_MODE_END)
            return rs
        } catch (e: Exception) {
            return null
        }
    }

    fun update3SomeSettings(enable3Some: Boolean?, partner: String?, partnerOptions: String?) =
        object : IoTemplate<User, User>() {
            override suspend fun loadFromNetwork(): User? =
                serviceK.updateUser3Some(getUserFbId(), enable3Some, partner, partnerOptions)

            override suspend fun convert(a: User) = a
        }.asLiveData()

    fun getVisitorList(isFemale: Boolean) = object : IoTemplate<List<Visitor>, List<Visitor>>() {
        override suspend fun loadFromNetwork() = serviceK.getVisitorList(isFemale)

        override suspend fun convert(a: List<Visitor>) = a
    }.asLiveData()

    /**
     * The page number is read from CachedActionDataManager when the request runs. Received
     * profiles are appended to that cache through pref. A null profile list leaves the cache
     * untouched and yields an empty list.
     */
    fun getLikeList() = object : IoTemplate<DpsRs, List<Friend>>() {
        override suspend fun loadFromNetwork() = serviceK
            .getLikeList(CachedActionDataManager.youLikedPageNumber)

        override suspend fun convert(dpsRs: DpsRs): List<Friend> {

            return dpsRs.dpsProfileList?.let {
                CachedActionDataManager.addYouLikeList(pref, it)
                it
            }?: emptyList()
        }
    }.asLiveData()

    /**
     * Runs on its own thread with the blocking API. The body is forced non-null only after
     * hasRequestSucceed passes. Any exception, including a null body, is swallowed, and missions
     * then stay as they were.
     */
    fun getMissionList() = Thread {

        try {
            val response = serviceK.getMissionList().execute()

            if (hasRequestSucceed(response))
                MissionManager.updateMissions(response.body()!!)
        } catch (e: Exception) {
            // do nothing here
        }
    }.start()

    fun claimReward(rq : ClaimRewardRq) = object : IoTemplate<MissionsRs, Unit>() {
        override suspend fun loadFromNetwork() = serviceK.claimReward(rq)

        // Claiming a reward replaces the mission state with the server's returned missions.
        override suspend fun convert(a: MissionsRs) {
            MissionManager.updateMissions(a)
        }
    }.asLiveData()

    fun getIceBreakerGames() = object :
            IoTemplate<SnapMatchChatRoomGameModel, SnapMatchChatRoomGameModel>() {
        override suspend fun loadFromNetwork() = serviceK.getIceBreakerGames()

        // Keeps only games with a non-null id and active exactly true. For example, games with
        // active = null or false, or with no gameId, are removed from both lists.
        override suspend fun convert(a: SnapMatchChatRoomGameModel): SnapMatchChatRoomGameModel {
            return SnapMatchChatRoomGameModel(
                a.wouldYouRatherGameDetailsList?.filter { it.gameId != null && it.active  == true },
                a.photoChallengeGameDataList?.filter { it.gameId != null && it.active  == true },
            )
        }
    }.asLiveData()

    fun replyAIceBreakerGame(answer: String, gameProgressId: Long) =
            object : IoTemplate<ChatRoomWyrUpdateResultModel, ChatRoomWyrUpdateResultModel>() {

        override suspend fun loadFromNetwork() = serviceK.replyAIceBreakerGame(
                gameProgressId, IceBreakerGameAnswerRq(IceBreakerGameAnswerModel(answer)))

        override suspend fun convert(a: ChatRoomWyrUpdateResultModel) = a
    }.asLiveData()

    open suspend fun checkIgConnectStatus(): IgConnectionRs? {
        try {
            return serviceK.checkIgConnectionStatus()
        } catch (e: Exception) {
            return null
        }
    }

    open suspend fun connectIgAccount(igAuthCode: String): IgConnectionRs? {
        try {
            return serviceK.connectIgAccount(IgConnectionRq(igAuthCode))
        } catch (e: Exception) {
            return null
        }
    }

    fun disconnectIgAccount() = object : IoTemplate<Any, Unit>() {
        override suspend fun loadFromNetwork(): Any = serviceK.disconnectIgAccount()

        override suspend fun convert(a: Any) {}
    }.asLiveData()

    fun loadMoreIgPhotos(targetId: String) = object : IoTemplate<IgConnectionRs, List<String>>() {

        override suspend fun loadFromNetwork() = serviceK.loadMoreIgPhotos(targetId)

        // Keeps media that report an image and have a non-null url. For example, three items where
        // one has no image and one has a null url give one url.
        override suspend fun convert(a: IgConnectionRs) =
            (a.igMediaList?.filter { it.hasImage() }?.mapNotNull {it.url})?: emptyList()

    }.asLiveData()

    open suspend fun getInternalUserList(): List<InternalUserModel>? {
        try {
            return serviceK.getInternalUserList()
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Sent before onboarding, so the request carries no coordinates. Whatever arrives is stored as
     * a successful fetch for that scenario.
     */
    fun requestFlagrBeforeProfileCreation() = object : IoTemplate<List<FlagrConfigItemModel>, Unit>() {

        override suspend fun loadFromNetwork() = serviceK.getFlagrConfig(getUserFbId(),
                createFlagrRqBody(scenario = FlagrConfigRq.Scenario.BEFORE_ONBOARDING))

        override suspend fun convert(a: List<FlagrConfigItemModel>) =
                setFlagrConfig(scenario = FlagrConfigRq.Scenario.BEFORE_ONBOARDING,
                        configList = a, succeed = true)
    }.asLiveData()

    /**
     * configs starts empty and succeed starts false, and only a completed call changes them. The
     * END mark and setFlagrConfig run on both paths, so a failure is still recorded in
     * FlagrConfig, as an empty list with succeed false, and an empty list is returned.
     */
    open suspend fun requestFlagrConfig(lat: Double?, lng: Double?, scenario: FlagrConfigRq.Scenario
                                   ): List<FlagrConfigItemModel> {
        var configs = emptyList<FlagrConfigItemModel>()
        var succeed = false

        try {
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FLAGR_API_START)

            val rq = createFlagrRqBody(lat, lng, scenario)
            configs = serviceK.getFlagrConfig(getUserFbId(), rq)
            succeed = true
        } catch (e: Exception) {
        }

        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.FLAGR_API_END)

        setFlagrConfig(lat, lng, scenario, configs, succeed)

        return configs
    }

    /**
     * Coordinates default to null for scenarios without a location. The other request fields are
     * fixed literals.
     */
    private fun createFlagrRqBody(lat: Double? = null, lng: Double? = null,
                              scenario: FlagrConfigRq.Scenario) = FlagrConfigRq(lat, lng,
        scenario.value, "android", "21", 683)


    /**
     * Passes the same fixed literal as the request body, along with the scenario value, so stored
     * configs can be matched to the request that produced them.
     */
    fun setFlagrConfig(lat: Double? = null, lng: Double? = null, scenario: FlagrConfigRq.Scenario,
                  configList: List<FlagrConfigItemModel>, succeed: Boolean) =
            FlagrConfig.setConfigs(lat, lng, scenario.value, "21", succeed,
                    configList)

    fun sendBang(friendInternalId: String, source: MatchPv.MatchSource?) =  object :
            IoTemplate<SendLikeRs, Unit>() {
    override suspend fun loadFromNetwork() = serviceK.sendBang(friendInternalId,
            createSendLikesBody(source))

        override suspend fun convert(a: SendLikeRs) {}
    }.asLiveData()

    fun sendHang(friendInternalId: String, source: MatchPv.MatchSource?) =  object :
            IoTemplate<SendLikeRs, Unit>() {
        override suspend fun loadFromNetwork() = serviceK.sendHang(friendInternalId,
            createSendLikesBody(source))

        override suspend fun convert(a: SendLikeRs) {}
    }.asLiveData()

    fun sendFlirt(friendInternalId: String, customFlirtMessageId: Long?, customFlirtMessage: String?,
                  presetFlirtMessage: String?, source: MatchPv.MatchSource?) =  object :
            IoTemplate<SendLikeRs, Unit>() {

        override suspend fun loadFromNetwork() = serviceK.sendFlirt(friendInternalId,
                SendFlirtRq(source, customFlirtMessageId, customFlirtMessage, presetFlirtMessage))

        // Saves history only when the server returns a flirt message id and a custom message was
        // sent. Preset-only flirts are not saved.
        override suspend fun convert(a: SendLikeRs) {
            a.flirtMessageId?.let { flirtMessageId ->
                customFlirtMessage?.let {
                    pref.saveHistoryFlirt(flirtMessageId, it)
                }
            }
        }

    }.asLiveData()

    /**
     * The bang and hang requests share this body, which carries only the match source.
     */
    private fun createSendLikesBody(source: MatchPv.MatchSource?) = DatingActionRq(source)

    fun getProfileByInternalId(internalId: String) = object : IoTemplate< Friend, Friend>() {

        override suspend fun loadFromNetwork() = serviceK.getProfileByInternalId(internalId)

        override suspend fun convert(a: Friend) = a
    }.asLiveData()

    /**
     * Assembles the modifier string by appending tokens to the remote-config base. For example, a
     * base "m" in a hot location without a subscription and with a pending credit becomes
     * "m:display_rated_profiles:use_rewards". A missing user falls back to gender "both",
     * coordinates 0.0 and an empty location name. A blank filterId becomes "nearby".
     */
    open suspend fun getDps(filterId: String, endOfBatch: Boolean): DpsRs? {

        try {
            val user = WebAppRepository_.getInstance_(context).user

            val locationName = user?.userLocation?.locationName ?: ""

            var modifies = RemoteConfigManager.getModifiers()

            val hotProfilesLocation = RemoteConfigManager.getHotProfilesLocation()
            // Location names are matched ignoring case. An empty name matches only an empty entry
            // in the hot list.
            val hotLocationAt = hotProfilesLocation.any {
                it.equals(locationName, true)
            }


            if (RemoteConfigManager.showRatedProfiles() && hotLocationAt &&
                    !Datastore.getInstance().hasSubscription) {
                modifies += ":display_rated_profiles"
            }

            // hasCredit is captured before the request. The credit is consumed only if that
            // request returns a non-null profile list.
            val hasCredit  = MissionManager.hasMorePicksToUse(MissionDetails.MissionName.PROFILE_COMPLETE)

            if (hasCredit) {
                modifies += ":use_rewards"
            }

            val rs = serviceK.getDps(
                user?.interestedGender?: "both",
                user?.userLocation?.locationLng ?: 0.0,
                user?.userLocation?.locationLat ?: 0.0,
                pref.minAge,
                pref.maxAge,
                filterId.ifBlank { "nearby" },
                modifies,
                true,
                endOfBatch)
            //success
            if (rs.dpsProfileList != null && hasCredit) {
                MissionManager.updateCredit(MissionDetails.MissionName.PROFILE_COMPLETE)
            }
            return rs
        } catch (e: Exception) {
            return null
        }
    }

    fun getSavedLocationList() = object : IoTemplate<List<Location>, List<Location>>() {

        override suspend fun loadFromNetwork() = serviceK.getSavedLocationList(getUserFbId())

        override suspend fun convert(a: List<Location>) = a

    }.asLiveData()

    /**
     * Fire-and-forget on a new thread. Both the response and any error are ignored, so the
     * server-side list may stay unchanged without notice.
     */
    fun requestRemoveExtraLocationsInBackground(rq : LocationUpdateWrapper) = Thread {

        try {
            serviceK.removeExtraLocationsInBackground(getUserFbId(), rq).execute()
        } catch (e: Exception) {
            // do nothing here
        }
    }.start()

    fun updateSavedLocationList(rqBody: LocationUpdateWrapper) =
            object : IoTemplate<List<Location>, List<Location>>() {

        override suspend fun loadFromNetwork(): List<Location> {
            return serviceK.updateSavedLocation(getUserFbId(), rqBody)
        }

        override suspend fun convert(a: List<Location>) = a
    }.asLiveData()

    /**
     * Fetches history page 1, converts every item's timestamp, and keeps only the newest by
     * createdUnixTime. That item is saved only if isValid holds. The let after forEach only orders
     * conversion before selection. An empty body saves nothing.
     */
    fun getHistoryFlirt() = Thread {

        try {
            val response = serviceK.getHistoryFlirt(1).execute()

            if (hasRequestSucceed(response)) {
                response.body()?.apply {
                    this.forEach { it.convertCreatedTimeStamp() }.let {

                        this.maxByOrNull { it.createdUnixTime }?.apply {
                            if (this.isValid) {
                                pref.saveHistoryFlirt(this.flirtMessageId!!, this.flirtMessage!!)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            //do nothing here
        }
    }.start()

    /**
     * Writes to the same preference list that the conversation and like lists filter against.
     */
    fun addUserToBlackList(id: String) = pref.addToBlackList(id)

    /**
     * Falls back to an empty string when no fbId is stored, so requests are still sent in that
     * case.
     */
    private fun getUserFbId() = pref.userFbId?: ""

    private fun getUserInternalId() = pref.userInternalId

    private fun getBlackList() = pref.blackList
}
