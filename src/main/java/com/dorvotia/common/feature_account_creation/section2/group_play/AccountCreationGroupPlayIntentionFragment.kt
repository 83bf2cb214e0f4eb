/*
 * Shows the group-play intention question during account creation and records a yes or no answer.
 * When the view is created it logs a shown event, wires both buttons and starts the entrance
 * animations. A tap on either button logs and saves the answer through the shared view model,
 * stops both buttons from taking taps and fades out the unchosen one. Navigation waits
 * ANIM_DURATION_SELECTED so the fade can finish first. Yes goes to partner selection, and no goes
 * to whichever later screen the view model picks.
 */
package com.dorvotia.common.feature_account_creation.section2.group_play

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import com.dorvotia.common.databinding.FragmentAccountCreationGroupPlayIntentionBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment.AccountCreationSection2Page.GROUP_PLAY_INTENTION
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_extensions.updateSizeAfterViewBeenMeasured

class AccountCreationGroupPlayIntentionFragment : AccountCreationSection2ParentFragment() {

    companion object {
        /**
         * Shared timing in milliseconds for three things: the fade of the unchosen button, the
         * delay before leaving the screen, and the base of the 700 ms highlight-image delay.
         */
        const val ANIM_DURATION_SELECTED = 500L
    }

    private lateinit var binding: FragmentAccountCreationGroupPlayIntentionBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationGroupPlayIntentionBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logGroupPlayIntentionShownEvent(view.context, viewModel.getAccountGender())
        initPositiveButton()
        initNegativeButton()
        performAnimation()
    }

    override val currentPage get() = GROUP_PLAY_INTENTION

    /**
     * Empty because this screen starts its enter animation from onViewCreated rather than waiting
     * for the padding update.
     */
    override fun rooViewVerticalPaddingUpdated() {}

    override fun navigateToNextStep() {
        // The first check that returns true wins, so their order matters. With interstitial 3 off
        // but both ethnicity and height on, the user goes to ethnicity. Photo upload is the
        // fallback when every check is false.
        val action = when {
            viewModel.shouldShowInterstitial3() ->
                AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToSection3()
            viewModel.shouldShowEthnicityScreen() ->
                AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToEthnicity()
            viewModel.shouldShowHeightScreen() ->
                AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToHeight()
            viewModel.shouldShowHighlightsScreen() ->
                AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToHighlights()
            viewModel.shouldShowDtxScreen() ->
                AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToDownToTry()
            else ->
                AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToPhotoUpload()
        }
        // Waiting ANIM_DURATION_SELECTED lets the 500 ms fade of the other button play out before
        // the slide transition.
        performActionOnUiThreadWithDelay(ANIM_DURATION_SELECTED) {
            navigateInGraphWithSlideTransition(action)
        }
    }

    private fun performAnimation() {
        performBackgroundImageAnimation()

        val elements = arrayOf(binding.title)
        performEnterAnimation(*elements)

        performButtonsAnimation(binding.positiveButton)
        performButtonsAnimation(binding.negativeButton)

        performHighlightImageAnimation()
    }

    private fun performBackgroundImageAnimation() {
        val targetView = binding.bgImage
        // Posted so width and height are read after layout. With the pivot at the right edge and
        // vertical centre, the image grows out of that point to one and a half times its size over
        // 800 ms.
        targetView.post {
            targetView.pivotX = targetView.width.toFloat()
            targetView.pivotY = targetView.height / 2f
            val animation = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.5f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.5f)
            ).also {
                it.interpolator = AccelerateDecelerateInterpolator()
                it.duration = 800L
            }

            animation.start()
        }
    }

    private fun performButtonsAnimation(targetView: View) {
        targetView.post {
            // Uses the same right-edge pivot as the background. The overshoot interpolator with
            // tension 0.8 lets the button pass full size briefly before it settles at 1.
            targetView.pivotX = targetView.width.toFloat()
            targetView.pivotY = targetView.height / 2f

            val animation = ObjectAnimator.ofPropertyValuesHolder(
                targetView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            ).also {
                it.interpolator = OvershootInterpolator(0.8F)
                it.duration = 800L
            }

            animation.start()
        }
    }

    private fun performHighlightImageAnimation() {
        val targetView = binding.highlightImage

        // Runs 700 ms after the view is created, which is ANIM_DURATION_SELECTED plus 200.
        targetView.postDelayed(
            {
                // The end value is the width read when the delayed block runs. The view is then
                // shrunk to 1 and made visible, and each frame sets its size to the animated
                // value. With a width of 300 px it grows from 1 to 300, and the first frame's 0 is
                // skipped so the size never drops to zero.
                ValueAnimator.ofInt(0, targetView.width).apply {
                    targetView.updateSizeAfterViewBeenMeasured(1)
                    targetView.visibility = View.VISIBLE
                    addUpdateListener {
                        val size = it.animatedValue as Int
                        if (size <= 0) return@addUpdateListener
                        targetView.updateSizeAfterViewBeenMeasured(size)
                    }
                    start()
                }
            }, ANIM_DURATION_SELECTED + 200
        )
    }

    private fun initPositiveButton() {
        binding.positiveButton.setSafeOnClickListener {
            logicOfGroupPlaySelection(true)
            performGroupPlayIntentionAnim(true)
            // Unlike the negative path, yes always leads to partner selection and skips the view
            // model's next-step checks.
            navigateToGroupPlayPartner()
        }
    }

    private fun initNegativeButton() {
        binding.negativeButton.setSafeOnClickListener {
            logicOfGroupPlaySelection(false)
            performGroupPlayIntentionAnim(false)
            navigateToNextStep()
        }
    }

    private fun performGroupPlayIntentionAnim(agree: Boolean) {
        // The button that fades is the one not chosen: yes fades the negative button, and no fades
        // the positive one.
        val targetView = if (agree) binding.negativeButton else binding.positiveButton
        // Once an answer is chosen, neither button takes further taps.
        binding.positiveButton.isClickable = false
        binding.negativeButton.isClickable = false
        targetView.animate()
            .setDuration(ANIM_DURATION_SELECTED)
            .alpha(0f).start()
    }

    private fun logicOfGroupPlaySelection(agree: Boolean) {
        AccountCreationAnalytics.logGroupPlayIntentionSelectedEvent(agree)
        viewModel.saveGroupPlayIntent(agree)
    }

    private fun navigateToGroupPlayPartner() {
        // Uses the same 500 ms delay as navigateToNextStep, so the fade completes before partner
        // selection opens.
        performActionOnUiThreadWithDelay(ANIM_DURATION_SELECTED) {
            val action = AccountCreationGroupPlayIntentionFragmentDirections.toMyPartnerSelection()
            navigateInGraphWithSlideTransition(action)
        }
    }
}
