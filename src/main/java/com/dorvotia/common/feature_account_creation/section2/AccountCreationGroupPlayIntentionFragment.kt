/*
 * Asks whether the user wants group play during the second account creation section, after logging
 * that the screen was shown along with the stored account gender. When the view is created, the
 * background image, title, both buttons and a highlight image animate in, each scheduled on its
 * own view. A tap on either button saves the answer, disables both buttons and fades the other one
 * over ANIM_DURATION_SELECTED, and only then navigates. Yes goes to partner selection; no goes
 * through the ordered shouldShow checks in navigateToNextStep.
 */
package com.dorvotia.common.feature_account_creation.section2

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.postDelayed
import androidx.navigation.NavDirections
import com.dorvotia.common.databinding.FragmentAccountCreationGroupPlayIntentionBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.updateSizeAfterViewBeenMeasured

class AccountCreationGroupPlayIntentionFragment : AccountCreationSection2ParentFragment() {

    private lateinit var binding: FragmentAccountCreationGroupPlayIntentionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentAccountCreationGroupPlayIntentionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, not once per fragment.
        AccountCreationAnalytics.logGroupPlayIntentionShownEvent(view.context, viewModel.getAccountGender())

        initPositiveButton()
        initNegativeButton()

        performAnimation()
    }

    override val currentPage: AccountCreationSection2Page get() = AccountCreationSection2Page.GROUP_PLAY_INTENTION


    override fun navigateToNextStep() {
        // The checks run in this order and the first true one wins; if none is true, the user goes
        // to photo upload.
        val directions: NavDirections = when {
            viewModel.shouldShowInterstitial3() -> AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToSection3()
            viewModel.shouldShowEthnicityScreen() -> AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToEthnicity()
            viewModel.shouldShowHeightScreen() -> AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToHeight()
            viewModel.shouldShowHighlightsScreen() -> AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToHighlights()
            viewModel.shouldShowDtxScreen() -> AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToDownToTry()
            else -> AccountCreationGroupPlayIntentionFragmentDirections.fromGroupPlayIntentionToPhotoUpload()
        }

        // Waits the same 500 ms that the unpicked button takes to fade, so the fade finishes
        // before the screen leaves.
        performActionOnUiThreadWithDelay(ANIM_DURATION_SELECTED) {
            navigateInGraphWithSlideTransition(directions)
        }
    }

    private fun performAnimation() {
        performBackgroundImageAnimation()
        performEnterAnimation(binding.title)
        performButtonsAnimation(binding.positiveButton)
        performButtonsAnimation(binding.negativeButton)
        performHighlightImageAnimation()
    }

    private fun performBackgroundImageAnimation() {
        val bgImage = binding.bgImage
        // Posted so width and height are read after layout; in onViewCreated they are still zero,
        // which would put the pivot at the corner.
        bgImage.post {
            bgImage.pivotX = bgImage.width.toFloat()
            bgImage.pivotY = bgImage.height / 2f

            // Grows from nothing to 1.5 times its size over 800 ms, anchored on the right edge at
            // mid height.
            ObjectAnimator
                .ofPropertyValuesHolder(
                    bgImage,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.5f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.5f)
                ).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 800L
                    start()
                }
        }
    }

    private fun performButtonsAnimation(button: View) {
        button.post {
            // Uses the same right-edge, mid-height pivot as the background, so each button grows
            // out from its right side.
            button.pivotX = button.width.toFloat()
            button.pivotY = button.height / 2f

            ObjectAnimator
                .ofPropertyValuesHolder(
                    button,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
                ).apply {
                    // A tension of 0.8 lets the scale pass 1 briefly before it settles.
                    interpolator = OvershootInterpolator(0.8f)
                    duration = 800L
                    start()
                }
        }
    }

    private fun performHighlightImageAnimation() {
        val imageView = binding.highlightImage
        // Starts at 700 ms, just before the 800 ms background and button animations end.
        imageView.postDelayed(700L) {
            val initialValue = 0
            // The laid-out width is the target, so a 300 px wide image animates its size from 0 to
            // 300; no duration is set, so the animator's default applies.
            val targetValue = imageView.width

            val anim = ValueAnimator.ofInt(initialValue, targetValue)
            anim.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                // Skips zero, such as the first frame at value 0, so the size is never set to 0.
                if (value <= 0) {
                    return@addUpdateListener
                }

                imageView.updateSizeAfterViewBeenMeasured(value)
            }

            imageView
                .also {
                    // The size is set to 1 through updateSizeAfterViewBeenMeasured before the view
                    // is made visible, and the animator takes over from there.
                    it.updateSizeAfterViewBeenMeasured(1)
                    it.visibility = View.VISIBLE
                }

            anim.start()
        }
    }

    private fun initPositiveButton() {
        binding.positiveButton.setSafeOnClickListener {
            logicOfGroupPlaySelection(true)
            performGroupPlayIntentionAnim(true)
            // Yes skips navigateToNextStep and goes straight to partner selection, also after the
            // 500 ms fade.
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
        // Fades the button that was not picked: agree fades the negative one. Both buttons are
        // disabled so only one answer is taken.
        binding.positiveButton.isEnabled = false
        binding.negativeButton.isEnabled = false
        val button = if (agree) binding.negativeButton else binding.positiveButton

        button
            .animate()
            .alpha(0f)
            .setDuration(ANIM_DURATION_SELECTED)
            .start()
    }

    /**
     * Logs and stores the answer; both click handlers call this before the animation and
     * navigation.
     */
    private fun logicOfGroupPlaySelection(agree: Boolean) {
        AccountCreationAnalytics.logGroupPlayIntentionSelectedEvent(agree)
        viewModel.saveGroupPlayIntent(agree)
    }

    private fun navigateToGroupPlayPartner() {
        performActionOnUiThreadWithDelay(ANIM_DURATION_SELECTED) {
            navigateInGraphWithSlideTransition(AccountCreationGroupPlayIntentionFragmentDirections.toMyPartnerSelection())
        }
    }

    /**
     * Left empty: the enter animations here start from onViewCreated instead.
     */
    override fun rooViewVerticalPaddingUpdated() {}

    companion object {
        /**
         * Milliseconds for the unpicked button's fade and for the wait before any navigation away
         * from this screen.
         */
        const val ANIM_DURATION_SELECTED = 500L
    }
}
