/*
 * Base for the multi-page tutorial screens, holding the current page (1 to 4) in LiveData that
 * subclasses watch through onStepChanged. Subclasses call observeTutorialCurrentStep once their
 * view exists and move pages with setCurrentTutorialStep. When the view is created a start event
 * is sent. When the view is destroyed, the observer is removed, the subclass marks the tutorial
 * read, and completion is logged. After that the hosting activity runs its launch check and may
 * show a rating prompt.
 */
package com.dorvotia.common.feature_dps.tutorial

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.feature_dps.tutorial.v2_1.DpsV2Pint1TutorialFragment
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.fragment.show as showSafeTransaction
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.pv.DpsTutorialEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class DpsTutorialFragment : Hilt_DpsTutorialFragment() {

    @Inject
    lateinit var pref: AppPref

    @Inject
    lateinit var ratingPromptDataSource: RatingPromptDataSource

    /**
     * Starts at page 1, so the first observer delivery and getCurrentTutorialStep both see page 1
     * before any change.
     */
    private val currentTutorialStep = MutableLiveData(1)

    private val tutorialStepObserver = Observer<Int> { onStepChanged(it) }

    companion object {
        fun show(activity: Activity?) {
            // The first screen shown is always the v2 point-1 page, tagged with this base class
            // name.
            DpsV2Pint1TutorialFragment().showSafeTransaction(activity, DpsTutorialFragment::class.simpleName, true)
        }
    }

    protected fun observeTutorialCurrentStep() {
        // Uses viewLifecycleOwner, so this must be called only after the view is created.
        currentTutorialStep.observe(viewLifecycleOwner, tutorialStepObserver)
    }

    private fun removeTutorialCurrentStepObserver() {
        currentTutorialStep.removeObserver(tutorialStepObserver)
    }

    protected fun setCurrentTutorialStep(currentStep: Int) {
        // Any value outside 1..4, such as 5 from the last page's next action, closes the tutorial
        // instead of being stored.
        if (currentStep in 1..4)
            currentTutorialStep.value = currentStep
        else
            dismiss()
    }

    protected fun getCurrentTutorialStep() = currentTutorialStep.value ?: 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        sendStartEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeTutorialCurrentStepObserver()
        setTutorialRead(pref)
        sendCompleteEvent()
        (activity as? MainTabActivity)?.runMainScreenLaunchCheck()
        activity?.let { activity -> showRatingPrompt(activity, ratingPromptDataSource, RatingTriggerLocation.AFTER_TUT) }
    }

    private fun sendStartEvent() = DpsTutorialEvent.sendStartedEvent()

    /**
     * The flag is true when the tutorial closes on pages 1 to 3 and false on page 4.
     */
    private fun sendCompleteEvent() = DpsTutorialEvent.sendCompleteEvent(getCurrentTutorialStep() < 4)

    abstract fun setTutorialRead(pref: AppPref)

    abstract fun onStepChanged(currentStep: Int)
}
