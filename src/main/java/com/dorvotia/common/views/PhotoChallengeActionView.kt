/*
 * Renders a photo-pose challenge between the current user and a chat target, with names, pose
 * photos, state icons and tap actions. setData must run before init, because init reads the
 * lateinit userId and the stored data. init works out three facts and passes them to helpers for
 * names, icons, photos and clicks: whether the user sent the challenge, whether the game is
 * completed, and both answers. Taps leave the view only through the two listener properties, which
 * the host assigns.
 */
package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.ViewPhotoChallengeActionBinding
import com.dorvotia.common.feature_message.chat_room.thread.ChatRoomVhModel
import com.dorvotia.common.utils.load
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.showOrHide

class PhotoChallengeActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val binding = ViewPhotoChallengeActionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Calling init before setData throws UninitializedPropertyAccessException, since this is only
     * assigned in setData.
     */
    private lateinit var userId: String
    private var data: ChatRoomVhModel? = null

    var photoChallengeViewPhotoListener : ((String) -> Unit)? = null
    var photoChallengeReplyListener : (() -> Unit)? = null

    fun init() {
        val targetName = data?.targetName.orEmpty()
        // With no data, senderId is null, so this is false and the view behaves as a received
        // challenge.
        val isUserSent = userId == data?.senderId
        val isCompleted = data?.isGameCompleted ?: false
        // Result ids are compared as strings against userId, so the id kind chosen in setData must
        // match what gameResultList stores; with no match the answer becomes empty.
        val userAnswer = data?.gameResultList?.firstOrNull { it.userId.toString() == userId }?.answer.orEmpty()
        // The first result from anyone other than the current user is the target's answer
        val targetAnswer = data?.gameResultList?.firstOrNull { it.userId.toString() != userId }?.answer.orEmpty()

        initName(AccountManager.profileName, targetName)
        initPoseIcon(isCompleted, isUserSent)
        initPosePhoto(isCompleted, isUserSent, userAnswer, targetAnswer)
        initAnswerAction(isCompleted, isUserSent, userAnswer, targetAnswer)

    }

    private fun initName(userName: String?, targetName: String?) {
        // Slot 1 is the target and slot 2 the current user, the same order as the pose images.
        binding.textViewName1.text = targetName
        binding.textViewName2.text = userName
    }

    private fun initAnswerAction(
        isCompleted: Boolean,
        isUserSent: Boolean,
        userAnswer: String,
        targetAnswer: String
    ) {
        // Three states: pending and sent by the user, where only the own photo opens the user's
        // answer; pending and received, where the own slot starts a reply; and completed, where
        // both photos open their answers.
        if (!isCompleted && isUserSent) {
            binding.imageUserPose.setSafeOnClickListener { photoChallengeViewPhotoListener?.invoke(userAnswer) }
            // setOnClickListener leaves a view clickable, so a later init with new data would
            // otherwise keep the old handler here.
            binding.imageTargetUserPose.setOnClickListener(null)
            binding.imageTargetUserPose.isClickable = false
            binding.imageUserPose.isClickable = true
        } else if (!isCompleted && !isUserSent) {
            binding.imageTargetUserPose.setOnClickListener(null)
            binding.imageTargetUserPose.isClickable = false
            binding.imageUserPose.setSafeOnClickListener { photoChallengeReplyListener?.invoke() }
            binding.imageUserPose.isClickable = true
        } else {
            binding.imageTargetUserPose.setSafeOnClickListener { photoChallengeViewPhotoListener?.invoke(targetAnswer) }
            binding.imageTargetUserPose.isClickable = true
            binding.imageUserPose.setSafeOnClickListener { photoChallengeViewPhotoListener?.invoke(userAnswer) }
            binding.imageUserPose.isClickable = true
        }
    }

    private fun initPoseIcon(isCompleted: Boolean, isUserSent: Boolean) {
        // Pending and sent gives the target a question icon and the user a lock. Pending and
        // received gives the target a lock and the user an add icon. Completed hides both icons.
        if (!isCompleted) {
            updateTargetUserIconVisibility(true)
            binding.imageTargetUserIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imageTargetUserIcon.context,
                    if (isUserSent) R.drawable.ic_question else R.drawable.ic_lock
                )
            )
            updateUserIconVisibility(true)
            binding.imageUserIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.imageUserIcon.context,
                    if (isUserSent) R.drawable.ic_lock else R.drawable.ic_add
                )
            )
        } else {
            updateTargetUserIconVisibility(false)
            updateUserIconVisibility(false)
        }
    }

    private fun initPosePhoto(isCompleted: Boolean, isUserSent: Boolean, userAnswer: String, targetAnswer: String) {
        // Only one slot loads a photo while the game is pending, and the other is cleared so an
        // earlier image does not remain; when completed, both load with isSingleImage false.
        if (!isCompleted && isUserSent) {
            binding.imageTargetUserPose.setImageDrawable(null)
            binding.imageUserPose.load(photoUrl = userAnswer, isSingleImage = true)
        } else if (!isCompleted && !isUserSent) {
            binding.imageTargetUserPose.load(photoUrl = targetAnswer, isSingleImage = true)
            binding.imageUserPose.setImageDrawable(null)
        } else {
            binding.imageTargetUserPose.load(photoUrl = targetAnswer, isSingleImage = false)
            binding.imageUserPose.load(photoUrl = userAnswer, isSingleImage = false)
        }
    }

    private fun updateTargetUserIconVisibility(isVisible: Boolean): View =
        binding.imageTargetUserIcon.showOrHide(isVisible)

    private fun updateUserIconVisibility(isVisible: Boolean): View =
        binding.imageUserIcon.showOrHide(isVisible)

    fun setData(data: ChatRoomVhModel, isDatingChatRoom: Boolean) {
        this.data = data
        // The current user's id comes from internalId in dating rooms and from fbId otherwise, and
        // a null fbId becomes an empty string.
        userId = if (isDatingChatRoom) {
            AccountManager.internalId.toString()
        } else {
            AccountManager.fbId.orEmpty()
        }
    }
}
