/*
 * Feeds the chat room's ice-breaker game pager from one mutable list of ChatRoomGameVhModel. The
 * list starts as game-selection pages. initWouldYouRatherGame, getPhotoChallengeGameList and
 * resetGameSelect each clear it, refill it from the ChatRoomGameVhModel builder for that stage and
 * redraw everything. Each model's viewType picks the view holder, and holder callbacks are
 * forwarded to the three listener fields, which the owner sets.
 */
package com.dorvotia.common.feature_message.chat_room.ice_breaker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhGameSelectionPhotoChallengeBinding
import com.dorvotia.common.databinding.VhGameSelectionWouldYouRatherBinding
import com.dorvotia.common.databinding.VhGameWouldYouRatherBinding
import com.dorvotia.common.feature_message.chat_room.ice_breaker.ChatRoomPlayGameViewHolder.GameSelectPhotoChallenge
import com.dorvotia.common.feature_message.chat_room.ice_breaker.ChatRoomPlayGameViewHolder.GameSelectWouldYouRather
import com.dorvotia.common.feature_message.chat_room.ice_breaker.ChatRoomPlayGameViewHolder.PlayGameWouldYouRatherViewHolder
import com.dorvotia.common.model.ChatRoomGamePhotoChallengeModel
import com.dorvotia.common.model.SnapMatchChatRoomGameModel
import com.dorvotia.common.preferences.AppPref

class ChatRoomGamePagerAdapter(
    private val gameModelSnapMatch: SnapMatchChatRoomGameModel,
    private val gameCompatibleVersion: Int?,
    private val pref: AppPref
) : RecyclerView.Adapter<ChatRoomPlayGameViewHolder>() {
    /**
     * Only the three stage methods change this list, always by clear and addAll, so getItemCount
     * and getItemViewType read the current stage.
     */
    private val gameVhModelList: MutableList<ChatRoomGameVhModel> = ChatRoomGameVhModel.createGameSelectDataList(
        gameModelSnapMatch,
        gameCompatibleVersion
    )
    /**
     * Gets the value the holder reports plus the adapter position it was bound at.
     */
    var gameSelectListener: ((Int, Int) -> Unit)? = null
    var questionSelectedListener: ((String, Int) -> Unit)? = null
    var shuffleQuestionListener: (() -> Unit)? = null


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChatRoomPlayGameViewHolder = when (viewType) {
        // Type 0 is the would-you-rather selection page, 1 is the photo challenge selection page,
        // and any other value is a would-you-rather play page.
        0 -> GameSelectWouldYouRather(
            VhGameSelectionWouldYouRatherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        1 -> GameSelectPhotoChallenge(
            VhGameSelectionPhotoChallengeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
        else -> PlayGameWouldYouRatherViewHolder(
            VhGameWouldYouRatherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }



    override fun onBindViewHolder(holderPlay: ChatRoomPlayGameViewHolder, position: Int) {
        holderPlay.bind(gameVhModelList[position], pref)
        // Listeners are set again on every bind, so a reused holder reports its new position.
        holderPlay.setGameSelectListener {
            gameSelectListener?.invoke(it, position)
        }
        // This lambda's position parameter shadows the bound position, so the listener gets the
        // holder's own second value.
        holderPlay.setQuestionSelectedListener { answer, position ->
            questionSelectedListener?.invoke(answer,position)
        }
        holderPlay.setShuffleQuestionListener {
            shuffleQuestionListener?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return gameVhModelList.size
    }

    override fun getItemViewType(position: Int): Int {
        return gameVhModelList[position].viewType
    }

    fun initWouldYouRatherGame() {
        gameVhModelList.clear()
        // A null version becomes 0 here, while the selection builder receives it unchanged.
        gameVhModelList.addAll(
            ChatRoomGameVhModel.createWouldYouRatherDataList(
                gameModelSnapMatch,
                gameCompatibleVersion ?: 0
            )
        )
        notifyDataSetChanged()
    }

    fun getPhotoChallengeGameList(): List<ChatRoomGamePhotoChallengeModel>? {
        gameVhModelList.clear()
        gameVhModelList.addAll(
            ChatRoomGameVhModel.createPhotoChallengeList(
                gameModelSnapMatch,
                gameCompatibleVersion ?: 0
            )
        )
        notifyDataSetChanged()
        // Returns the first model's question list, or null when the builder gave an empty list.
        return gameVhModelList.firstOrNull()?.photoChallengeQuestionList
    }

    fun resetGameSelect() {
        gameVhModelList.clear()
        gameVhModelList.addAll(ChatRoomGameVhModel.createGameSelectDataList(gameModelSnapMatch, gameCompatibleVersion))
        notifyDataSetChanged()
    }
}
