/*
 * Shows a two-option would-you-rather question inside a chat thread, marks each participant's pick
 * with profile photos and a full progress bar, and lets the answering side tap an option. setData
 * must run before init, because init and its helpers read the lateinit data and userId. init then
 * fills the option texts, lays out photos, bars and text colours from gameResultList, and either
 * wires or clears the click handlers on the two answer cards. A tap reports "a" or "b" together
 * with the game progress id through answerSelectedListener.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.ViewWouldYouRatherButtonAnswerBinding
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionA
import com.dorvotia.common.feature_ice_breaker.localizeIceBreakerWyrOptionB
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomVhModel
import com.dorvotia.common.utils.load
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showOrHide

class WouldYouRatherButtonAnswerView @JvmOverloads constructor(
    context : Context,
    attrs : AttributeSet? = null,
    defStyle : Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding: ViewWouldYouRatherButtonAnswerBinding =
        ViewWouldYouRatherButtonAnswerBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var data: ChatRoomVhModel
    private lateinit var userId: String

    /**
     * Receives the answer letter and gameProgressId, or 0 when that id is null; it is read at tap
     * time, so it may be assigned after init, and while it is null taps do nothing.
     */
    var answerSelectedListener : ((String, Long) -> Unit) ?= null

    /**
     * Throws UninitializedPropertyAccessException if setData has not been called first.
     */
    fun init() {
        initAnswerContent()
        initAnswerView()
        initActionAnswer()
    }

    private fun initAnswerContent() {
        binding.apply {
            textViewGameAnswer1.text = data.wyrQuestionModel
                .localizeIceBreakerWyrOptionA(context)
            textViewGameAnswer2.text = data.wyrQuestionModel
                .localizeIceBreakerWyrOptionB(context)
        }
    }

    private fun initAnswerView() = binding.apply {
        // The photo loaded as senderProfilePic is the first entry matching the current userId, and
        // receiverProfilePic is the first entry that does not match; a missing entry or photo
        // gives an empty url.
        val senderProfilePic = data.gameResultList?.find {
            it.userId.toString() == userId
        }?.profilePic ?: ""
        val receiverProfilePic = data.gameResultList?.find {
            it.userId.toString() != userId
        }?.profilePic ?: ""

        val isSender = userId == data.senderId
        val isGameCompleted = data.isGameCompleted == true

        // Compares only the first two result entries; with a null list both sides are null and
        // compare equal, so a completed game counts as same-answer, yet the branches below then
        // fall to else because entry 0 has no "a" or "b".
        val isSameAnswState = isGameCompleted &&
            data.gameResultList?.get(0)?.answer == data.gameResultList?.get(1)?.answer
        val currentGameResult = data.gameResultList?.find {
            it.userId.toString() == userId
        }

        // Both bars start at 0 so that only the bar set by the chosen branch below ends up full.
        linearProgress1.setProgress(0)
        linearProgress2.setProgress(0)
        // Entry 0 is taken as the sender's answer, which only decides grey text while the game is
        // pending.
        setAnswerTextColor(isGameCompleted,isSender, data.gameResultList?.get(0)?.answer == "a")

        // The first matching branch wins; e.g. a completed game with answers a and b where the
        // current user chose b reaches the fourth branch, putting the user's photo on row 2, the
        // other photo on row 1, and filling bar 2.
        when {
            isGameCompleted && isSameAnswState && data.gameResultList?.get(0)?.answer == "a" -> {
                // both choose answer A
                imageViewProfileUserPhoto1.load(url = senderProfilePic)
                imageViewProfileTargetPhoto1.load(url = receiverProfilePic)
                updateUserPhotoVisibility(true)
                updateUserPhotoVisibility2(false)
                updateTargetPhotoVisibility(true)
                updateTargetPhotoVisibility2(false)
                linearProgress1.setProgress(100)
            }

            isGameCompleted && isSameAnswState && data.gameResultList?.get(0)?.answer == "b" -> {
                // both choose answer B
                imageViewProfileUserPhoto2.load(url = senderProfilePic)
                imageViewProfileTargetPhoto2.load(url = receiverProfilePic)
                updateUserPhotoVisibility(false)
                updateUserPhotoVisibility2(true)
                updateTargetPhotoVisibility(false)
                updateTargetPhotoVisibility2(true)
                linearProgress2.setProgress(100)
            }

            isGameCompleted && isSameAnswState.not() && currentGameResult?.answer == "a" -> {
                // current user chose answer A and the other user chose answer B
                imageViewProfileUserPhoto1.load(url = senderProfilePic)
                imageViewProfileTargetPhoto2.load(url = receiverProfilePic)
                updateUserPhotoVisibility(true)
                updateUserPhotoVisibility2(false)
                updateTargetPhotoVisibility(false)
                updateTargetPhotoVisibility2(true)
                linearProgress1.setProgress(100)
            }

            isGameCompleted && isSameAnswState.not() && currentGameResult?.answer == "b"-> {
                // current user chose answer B and the other user chose answer A
                imageViewProfileUserPhoto2.load(url = senderProfilePic)
                imageViewProfileTargetPhoto1.load(url = receiverProfilePic)
                updateUserPhotoVisibility(false)
                updateUserPhotoVisibility2(true)
                updateTargetPhotoVisibility(true)
                updateTargetPhotoVisibility2(false)
                linearProgress2.setProgress(100)
            }

            isGameCompleted.not() && isSender && data.gameResultList?.get(0)?.answer == "a" -> {
                // the game is not completed yet: the sender chose answer A
                // while the receiver has not answered
                imageViewProfileUserPhoto1.load(url = senderProfilePic)
                linearProgress1.setProgress(100)
                updateUserPhotoVisibility(true)
                updateUserPhotoVisibility2(false)
                updateTargetPhotoVisibility(false)
                updateTargetPhotoVisibility2(false)
            }

            // Any answer in entry 0 other than "a", including null, is treated as B here.
            isGameCompleted.not() && isSender && data.gameResultList?.get(0)?.answer != "a" -> {
                // the game is not completed yet: the sender chose answer B
                // while the receiver has not answered
                imageViewProfileUserPhoto2.load(url = senderProfilePic)
                linearProgress2.setProgress(100)
                updateUserPhotoVisibility(false)
                updateUserPhotoVisibility2(true)
                updateTargetPhotoVisibility(false)
                updateTargetPhotoVisibility2(false)
            }

            else -> {
                // Reached by the receiver before the game completes, or by a completed game with
                // unrecognised answers: all four photos hidden, both bars left at 0.
                updateUserPhotoVisibility(false)
                updateUserPhotoVisibility2(false)
                updateTargetPhotoVisibility(false)
                updateTargetPhotoVisibility2(false)
            }
        }
    }

    private fun updateUserPhotoVisibility(visible: Boolean) {
        binding.imageViewProfileUserPhoto1.showOrHide(visible)
    }

    private fun updateUserPhotoVisibility2(visible: Boolean) {
        binding.imageViewProfileUserPhoto2.showOrHide(visible)
    }

    private fun updateTargetPhotoVisibility(visible: Boolean) {
        binding.imageViewProfileTargetPhoto1.showOrHide(visible)
    }

    private fun updateTargetPhotoVisibility2(visible: Boolean) {
        binding.imageViewProfileTargetPhoto2.showOrHide(visible)
    }

    /**
     * Only while the game is pending and the viewer is the sender is the option not chosen greyed;
     * every other case is black. E.g. the sender chose a and the game is pending: option 1 is
     * black and option 2 is grey_5.
     */
    private fun setAnswerTextColor(isGameCompleted: Boolean, isSender: Boolean, isAnswerA: Boolean) {
        binding.apply {
            textViewGameAnswer1.setTextColor(
                ContextCompat.getColor(
                    context,
                    when {
                        !isGameCompleted && isSender && !isAnswerA -> R.color.grey_5
                        else -> android.R.color.black
                    }
                )
            )

            textViewGameAnswer2.setTextColor(
                ContextCompat.getColor(
                    context,
                    when {
                        // && binds tighter than ||, so a completed game always takes black here.
                        !isGameCompleted && isSender && !isAnswerA || isGameCompleted ->
                            android.R.color.black
                        !isGameCompleted && isSender && isAnswerA -> R.color.grey_5
                        else -> android.R.color.black
                    }
                )
            )
        }

    }

    /**
     * Cards are disabled for the sender and for a completed game; only the receiver of a pending
     * game gets tap handlers. currentData fixes which model's gameProgressId a later tap reports,
     * even if setData swaps the data without init running again.
     */
    fun initActionAnswer() {
        binding.apply {
            val currentData = data
            val isCompleted = currentData.isGameCompleted == true
            val isSender = userId == data.senderId

            if (isCompleted || isSender) {
                cardViewAnswer1.isEnabled = false
                cardViewAnswer1.setSafeOnClickListener(null)

                cardViewAnswer2.isEnabled = false
                cardViewAnswer2.setSafeOnClickListener(null)

            } else {
                cardViewAnswer1.isEnabled = true
                cardViewAnswer1.setSafeOnClickListener {
                    answerSelectedListener?.invoke("a", currentData.gameProgressId ?: 0)
                }

                cardViewAnswer2.isEnabled = true
                cardViewAnswer2.setSafeOnClickListener {
                    answerSelectedListener?.invoke("b", currentData.gameProgressId ?: 0)
                }
            }
        }
    }

    /**
     * Only stores state; call init afterwards to redraw. userId is the internal id in dating chat
     * rooms, otherwise fbId, or an empty string when fbId is null.
     */
    fun setData(
        data: ChatRoomVhModel,
        isDatingChatRoom: Boolean
    ) {
        this.data = data
        userId = when {
            isDatingChatRoom -> AccountManager.internalId.toString()
            else -> AccountManager.fbId ?: ""
        }
    }
}
