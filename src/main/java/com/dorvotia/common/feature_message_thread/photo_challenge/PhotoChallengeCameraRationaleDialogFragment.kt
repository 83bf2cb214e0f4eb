/*
 * Explains why the photo challenge needs the camera and sends the user to the system app-details
 * screen to grant it. The companion's show packs the rationale and button string ids into the
 * arguments, and onCreateView inflates the binding that every init step in onViewCreated then
 * reads. Tapping the settings button logs an ENABLE event and opens that screen through a result
 * launcher, which dismisses the dialog if the camera permission is granted on return. Cancelling
 * logs LEAVE, and each view teardown posts an empty result under CALLBACK_RESULT_KEY to the parent
 * fragment manager.
 */
package com.dorvotia.common.feature_message_thread.photo_challenge

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentPhotoChallengeCameraRationaleBinding
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.pv.IceBreakerPhotoChallengePv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.createSystemAppDetailsIntent
import com.dorvotia.common.utils.isPermissionGranted
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class PhotoChallengeCameraRationaleDialogFragment : SafeTransactionDialogFragment() {

    private lateinit var binding: DialogFragmentPhotoChallengeCameraRationaleBinding

    /**
     * Null only when the fragment has no arguments at all; a missing key makes Bundle.getInt
     * return 0 instead.
     */
    private val rationaleStringResId: Int?
        get() = arguments?.getInt(ICE_BREAKER_RATIONALE_ID)

    /**
     * Follows the same rule as rationaleStringResId: null only without arguments, 0 for a missing
     * key.
     */
    private val buttonTextStringId: Int?
        get() = arguments?.getInt(ICE_BREAKER_BUTTON_TEXT_ID)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentPhotoChallengeCameraRationaleBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    /**
     * Registered in a property initializer because result launchers must be registered before the
     * fragment is created. The callback ignores the result code and re-checks the permission
     * itself; if the fragment is detached by then, context is null, and if the permission is still
     * missing, the dialog stays open.
     */
    private val systemAppDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            context?.let {
                if (it.isPermissionGranted(cameraPermission)) {
                    dismiss()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of these steps reads binding, which onCreateView has already assigned.
        reskin()
        initBackButton()
        initRationale()
        initOpenSettingsButton()
    }

    /**
     * Called for a cancel such as a system back press, not for dismiss(), so the in-dialog back
     * button and the permission-granted path log no LEAVE event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        IceBreakerPhotoChallengePv.sendEvent(
            action = IceBreakerPhotoChallengePv.Action.CAMERA_RATIONALE,
            rationaleActionType = IceBreakerPhotoChallengePv.RationaleActionType.LEAVE
        )
    }

    /**
     * Runs on every view teardown, whichever path closed the dialog, so a parent listening on
     * CALLBACK_RESULT_KEY is told each time, with an empty bundle.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // Don't change request key
        parentFragmentManager.setFragmentResult(
            CALLBACK_RESULT_KEY,
            Bundle()
        )
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            dismiss()
        }
    }

    /**
     * Joins the rationale and the default call-to-action with a blank line, so rationale text A
     * and CTA text B show as A, an empty line, then B. If getString throws, as for an id naming no
     * string, the exception is swallowed and the layout's own text stays.
     */
    private fun initRationale() {
        try {
            rationaleStringResId?.let { id ->
                val part1 = getString(id)
                val part2 = getString(R.string.ice_break__photo_challenge__permission_rationale__cta_default)
                binding.rationale.setText("$part1\n\n$part2")
            }
        } catch (e: Exception) {
        }
    }

    private fun initOpenSettingsButton() {
        val openSettingsOnClick: (View) -> Unit = {
            IceBreakerPhotoChallengePv.sendEvent(
                action = IceBreakerPhotoChallengePv.Action.CAMERA_RATIONALE,
                rationaleActionType = IceBreakerPhotoChallengePv.RationaleActionType.ENABLE
            )
            val intent = createSystemAppDetailsIntent(it.context)
            systemAppDetailsLauncher.launchWithResult(intent)
        }
        // The default CTA text is used only when buttonTextStringId is null, which happens only
        // when there are no arguments.
        val buttonId = buttonTextStringId ?: R.string.ice_break__photo_challenge__permission_rationale__cta_default
        binding.openSettingsButton.apply {
            setText(buttonId)
            setSafeOnClickListener(onClick = openSettingsOnClick)
        }
        // The legacy button gets the same text and handler, so whichever button the layout shows
        // behaves alike.
        binding.openSettingsButtonLegacy.apply {
            setText(buttonId)
            setSafeOnClickListener(onClick = openSettingsOnClick)
        }
    }

    private fun reskin() {
        // When the chat reskin flag is on, the layout's own background is kept; otherwise the root
        // is painted black.
        if (FlagrConfig.shouldReskin(Screen.CHAT)) {
            return
        }
        binding.root.setBackgroundResource(android.R.color.black)
    }

    companion object {

        const val CALLBACK_RESULT_KEY = "leave_ExplainPermissionFragment"
        private const val ICE_BREAKER_RATIONALE_ID = "rationaleStringResId"
        private const val ICE_BREAKER_BUTTON_TEXT_ID = "buttonTextStringId"
        private const val PERMISSION = "permission"


        /**
         * Puts the ids and the permission into arguments, which the fragment keeps across
         * recreation, then shows the dialog for the given activity through the show extension.
         */
        fun show(
            activity: Activity?,
            rationaleStringResId: Int,
            buttonTextStringId: Int,
            permission: String
        ) {
            PhotoChallengeCameraRationaleDialogFragment().apply {
                arguments = bundleOf(
                    ICE_BREAKER_RATIONALE_ID to rationaleStringResId,
                    ICE_BREAKER_BUTTON_TEXT_ID to buttonTextStringId,
                    PERMISSION to permission
                )
            }.show(activity)

        }
    }
}
