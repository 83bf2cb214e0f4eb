/*
 * Lets the user change the sexuality on their profile and save it. It reads the current key from a
 * view model shared across the activity, renders the choices with it preselected, and enables
 * saving only while the choice differs from that key. Saving observes the request's status: it
 * toggles a loading indicator, shows an API error on failure, and on success stores the returned
 * data in the view model and navigates up.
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
import com.dorvotia.common.component_sexuality.renderSexualitySelection
import com.dorvotia.common.databinding.FragmentEditProfileSexualityBinding
import com.dorvotia.common.feature_edit_profile.EditProfileViewModel
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class EditProfileSexualityFragment : Fragment() {

    private val viewModel: EditProfileViewModel by activityViewModels()

    private lateinit var binding: FragmentEditProfileSexualityBinding

    /**
     * Baseline key read from the view model, and the user's current choice; either may be null.
     */
    private var savedSexualityKey: String? = null
    private var selectedSexualityKey: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileSexualityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.listenWindowInsetsApplied { insets ->
            binding.apply {
                header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
                saveButton.updateSpacingAfterWindowInsetsApplied(
                    insets,
                    updateBottomPadding = true
                )
            }
        }

        savedSexualityKey = viewModel.getSexualityKey()
        // Both start equal, so the save button enables only after the selection changes.
        selectedSexualityKey = savedSexualityKey

        initBackButton()
        initSexualityList()
        initSaveButton()
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { performLeave() }
    }

    private fun performLeave() {
        findNavController().navigateUp()
    }

    private fun initSexualityList() {
        // The callback runs on each pick with the chosen key, then re-evaluates the save button.
        binding.sexualityGroup.renderSexualitySelection(savedSexualityKey) {
            selectedSexualityKey = it
            enableSaveButton()
        }
    }

    private fun initSaveButton() {
        binding.saveButton.setSafeOnClickListener { requestUpdateSexuality() }
    }

    private fun enableSaveButton() {
        // For example, saved A and picking B enables saving; picking A again disables it.
        binding.saveButton.isEnabled = savedSexualityKey != selectedSexualityKey
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun requestUpdateSexuality() {
        // Observing with the view's lifecycle owner stops status updates once the view is
        // destroyed.
        viewModel.requestUpdateSexuality(selectedSexualityKey).observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Fail -> {
                    // The safe call skips the error when the fragment is no longer attached to a
                    // context.
                    context?.showApiError(viewModel.reskin)
                }
                is IoStatus.Loading -> {
                    updateLoadingVisibility(status.loading)
                }
                is IoStatus.Success -> {
                    // Returned data is stored in the shared view model before leaving this screen.
                    viewModel.updateAccountProfile(status.data)
                    performLeave()
                }
            }
        }
    }
}
