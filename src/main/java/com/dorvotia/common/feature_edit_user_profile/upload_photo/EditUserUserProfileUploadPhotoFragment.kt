/*
 * Drives the profile-completion photo step. The user edits photos through PhotoUploadUiHelper, and
 * each delete or upload asks the view model to update the photos while a loading view is shown.
 * The continue button is enabled from viewModel.atLeast3Photos(). Continue leads to bio editing,
 * then verification, or out of the flow, checked in that order. The helper is created in
 * onViewCreated and destroyed in onDestroyView, so it lives only as long as the view.
 */
package com.dorvotia.common.feature_edit_user_profile.upload_photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadUiHelper
import com.dorvotia.common.data_source_account.hasValidBio
import com.dorvotia.common.data_source_account.isNotVerified
import com.dorvotia.common.databinding.FragmentEditUserProfileUploadPhotoBinding
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileAbstractFragment
import com.dorvotia.common.pv.EditUserProfileUploadPhotoPv
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener

/**
 *   EditUserUserProfileUploadPhotoFragment.kt
 */
class EditUserUserProfileUploadPhotoFragment : EditUserProfileAbstractFragment() {

    // region Members
    // ----------------------------------------------------------------------

    private lateinit var binding: FragmentEditUserProfileUploadPhotoBinding

    /**
     * Nullable so onDestroyView can release it; it is assigned only in initUserPhotosSection,
     * which runs once per onViewCreated.
     */
    private var uiHelper: PhotoUploadUiHelper? = null

    // endregion Members

    // region Lifecycle
    // ----------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditUserProfileUploadPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back press goes through performLeave, so it sends the same LEAVE event as the
        // back button before navigating up.
        setOnBackPressedListener {
            performLeave()
        }
        initBackButton()
        initTitleText()
        initUserPhotosSection()
        initContinueButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helper was given binding.uploadPhotoList and binding.loading from this view, so it
        // is destroyed together with the view and then nulled, so a later view gets a new one.
        uiHelper?.destroy()
        uiHelper = null
    }

    // endregion Lifecycle

    // region Section: Back & Title
    // ----------------------------------------------------------------------

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performLeave()
        }
    }

    /**
     * The event is sent before popping the back stack. The else branch of navigateToNextStep also
     * ends here, so finishing from Continue sends CONTINUE and then LEAVE.
     */
    private fun performLeave() {
        viewModel.sendUploadEvent(EditUserProfileUploadPhotoPv.Action.LEAVE)
        findNavController().navigateUp()
    }

    private fun initTitleText() {
        binding.titleText.apply {
            val title = context.getString(R.string.photo_upload__title)
            // The photo step is always shown as step 1. For example, if
            // getHowManyStepsLeftToCompleteProfile() returns 3, the text reads "1 / 3 " followed
            // by the title string.
            text = "1 / ${viewModel.getHowManyStepsLeftToCompleteProfile()} $title"
        }
    }

    // endregion Section: Back & Title

    // region Section: Edit Photos
    // ----------------------------------------------------------------------

    private fun initUserPhotosSection() {
        uiHelper = PhotoUploadUiHelper(
            this,
            PhotoUploadScenario.PROFILE_COMPLETION,
            viewModel.getUserPhotoList(),
            viewModel.getDisplaySlotCount(),
            viewModel.getBwfNextRepo(),
            // UI
            false,
            false,
            false,
            binding.uploadPhotoList,
            true,
            binding.loading,
            true,
            // Delete & upload callbacks
            {
                // The first callback marks the update as a deletion (true), and the third as a
                // non-deletion (false). The middle slot is passed as null.
                requestUpdateUserPhotos(true)
            },
            null,
            {
                requestUpdateUserPhotos(false)
            }
        )
    }

    /**
     *   Requests an update of the user photos, then hides the loading view and refreshes the continue button
     */
    private fun requestUpdateUserPhotos(deletePhoto: Boolean) {
        // The loading view is shown before the request. It is hidden, and the continue button
        // re-checked, only inside onSuccess.
        updateLoadingVisibility(true)
        viewModel.requestUpdateUserPhotos(
            fragment = this,
            isSignUp = false,
            deletePhoto = deletePhoto,
            onSuccess = {
                updateLoadingVisibility(false)
                enableContinueButton()
            }
        )
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        // Showing and hiding both wait for performActionWithDelay and then switch to the UI
        // thread, so the change lands after the delay rather than at once. The loading hint is
        // cleared each time.
        performActionWithDelay {
            runOnUiThread {
                binding.loading.apply {
                    updateLoadingHint("")
                    isVisible = visible
                }
            }
        }
    }

    // endregion Section: Edit Photos

    // region Section: Continue
    // ----------------------------------------------------------------------

    private fun initContinueButton() {
        // Sets the initial state from the photos already present. It is re-evaluated after each
        // successful photo update.
        enableContinueButton()
        binding.continueButton.setSafeOnClickListener {
            viewModel.sendUploadEvent(action = EditUserProfileUploadPhotoPv.Action.CONTINUE)
            navigateToNextStep()
        }
    }

    private fun enableContinueButton() {
        performActionWithDelay {
            runOnUiThread {
                binding.continueButton.isEnabled = viewModel.atLeast3Photos()
            }
        }
    }

    private fun navigateToNextStep() {
        // With a null user, pressing Continue only sends the CONTINUE event and stays on this
        // screen.
        viewModel.user?.also { user ->
            when {
                // The bio check comes first, so a user lacking both a valid bio and verification
                // goes to bio editing before verification.
                !user.hasValidBio() -> {
                    val action =
                        EditUserUserProfileUploadPhotoFragmentDirections.fromUploadPhotoToEditBio(false)
                    navigateInGraph(action, createSlideNavOptions())
                }
                user.isNotVerified() -> {
                    val action =
                        EditUserUserProfileUploadPhotoFragmentDirections.fromUploadPhotoToVerification(false)
                    navigateInGraph(action, createSlideNavOptions())
                }
                else -> {
                    performLeave()
                }
            }
        }
    }

    // endregion Section: Continue

    // region Util
    // ----------------------------------------------------------------------

    override fun changeTopProgressIndicatorVisibility(): Boolean = true

    // endregion Util
}
