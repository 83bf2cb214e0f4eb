/*
 * Runs a four-step gesture tutorial over a pager of sample profile cards. The base class reports
 * each step to onStepChanged, which sets the title, moves the pager, allows swiping only in step
 * 2, shows only the current step's overlay and starts that step's looping gesture animation. Steps
 * move forward from two sources: the pager reaching page 1 sets step 3, and each TutorialStepEvent
 * on the Otto bus adds one after a delay. Bus registration in onViewCreated is paired with
 * unregistration in onDestroyView, which also cancels and clears the four animators.
 */
package com.dorvotia.common.feature_dps.tutorial.v2_1

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentDpsV21TutorialBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.TutorialStepEvent
import com.dorvotia.common.feature_dps.tutorial.DpsTutorialFragment
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.applyLayoutOverlap
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.setSafeOnClickListener
import com.squareup.otto.Subscribe

class DpsV2Pint1TutorialFragment: DpsTutorialFragment() {
    /**
     * Assigned in onCreateView; any helper that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDpsV21TutorialBinding

    /**
     * One infinitely repeating animator per step, kept in fields so destroyAnimator can cancel
     * whichever ones were started.
     */
    private var tapAnimator: Animator? = null
    private var swipeLeftAnimator: Animator? = null
    private var swipeUpAnimator: Animator? = null
    private var swipeDownAnimator: Animator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDpsV21TutorialBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initSkipButton()

        initProfilePager()
        initDatingActionButtons()

        // Registered only after the skip button, pager and action buttons are built, so a delayed
        // step change from an event finds them ready.
        BusProvider.get().register(this)
        observeTutorialCurrentStep()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Animators are cancelled before the bus is unregistered, so no infinite animation keeps
        // driving views that belong to the destroyed layout.
        destroyAnimator()
        BusProvider.get().unregister(this)
    }

    /**
     * Example for step 3: the title shows 3, the pager goes to index 1, swiping is turned off,
     * only tutorialStep3 is shown, and the swipe-up animation starts.
     */
    override fun onStepChanged(currentStep: Int) {
        updateTitleText(currentStep)
        switchProfilePager(currentStep)
        // Only step 2 lets the user swipe; swiping to page 1 then fires the page callback, which
        // sets step 3.
        enableSwipeProfilePager(currentStep == 2)

        updateStep1AnimVisibility(currentStep)
        updateStep2AnimVisibility(currentStep)
        updateStep3AnimVisibility(currentStep)
        updateStep4AnimVisibility(currentStep)
        switchTutorial(currentStep)
    }

    override fun setTutorialRead(pref: AppPref) {
        pref.setDpsV2Point1TutorialRead()
    }

    private fun updateTitleText(step: Int) {
        // The step number is formatted into the title string resource.
        binding.tutorialTitle.text = String.format(getString(R.string.picks_tutorial__screen_title), step)
    }

    private fun initSkipButton() {
        binding.skipButton.apply {
            // isInvisible keeps the button's layout space when the flag hides it.
            isInvisible = !FlagrConfig.canSkipPicksTutorial()
            setSafeOnClickListener {
                dismiss()
            }
        }
    }

    private fun initProfilePager() {
        // If the fragment has no activity, the pager gets no adapter and no page callback.
        activity?.let { fragmentActivity ->
            binding.profilePager.apply {
                // With at most three pages, a limit of 2 keeps every page created while the
                // tutorial runs.
                offscreenPageLimit = 2
                adapter = DpsV2Point1TutorialAdapter(fragmentActivity)
                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Page 1 is reached either by the user's swipe in step 2 or by
                        // switchProfilePager in step 3.
                        if (position == 1) {
                            setCurrentTutorialStep(3)
                        }
                    }
                })

                // Adds a 10 dp gap between pages only under this flag; the adapter sets its card
                // margins to 0 under the same flag.
                if (FlagrConfig.useProfileVariantVersionOnPicksScreen()) {
                    setPageTransformer(
                        MarginPageTransformer(
                            10.convertDpToPx(context = context)
                        )
                    )
                }

                applyLayoutOverlap()
            }
        }
    }

    private fun enableSwipeProfilePager(isEnable: Boolean) {
        binding.profilePager.isUserInputEnabled = isEnable
    }

    private fun switchProfilePager(currentStep: Int) {
        // Steps 1 and 2 map to page 0, step 3 to page 1, step 4 and above to page 2. ViewPager2
        // clamps the index to the last page when the adapter holds only two profiles.
        val targetIndex = if (currentStep > 3) 2 else if (currentStep == 3) 1 else 0
        binding.profilePager.setCurrentItem(targetIndex, true)
    }

    @Subscribe
    fun receiveTutorialStepChangedEvent(event: TutorialStepEvent) {
        // Each bus event moves the tutorial one step forward after a delay. A step past 4
        // dismisses it.
        performActionWithDelay {
            // The step is read when the delayed action runs, so two events in quick succession
            // move the tutorial two steps.
            setCurrentTutorialStep(getCurrentTutorialStep() + 1)
        }
    }

    private fun initDatingActionButtons() {
        binding.datingActionButtons.apply {
            // The component is passed three flags and four nulls; its visibility depends on the
            // same flag that is applied again below.
            isVisible = FlagrConfig.useIconStyleActionButtonsOnPicksScreen()
            initial(
                FlagrConfig.useBlackIconStyleActionButtonsOnPicksScreen(),
                FlagrConfig.enableSkipButtonOnIconStyleActionButtons(),
                FlagrConfig.useIconStyleCaptionActionButtonsOnPicksScreen(),
                null,
                null,
                null,
                null
            )
        }
        binding.datingActionButtons.isVisible = FlagrConfig.useIconStyleActionButtonsOnPicksScreen()
    }

    /********************************************************************************************************
     *
     *                                         TUTORIAL ANIMATION
     */

    private fun switchTutorial(currentStep: Int) {
        // Any other step, including 1 or 0, starts the tap animation.
        when(currentStep) {
            2 -> startStep2Anim()
            3 -> startStep3Anim()
            4 -> startStep4Anim()
            else -> startStep1Anim()
        }
    }

    /**
     * Each swipe animator loops forever, playing 600 ms forward and then 600 ms back, so the hand
     * image slides out and returns.
     */
    private fun addSharedSwipeAnimatorConfig(animator: ObjectAnimator) {
        animator.apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 600
        }
    }

    /**
     * Each animator is cancelled and then set to null, so a second call does nothing.
     */
    private fun destroyAnimator() {
        tapAnimator?.cancel()
        swipeLeftAnimator?.cancel()
        swipeUpAnimator?.cancel()
        swipeDownAnimator?.cancel()

        tapAnimator = null
        swipeLeftAnimator = null
        swipeUpAnimator = null
        swipeDownAnimator = null
    }

    /********************************************************************************************************
     *
     *                                         TUTORIAL GESTURE TAP
     */

    private fun startStep1Anim() {
        tapAnimator = createTapGestureAnimator()
        tapAnimator?.start()
    }

    private fun createTapGestureAnimator(): ObjectAnimator {
        // Each holder has one value, so the scale runs from its current value, 1.0 for an
        // untouched view, down to 0.70 and back every 500 ms.
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.70f)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.70f)
        return ObjectAnimator.ofPropertyValuesHolder(binding.tutorialStep1Image, scaleX, scaleY).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 500
        }
    }

    private fun updateStep1AnimVisibility(currentStep: Int) {
        // Step 1 hides its overlay with GONE, while steps 2 to 4 use INVISIBLE and keep their
        // layout space.
        binding.tutorialStep1.isVisible = currentStep == 1
    }

    /********************************************************************************************************
     *
     *                                         TUTORIAL GESTURE LEFT
     */

    private fun startStep2Anim() {
        swipeLeftAnimator = createSwipeLeftGestureAnimator()
        swipeLeftAnimator?.start()
    }

    private fun createSwipeLeftGestureAnimator(): ObjectAnimator {
        return binding.tutorialStep2Image2.run {
            // The offset uses the image width at the moment the animator is created; a 200 px wide
            // image moves 100 px left.
            val translateX = -(width * 0.5)
            ObjectAnimator.ofFloat(this, "translationX", translateX.toFloat())
        }.apply {
            addSharedSwipeAnimatorConfig(this)
        }
    }

    private fun updateStep2AnimVisibility(currentStep: Int) {
        binding.tutorialStep2.isInvisible = currentStep != 2
    }

    /********************************************************************************************************
     *
     *                                         TUTORIAL GESTURE UP
     */

    private fun startStep3Anim() {
        swipeUpAnimator?.cancel()
        swipeUpAnimator = createSwipeUpGestureAnimator()
        swipeUpAnimator?.start()
    }

    private fun createSwipeUpGestureAnimator(): ObjectAnimator {
        return binding.tutorialStep3Image2.run {
            // A negative offset moves the image up; a 400 px tall image travels 100 px upward.
            val translateY = -(height * 0.25)
            ObjectAnimator.ofFloat(this, "translationY", translateY.toFloat())
        }.apply {
            addSharedSwipeAnimatorConfig(this)
        }
    }

    private fun updateStep3AnimVisibility(currentStep: Int) {
        binding.tutorialStep3.isInvisible = currentStep != 3
    }

    /********************************************************************************************************
     *
     *                                         TUTORIAL GESTURE DOWN
     */

    private fun startStep4Anim() {
        swipeDownAnimator = createSwipeDownGestureAnimator()
        swipeDownAnimator?.start()
    }

    private fun createSwipeDownGestureAnimator(): ObjectAnimator {
        return binding.tutorialStep4Image1.run {
            // A positive offset moves the image down by a quarter of its height, for example 100
            // px for a 400 px image.
            val translateY = height * 0.25
            ObjectAnimator.ofFloat(this, "translationY", translateY.toFloat())
        }.apply {
            addSharedSwipeAnimatorConfig(this)
        }
    }

    private fun updateStep4AnimVisibility(currentStep: Int) {
        binding.tutorialStep4.isInvisible = currentStep != 4
    }

}
