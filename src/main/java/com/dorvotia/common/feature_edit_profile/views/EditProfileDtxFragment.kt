/*
 * Lets the user change the "down to meet" and "down to try" selections of their profile, using an
 * EditProfileViewModel shared with the host activity. onViewCreated applies window insets, logs a
 * view event, applies legacy styling when needed, wires the back button, builds the selection
 * helper from the view model's current lists, and wires saving. The helper's change callback
 * compares its selections with the view model's and enables the save buttons only when they
 * differ. Saving sends both lists, shows loading while the request runs, and on success updates
 * the shared profile and navigates up.
 */
package com.dorvotia.common.feature_edit_profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_dtx_selection.DtxSelectionUiRenderHelper
import com.dorvotia.common.databinding.FragmentEditProfileDtxBinding
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class EditProfileDtxFragment : Fragment() {

    // ViewModels
    private val viewModel: EditProfileViewModel by activityViewModels()

    // View Binding
    private lateinit var binding: FragmentEditProfileDtxBinding

    // UI helpers
    private lateinit var dtxUiHelper: DtxSelectionUiRenderHelper

    // ViewModels
    // ============================================================================================

    // Lifecycle
    // ============================================================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every other method relies on this having run first.
        binding = FragmentEditProfileDtxBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Window insets
        view.listenWindowInsetsApplied { insets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(
                insets,
                updateTopPadding = true
            )
            // The header takes the top inset and the save area the bottom inset, so neither sits
            // under the system bars.
            binding.saveButtonFlipper.updateSpacingAfterWindowInsetsApplied(
                insets,
                updateBottomPadding = true
            )
        }

        // Logic
        AnalyticsManager.sendAnalyticsEvent("dtx_edit_profile_seen")
        // initDtxView must run here, because onDestroyView calls destroy on dtxUiHelper and would
        // throw if the lateinit were never set.
        reskin()
        initBackButton()
        initDtxView()
        initSaveButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the helper built in initDtxView.
        dtxUiHelper.destroy()
    }

    // Lifecycle
    // ============================================================================================

    // Setup
    // ============================================================================================

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performLeave()
        }
    }

    private fun performLeave() {
        findNavController().navigateUp()
    }

    private fun initDtxView() {
        // The callback reads dtxUiHelper inside its own constructor call; this works only because
        // the helper invokes it after construction. Changes are judged by size plus containsAll:
        // original [A,B] against current [B,A] counts as unchanged, while [A,B] against [A,C]
        // counts as changed.
        dtxUiHelper = DtxSelectionUiRenderHelper(
            binding = binding.dtxView,
            reskin = viewModel.reskin,                        // View may be "reskinned"
            selectedDownToMeetList = viewModel.getSelectedDownToMeetList(),
            selectedDownToTryList = viewModel.getSelectedDownToTryList(),
        ) {
            // Check if changes to any selected/unselected items

            // Get original "down to meet" selections and compare to current
            val isDownToMeetSelectionChanged = (
                (viewModel.getSelectedDownToMeetList().size != dtxUiHelper.getSelectedDownToMeetList().size) ||
                    !viewModel.getSelectedDownToMeetList().containsAll(dtxUiHelper.getSelectedDownToMeetList())
            )

            // Repeat for "down to try" selections
            val isDownToTrySelectionChanged = (
                (viewModel.getSelectedDownToTryList().size != dtxUiHelper.getSelectedDownToTryList().size) ||
                    !viewModel.getSelectedDownToTryList().containsAll(dtxUiHelper.getSelectedDownToTryList())
            )

            // If either selections changed re: their original values, then enable the save button
            enableSaveButton(isDownToMeetSelectionChanged || isDownToTrySelectionChanged)
        }

        // Always after setting initial selected and listeners, then render()
        dtxUiHelper.render()
    }

    private fun initSaveButton() {
        // A single listener serves both save buttons, so either variant logs the same event and
        // sends the same request.
        val onSaveClickListener: (View) -> Unit = {
            AnalyticsManager.sendAnalyticsEvent("dtx_edit_profile_saved")

            requestUpdateDtx()
        }

        binding.saveButton.setSafeOnClickListener { onSaveClickListener(it) }
        binding.saveButtonLegacy.setSafeOnClickListener(onSaveClickListener)
    }

    /**
     * Both buttons are toggled together because either one may be the one on screen.
     */
    private fun enableSaveButton(isEnabled: Boolean) {
        binding.saveButton.isEnabled = isEnabled
        binding.saveButtonLegacy.isEnabled = isEnabled
    }

    private fun updateLoadingVisibility(loadingIsVisible: Boolean) {
        binding.loading.isVisible = loadingIsVisible
    }

    private fun requestUpdateDtx() {
        // The selections are read from the helper at tap time, not from the view model. Observing
        // with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.requestUpdateDtx(
            dtxUiHelper.getSelectedDownToMeetList(),
            dtxUiHelper.getSelectedDownToTryList()
        ).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Fail -> {
                    // On failure only an error is shown, and the user stays on the screen to
                    // retry.
                    context?.showApiError()
                }
                is IoStatus.Loading -> {
                    // The loading overlay follows the loading flag that each status update
                    // carries.
                    updateLoadingVisibility(it.loading)
                }
                is IoStatus.Success -> {
                    // The shared profile is updated before leaving, so the previous screen sees
                    // the saved selections.
                    viewModel.updateAccountProfile(it.data)

                    // Leave this screen
                    performLeave()
                }
            }
        }
    }

    // Setup
    // ============================================================================================

    // Reskin
    // ============================================================================================

    private fun reskin() {
        // When reskin is true the layout's defaults are kept. Otherwise the legacy path shows the
        // flipper's second child and gives the loading overlay a half-opacity black background.
        if (viewModel.reskin) {
            return
        }

        // Legacy

        // Save button
        binding.saveButtonFlipper.displayedChild = 1

        // Loading
        binding.loading.setBackground(R.color.black_50_opac)
    }

    // Reskin
    // ============================================================================================
}
