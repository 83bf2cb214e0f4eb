/*
 * Holds the state of one chat thread with a matched sender and turns it into display text, network
 * calls and analytics events. A MessageThreadModel passed to initial supplies the sender name,
 * avatar, match id and flags. Most getters fall back to an empty string, an empty picture or null
 * while no model is set, so initial should run first. The paging flow builds a
 * MessageThreadPagingSource that passes each API response back through updateModelFromApiRs, which
 * writes the location and ice-breaker version into that same model. Every send...Event method
 * forwards to ChatRoomPv.sendEvent with the sender profile id and the current ice-breaker
 * availability, filling only the slot that its event needs.
 */
package com.dorvotia.common.feature_message_thread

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
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_message_thread.adapter.message_thread.MessageThreadVhModel
import com.dorvotia.common.feature_message_thread.data_manager.MessageThreadPagingSource
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.model.MessageThreadApiRs
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.ice_breaker.ReplyIceBreakerGameRs
import com.dorvotia.common.model.matches.isOfficialAccount
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.ChatRoomPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.convertDateToDateString
import com.dorvotia.common.utils.FlavorUtil
import com.dorvotia.common.utils.FlirtPresetMessageHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

/**
 * appContext is used only to load string resources, and getDatingMatchHint takes its own Context
 * instead.
 */
class MessageThreadViewModel @Inject constructor(
        @ApplicationContext private val appContext: Context,
        private val webappRepo: WebAppRepository,
        val pref: AppPref,
        private val matchesDataManager: MatchesDataManager,
        val ratingPromptDataSource: RatingPromptDataSource
) : ViewModel() {

    /**
     * Stores the caller's object by reference, so the property writes in updateModelFromApiRs and
     * updateFlirtRequestStatus change that same instance; every getter reads it at call time.
     */
    private var model: MessageThreadModel? = null

    /**
     * Passing null is allowed and puts every getter back on its fallback values.
     */
    fun initial(model: MessageThreadModel?) {
        this.model = model
    }

    val isOfficialAccount: Boolean
        @JvmName("isOfficialAccountValue") get() = isOfficialAccount()
    val senderName: String
        @JvmName("senderNameValue") get() = getSenderName()
    val avatar: ProfilePicture
        @JvmName("avatarValue") get() = getAvatar()
    val location: String?
        @JvmName("locationValue") get() = getLocation()
    val matchedDisplay: String?
        @JvmName("matchedDisplayValue") get() = getMatchedDisplay()
    val matchId: String
        @JvmName("matchIdValue") get() = getMatchId()
    val userInternalId: String
        @JvmName("userInternalIdValue") get() = getUserInternalId()
    /**
     * Each read builds a new Pager and a new cached flow, so a caller should read it once and keep
     * the result.
     */
    val messageThreadPagingFlow: Flow<PagingData<MessageThreadVhModel>>
        @JvmName("messageThreadPagingFlowValue") get() = getMessageThreadPagingFlow()
    val isFlirtRequest: Boolean
        @JvmName("isFlirtRequestValue") get() = isFlirtRequest()

    fun isOfficialAccount(): Boolean {
        return senderProfileId.isOfficialAccount()
    }

    /**
     * Comes from the signed-in account rather than the thread model.
     */
    fun getUserInternalId(): String {
        return "${AccountManager.getInternalId()}"
    }

    /**
     * The official-account check comes first, so the team name replaces any name the model holds.
     */
    fun getSenderName(): String {
        if(isOfficialAccount()) return appContext.getString(R.string.chat_room__down_team)

        return model?.senderName ?: ""
    }

    fun getAvatar(): ProfilePicture {
        return model?.senderAvatar ?: ProfilePicture.empty()
    }

    /**
     * Returns null for official accounts even when the model has a location.
     */
    fun getLocation() : String? {
        if (senderProfileId.isOfficialAccount()) return null
        return model?.senderLocationName
    }

    /**
     * Chooses the "get date" text when the flavor is sweet or when matchType equals
     * ProfileMode.SWIPED_UP.value, and the "get down" text otherwise. For example, a non-sweet
     * build whose matchType equals SWIPED_UP.value gets the date hint. The sender name, or the
     * team name for official accounts, fills the format placeholder. Returns "" when there is no
     * model or no matchType.
     */
    fun getDatingMatchHint(context: Context): String {
        val matchType = model?.matchType
        return if (model != null && matchType != null) {
            String.format(
                context.getString(
                    if (FlavorUtil.isSweet() || matchType == ProfileMode.SWIPED_UP.value) {
                        R.string.chat_room__match_hint__get_date_android
                    } else {
                        R.string.chat_room__match_hint__get_down_android
                    }
                ),
                getSenderName()
            )
        } else ""
    }

    /**
     * For a normal account whose model has no match date, the text is still formatted, with an
     * empty date in place of the date.
     */
    fun getMatchedDisplay(): String? {
        return if (!isOfficialAccount()) {
            String.format(
                    appContext.getString(R.string.chat_room__dating_hint__matched_on),
                    getMatchDate()
            )
        } else null
    }

    /**
     * Returns "" when there is no model or no timestamp, instead of failing.
     */
    private fun getMatchDate(): String {
        val timeStamp = model?.matchDate
        return if (model != null && timeStamp != null) {
            convertDateToDateString(timeStamp, "M/d/yyyy")
        } else ""
    }

    fun getMatchId(): String {
        return model?.matchId ?: ""
    }

    /**
     * Sends with an empty match id if no model is set.
     */
    fun sendTextMessage(message: String): LiveData<IoStatus<Boolean>> {
        return webappRepo.sendTextMessage(model?.matchId ?: "", message)
    }

    fun sendIceBreakerGame(gameId:Int, answer: String):LiveData<IoStatus<Boolean>> {
        return webappRepo.sendIceBreakerGame(model?.matchId ?: "", gameId, answer)
    }

    /**
     * Identifies the game by its progress id rather than by the match id.
     */
    fun replayWYRGame(
        gameProgressId: Long,
        answer: String
    ): LiveData<IoStatus<ReplyIceBreakerGameRs>> {
        return webappRepo.replyIceBreakerGame(gameProgressId, answer)
    }

    val senderProfileId: String?
        get() = model?.senderProfileId

    /**
     * Returns null when the sender id is unknown, so callers must handle a missing LiveData.
     * reportUser does the same, while blockUser sends "" instead.
     */
    fun getProfileDetails(): LiveData<IoStatus<Profile>>? {
        return senderProfileId?.let { webappRepo.getProfileByInternalId(it) }
    }

    fun blockUser() : LiveData<IoStatus<Unit>> {
        return webappRepo.blockUser(senderProfileId ?: "")
    }

    fun reportUser(reason: String, source: String) : LiveData<IoStatus<Unit>>? {
        return senderProfileId?.let { webappRepo.reportUser(it, reason, source) }
    }

    /**
     * Requires both a compatible version reported for this thread and the global ice-breaker
     * switch.
     */
    fun ableToUseIceBreaker(): Boolean{
        return model?.iceBreakerCompatibleVersion != null && SensitiveFeatureController.enableIceBreakerGames()
    }

    fun getGameCompatibleVersion(): Int?{
        return model?.iceBreakerCompatibleVersion
    }

    /**
     * Runs as the paging source's callback for loaded responses. It does nothing while the model
     * is null and overwrites both fields, including with nulls.
     */
    fun updateModelFromApiRs(data: MessageThreadApiRs) {
        model?.senderLocationName = data.locationName
        model?.iceBreakerCompatibleVersion = data.iceBreakerCompatibleVersion
    }

    /**
     * Pages hold 100 items, and the next page is requested once the list comes within 50 items of
     * the loaded end. With placeholders off, the list size counts only loaded items.
     */
    fun getMessageThreadPagingFlow(): Flow<PagingData<MessageThreadVhModel>> {
        val pagingConfig = PagingConfig(
                pageSize = 100,
                prefetchDistance = 50,
                enablePlaceholders = false,
                initialLoadSize = 100
        )

        // The factory runs each time the Pager needs a fresh source, such as after invalidation,
        // and reads the match id and sender name at that moment.
        val pager = Pager(
                pagingConfig,
                pagingSourceFactory = {
                    MessageThreadPagingSource(webappRepo, getMatchId(), getSenderName())
                            { updateModelFromApiRs(it) }
                }
        )

        // cachedIn keeps the loaded pages in viewModelScope, so new collectors reuse them, and
        // drops them when the ViewModel is cleared.
        return pager.flow
                .cachedIn(viewModelScope)
    }

    /**
     * True only when a model is set and its flirtRequest flag is on.
     */
    fun isFlirtRequest(): Boolean {
        return model != null && model!!.flirtRequest
    }

    /**
     * Clears the flag only in the local model, with no server call. After this, isFlirtRequest
     * returns false and updateFlirtRequestViewTimestamp does nothing, so call order matters.
     */
    fun updateFlirtRequestStatus() {
        if (model != null) {
            model!!.flirtRequest = false
        }
    }

    /**
     * Without a model, this sends an empty id with the empty picture's origin.
     */
    fun acceptFlirtRequest() {
        webappRepo.acceptAFlirtRequest(Screen.CHAT,
            Profile(senderProfileId ?: "",
                getSenderName(), getAvatar().origin))
    }

    private fun isMessageFromPreset(message: String): Boolean {
        return FlirtPresetMessageHelper.isMessageFromPreset(message)
    }

    /**
     * flirt_type is the literal "null" when there is no message. Otherwise it is "preset" or
     * "custom" according to FlirtPresetMessageHelper. from_user_id is added only when a sender id
     * exists.
     */
    fun getFlirtMessageAnalyticProperty(vhModel: MessageThreadVhModel?) : JSONObject{
        return JSONObject().apply {
            put("flirt_type", when(val message = vhModel?.message) {
                null -> "null"
                else -> if (isMessageFromPreset(message)) "preset" else "custom"

            })
            vhModel?.senderId?.let { put("from_user_id", it) }
        }
    }

    /**
     * Records the view time only while the thread is still a flirt request.
     */
    fun updateFlirtRequestViewTimestamp() {
        if(!isFlirtRequest()) return
        matchesDataManager.updateFlirtRequestLastReviewTimestamp(model?.matchId)
    }

    /**
     * The only event that fills the tenth slot, the leave type.
     */
    fun sendBackEvent(leaveType: ChatRoomPv.LeaveType){
        ChatRoomPv.sendEvent(
            ChatRoomPv.Action.LEAVE,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker(),
            leaveType)
    }

    /**
     * Skipped entirely when ice breakers are unavailable, so the last argument is true whenever
     * the event is sent. For example, sameAnswer true sends MATCH in the fifth slot.
     */
    fun sendWYRResultEvent(sameAnswer: Boolean){
        if(ableToUseIceBreaker()){
            ChatRoomPv.sendEvent(
                ChatRoomPv.Action.GAMES_WYR_RESULT,
                senderProfileId,
                null,
                null,
                if (sameAnswer) ChatRoomPv.WYRResultType.MATCH else ChatRoomPv.WYRResultType.MIS_MATCH ,
                null,
                null,
                null,
                ableToUseIceBreaker())
        }
    }
    /**
     * The exit type goes in the fourth slot.
     */
    fun sendCloseIceBreakerGameListEvent(chatIceBreakerExitType: ChatRoomPv.IceBreakerExitType){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.ICE_BREAKER_EXIT,
            senderProfileId,
            null,
            chatIceBreakerExitType,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker()
        )
    }

    /**
     * The tooltip action type goes in the sixth slot.
     */
    fun sendPlayAgainIceBreakerEvent(type: ChatRoomPv.ToolTipsActionType){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.TOOLTIP_GAME,
            senderProfileId,
            null,
            null,
            null,
            type,
            null,
            null,
            ableToUseIceBreaker()
            )
    }

    /**
     * Carries no detail beyond the sender and ice-breaker availability.
     */
    fun sendTapIceBreakerButton(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.TAP_GAMES_ICON,
        senderProfileId,
        null,
        null,
        null,
        null,
        null,
        null,
        ableToUseIceBreaker()
        )
    }
    /**
     * The caller chooses the action, so one method covers every game-start event.
     */
    fun sendIceBreakerGameStartEvent(action: ChatRoomPv.Action){
        ChatRoomPv.sendEvent(action,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker()
        )
    }
    /**
     * Logs a sent photo challenge with no extra detail.
     */
    fun sendIceBreakerPhotoChallengeMessageEvent(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.GAMES_SENT_PC,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker())
    }

    /**
     * Shares GAMES_WYR with the send and answer events, and the seventh slot, SHUFFLE here, tells
     * them apart.
     */
    fun sendShuffleWYRQuestionEvent(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.GAMES_WYR,
            senderProfileId,
            null,
            null,
            null,
            null,
            ChatRoomPv.GameAction.SHUFFLE,
            null,
            ableToUseIceBreaker()
            )
    }

    /**
     * The tap position goes in the eighth slot.
     */
    fun sendTapProfileEvent(chatPosition: ChatRoomPv.Position){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.TAP_PROFILE,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            chatPosition,
            ableToUseIceBreaker()
        )
    }

    /**
     * Only the exact string "icebreaker" maps to ICE_BREAKER. Any other value, including another
     * letter case, is logged as TEXT.
     */
    fun sendMessageEvent(variant: String){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.MESSAGE_SENT,
            senderProfileId,
            if(variant == "icebreaker") ChatRoomPv.MessageType.ICE_BREAKER else ChatRoomPv.MessageType.TEXT,
            null,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker()
        )
    }

    /**
     * The same GAMES_WYR action as the shuffle event, marked SEND in the seventh slot.
     */
    fun sendIceBreakerWYRQuestionSendEvent(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.GAMES_WYR,
            senderProfileId,
            null,
            null,
            null,
            null,
            ChatRoomPv.GameAction.SEND,
            null,
            ableToUseIceBreaker())
    }

    /**
     * The same GAMES_WYR action, marked ANSWER in the seventh slot.
     */
    fun sendWYRAnswerEvent(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.GAMES_WYR,
            senderProfileId,
            null,
            null,
            null,
            null,
            ChatRoomPv.GameAction.ANSWER,
            null,
            ableToUseIceBreaker())
    }
    /**
     * Logs a tap on replying to a photo challenge picture, with no extra detail.
     */
    fun sendPhotoChallengeReplyAnswerEvent(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.GAMES_PC_TAP_REPLY_PIC,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker())
    }
    /**
     * Like the profile tap, this puts the position in the eighth slot.
     */
    fun sendTapReadReceiptEvent(position: ChatRoomPv.Position){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.TAP_READ_RECEIPT,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            position,
            ableToUseIceBreaker())
    }
    /**
     * Logs only the tap, and sending the report itself is separate in reportUser.
     */
    fun sendTapReportEvent(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.TAP_REPORT,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker())
    }
    /**
     * Logs a picture tap with no extra detail.
     */
    fun sendPcTapPicEvent(){
        ChatRoomPv.sendEvent(ChatRoomPv.Action.TAP_PIC,
            senderProfileId,
            null,
            null,
            null,
            null,
            null,
            null,
            ableToUseIceBreaker())
    }
}
