/*
 * Drives the chat room's ice-breaker game panel by swapping its whole item list between three
 * modes: the game picker, a would-you-rather round and a photo-challenge round. Items come from
 * ChatRoomGameVhModel factories, all fed the same game model and version. Each item's viewType
 * picks the holder layout. Holders report taps through three callbacks that are forwarded to the
 * public listener properties, so callers set those listeners and then switch mode with
 * initWouldYouRatherGame, getPhotoChallengeGameList or resetGameSelect.
 */
package com.dorvotia.common.feature_message.chat_room.ice_breaker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhGameSelectionPhotoChallengeBinding
import com.dorvotia.common.databinding.VhGameSelectionWouldYouRatherBinding
import com.dorvotia.common.databinding.VhGameWouldYouRatherBinding
import com.dorvotia.common.model.ChatRoomGamePhotoChallengeModel
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.preferences.AppPref

class ChatRoomGameListAdapter(
    private val gameModelSnapMatch: SnapMatchChatRoomGameModel,
    private val gameCompatibleVersion: Int?,
    private val pref: AppPref
) : RecyclerView.Adapter<ChatRoomGameViewHolder>() {

    /**
     * Invoked with the value the holder reports first and the bound adapter position second; while
     * a listener is null, taps do nothing.
     */
    var gameSelectListener: ((gamePosition: Int, selectedPosition: Int) -> Unit)? = null
    var questionSelectedListener: ((answer: String, position: Int) -> Unit)? = null
    var shuffleQuestionListener: (() -> Unit)? = null
    /**
     * Starts in picker mode; the three mode methods clear and refill this same list, so it is the
     * single source for item count and view types.
     */
    private val gameVhModelList: MutableList<ChatRoomGameVhModel> = ChatRoomGameVhModel.createGameSelectDataList(
        gameModelSnapMatch,
        gameCompatibleVersion
    ).toMutableList()

    override fun getItemViewType(position: Int): Int {
        return gameVhModelList[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomGameViewHolder {
        // Only types 0 and 1 get picker layouts; any other value goes to the else branch.
        return when (viewType) {
            ChatRoomGameVhModel.VIEW_TYPE_GAME_SELECT_WOULD_YOU_RATHER -> {
                ChatRoomGameViewHolder.GameSelectWouldYouRather(
                    VhGameSelectionWouldYouRatherBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            ChatRoomGameVhModel.VIEW_TYPE_GAME_SELECT_PHOTO_CHALLENGE -> {
                ChatRoomGameViewHolder.GameSelectPhotoChallenge(
                    VhGameSelectionPhotoChallengeBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                ChatRoomGameViewHolder.GameWouldYouRatherViewHolder(
                    VhGameWouldYouRatherBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holderPlay: ChatRoomGameViewHolder, position: Int) {
        // Callbacks are reattached on every bind, so a recycled holder reports the position it was
        // most recently bound to.
        holderPlay.bind(gameVhModelList[position], pref)
        holderPlay.setGameSelectListener {
            gameSelectListener?.invoke(it, position)
        }
        holderPlay.setQuestionSelectedListener { answer, questionPosition ->
            questionSelectedListener?.invoke(answer, questionPosition)
        }
        holderPlay.setShuffleQuestionListener {
            shuffleQuestionListener?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return gameVhModelList.size
    }

    fun initWouldYouRatherGame() {
        gameVhModelList.clear()
        // A null version is passed as 0, so only questions whose minimum version is null or at
        // most 0 pass the filter.
        gameVhModelList.addAll(
            ChatRoomGameVhModel.createWouldYouRatherDataList(
                gameModelSnapMatch,
                gameCompatibleVersion ?: 0
            )
        )
        notifyDataSetChanged()
    }

    /**
     * The factory always yields exactly one item, so the returned list is null only when the game
     * model has no photo-challenge list.
     */
    fun getPhotoChallengeGameList(): List<ChatRoomGamePhotoChallengeModel>? {
        gameVhModelList.clear()
        gameVhModelList.addAll(
            ChatRoomGameVhModel.createPhotoChallengeList(
                gameModelSnapMatch,
                gameCompatibleVersion ?: 0
            )
        )
        notifyDataSetChanged()
        return gameVhModelList.firstOrNull()?.photoChallengeQuestionList
    }

    fun resetGameSelect() {
        gameVhModelList.clear()
        // Rebuilds the picker items with the same arguments used at construction.
        gameVhModelList.addAll(
            ChatRoomGameVhModel.createGameSelectDataList(
                gameModelSnapMatch,
                gameCompatibleVersion
            )
        )
        notifyDataSetChanged()
    }
}
