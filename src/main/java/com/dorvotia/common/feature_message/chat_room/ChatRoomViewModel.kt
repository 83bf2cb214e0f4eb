/*
 * Backs a chat screen that serves two kinds of room: dating conversations go through
 * WebAppRepository and SnapMatch rooms through SnapMatchRepository, and fromDating() picks the
 * repository. The ChatRoomModel handed to initial() is the only shared state. Every getter reads
 * it with null-safe calls, so before initial() they return null, empty strings, 0L or false.
 * updateModelFromDatingRoom, updateFlirtRequestStatus and the paging callback write loaded values
 * back into that model, so later reads of location, internal id and ice-breaker version can
 * change. The remaining methods send ChatRoomPv events, each tagged with the room kind and whether
 * ice breakers are enabled.
 */
package com.dorvotia.common.feature_message.chat_room

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_flirt_request.FlirtRequestDataSource
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomSnapMatchPagingSource
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomVhModel
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.model.ChatRoomWyrUpdateResultModel
import com.dorvotia.common.model.DatingRoom
import com.dorvotia.common.model.Friend
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.model.SnapMatchMessage
import com.dorvotia.common.model.isOfficialAccount
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.ChatRoomPv
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.FlirtPresetMessageHelper
import com.dorvotia.common.utils.convertDateToDateString
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * appContext is used only to resolve the team-name string in getName; other string lookups use the
 * Context the caller passes in.
 */
class ChatRoomViewModel @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val webappRepo: WebAppRepository,
    private val smRepo: SnapMatchRepository,
    val pref: AppPref,
    private val flirtRequestDataSource: FlirtRequestDataSource,
    val ratingPromptDataSource: RatingPromptDataSource
) : ViewModel() {

    /**
     * Stays null until initial() runs and is mutated in place afterwards, so callers holding the
     * same ChatRoomModel see those writes too.
     */
    private var model: ChatRoomModel? = null

    /**
     * Passing null or calling this again replaces the conversation; every derived getter
     * immediately reflects the new model.
     */
    fun initial(model: ChatRoomModel?) {
        this.model = model
    }

    fun fromDating() = model?.fromDating == true

    /**
     * A SnapMatch model with flirtRequest set still yields false, because the dating check comes
     * first.
     */
    fun isFlirtRequest() = fromDating() && model?.flirtRequest == true

    /**
     * After this, isFlirtRequest() is false, so updateFlirtRequestViewTimestamp() does nothing.
     */
    fun updateFlirtRequestStatus() {
        model?.flirtRequest = false
    }

    private fun getTargetId() = model?.senderId

    fun isOfficialAccount(): Boolean {
        return getTargetId().isOfficialAccount()
    }

    /**
     * Dating rooms use senderId as the profile id, and SnapMatch rooms use senderInternalId. The
     * paging callback may fill that in only after the first page loads, so profileDetails and
     * reportUser can return null before then.
     */
    private fun getProfileInternalId(): String? {
        return if (fromDating()) {
            model?.senderId
        } else {
            model?.senderInternalId
        }
    }

    private fun getSmInternalId(): String? {
        return model?.senderInternalId
    }

    val userInternalId: String get() = AccountManager.internalId.toString()

    /**
     * A profile id of exactly "0" shows the team name resource instead of senderName. A missing
     * name gives "".
     */
    fun getName(): String {
        if (getProfileInternalId() == "0") {
            return appContext.getString(R.string.chat_room__down_team)
        }
        return model?.senderName.orEmpty()
    }

    fun getPhoto(): String {
        return model?.senderProfileImgUrl ?: ""
    }

    fun getLocation(): String? {
        // Official accounts never show a location, even when the model has one.
        if (getTargetId().isOfficialAccount()) return null
        return model?.senderLocationName
    }

    /**
     * If initial() was not called or got null, these writes are skipped silently.
     */
    fun updateModelFromDatingRoom(data: DatingRoom) {
        this.model?.senderLocationName = data.locationName
        this.model?.iceBreakerCompatibleVersion = data.roomIceBreakerCompatibleVersion
    }

    /**
     * Returns "" when the conversation type is unknown. The sweet flavor or a "hang" conversation
     * picks the date hint, and anything else picks the other hint. The displayed name is
     * substituted into the chosen format.
     */
    fun getDatingMatchHint(context: Context): String {
        val conversationType = model?.conversationType ?: return ""
        val stringTemp = context.getString(
            if (FlavorUtil.isSweet() || conversationType == "hang") {
                R.string.chat_room__match_hint__get_date_android
            } else R.string.chat_room__match_hint__get_down_android
        )
        return String.format(stringTemp, getName())
    }

    private fun getMatchOn(context: Context): String? {
        // Null for SnapMatch rooms and official accounts. getDatingMessageList passes this through
        // to the repository.
        if (!fromDating() || isOfficialAccount()) return null
        return String.format(
            context.getString(R.string.chat_room__dating_hint__matched_on), getMatchDate()
        )
    }

    private fun getMatchDate(): String {
        // Formats matchDate with the pattern M/d/yyyy. A missing date, or a null conversion
        // result, becomes "".
        val date = model?.matchDate ?: return ""
        return convertDateToDateString(date, "M/d/yyyy").orEmpty()
    }

    /**
     * 0L when there is no model; the paging source and sendSnapMatchMessage would then use room 0.
     */
    fun getRoomId(): Long = model?.roomId ?: 0L

    fun getConversationId(): String = model?.conversationId.orEmpty()

    /**
     * Needs both a known compatible version and the SensitiveFeatureController switch. The version
     * can arrive later from updateModelFromDatingRoom or the paging callback, so this can flip
     * from false to true after loading.
     */
    fun ableToUseIceBreaker() = model?.iceBreakerCompatibleVersion != null
            && SensitiveFeatureController.enableIceBreakerGames()

    fun getGameCompatibleVersion() = model?.iceBreakerCompatibleVersion

    /**
     * A getter, not a cached value: each read starts a new repository request. It is null when no
     * profile id is known.
     */
    val profileDetails: LiveData<IoStatus<Friend>?>?
        get() = getProfileInternalId()?.let { internalId ->
            webappRepo.getProfileByInternalId(internalId = internalId)
        }

    /**
     * Dating rooms block by senderId through the web app repository, and SnapMatch rooms block by
     * internal id. Missing ids are sent as "".
     */
    fun blockUser(): LiveData<IoStatus<Unit>> {
        return if (fromDating()) {
            webappRepo.blockUser(getTargetId().orEmpty())
        } else {
            smRepo.blockProfile(getSmInternalId().orEmpty())
        }
    }

    /**
     * Always goes through the web app repository, even for SnapMatch rooms, and returns null when
     * the profile id is unknown.
     */
    fun reportUser(reason: String, source: String): LiveData<IoStatus<Unit>?>? {
        return getProfileInternalId()?.let { userId ->
            webappRepo.reportUser(userId, reason, source)
        }
    }

    /**
     * Pages of 50, loading more when 25 items remain, with an initial load of 50. Each call builds
     * a new Pager and cache, so collect one returned flow rather than calling this repeatedly.
     * cachedIn keeps loaded pages for as long as viewModelScope lives.
     */
    fun getSnapMatchMessageList(): Flow<PagingData<ChatRoomVhModel>> = Pager(
        PagingConfig(
            pageSize = 50,
            prefetchDistance = 25,
            enablePlaceholders = false,
            initialLoadSize = 50
        ), null
    ) {
        // Room id and name are read each time the factory creates a source, for example on
        // refresh, so they reflect the current model.
        ChatRoomSnapMatchPagingSource(
            getRoomId(), smRepo, getName()
        ) {
            // Keep the chat partner's profile info in sync with what the thread loaded
            if (it != null) {
                model?.senderLocationName = it.locationName
                model?.senderInternalId = it.internalIdString
                model?.iceBreakerCompatibleVersion = it.userIceBreakerVersion
            }
        }
    }.flow.cachedIn(viewModelScope)

    fun getIceBreakerGames(): LiveData<IoStatus<SnapMatchChatRoomGameModel>?> {
        // The game list comes from the repository that matches the room kind.
        return if (fromDating()) webappRepo.getIceBreakerGames() else smRepo.getIceBreakerGames()
    }

    fun sendWouldYouRatherAnswer(answer: String, gameProgressId: Long): LiveData<IoStatus<ChatRoomWyrUpdateResultModel>?> {
        // SnapMatch counterpart of replayDatingWYRGame; both answer a game in progress by its id.
        return smRepo.replyAIceBreakerGame(answer, gameProgressId)
    }

    /**
     * Suspends until the repository returns the sent message. variant defaults to "text", and the
     * current room id is always used.
     */
    suspend fun sendSnapMatchMessage(
        content: String?,
        variant: String? = "text",
        wouldYouRatherAnswer: String?,
        gameId: Int?
    ): SnapMatchMessage = smRepo.sendMessage(
        getRoomId(),
        content,
        variant,
        wouldYouRatherAnswer,
        gameId
    )

    /**
     * Returns the DatingRoom along with the thread's view models. That DatingRoom is what
     * updateModelFromDatingRoom expects.
     */
    fun getDatingMessageList(context: Context): LiveData<IoStatus<Pair<DatingRoom, List<ChatRoomVhModel>>?>?> {
        val conversationId = model?.conversationId.orEmpty()
        val conversationType = model?.conversationType.orEmpty()
        return webappRepo.getDatingMessageThread(
            conversationId, conversationType, getName(), getMatchOn(context)
        )
    }

    fun sendDatingMessage(content: String): LiveData<IoStatus<Boolean>?> {
        val conversationId = model?.conversationId.orEmpty()
        val conversationType = model?.conversationType.orEmpty()
        return webappRepo.sendDatingMessage(conversationId, conversationType, content)
    }

    fun sendDatingIceBreaker(gameId: Int, answer: String): LiveData<IoStatus<Boolean>?> {
        return webappRepo.sendDatingIceBreaker(model?.conversationId.orEmpty(), gameId, answer)
    }

    fun replayDatingWYRGame(answer: String, gameProgressId: Long): LiveData<IoStatus<ChatRoomWyrUpdateResultModel>?> {
        return webappRepo.replyAIceBreakerGame(answer, gameProgressId)
    }

    fun acceptFlirtRequest() {
        // Sends a hang built from the target id, displayed name and photo. The returned result is
        // not observed here.
        webappRepo.sendHang(Friend(getTargetId().orEmpty(), getName(), getPhoto()), null, false)
    }

    private fun isMessageFromPreset(message: String): Boolean = FlirtPresetMessageHelper.isMessageFromPreset(message)

    /**
     * flirt_type is "null" with no message, "preset" when the text matches a preset, and "custom"
     * otherwise. from_user_id is added only when a sender id exists.
     */
    fun getFlirtMessageAnalyticProperty(vhModel: ChatRoomVhModel?): JSONObject = JSONObject().also {
        val message = vhModel?.message
        val messageType = when {
            message == null -> "null"
            isMessageFromPreset(message) -> "preset"
            else -> "custom"
        }
        it.put("flirt_type", messageType)

        vhModel?.senderId?.let { value ->
            it.put("from_user_id", value)
        }
    }

    fun updateFlirtRequestViewTimestamp() {
        // Records the review time only for dating flirt requests, keyed by conversation id, which
        // may be null.
        if (!isFlirtRequest()) return
        flirtRequestDataSource.updateFlirtRequestLastReviewTimestamp(model?.conversationId)
    }

    fun sendBackEvent(leaveType: ChatRoomPv.LeaveType) {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.LEAVE,
            isIceBreakerEnabled = ableToUseIceBreaker(),
            leaveType = leaveType
        )
    }

    fun sendWYRResultEvent(sameAnswer: Boolean) {
        // Sent only when ice breakers are enabled, so isIceBreakerEnabled is always true in this
        // event.
        if (ableToUseIceBreaker()) {
            ChatRoomPv.sendEvent(
                isSnapMatch = !fromDating(),
                action = ChatRoomPv.Action.GAMES_WYR_RESULT,
                wyrResultType = if (sameAnswer) ChatRoomPv.WYRResultType.MATCH else ChatRoomPv.WYRResultType.MIS_MATCH,
                isIceBreakerEnabled = ableToUseIceBreaker()
            )
        }
    }

    fun sendCloseIceBreakerGameListEvent(chatIceBreakerExitType: ChatRoomPv.IceBreakerExitType) {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.ICE_BREAKER_EXIT,
            iceBreakerExitType = chatIceBreakerExitType,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendPlayAgainIceBreakerEvent(type: ChatRoomPv.ToolTipsActionType) {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.TOOLTIP_GAME,
            toolTipsActionType = type,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendTapIceBreakerButton() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.TAP_GAMES_ICON,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    /**
     * The caller chooses which game-start action to report.
     */
    fun sendIceBreakerGameStartEvent(action: ChatRoomPv.Action) {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = action,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendIceBreakerPhotoChallengeMessageEvent() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.GAMES_SENT_PC,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    /**
     * Shuffle, send and answer share the GAMES_WYR action and differ only by gameAction.
     */
    fun sendShuffleWYRQuestionEvent() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.GAMES_WYR,
            gameAction = ChatRoomPv.GameAction.SHUFFLE,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendTapProfileEvent(chatPosition: ChatRoomPv.Position) {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.TAP_PROFILE,
            position = chatPosition,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    /**
     * Only the exact variant "icebreaker" counts as an ice-breaker message; "text" and any other
     * value report TEXT.
     */
    fun sendMessageEvent(variant: String) {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.MESSAGE_SENT,
            messageType = if (variant == "icebreaker") {
                ChatRoomPv.MessageType.ICE_BREAKER
            } else {
                ChatRoomPv.MessageType.TEXT
            },
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendIceBreakerWYRQuestionSendEvent() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.GAMES_WYR,
            gameAction = ChatRoomPv.GameAction.SEND,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendWYRAnswerEvent() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.GAMES_WYR,
            gameAction = ChatRoomPv.GameAction.ANSWER,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendPhotoChallengeReplyAnswerEvent() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.GAMES_PC_TAP_REPLY_PIC,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendTapReadReceiptEvent(position: ChatRoomPv.Position) {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.TAP_READ_RECEIPT,
            position = position,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    fun sendTapReportEvent() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.TAP_REPORT,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

    /**
     * Reports a tap on a picture with the TAP_PIC action, separately from the photo-challenge
     * reply event above.
     */
    fun sendPcTapPicEvent() {
        ChatRoomPv.sendEvent(
            isSnapMatch = !fromDating(),
            action = ChatRoomPv.Action.TAP_PIC,
            isIceBreakerEnabled = ableToUseIceBreaker()
        )
    }

}
