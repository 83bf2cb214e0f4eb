/*
 * A slide-up dialog shows the account's profile strength as an animated percentage, a title and a
 * description, plus photo, verification and bio cards. onViewCreated reads the strength once from
 * AccountManager and passes that number to the progress, title and description setup. Each card
 * asks AccountManager for its own condition, so cards and percentage can be based on different
 * readings. Tapping an incomplete card sends an analytics event, calls the matching listener
 * method, then dismisses. onViewCreated starts the animator and onDestroyView stops it, so no
 * update reaches the binding after the view is gone.
 */
package com.dorvotia.common.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.cardview.widget.CardView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentProfileStrengthIntroductionBinding
import com.dorvotia.common.pv.ProfileStrengthIntroductionPv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor

class ProfileStrengthIntroductionFragment : SafeTransactionDialogFragment(animationStyle = R.style.DialogSlideFromBottomAnimation) {

    companion object {

        /**
         * The listener is set on the instance field, not put in the Bundle, so only this instance
         * holds it. Every call on it is null-safe, so a missing listener makes card taps just send
         * the event and dismiss.
         */
        fun show(activity: Activity?, fromEditUserProfile: Boolean, listener: ProfileStrengthSectionListener) {
            ProfileStrengthIntroductionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("fromEditUserProfile", fromEditUserProfile)
                }
                this.listener = listener
                show(activity)
            }
        }
    }

    private var animator: ValueAnimator? = null

    private lateinit var binding: FragmentProfileStrengthIntroductionBinding

    var listener: ProfileStrengthSectionListener? = null

    /**
     * Read once when the fragment object is built, not on each view creation.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)

    /**
     * False when no arguments were set, which shows the progress-based description.
     */
    private val isFromEditUserProfile: Boolean
        get() = arguments?.getBoolean("fromEditUserProfile") ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileStrengthIntroductionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the init calls, so the legacy colours and flipper child are in place before
        // the first progress update.
        reskin()
        val showEditPhotoButton = isFromEditUserProfile

        initCloseButton()
        val totalProgress = AccountManager.getProfileStrength()
        initProgress(totalProgress)
        initTitleText(totalProgress)
        initDescriptionText(totalProgress, showEditPhotoButton)

        initPhotosSection()
        initVerifyAccountSection()
        initProfileBioSection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopProgressAnim()
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            ProfileStrengthIntroductionPv.sendEvent(ProfileStrengthIntroductionPv.Action.CLOSE)
            dismiss()
        }
    }

    /**
     * Counts from 0 up to progress over 1.5 s, fast at first, and each tick redraws through
     * updateProgress. For progress 70 the bars and label climb from 0 and settle on 70.
     */
    private fun initProgress(progress: Int) {
        this.animator = ValueAnimator.ofInt(0, progress).apply {
            duration = 1500L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                updateProgress(value)
            }
            start()
        }
    }

    /**
     * Listeners are removed before cancel, so no final update reaches the view as the animator
     * stops.
     */
    private fun stopProgressAnim() {
        animator?.removeAllUpdateListeners()
        animator?.cancel()
    }

    private fun updateProgress(value: Int) {
        // Skips the tick once the fragment is detached and has no context.
        val context = context ?: return

        binding.progress.setProgressCompat(value, true)
        // The legacy bar gets the complement: a value of 70 sets it to 30.
        binding.progressLegacy.setProgressCompat(100 - value, true)

        val percentString = context.getString(R.string.profile_strength__total_percentage)
        binding.profileStrengthPercentage.text = String.format(percentString, value)
    }

    /**
     * The buckets are checked in order. 65 falls in 60..79, any value from 100 up gets the full
     * title, and 0..39 or negative values fall to the else branch.
     */
    private fun initTitleText(progress: Int) {
        binding.title.setText(
            when (progress) {
                in 40..59 -> R.string.profile_strength__title__40_to_59
                in 60..79 -> R.string.profile_strength__title__60_to_79
                in 80..99 -> R.string.profile_strength__title__80_to_99
                in 100..Int.MAX_VALUE -> R.string.profile_strength__title__100
                else -> R.string.profile_strength__title__less_than_40
            }
        )
    }

    private fun initDescriptionText(progress: Int, showEditPhotoButton: Boolean) {
        // From edit profile, the description names the first missing step, checked in order
        // photos, verification, bio. Otherwise it follows the progress buckets, which join 40..79
        // into one range, unlike the title.
        val stringId = if (showEditPhotoButton) {
            when {
                !AccountManager.hasAtLeastThreePhotos() -> R.string.profile_strength__edit_profile__description__at_least_3_photos
                !AccountManager.verified() -> R.string.profile_strength__edit_profile__description__photo_verification
                !AccountManager.hasValidBio() -> R.string.profile_strength__edit_profile__description__bio
                else -> R.string.profile_strength__description__100
            }
        } else {
            when (progress) {
                in 40..79 -> R.string.profile_strength__profile_overview__description__40_to_79
                in 80..99 -> R.string.profile_strength__profile_overview__description__80_to_99
                in 100..Int.MAX_VALUE -> R.string.profile_strength__description__100
                else -> R.string.profile_strength__profile_overview__description__less_than_40
            }
        }

        binding.description.setText(stringId)
    }

    /**
     * An incomplete card is highlighted and clickable. A complete one is dimmed, and no click
     * listener is set on it here.
     */
    private fun initPhotosSection() {
        val hasAtLeastThreePhotos = AccountManager.hasAtLeastThreePhotos()
        binding.photosCard.apply {
            setBgColorAndAlphaToItems(this, !hasAtLeastThreePhotos)
            if (!hasAtLeastThreePhotos) {
                setSafeOnClickListener {
                    ProfileStrengthIntroductionPv.sendEvent(ProfileStrengthIntroductionPv.Action.PHOTOS)
                    listener?.toPhoto()
                    dismiss()
                }
            }
        }
    }

    private fun initVerifyAccountSection() {
        val verified = AccountManager.verified()
        binding.verifyAccountCard.apply {
            setBgColorAndAlphaToItems(this, !verified)
            if (!verified) {
                setSafeOnClickListener {
                    ProfileStrengthIntroductionPv.sendEvent(ProfileStrengthIntroductionPv.Action.VERIFY)
                    listener?.toPhotoVerification()
                    dismiss()
                }
            }
        }
    }

    private fun initProfileBioSection() {
        val hasValidBio = AccountManager.hasValidBio()
        binding.bioCard.apply {
            setBgColorAndAlphaToItems(this, !hasValidBio)
            if (!hasValidBio) {
                setSafeOnClickListener {
                    ProfileStrengthIntroductionPv.sendEvent(ProfileStrengthIntroductionPv.Action.BIO)
                    listener?.toBio()
                    dismiss()
                }
            }
        }
    }

    /**
     * activate true gives a White20 background at full opacity. False gives White10 at 0.7 alpha.
     */
    private fun setBgColorAndAlphaToItems(card: CardView, activate: Boolean) {
        card.setCardBackgroundColor(card.context.toColor(if (activate) R.color.White20 else R.color.White10))
        card.alpha = if (activate) 1f else 0.7f
    }

    private fun reskin() {
        // The black background, grey text and second flipper child are applied only when the flag
        // is false. When it is true, the layout's own styling stays.
        if (reskin) return

        val context = context ?: return

        binding.root.setBackgroundColor(Color.BLACK)
        binding.progressFlipper.displayedChild = 1
        binding.description.setTextColor(context.toColor(R.color.grey_8))
    }

    /**
     * Implemented by the host to navigate. Each method is called at most once per tap, just before
     * the dialog dismisses itself.
     */
    interface ProfileStrengthSectionListener {
        fun toPhoto()
        fun toPhotoVerification()
        fun toBio()
    }
}
