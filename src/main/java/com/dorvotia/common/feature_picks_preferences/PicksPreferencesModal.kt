package com.dorvotia.common.feature_picks_preferences

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dorvotia.common.R
import com.dorvotia.common.databinding.BottomSheetPicksPreferencesBinding
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicksPreferencesModal : Hilt_PicksPreferencesModal(
    R.style.DialogFragmentStyle_Translucent,
    R.style.DialogSlideFromBottomAnimation,
    false
) {

    private val viewModel: PicksPreferencesViewModel by activityViewModels()

    private lateinit var binding: BottomSheetPicksPreferencesBinding

    private var listener: ((preferencesUpdatedReasonSet: Set<PicksPreferencesUpdatedReason>) -> Unit)? = null // this is a callback function we provide to this bottom modal,
    // so that when this bottom modal is dismissed, we can get the `preferencesUpdatedReasonSet` and do whatever

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches would otherwise close the sheet directly. Here back
        // goes through the key listener below, and background taps go through the root click
        // listener.
        isCancelable = false

        // listen to the event if back button on Phone OS released;
        // if navigateUp() failed, that means in our NavGraph, it's the first page of Picks Preferences so we should dismiss the whole modal
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // Only the key release is acted on, so one press steps back once. When the current
                // page is the graph's start destination, navigateUp fails and the whole modal
                // closes.
                if (!binding.navHost.findNavController().navigateUp()) {
                    dialog.dismiss()
                }
                // The release is consumed so the dialog's default back handling never runs.
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetPicksPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PicksPreferencesAnalytics.logShownEvent()

        // The view model is activity-scoped and outlives this modal. It is handed this modal's
        // arguments each time the view is created.
        viewModel.initial(sourceFromBundle, fromPicksLocationSettingsFromBundle)

        // set the content view with the correct padding to prevent text/button getting shadowed by the navigationBar
        view.listenWindowInsetsApplied { insets ->
            binding.root.updateSpacingAfterWindowInsetsApplied(insets = insets, updateBottomPadding = true)
            binding.navHost.updateSpacingAfterWindowInsetsApplied(insets = insets, updateBottomMargin = true)
        }

        // to exit of Picks Preferences modal once the gray background is tapped
        binding.root.setSafeOnClickListener { dismiss() }

        determineFirstPageInNavGraph()
        reskin()
        if (listener == null && savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs before the reason set is read, so the set read below already reflects it.
        viewModel.checkIndependentUxPreferencesChanged()

        val preferencesUpdatedReasonSet = viewModel.preferencesUpdatedReasonSet
        if (preferencesUpdatedReasonSet.shouldLogPicksPreferencesChangeConfirmedEvent()) {
            PicksPreferencesAnalytics.logPreferencesChangesConfirmedEvent(
                distanceStep = viewModel.selectedDistanceStepModel,
                enableAutoExpandDistance = viewModel.selectedEnableAutoExpandDistance,
                minAge = viewModel.tempMinAge,
                maxAge = viewModel.tempMaxAge
            )
        }

        // listener is a plain field, not kept in arguments. If the system recreates this fragment
        // without going through show(), it is null, the modal closes at once and no callback runs.
        listener?.invoke(preferencesUpdatedReasonSet) // invoke the callback function we provided to this class, passing the `preferencesUpdatedReasonSet` we have

        // After detachment activity is null, and the rating prompt is skipped.
        activity?.let {
            it.showRatingPrompt(viewModel.ratingPromptDataSource, RatingTriggerLocation.LEAVE_FILTER_PREFERENCE)
        }
    }

    private fun determineFirstPageInNavGraph() {
        (childFragmentManager.findFragmentById(binding.navHost.id) as? NavHostFragment)?.navController?.apply {
            // The graph is inflated here instead of being set from layout, so the start page can
            // depend on the arguments. The start destination has to be set before setGraph, or the
            // default start page would open first.
            navInflater.inflate(R.navigation.nav_graph_picks_preferences).also { graph ->
                graph.setStartDestination(
                    // here's the place we determine the first page we see when showing Picks Preferences modal
                    if (fromPicksLocationSettingsFromBundle) {
                        R.id.picksPreferencesEditLocationFragment
                    } else {
                        R.id.picksPreferencesOverviewFragment
                    }
                )
                setGraph(graph, null)
            }
        }
    }

    private fun reskin() {
        // If viewModel.reskin() returns true, the layout's own background is kept; otherwise it is
        // replaced with grey_25.
        if (viewModel.reskin()) return
        binding.background.setBackgroundResource(R.color.grey_25)
    }

    /**
     * This is null when no arguments were set or the "source" entry is missing.
     */
    private val sourceFromBundle: PicksPreferencesSource?
        get() = arguments?.let { BundleCompat.getSerializable(it, "source", PicksPreferencesSource::class.java) }

    /**
     * This defaults to false, which opens the overview page.
     */
    private val fromPicksLocationSettingsFromBundle: Boolean
        get() = arguments?.getBoolean("fromPicksLocationSettings", false) ?: false

    companion object {

        /**
         * @param picksPreferencesChangedCallback invoked with the `preferencesUpdatedReasonSet` once this bottom modal's view is destroyed,
         *                                        so the presenting class can handle UI for those reasons
         */
        fun show(
            activity: Activity?,
            source: PicksPreferencesSource,
            fromPicksLocationSettings: Boolean,
            picksPreferencesChangedCallback: (preferencesUpdatedReasonSet: Set<PicksPreferencesUpdatedReason>) -> Unit
        ) {
            // The arguments travel in a Bundle, so they survive fragment recreation; the callback
            // does not.
            val modal = PicksPreferencesModal().apply {
                arguments = Bundle().apply {
                    putSerializable("source", source)
                    putBoolean("fromPicksLocationSettings", fromPicksLocationSettings)
                }
                listener = picksPreferencesChangedCallback
            }
            modal.show(activity = activity)
        }
    }
}
