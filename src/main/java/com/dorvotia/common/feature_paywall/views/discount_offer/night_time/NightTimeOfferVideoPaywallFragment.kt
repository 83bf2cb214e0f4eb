/*
 * Shows a discount paywall over a looping background video, with pricing tiers, a call-to-action
 * button, legal text and a close button. onViewCreated pads views for system insets, builds and
 * prepares the player, sets the title and watches the offer's countdown. onResume starts playback,
 * onPause and onStop halt it, and onDestroyView releases the player and removes the countdown
 * observers. The continue button buys whichever tier the pricing group reports as checked, and an
 * Expired countdown dismisses the fragment.
 */
package com.dorvotia.common.feature_paywall.views.discount_offer.night_time

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Player.REPEAT_MODE_ONE
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentNightOfferVideoPaywallBinding
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.model.pricing.PaywallPricing
import com.dorvotia.common.feature_paywall.model.ui.applyGradientForNtoTitle
import com.dorvotia.common.feature_paywall.views.PaywallFragment
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class NightTimeOfferVideoPaywallFragment : PaywallFragment() {

    private lateinit var binding: FragmentNightOfferVideoPaywallBinding

    /**
     * Built in initBgVideo and nulled after release in onDestroyView, so the safe calls in later
     * callbacks do nothing once the view is gone.
     */
    private var mediaPlayer: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNightOfferVideoPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Top margins keep the image and close button clear of the top inset, and a bottom margin
        // lifts the legal text above the bottom inset.
        view.listenWindowInsetsApplied { insets ->
            binding.ntoImg.updateSpacingAfterWindowInsetsApplied(insets, updateTopMargin = true)
            binding.closeButton.updateSpacingAfterWindowInsetsApplied(insets, updateTopMargin = true)
            binding.legalText.updateSpacingAfterWindowInsetsApplied(insets, updateBottomMargin = true)
        }
        initBgVideo()
        initTitle()
        observeCountdownTimer()
    }

    override fun onResume() {
        super.onResume()
        // The player is already prepared, so this starts the video as soon as it has buffered.
        mediaPlayer?.playWhenReady = true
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
        // Releasing frees the player's resources, and a new one is built the next time the view is
        // created.
        mediaPlayer?.release()
        mediaPlayer = null
        removeCountdownTimerObserver()
    }

    override fun initCloseButton() {
        setUpCloseButton(binding.closeButton)
    }

    override fun initContinueButton() {
        binding.ctaButton.also { ctaButton ->
            ctaButton.setCtaText()
            ctaButton.setSafeOnClickListener {
                // If no tier is checked, or the tier has no productId, the tap does nothing.
                getCheckedPricingTier()?.productId?.let { productId ->
                    viewModel.performPurchase(productId)
                }
            }
        }
    }

    override fun initPricingTiers() {
        binding.pricingGroup.initial(
            ui = viewModel.paywallUi,
            settings = viewModel.paywallSettings,
            pricingTiers = viewModel.getPricingTierList()
        )
    }

    private fun getCheckedPricingTier(): PaywallPricing? {
        return binding.pricingGroup.checkedTier
    }

    override fun initLegalText() {
        binding.legalText.setLegalTextLabel()
    }

    private fun initBgVideo() {
        val playerView = binding.playerView
        // Zoom fills the view and crops the video instead of letterboxing it.
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM

        mediaPlayer = ExoPlayer.Builder(playerView.context).build()

        playerView.player = mediaPlayer

        // Builds an android.resource URI from the package name and the numeric raw resource id, so
        // the player reads the bundled clip.
        mediaPlayer?.let { exoPlayer ->
            val rawMediaId =
                Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(playerView.context.packageName)
                    .appendPath(R.raw.free_trail_promo2.toString())
                    .build()
            val mediaItem =
                MediaItem.fromUri(rawMediaId)
            exoPlayer.setMediaItem(mediaItem)

            // Loops the single media item endlessly.
            exoPlayer.repeatMode = REPEAT_MODE_ONE

            // prepare only loads the clip, and playback waits for onResume.
            exoPlayer.prepare()
        }
    }

    private fun pausePlay() {
        mediaPlayer?.playWhenReady = false
    }

    private fun initTitle() {
        binding.title.also { title ->
            title.text = viewModel.paywallUi.title ?: ""
            title.applyGradientForNtoTitle()
        }
    }

    private fun observeCountdownTimer() {
        // If no countdown exists for this offer id, nothing is observed and the fragment is never
        // auto-dismissed.
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())
            ?.observe(viewLifecycleOwner) {
                if (it is DiscountPaywallCountdownStatus.Expired) {
                    dismiss()
                }
            }
    }

    private fun removeCountdownTimerObserver() {
        // Looks up the same LiveData by offer id and removes only the observers tied to this
        // view's lifecycle.
        mainViewModel.getDiscountCountdownTimerLiveData(viewModel.getDiscountOfferId())
            ?.removeObservers(viewLifecycleOwner)
    }

}
