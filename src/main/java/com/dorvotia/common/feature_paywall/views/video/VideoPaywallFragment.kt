/*
 * Shows a video paywall that loops a bundled raw video behind the paywall content. Once the root
 * has a real height it waits 1500 ms, then grows the video, fades in a mask and slides in the
 * carousel, pager indicator, pricing options, continue button and bottom label. PaywallFragment
 * supplies viewModel and the setup helpers, and this class fills its hooks for the close button,
 * prices and continue button. Calls must run in order: prepareAnim hides the animated views at
 * creation, the layout listener calls startAnim once, and doTranslationAnim makes each view
 * visible again.
 */
package com.dorvotia.common.feature_paywall.views.video

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.animation.ValueAnimator
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentVideoPaywallBinding
import com.dorvotia.common.feature_paywall.PaywallFragment
import com.dorvotia.common.feature_paywall.views.tri_carousel.vertical.PaywallTriVerticalRadioButton
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.updateSizeAfterViewBeenMeasured

class VideoPaywallFragment: PaywallFragment() {

    private lateinit var binding: FragmentVideoPaywallBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the animated views before the first layout so they are not seen before they slide
        // in.
        prepareAnim()
        initVideoView(view.context)
        initHeaderText()
        initCarouselViewPager(binding.carouselPager, binding.carouselPageIndicator, false, false)
        initCarouselPageIndicator(binding.carouselPageIndicator, false)
        // Waits for a layout pass with nonzero height because doVideoScaleAnim reads the root
        // width and video height, then removes itself so the animation starts only once.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.root.height > 0) {
                    startAnim()
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun initVideoView(context: Context) {
        // Builds an android.resource URI from the package name and the raw resource id.
        val uri = "android.resource://" + context.packageName + "/" + R.raw.free_trail_promo2
        binding.videoView.setVideoURI(Uri.parse(uri))
        // Looping is set on the MediaPlayer in the prepared callback, so playback starts only
        // after preparation.
        binding.videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            binding.videoView.start()
        }
    }

    private fun initHeaderText() {
        setupHeaderText(binding.headerText)
    }

    override fun initCloseButton() {
        setUpCloseButton(binding.backButton)
    }

    override fun initPriceInfo() {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        binding.triOptions.removeAllViews()
        viewModel.getPricingTierList().forEach {
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val button = PaywallTriVerticalRadioButton(binding.root.context)
            button.layoutParams = params
            // Selecting a tier stores its sku in the view model.
            button.initial(it, viewModel.paywallCustomizedInfo, viewModel.highlightSubText) { item ->
                viewModel.setSelectedSku(item.sku)
            }
            // A tier's highlight flag decides whether its button starts checked.
            button.setCheck(it.highlight)
            binding.triOptions.addView(button)
        }
    }

    override fun initContinueButton() {
        setUpContinueButton(binding.continueButton)
    }

    private fun prepareAnim(){
        binding.carouselPager.isVisible = false
        binding.carouselPageIndicator.isVisible = false
        binding.triOptions.isVisible = false
        binding.continueButton.isVisible = false
        binding.bottomLabel.isVisible = false
    }

    private fun startAnim() {
        // All the animations start together after 1500 ms and each runs for 1000 ms.
        performActionWithDelay(this, 1500) {
            doVideoScaleAnim()
            binding.mask.animate().alpha(1f).setDuration(1000).start()

            doTranslationAnim(binding.carouselPager)
            doTranslationAnim(binding.carouselPageIndicator)
            doTranslationAnim(binding.triOptions)
            doTranslationAnim(binding.continueButton)
            doTranslationAnim(binding.bottomLabel)
        }
    }

    /**
     * Animates the video height up to 1.2 times the root width.
     */
    private fun doVideoScaleAnim() {
        // For example, a root width of 1080 gives 1296.0, which toInt turns into 1296.
        val targetHeight = binding.root.width * 1.2

        // Animates from the current height, and each frame's value is applied through
        // updateSizeAfterViewBeenMeasured.
        val heightAnimator = ValueAnimator.ofInt(binding.videoView.height, targetHeight.toInt())
        heightAnimator.duration = 1000
        heightAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            binding.videoView.updateSizeAfterViewBeenMeasured(height = value)
        }
        heightAnimator.start()
    }

    private fun doTranslationAnim(view: View) {
        // Must become visible here because prepareAnim hid it.
        view.isVisible = true
        val animation: Animation =
            AnimationUtils.loadAnimation(view.context, R.anim.slide_from_bottom)
        // This duration and the decelerate interpolator replace whatever the slide_from_bottom
        // resource sets.
        animation.duration = 1000
        animation.interpolator = DecelerateInterpolator()
        view.animation = animation
    }
}
