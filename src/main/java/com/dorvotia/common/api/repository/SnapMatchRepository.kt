/*
 * Wraps the SnapMatch network service for the pool of profiles, match requests, chat rooms,
 * messages and ice-breaker games. Calls come in two styles: IoTemplate objects that fetch in
 * loadFromNetwork, reshape in convert and are exposed through asLiveData, and suspend functions
 * that catch every exception and return null or an empty list instead. The blacklist held in
 * AppPref is shared state: the pool, request and room reads drop users found in it, and
 * blockProfile adds to it. The hotProfileRound counter links successive pool searches to the
 * remote-config hot-profile limit.
 */
package com.dorvotia.common.api.repository

import com.dorvotia.common.api.io.IoTemplate
import com.dorvotia.common.api.io.IoTemplateAsync
import com.dorvotia.common.api.service.SnapMatchService
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_inbox.adapter.InboxVhModel
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.ChatRoomWyrUpdateResultModel
import com.dorvotia.common.model.IceBreakerGameAnswerModel
import com.dorvotia.common.model.IceBreakerGameAnswerRq
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.model.SnapMatchLoginRq
import com.dorvotia.common.model.SnapMatchMessage
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.model.SnapMatchRequestRq
import com.dorvotia.common.model.SnapMatchRoom
import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class SnapMatchRepository @Inject constructor(
    private val service: SnapMatchService,
    private val pref: AppPref
) {

    /**
     * Counts pool searches that returned without throwing since this singleton was created. It
     * only grows here, and shouldEnableHotProfileForPool compares it against the remote limit.
     */
    var hotProfileRound = 0

    fun loginUser() = object : IoTemplate<SnapMatchProfile, SnapMatchProfile>() {

        // A missing FCM token is sent as an empty string, and the current VIP state is read at the
        // moment of the call.
        override suspend fun loadFromNetwork() = service.login(
            SnapMatchLoginRq(
                pref.getFcmToken() ?: "",
                VirtualGoodsHelper.isVip(),
                2
            )
        )

        override suspend fun convert(a: SnapMatchProfile): SnapMatchProfile = a
    }.asLiveData()

    /**
     * True only when remote config enables hot profiles and the counter is still below the round
     * limit. With a limit of 3, rounds 0, 1 and 2 ask for hot profiles and the fourth search
     * onward does not.
     */
    private fun shouldEnableHotProfileForPool(): Boolean {
        return if (!FirebaseRemoteConfig.enableSnapMatchHotProfiles()) {
            false
        } else {
            return FirebaseRemoteConfig.snapMatchHotProfilesRoundLimit() > hotProfileRound
        }
    }

    /**
     * Returns null on any exception, so callers can tell a failure apart from an empty filtered
     * pool. The "Global" country choice is sent as null rather than as a code.
     */
    suspend fun requestSearchSmProfiles() = try {
        service.getPoolList(
            30,
            AccountManager.getGenderPreference(),
            pref.getSnapMatchCountryAlpha3Code().takeIf {
                it != "Global"
            },
            pref.getMinAge(),
            pref.getMaxAge(),
            shouldEnableHotProfileForPool()
        ).also { hotProfileRound++ }
            .let { list ->
                val blackList = pref.getBlackList()
                // Keeps only profiles that pass isValidProfile and whose internalIdString is not
                // blacklisted.
                list.filter {
                    it.isValidProfile()
                            && !blackList.contains(it.internalIdString)
                }
            }
    } catch (e: Exception) {
        null
    }

    /**
     * Direction is sent as "inbound" or "outbound". Any exception, including one thrown while
     * reading the blacklist, yields an empty list, which looks the same as having no requests.
     */
    suspend fun getRequestList(inbound: Boolean) = try {
        val blackList = pref.getBlackList()
        service.getRequestList(if (inbound) "inbound" else "outbound")
            .filter {
                it.isValidRequest
                        && !blackList.contains(it.senderUserId?.toString())
            }
            .onEach {
                // Expiry has to be computed before sorting, because sortedBy keys on that computed
                // field. The result is ordered soonest-expiring first.
                it.calculateExpiredUnixTime()
            }
            .sortedBy {
                it.expiredUnixTime
            }
    } catch (e: Exception) {
        emptyList()
    }

    fun sendRequest(
        targetFbId: Long,
        content: String,
        variant: String,
        gameAnswer: String?,
        gameId: Int?
    ) = object : IoTemplate<SnapMatchRequest, SnapMatchRequest>() {

        override suspend fun loadFromNetwork(): SnapMatchRequest = service.sendRequest(
            SnapMatchRequestRq(
                null,
                targetFbId,
                content,
                variant,
                gameId,
                IceBreakerGameAnswerModel(gameAnswer)
            )
        )

        override suspend fun convert(a: SnapMatchRequest): SnapMatchRequest {
            // A freshly sent request gets its expiry computed the same way as requests from
            // getRequestList.
            a.calculateExpiredUnixTime()
            return a
        }
    }.asLiveData()

    fun acceptRequest(requestId: Long) =
        object : IoTemplate<SnapMatchRoom, SnapMatchRoom>() {

            override suspend fun loadFromNetwork() = service.acceptRequest(requestId)

            override suspend fun convert(a: SnapMatchRoom): SnapMatchRoom = a
        }.asLiveData()

    fun declineRequest(requestId: Long) =
        object : IoTemplate<SnapMatchRoom, SnapMatchRoom>() {

            override suspend fun loadFromNetwork() = service.declineRequest(requestId)

            override suspend fun convert(a: SnapMatchRoom): SnapMatchRoom = a
        }.asLiveData()

    /**
     * Rooms that fail isValidRoom, or whose target profile is blacklisted, are dropped. The rest
     * are wrapped for the inbox, and any failure gives an empty list.
     */
    suspend fun getRoomList() = try {
        val blackList = pref.getBlackList()
        service.getRoomList()
            .filter {
                it.isValidRoom()
                        && !blackList.contains(it.targetProfile?.internalIdString)
            }.map {
                InboxVhModel(it)
            }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Unlike its neighbours, this has no try/catch, so network errors propagate to the caller.
     * Each page asks for 50 messages.
     */
    suspend fun getMessagePagedList(roomId: Long, lastMessageId: Long?) =
        service.getMessageList(roomId, lastMessageId, 50)

    /**
     * Null content becomes an empty string. Variant defaults to "text", but an explicit null is
     * sent as empty. The result is null both on an exception and when the reply fails
     * isValidMessage.
     */
    suspend fun sendMessage(
        roomId: Long,
        content: String?,
        variant: String? = "text",
        wouldYouRatherAnswer: String?,
        gameId: Int?
    ) = try {
        service.sendMessage(
            roomId, SnapMatchRequestRq(
                null,
                null,
                content.orEmpty(),
                variant.orEmpty(),
                gameId,
                IceBreakerGameAnswerModel(wouldYouRatherAnswer)
            )
        ).takeIf {
            it.isValidMessage()
        }
    } catch (e: Exception) {
        null
    }

    /**
     * LiveData counterpart of sendMessage that takes non-null content and variant and applies no
     * isValidMessage check to the reply.
     */
    fun sendMessageAsLiveData(
        roomId: Long,
        content: String,
        variant: String,
        answer: String? = null,
        gameId: Int? = null
    ) = object : IoTemplate<SnapMatchMessage, SnapMatchMessage>() {
        override suspend fun loadFromNetwork(): SnapMatchMessage = service.sendMessage(
            roomId, SnapMatchRequestRq(
                null,
                null,
                content,
                variant,
                gameId,
                IceBreakerGameAnswerModel(answer)
            )
        )

        override suspend fun convert(a: SnapMatchMessage): SnapMatchMessage = a
    }.asLiveData()

    /**
     * Returns null on any exception.
     */
    suspend fun getQuota() = try {
        service.getQuota()
    } catch (e: Exception) {
        null
    }

    /**
     * Fire-and-forget: this returns at once, and the caller receives neither the result nor any
     * error of the skip call.
     */
    fun skip(profileId: Long) {
        object : IoTemplateAsync() {
            override suspend fun execute() {
                service.skipUser(profileId)
            }
        }.start()
    }

    fun getIceBreakerGames() = object : IoTemplate<SnapMatchChatRoomGameModel, SnapMatchChatRoomGameModel>() {
        override suspend fun loadFromNetwork(): SnapMatchChatRoomGameModel = service.getIceBreakerGames()

        override suspend fun convert(a: SnapMatchChatRoomGameModel): SnapMatchChatRoomGameModel {
            // keep only active games that carry an id
            return SnapMatchChatRoomGameModel(
                wouldYouRatherGameDetailsList = a.wouldYouRatherGameDetailsList
                    ?.filter {
                        // A game whose active flag is null counts as inactive, and a list that was
                        // null stays null.
                        it.gameId != null
                                && it.active == true
                    },
                photoChallengeGameDataList = a.photoChallengeGameDataList
                    ?.filter {
                        it.gameId != null
                                && it.active == true
                    }
            )
        }
    }.asLiveData()

    fun replyAIceBreakerGame(answer: String, gameProgressId: Long) =
        object : IoTemplate<ChatRoomWyrUpdateResultModel, ChatRoomWyrUpdateResultModel>() {
            override suspend fun loadFromNetwork(): ChatRoomWyrUpdateResultModel = service.replyAIceBreakerGame(
                gameProgressId,
                IceBreakerGameAnswerRq(
                    IceBreakerGameAnswerModel(answer)
                )
            )

            override suspend fun convert(a: ChatRoomWyrUpdateResultModel): ChatRoomWyrUpdateResultModel = a
        }.asLiveData()

    /**
     * The user goes into the local blacklist only in convert, after the block call has returned.
     * From the next call on, the pool, request and room reads filter them out.
     */
    fun blockProfile(userId: String) =
        object : IoTemplate<Unit, Unit>() {
            override suspend fun loadFromNetwork() {
                service.blockProfile(userId)
            }

            override suspend fun convert(a: Unit) {
                pref.addToBlackList(userId)
            }
        }.asLiveData()
}
