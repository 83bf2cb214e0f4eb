/*
 * Shows a full-screen tutorial that walks the user through four gesture steps over a pager of
 * sample profiles. The current step lives in a LiveData that starts at 1. An observer on it sets
 * the title, pager page, swipe permission and overlay visibility, then starts that step's looping
 * animator. A step advances when the user swipes the pager to page 1, which jumps to step 3, or
 * when a TutorialStepEvent arrives on the Otto bus, which adds one after a delay; any step outside
 * 1..4 dismisses the dialog. onDestroyView undoes the setup and hands off to the host activity's
 * follow-up checks.
 */
package com.dorvotia.common.feature_picks_tutorial

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentPicksTutorialBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.TutorialStepEvent
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.fragment.show
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.DpsTutorialEvent
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.applyLayoutOverlap
import com.dorvotia.common.view_extensions.drawableStart
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.dp
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PicksTutorialDialogFragment : Hilt_PicksTutorialDialogFragment() {
    private val mainViewModel: MainViewModel by activityViewModels()
    private lateinit var binding: DialogFragmentPicksTutorialBinding

    @Inject
    lateinit var pref: AppPref

    @Inject
    lateinit var ratingPromptDataSource: RatingPromptDataSource

    /**
     * These animators repeat forever, so references are kept for destroyAnimator to cancel them
     * when the view goes away.
     */
    private var tapAnimator: Animator? = null
    private var swipeLeftAnimator: Animator? = null
    private var swipeUpAnimator: Animator? = null
    private var swipeDownAnimator: Animator? = null
    /**
     * Starts at step 1; setCurrentTutorialStep only ever stores values in 1..4.
     */
    private val currentTutorialStep = MutableLiveData(1)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentPicksTutorialBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied { insets ->
            binding.root.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
            binding.profilePager.updateSpacingAfterWindowInsetsApplied(
                insets,
                updateBottomPadding = true
            )
        }

        // Observing the step comes last, so the first dispatch of step 1 finds the pager, buttons
        // and bus registration already set up.
        sendStartEvent()
        initSkipButton()
        initProfilePager()
        initDatingActionButtons()
        checkReskin()
        // Paired with unregister in onDestroyView; without it this fragment would never receive
        // TutorialStepEvent.
        BusProvider.get().register(this)
        observeTutorialCurrentStep()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onDestroyView runs whether the user skipped or finished, so read state, completion
        // reporting and cleanup all happen here.
        removeTutorialCurrentStepObserver()
        pref.setPicksTutorialRead()
        sendCompleteEvent()
        destroyAnimator()
        BusProvider.get().unregister(this)
        (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
        activity?.showRatingPrompt(ratingPromptDataSource, RatingTriggerLocation.AFTER_TUT)
        mainViewModel.coreExpSurveyHelper.checkWhenPaywallDismissed(activity as? AppCompatActivity)
    }

    private fun updateTitleText(currentStep: Int) {
        // Fills the step number into the title format string, e.g. step 3 gives that string's text
        // for 3.
        binding.tutorialTitle.text = String.format(
            getString(R.string.picks_tutorial__screen_title),
            currentStep
        )
    }

    private fun initSkipButton() {
        binding.skipButton.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initProfilePager() {
        activity?.let {
            // Keeps up to two pages on each side of the current one alive, so the pages 0 to 2
            // that switchProfilePager targets are held by the pager.
            binding.profilePager.offscreenPageLimit = 2
            binding.profilePager.adapter = PicksTutorialAdapter(it)
            binding.profilePager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Reaching page 1 during step 2 (the only step that allows swiping) moves to
                    // step 3. Setting step 3 again from here re-dispatches to the observer, which
                    // is why startStep3Anim cancels any running swipe-up animator first.
                    if (position == 1) {
                        setCurrentTutorialStep(3)
                    }
                }
            })

            binding.profilePager.setPageTransformer(MarginPageTransformer(10.dp))
            binding.profilePager.applyLayoutOverlap()
        }
    }

    private fun enableSwipeProfilePager(enable: Boolean) {
        binding.profilePager.isUserInputEnabled = enable
    }

    private fun switchProfilePager(step: Int) {
        binding.profilePager
            .setCurrentItem(
                when {
                    // Steps 1 and 2 show page 0, step 3 shows page 1 and step 4 shows page 2, all
                    // with smooth scrolling.
                    step > 3 -> 2
                    step == 3 -> 1
                    else -> 0
                }, true
            )
    }

    @Subscribe
    fun receiveTutorialStepChangedEvent(event: TutorialStepEvent) {
        // The step is read when the delayed action runs, not when the event arrives. At step 4
        // this yields 5, which dismisses the dialog.
        performActionWithDelay {
            getCurrentTutorialStep().let {
                setCurrentTutorialStep(it + 1)
            }
        }
    }

    private fun initDatingActionButtons() {
        binding.datingActionButtons.initial(
            FlagrConfig.enableSkipButtonOnIconStyleActionButtons(),
            null,
            null,
            null,
            null
        )
    }

    /**
     * Runs on every step change. Step 1's overlay is GONE when inactive, while steps 2 to 4 use
     * INVISIBLE, so their overlays keep their layout space.
     */
    private val tutorialStepObserver = Observer<Int> { step ->
        updateTitleText(step)
        switchProfilePager(step)
        // Only step 2 lets the user swipe the pager; the swipe to page 1 is what ends that step.
        enableSwipeProfilePager(step == 2)
        updateStep1AnimVisibility(step)
        updateStep2AnimVisibility(step)
        updateStep3AnimVisibility(step)
        updateStep4AnimVisibility(step)
        // Visibility is set before the animator starts; the else branch in switchTutorial covers
        // step 1.
        switchTutorial(step)
    }

    private fun switchTutorial(step: Int) {
        when (step) {
            2 -> startStep2Anim()
            3 -> startStep3Anim()
            4 -> startStep4Anim()
            else -> startStep1Anim()
        }
    }

    private fun addSharedSwipeAnimatorConfig(animator: ObjectAnimator) {
        // Each swipe hint slides to its target and back in 600 ms, looping until cancelled.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.duration = 600
    }

    /**
     * Cancelling stops the infinite loops; nulling drops the references to animators that hold the
     * bound views.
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

    /**
     * Step1
     */
    private fun startStep1Anim() {
        tapAnimator = createTapGestureAnimator().also {
            it.start()
        }
    }

    private fun createTapGestureAnimator(): ObjectAnimator {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            binding.tutorialStep1Image,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0.7f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.7f)
        )
        // Shrinks the tap hint to 70% and back every 500 ms, looping until cancelled.
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.duration = 500
        return animator
    }

    private fun updateStep1AnimVisibility(step: Int) {
        val newStatus = step == 1
        binding.tutorialStep1.visibility = if (newStatus) View.VISIBLE else View.GONE
    }

    /**
     * Step2
     */
    private fun startStep2Anim() {
        swipeLeftAnimator = createSwipeLeftGestureAnimator().also {
            it.start()
        }
    }

    private fun createSwipeLeftGestureAnimator(): ObjectAnimator {
        // The distance comes from the image's width when the animator is built, e.g. a 200 px wide
        // image slides 100 px left.
        val animator = ObjectAnimator.ofFloat(
            binding.tutorialStep2Image2,
            "translationX",
            -(binding.tutorialStep2Image2.width * 0.5).toFloat()
        )

        addSharedSwipeAnimatorConfig(animator)
        return animator
    }

    private fun updateStep2AnimVisibility(step: Int) {
        val hideStatus = step != 2
        binding.tutorialStep2.visibility = if (hideStatus) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Step3
     */
    private fun startStep3Anim() {
        swipeUpAnimator?.cancel()
        swipeUpAnimator = createSwipeUpGestureAnimator().also {
            it.start()
        }
    }

    private fun createSwipeUpGestureAnimator(): ObjectAnimator {
        // Moves up by a quarter of the height, e.g. 160 px tall gives 40 px up.
        val animator = ObjectAnimator.ofFloat(
            binding.tutorialStep3Image2,
            "translationY",
            -(binding.tutorialStep3Image2.height * 0.25).toFloat()
        )

        addSharedSwipeAnimatorConfig(animator)
        return animator
    }

    private fun updateStep3AnimVisibility(step: Int) {
        val hideStatus = step != 3
        binding.tutorialStep3.visibility = if (hideStatus) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Step4
     */
    private fun startStep4Anim() {
        swipeDownAnimator = createSwipeDownGestureAnimator().also {
            it.start()
        }
    }

    private fun createSwipeDownGestureAnimator(): ObjectAnimator {
        // Positive translation moves the hint down, e.g. 160 px tall gives 40 px.
        val animator = ObjectAnimator.ofFloat(
            binding.tutorialStep4Image1,
            "translationY",
            (binding.tutorialStep4Image1.height * 0.25).toFloat()
        )

        addSharedSwipeAnimatorConfig(animator)
        return animator
    }

    private fun updateStep4AnimVisibility(step: Int) {
        val hideStatus = step != 4
        binding.tutorialStep4.visibility = if (hideStatus) View.INVISIBLE else View.VISIBLE
    }

    private fun observeTutorialCurrentStep() {
        currentTutorialStep.observe(
            viewLifecycleOwner,
            tutorialStepObserver
        )
    }

    private fun removeTutorialCurrentStepObserver() {
        currentTutorialStep.removeObserver(tutorialStepObserver)
    }

    private fun setCurrentTutorialStep(currentStep: Int) {
        // Any value past the last step, such as 5 after step 4, ends the tutorial instead of being
        // stored.
        if (currentStep in 1..4) {
            currentTutorialStep.value = currentStep
        } else {
            dismiss()
        }
    }

    /**
     * Falls back to step 1 if the LiveData holds no value.
     */
    private fun getCurrentTutorialStep() = currentTutorialStep.value ?: 1

    private fun sendStartEvent() {
        DpsTutorialEvent.sendStartedEvent()
    }

    private fun sendCompleteEvent() {
        // The flag is true when the dialog closes before step 4, e.g. skipping at step 2.
        DpsTutorialEvent.sendCompleteEvent(getCurrentTutorialStep() < 4)
    }

    private fun reskin(): Boolean {
        return FlagrConfig.shouldReskin(Screen.DPS)
    }

    private fun checkReskin() {
        // When reskinning is on, the layout's own styling stays. Otherwise the background turns
        // black and two hints get alternate start icons.
        if (reskin()) return

        binding.root.setBackgroundColor(Color.BLACK)
        binding.tutorialStep3Hint2.drawableStart(R.drawable.ic_date_2_1_small)
        binding.tutorialStep4Hint2.drawableStart(R.drawable.ic_down_2_1_small)
    }

    companion object {
        /**
         * Builds a fresh instance each time and shows it through the fragment show extension on
         * the given activity.
         */
        fun show(activity: Activity) = PicksTutorialDialogFragment().show(activity)
    }
}
