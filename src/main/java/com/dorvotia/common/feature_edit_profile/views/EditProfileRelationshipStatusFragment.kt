/*
 * Lets the user change the profile's relationship status, using an edit-profile view model scoped
 * to the activity. When the view is created, the stored key is copied into both the saved and
 * selected fields. The selection group's callback then updates the selected key and re-checks
 * whether saving is allowed. Saving observes the view model's IoStatus stream: loading toggles a
 * spinner, success updates the account profile and navigates up, and failure shows an API error.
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
import com.dorvotia.common.component_relationship_status.renderRelationshipStatusSelection
import com.dorvotia.common.databinding.FragmentEditProfileRelationshipStatusBinding
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class EditProfileRelationshipStatusFragment : Fragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentEditProfileRelationshipStatusBinding

    private val viewModel by activityViewModels<EditProfileViewModel>()

    /**
     * The key present when the screen opened, or null if none is stored; it is the baseline the
     * save button compares against.
     */
    private var savedRelationshipStatusKey: String? = null
    private var selectedRelationshipStatusKey: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentEditProfileRelationshipStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied { insets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
            binding.saveButton.updateSpacingAfterWindowInsetsApplied(insets, updateBottomPadding = true)
        }

        savedRelationshipStatusKey = viewModel.getRelationshipStatusKey()
        // Starting equal to the saved key means nothing counts as changed until the user picks a
        // different option.
        selectedRelationshipStatusKey = savedRelationshipStatusKey

        initBackButton()
        initRelationshipStatusGroup()
        initSaveButton()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { performLeave() }
    }

    private fun performLeave() {
        findNavController().navigateUp()
    }

    private fun initRelationshipStatusGroup() {
        binding.relationshipStatusGroup.renderRelationshipStatusSelection(
            savedRelationshipKey = savedRelationshipStatusKey,
        ) {
            selectedRelationshipStatusKey = it
            enableSaveButton()
        }
    }

    private fun initSaveButton() {
        binding.saveButton.setSafeOnClickListener { requestUpdateRelationshipStatus() }
    }

    private fun enableSaveButton() {
        // For example, picking a new key and then picking the original back disables the button
        // again.
        binding.saveButton.isEnabled = savedRelationshipStatusKey != selectedRelationshipStatusKey
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun requestUpdateRelationshipStatus() {
        // Each click registers a new observer on the returned LiveData, bound to
        // viewLifecycleOwner so it stops when the view is destroyed.
        viewModel.requestUpdateRelationshipStatus(selectedRelationshipStatusKey)
            .observe(viewLifecycleOwner) {
                when (it) {
                    is IoStatus.Loading -> updateLoadingVisibility(it.loading)

                    is IoStatus.Success -> {
                        // The profile is refreshed from the response before leaving, so earlier
                        // screens read the new status.
                        viewModel.updateAccountProfile(it.data)
                        performLeave()
                    }

                    is IoStatus.Fail -> {
                        // If the fragment is no longer attached, context is null and no error is
                        // shown.
                        context?.showApiError(viewModel.reskin)
                    }
                }
            }
    }
}
