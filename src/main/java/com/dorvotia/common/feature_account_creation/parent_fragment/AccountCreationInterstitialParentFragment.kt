/*
 * Plays a bundled video as an interstitial step of account creation, then moves on when the video
 * ends, when a timer based on the video's length fires, or when the call-to-action view is tapped.
 * Subclasses supply the views, the video's resource id and the navigation. onViewCreated hides the
 * host activity's controls, sets margins and the enter animation once window insets arrive, and
 * builds the player. The player lives from onViewCreated to onDestroyView, pausing in onPause and
 * onStop and resuming in onResume, while endPlayTriggered stops the player callbacks from
 * navigating twice.
 */
package com.dorvotia.common.feature_account_creation.parent_fragment

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

abstract class AccountCreationInterstitialParentFragment : AccountCreationParentFragment() {

    /**
     * Set by whichever path navigates first; both player paths check it before navigating.
     */
    internal var endPlayTriggered: Boolean = false

    private var player: ExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared here because the fragment instance can get a new view, and a stale true would
        // block navigation when the video ends.
        endPlayTriggered = false

        // The interstitial shows no back, skip or progress controls; nothing happens if the host
        // is not an AccountCreationActivity.
        getAccountCreationActivity()?.let { activity ->
            activity.updateBackButtonVisibility(false)
            activity.updateSkipButtonVisibility(false)
            activity.updateProgressVisibility(false)
            activity.updateProgress(0)
        }

        // Spacing is applied inside the insets callback so the logo clears the top inset and the
        // button clears the bottom inset before the views slide in.
        view.listenWindowInsetsApplied { windowInsets ->
            provideLogoImageView().updateSpacingAfterWindowInsetsApplied(windowInsets, updateTopMargin = true)
            provideCtaButton().updateSpacingAfterWindowInsetsApplied(windowInsets, updateBottomMargin = true)

            performEnterAnimation(
                provideLogoImageView(),
                provideTitleLabel(),
                provideCtaButton()
            )
        }

        provideVideoView().initVideoView(provideVideoRes())
        provideCtaButton().initCta()
    }

    override fun onResume() {
        super.onResume()
        // Null before a view exists and after onDestroyView, so this is a no-op then.
        player?.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        pausePlay()
    }

    override fun onStop() {
        super.onStop()
        pausePlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the field after release makes onResume, pausePlay and the delayed check skip a
        // released player.
        player?.release()
        player = null
    }

    private fun PlayerView.initVideoView(videoRes: Int) {
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        // The same instance is stored in the fragment field here and set on the PlayerView on the
        // next line.
        val exoPlayer = ExoPlayer.Builder(context)
            .build()
            .also { this@AccountCreationInterstitialParentFragment.player = it }
        this.player = exoPlayer

        // Builds an android.resource URI with the package as authority and the numeric resource id
        // as the path.
        val mediaItem = MediaItem.fromUri(
            Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .appendPath("$videoRes")
                .build()
        )

        exoPlayer.setMediaItem(mediaItem)

        exoPlayer.addListener(
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // READY can be reached more than once, such as after buffering, and each time
                    // schedules another timer; the flag keeps extra timers from navigating again.
                    if (playbackState == Player.STATE_READY) {
                        val duration = exoPlayer.duration
                        // Fallback navigation shortly after the video should have finished
                        performActionWithDelay(duration + 1000L) {
                            if (!endPlayTriggered &&
                                this@AccountCreationInterstitialParentFragment.player?.playWhenReady == true
                            ) {
                                endPlayTriggered = true
                                navigateToNextStep()
                            }
                        }
                    } else if (playbackState == Player.STATE_ENDED && !endPlayTriggered) {
                        endPlayTriggered = true
                        navigateToNextStep()
                    }
                }
            }
        )
        exoPlayer.prepare()

        // Posted so width and height are measured; on a 1080x1920 view the pivot is (108, 1440),
        // and the view shrinks from 1.5x to 1x over 500 ms.
        post {
            pivotX = width * 0.1f
            pivotY = height * 0.75f
            ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 1f)
            ).apply {
                duration = 500
                start()
            }
        }
    }

    private fun pausePlay() {
        player?.playWhenReady = false
    }

    /**
     * The flag is set first so the ENDED or timer path cannot navigate again, and playback pauses
     * before leaving.
     */
    private fun View.initCta() = setSafeOnClickListener {
        endPlayTriggered = true
        pausePlay()
        navigateToNextStep()
    }

    abstract fun navigateToNextStep()

    abstract fun provideVideoView(): PlayerView

    abstract fun provideVideoRes(): Int

    abstract fun provideLogoImageView(): View

    abstract fun provideTitleLabel(): View

    abstract fun provideCtaButton(): View

    /**
     * Back and skip are hidden on this screen, so both handlers do nothing.
     */
    override fun backButtonTapped(backType: AccountCreationActivity.BackType) {}

    override fun skipButtonTapped() {}
}
