/*
 * Lets the user pick an ethnicity and save it through the activity-scoped EditProfileViewModel.
 * When the view is created, the stored key is read from the view model and copied into the current
 * selection. The back, ethnicity-group and save controls are then wired up. Checking an item
 * updates the selection and enables saving only when it differs from the stored key. Saving
 * observes the request's status: it toggles a loading indicator, then either updates the profile
 * and navigates up, or shows an error.
 */
package com.dorvotia.common.feature_edit_profile.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.component_ethnicity.renderEthnicitySelection
import com.dorvotia.common.databinding.FragmentEditProfileEthnicityBinding
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class EditProfileEthnicityFragment: Fragment() {

    private lateinit var binding: FragmentEditProfileEthnicityBinding
    /**
     * Scoped to the activity, so the profile update made on success lands in the view model shared
     * by the activity's other fragments.
     */
    private val viewModel: EditProfileViewModel by activityViewModels()

    private var selectedEthnicityKey: String? = null
    /**
     * Key read from the view model when the view is created; the save button compares against it,
     * so re-checking the stored value disables saving.
     */
    private var savedEthnicityKey: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEditProfileEthnicityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied { windowInsets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(
                insets = windowInsets,
                updateTopPadding = true
            )

            binding.saveButton.updateSpacingAfterWindowInsetsApplied(
                insets = windowInsets,
                updateBottomPadding = true
            )
        }

        savedEthnicityKey = viewModel.getEthnicity()
        // Both keys start equal, so they only diverge once an item is checked.
        selectedEthnicityKey = savedEthnicityKey

        initBackButton()
        initEthnicityGroup()
        initSaveButton()

    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performLeave()
        }
    }

    private fun performLeave() {
        findNavController().navigateUp()
    }

    private fun initEthnicityGroup() {
        binding.ethnicityGroup.renderEthnicitySelection(
            savedEthnicityKey = savedEthnicityKey,
            itemCheckedListener = { ethnicityString ->
                selectedEthnicityKey = ethnicityString
                enableSaveButton()
            }
        )
    }


    private fun initSaveButton() {
        binding.saveButton.setSafeOnClickListener {
            requestUpdateEthnicity()
        }
    }

    private fun enableSaveButton() {
        // Example: stored "a", user checks "b" enables saving; checking "a" again disables it. A
        // null stored key with any checked key enables it.
        binding.saveButton.isEnabled = savedEthnicityKey != selectedEthnicityKey
    }


    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each tap registers a new observer on the returned result, tied to the view lifecycle so it
     * stops when the view is destroyed.
     */
    private fun requestUpdateEthnicity() =
        viewModel.requestUpdateEthnicity(
            this.selectedEthnicityKey
        ).observe(viewLifecycleOwner) { ioStatus ->
            when(ioStatus) {
                is IoStatus.Loading -> {
                    updateLoadingVisibility(ioStatus.loading)
                }
                is IoStatus.Success -> {
                    // The shared profile is updated before navigating up.
                    viewModel.updateAccountProfile(ioStatus.data)
                    performLeave()
                }
                is IoStatus.Fail -> {
                    // If the fragment has no context, no error is shown.
                    context?.showApiError(viewModel.reskin)
                }
            }
        }


}
