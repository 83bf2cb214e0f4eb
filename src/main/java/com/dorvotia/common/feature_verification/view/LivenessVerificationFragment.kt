/*
 * Runs the liveness capture screen: it asks for camera permission, starts the liveness view only
 * once permission is granted, and sends the captured image to the activity-scoped view model. The
 * view model's observable IoStatus drives the loading overlay, the back-press lock and the final
 * step, which is an error alert, the manual review screen or a successful exit. Every error alert
 * and the quality-check sheet reset the liveness view when dismissed, so the user can capture
 * again. The requestingApi flag is the only state shared between the request callback and back
 * handling.
 */
package com.dorvotia.common.feature_verification.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.analytics.CameraPermissionAnalytics
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.component_camera_permission_rationale.CameraPermissionRationaleBottomSheet
import com.dorvotia.common.databinding.FragmentLivenessVerificationBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.VerificationViewModel
import com.dorvotia.common.model.LivenessVerificationRs
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.getCameraPermission
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.utils.setOnBackPressedListener

internal class LivenessVerificationFragment : Fragment() {
    private lateinit var binding: FragmentLivenessVerificationBinding
    /**
     * Scoped to the hosting activity, so the event source, thumbnail and account status are shared
     * with the activity and outlive navigation between this activity's screens.
     */
    private val viewModel: VerificationViewModel by activityViewModels()
    /**
     * Set from the Loading status; while it is true, back presses are ignored so the user cannot
     * cancel mid-request.
     */
    private var requestingApi = false

    /**
     * Registered at field initialisation because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val cameraPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // sends camera permission granted analytics event
                CameraPermissionAnalytics.logCameraPermissionGranted(viewModel.eventSource)
                // request next step when permission is granted
                initLivenessVerificationView()
            } else {
                // sends camera permission denied analytics event
                CameraPermissionAnalytics.logCameraPermissionDenied(viewModel.eventSource)
                // A denial does not end the flow: the rationale screen either relaunches this
                // permission request or leaves the verification.
                navigateToCameraPermissionRationale()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigns the lateinit binding, so any binding access before this point throws.
        return FragmentLivenessVerificationBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment instance can outlive its view on the back stack, so a stale true value from
        // an earlier request is cleared here.
        requestingApi = false
        registerHardwareBackButton()
        initLoading()
        // Runs on every view creation; the camera view is initialised only from the grant
        // callback, never directly here.
        requestCameraPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the liveness view together with the fragment view; a new view has to be
        // initialised again through the permission flow.
        destroyLivenessVerificationView()
    }

    private fun registerHardwareBackButton() {
        setOnBackPressedListener { leaveVerification() }
    }

    private fun leaveVerification() {
        // Back presses do nothing while a verification request is loading.
        if (requestingApi.not()) {
            (activity as? VerificationActivity)?.leaveWithCancel()
        }
    }

    private fun requestCameraPermission() {
        cameraPermissionResult.launchWithResult(getCameraPermission())
    }

    private fun initLivenessVerificationView() {
        binding.livenessVerificationView.run {
            initial(
                viewLifecycleOwner,
                viewModel.eventSource,
                qualityCheckFailedListener = {
                    navigateToQualityCheckFailedModal()
                },
                verificationDoneListener = { capturedImage, croppedImage ->
                    if (capturedImage == null) {
                        // A finished capture without an image logs an event and shows the alert,
                        // whose dismissal resets the view for another try.
                        VerificationEvent.sendNoImageCapturedEvent(viewModel.eventSource)
                        showAlert()
                    } else {
                        requestLivenessVerification(capturedImage, croppedImage)
                    }
                }
            )
        }
    }

    private fun resetLivenessVerificationStatus() {
        binding.livenessVerificationView.resetStatus()
    }

    private fun destroyLivenessVerificationView() {
        binding.livenessVerificationView.destroy()
    }

    private fun initLoading() {
        binding.loading.setBackground(
            if (viewModel.useNewBranding()) R.color.DarkBlue50 else R.color.grey_26_opacity_85
        )
    }

    private fun updateLoadingVisibility(isVisible: Boolean) {
        binding.loading.isVisible = isVisible
    }

    private fun requestLivenessVerification(capturedImage: Bitmap, thumbnail: Bitmap?) {
        // The capture callback can arrive after the view is destroyed, and viewLifecycleOwner
        // throws when there is no view, so the call returns early.
        if (view == null) return
        // The cropped image may be null; it is stored on the shared view model before the request
        // so later screens can read it.
        viewModel.thumbnail = thumbnail
        viewModel.requestLivenessVerification(capturedImage).observe(viewLifecycleOwner) { ioStatus ->
            when (ioStatus) {
                is IoStatus.Fail -> showAlert()
                is IoStatus.Loading -> {
                    // The Loading flag both opens and closes the request window: true hides the
                    // top buttons and shows the overlay, and false restores them.
                    requestingApi = ioStatus.loading
                    updateLoadingVisibility(ioStatus.loading)
                    (activity as? VerificationActivity)?.updateTopButtonsVisibility(ioStatus.loading.not())
                }
                is IoStatus.Success -> {
                    VerificationEvent.sendVerificationApiRequestSentEvent(viewModel.eventSource)
                    val response = ioStatus.data
                    // The account status is updated before branching, so it changes even when the
                    // response then leads to the error alert.
                    viewModel.updateAccountVerificationStatus(response)
                    // Branch order matters: an unsuccessful response shows the alert even if it
                    // would also need manual review.
                    when {
                        response.isSucceed.not() -> showAlert()
                        response.needToWaitManualReview() -> navigateToReview()
                        else -> leaveWithSucceed()
                    }
                }
            }
        }
    }

    private fun showAlert() {
        // Without an attached context no dialog is shown, and the liveness view stays unreset.
        context?.let { context ->
            context.showSimpleAppStyleDialog(
                messageStringRes = R.string.general_error_alert__message,
                newBrandingStyle = viewModel.useNewBranding(),
                cancellable = false
            ) {
                // The dialog cannot be cancelled, so confirming it is the only path back to a
                // fresh capture.
                resetLivenessVerificationStatus()
            }
        }
    }

    private fun navigateToCameraPermissionRationale() {
        // New branding keeps the user on this screen with a bottom sheet, while the older style
        // navigates to a separate rationale destination.
        if (viewModel.useNewBranding()) {
            CameraPermissionRationaleBottomSheet.show(
                activity = requireActivity(),
                positiveButtonListener = { requestCameraPermission() },
                negativeButtonListener = { leaveVerification() }
            )
        } else {
            navigateInGraph(
                navDirections = LivenessVerificationFragmentDirections.fromVerificationViewToRationale(),
                navOptions = createSlideNavOptions()
            )
        }
    }

    private fun navigateToReview() {
        navigateInGraph(
            navDirections = LivenessVerificationFragmentDirections.fromVerificationViewToReview(),
            navOptions = createSlideNavOptions()
        )
    }

    private fun leaveWithSucceed() {
        (activity as? VerificationActivity)?.leaveWithSucceed(false)
    }

    private fun navigateToQualityCheckFailedModal() {
        // Dismissing the sheet resets the liveness view so the user can capture again.
        VerificationQualityCheckFailedBottomSheet.show(
            activity = requireActivity(),
            listener = {
                resetLivenessVerificationStatus()
            }
        )
    }
}
