/*
 * Shows the profile photo with a completion-progress ring and picks one of two layouts by the
 * reskin flag for the account profile screen. updateProgress loads the photo into both avatar
 * views. With reskin it passes the value to the reskinned indicator's own animation, and otherwise
 * it animates the other ring from the last finished value to the new one.
 */
package com.dorvotia.common.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.ViewProfileProgressBinding
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.glide.load

class ProfileProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Holds the target of the last animation that ended and is the starting value of the next one.
     * Only the animated path reads or writes it.
     */
    private var currentProgress = 0

    /**
     * Read once per instance, so a later change to the flag does not affect an existing view.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)

    private val binding = ViewProfileProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Child 0 holds the reskinned layout and child 1 holds the other one.
        binding.root.displayedChild = if (reskin) 0 else 1
    }

    fun updateProgress(progress: Int, profilePicture: ProfilePicture) {
        // Both avatars are loaded whichever child is shown.
        loadUserPhoto(profilePicture)

        if (reskin) binding.profileAvatarProgress.setProgress(progress,true)
        else {

            // Steps through integers for 1.5 seconds and slows down toward the end.
            ValueAnimator.ofInt(currentProgress, progress).apply {
                duration = 1500
                interpolator = DecelerateInterpolator()
                addUpdateListener { animation ->
                    val newProgress = animation.animatedValue as Int
                    updateProgressBar(newProgress)
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Updated only at the end, so an animation started while another runs
                        // still begins from the older value.
                        currentProgress = progress
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }
        }
    }

    private fun updateProgressBar(newProgress: Int) {
        // The bar is set to the complement. Example: progress 70 sets it to 30.
        binding.profileProgress.setProgress(100 - newProgress)
    }

    private fun loadUserPhoto(profilePicture: ProfilePicture) {
        binding.accountAvatar.load(url = profilePicture.origin, circleCrop = true)
        binding.profilePhotoImage.load(url = profilePicture.origin, circleCrop = true)
    }
}
