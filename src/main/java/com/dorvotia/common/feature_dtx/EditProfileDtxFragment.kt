/*
 * A profile screen for editing two selection lists, "down to meet" and "down to try", held in the
 * activity-scoped EditUserProfileViewModel. On view creation, the stored lists seed a
 * DtxSelectionUiRenderHelper, which renders into the binding's dtxView and calls back on each
 * change. The callback compares the helper's current selection with the view model's stored lists
 * to toggle the save button. Saving sends both lists through the view model and observes the
 * returned status. On success, the response is written back into the view model and the screen
 * navigates up.
 */
package com.dorvotia.common.feature_dtx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.FragmentEditProfileDtxBinding
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileViewModel
import com.dorvotia.common.utils.setSafeOnClickListener

class EditProfileDtxFragment: Fragment() {
    private lateinit var binding: FragmentEditProfileDtxBinding
    /**
     * Scoped to the activity, so the stored lists and the result of updateDtxFromApi stay
     * available to other fragments after this one leaves.
     */
    private val viewModel: EditUserProfileViewModel by activityViewModels()

    // Helper
    private lateinit var dtxUiHelper: DtxSelectionUiRenderHelper


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileDtxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsManager.sendAnalyticsEvent("dtx_edit_profile_seen")

        initBackButton()
        initDtxView()
        // Runs after initDtxView, so the save button starts disabled no matter what the helper's
        // callback set during render.
        initSaveButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The helper is created per view in initDtxView, so it is released together with the view.
        dtxUiHelper.destroy()
    }


    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { performLeave() }
    }

    private fun performLeave() {
        findNavController().navigateUp()
    }


    private fun initDtxView() {
        val selectedDownToMeetList = viewModel.getSelectedDownToMeetList()
        val selectedDownToTryList = viewModel.getSelectedDownToTryList()

        dtxUiHelper = DtxSelectionUiRenderHelper(
            binding.dtxView,
            selectedDownToMeetList,
            selectedDownToTryList
        ) {
            // Saving is enabled only when the selection differs from the stored one
            val savedDownToMeetList = viewModel.getSelectedDownToMeetList()
            // The stored lists are read fresh on each callback, so after updateDtxFromApi the
            // comparison uses the saved values.
            val currentDownToMeetList = dtxUiHelper.getSelectedDownToMeetList()
            // Order is ignored, but size must match. Saved [A,B] and current [B,A] gives same size
            // and containsAll true, so not changed. Saved [A,B] and current [A] differs in size,
            // so changed.
            val isDownToMeetChanged = !(savedDownToMeetList.size == currentDownToMeetList.size &&
                    savedDownToMeetList.containsAll(currentDownToMeetList))

            val savedDownToTryList = viewModel.getSelectedDownToTryList()
            val currentDownToTryList = dtxUiHelper.getSelectedDownToTryList()
            val isDownToTryChanged = !(savedDownToTryList.size == currentDownToTryList.size &&
                    savedDownToTryList.containsAll(currentDownToTryList))

            enableSaveButton(isDownToMeetChanged || isDownToTryChanged)
        }

        dtxUiHelper.render()
    }

    private fun initSaveButton() {
        enableSaveButton(enabled = false)
        binding.saveButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("dtx_edit_profile_saved")

            requestUpdateDtx()
        }
    }

    private fun enableSaveButton(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    private fun updateLoadingVisibility(state: Boolean) {
        binding.loading.visibility = if (state) View.VISIBLE else View.GONE
    }


    private fun requestUpdateDtx() {
        viewModel.requestUpdateDtx(
            dtxUiHelper.getSelectedDownToMeetList(),
            dtxUiHelper.getSelectedDownToTryList()
        ).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Fail -> {
                    context?.showApiError()
                }
                is IoStatus.Loading -> {
                    updateLoadingVisibility(it.loading)
                }
                is IoStatus.Success -> {
                    // Stores the server's result in the shared view model before leaving, so the
                    // previous screen sees the updated lists.
                    viewModel.updateDtxFromApi(it.data)

                    performLeave()
                }
            }
        }
    }
}
