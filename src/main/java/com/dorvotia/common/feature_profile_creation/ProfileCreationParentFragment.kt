/*
 * Base class for each profile creation step. Each subclass reports its flow step, whether to show
 * skip, and where to go next. On view creation, this base pushes those answers to the hosting
 * activity's progress indicator and skip button. Every step gets the same activity-scoped view
 * model, so answers stored on one step can be read on a later one.
 */
package com.dorvotia.common.feature_profile_creation

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections

import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph

abstract class ProfileCreationParentFragment : Fragment() {

    protected val viewModel by activityViewModels<ProfileCreationViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Once insets are applied, with the right side included, the open hook lets a subclass
        // adjust its layout; the base version does nothing.
        view.listenWindowInsetsApplied(applyRight = true) {
            updateRootViewVerticalPaddingCompleted()
        }

        (activity as? ProfileCreationActivity)?.apply {
            // A null step hides the progress indicator, and a non-null one shows it and passes the
            // step on. Outside a ProfileCreationActivity the whole block is skipped.
            updateProfileProgress()?.let {
                updateProfileProgressIndicatorVisibility(true)
                updateProfileProgress(it)
            } ?: updateProfileProgressIndicatorVisibility(false)
            updateSkipButtonVisibility(updateSkipButtonVisibility())
        }
    }

    abstract fun updateProfileProgress(): ProfileCreationViewModel.ProfileCreationFlow?

    abstract fun navigateToNextStep()

    abstract fun skipButtonTapped()

    abstract fun updateSkipButtonVisibility(): Boolean

    abstract fun backButtonTapped(backType: ProfileCreationActivity.BackType)

    open fun updateRootViewVerticalPaddingCompleted() {}

    /**
     * Returns null when the host is not a ProfileCreationActivity.
     */
    fun getRootView() = (activity as? ProfileCreationActivity)?.getRootView()

    protected fun navigate(direction: NavDirections) {
        navigateInGraph(this, direction, createSlideNavOptions())
    }
}
