/*
 * Lets the user pick, save or clear their height in inches, backed by an edit-profile view model
 * shared with the host activity. The screen seeds a local height from the view model's user and
 * shows it on a label that opens a bottom-sheet picker. The save button is enabled only while that
 * local height is non-null. Saving or clearing each starts a request whose status LiveData is
 * observed for the view's lifetime: loading toggles a spinner, failure shows an API error, and
 * success writes the result into the shared view model before navigating up. Back press, the back
 * button and each successful request all leave through the same navigate-up call.
 */
package com.dorvotia.common.feature_edit_user_profile.height

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.FragmentEditUserProfileHeightBinding
import com.dorvotia.common.dialogs.HeightPickerBottomSheetDialog
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileViewModel
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener

class EditUserProfileHeightFragment : Fragment() {
    /**
     * Scoped to the activity rather than this fragment, so the user data read here and the updates
     * written here outlive this screen.
     */
    private val viewModel: EditUserProfileViewModel by activityViewModels()

    private lateinit var binding: FragmentEditUserProfileHeightBinding
    /**
     * Height chosen on this screen, in inches; null means none chosen yet, which keeps the save
     * button disabled.
     */
    private var inputtedHeight: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditUserProfileHeightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-seeded each time the view is created, so it starts from the stored height; it is null
        // when there is no user or no stored height.
        inputtedHeight = viewModel.user?.heightInInches

        setOnBackPressedListener {
            performLeave()
        }

        initBackButton()
        initSkipButton()
        initHeightInputArea()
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

    private fun initSkipButton() {
        binding.skipButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent(it.context, "profile_completion_height_cleared")
            requestDeleteHeight()
        }
    }

    private fun initHeightInputArea() {
        // The label starts unfocused and takes the highlighted border only while the picker is
        // open.
        focusHeightLabel(false)
        updateHeightText(HeightPickerBottomSheetDialog.formatHeightInInchForDisplay(inputtedHeight))
        binding.heightInputCard.setSafeOnClickListener {
            showHeightPicker()
        }
    }

    private fun focusHeightLabel(focus: Boolean) {
        binding.heightLabel.setBackgroundResource(
            if (focus) R.drawable.bg_gradient_bottom_border else R.drawable.bg_input_default
        )
    }

    private fun updateHeightText(height: String) {
        binding.heightLabel.apply {
            // A blank display string falls back to the hint in grey; any other text is shown in
            // white.
            val blank = height.isBlank()
            text = if (blank) {
                context.getString(R.string.hint_height)
            } else {
                height
            }
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (blank) {
                        R.color.grey_17
                    } else {
                        android.R.color.white
                    }
                )
            )
        }
    }

    private fun hasValidHeight(): Boolean {
        return inputtedHeight != null
    }

    private fun initSaveButton() {
        with(binding.saveButton) {
            // Evaluated here from the seeded height, then again each time the picker closes.
            enableSaveButton()
            setSafeOnClickListener {
                AnalyticsManager.sendAnalyticsEvent(it.context, "profile_completion_height_entered")
                requestUpdateHeight(inputtedHeight ?: -1)
            }
        }
    }

    private fun enableSaveButton() {
        binding.saveButton.isEnabled = hasValidHeight()
    }

    private fun updateLoadingVisibility(isVisible: Boolean) {
        binding.loading.visibility = if (isVisible) { View.VISIBLE } else { View.GONE }
    }

    private fun showHeightPicker() {
        focusHeightLabel(true)
        // The callback runs on both cancel and confirm: the label always loses focus, but the
        // height changes only on confirm, and save availability is rechecked either way.
        HeightPickerBottomSheetDialog.show(activity, inputtedHeight) { cancelled, height ->
            focusHeightLabel(false)

            if (!cancelled) {
                inputtedHeight = height
                updateHeightText(HeightPickerBottomSheetDialog.formatHeightInInchForDisplay(height))
            }

            enableSaveButton()
        }
    }

    // API
    private fun requestUpdateHeight(heightInInches: Int) {
        // Observing with the view lifecycle owner stops status delivery once this view is
        // destroyed.
        viewModel.requestUpdateUserHeight(heightInInches).observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Fail -> {
                    // The error is shown only while a context is attached; the screen stays open,
                    // so the user can try again.
                    context?.let { showApiError(it) }
                }

                is IoStatus.Loading -> {
                    updateLoadingVisibility(status.loading)
                }

                is IoStatus.Success -> {
                    // The server's answer goes into the shared view model before leaving, so
                    // screens reading that model see the new height.
                    viewModel.updateUserHeightFromApi(status.data)
                    performLeave()
                }
            }
        }
    }

    private fun requestDeleteHeight() {
        // Clearing uses the field-deletion request; on success the shared model is told the height
        // was removed before the screen leaves.
        viewModel.requestDeleteUserFieldsLiveData(true).observe(viewLifecycleOwner) { status ->
            when (status) {
                is IoStatus.Fail -> {
                    context?.let { showApiError(it) }
                }

                is IoStatus.Loading -> {
                    updateLoadingVisibility(status.loading)
                }

                is IoStatus.Success -> {
                    viewModel.updateUserDeletedFieldsFromApi(
                        updateHeight = true
                    )
                    performLeave()
                }
            }
        }
    }
}
