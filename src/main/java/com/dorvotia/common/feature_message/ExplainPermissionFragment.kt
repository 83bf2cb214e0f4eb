/*
 * Shows a dialog explaining why a permission is needed and sends the user to the system app
 * details screen to grant it. show() packs an explanation string id, a button text id and the
 * permission name into the arguments, and the view setup reads them back. The settings button logs
 * an ENABLE event and starts the settings screen. When the user returns, the launcher callback
 * checks the permission again and dismisses only if it is now granted. Tearing down the view posts
 * an empty fragment result so the caller learns the dialog has closed.
 */
package com.dorvotia.common.feature_message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentExplainPermissionBinding
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.pv.IceBreakerPhotoChallengePv
import com.dorvotia.common.utils.createSystemAppDetailsIntent
import com.dorvotia.common.utils.getCameraPermission
import com.dorvotia.common.utils.isPermissionGranted
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.setSafeOnClickListener

class ExplainPermissionFragment : SafeTransactionDialogFragment() {
    private lateinit var binding: FragmentExplainPermissionBinding

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the fragment is created. If the context is null because the fragment is detached, the
     * callback does nothing. If the permission is still denied, the dialog stays open.
     */
    private val systemAppDetailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            context?.let {
                if (isPermissionGranted(
                        context = it,
                        permission = getPermissionFromBundle(),
                    )
                ) {
                    dismiss()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentExplainPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBackButton()
        initPermissionDescription()
        initOpenSettingsButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, whether the permission was granted or the user left. The
        // bundle is empty, so listeners learn only that the dialog closed, not the outcome.
        parentFragmentManager.setFragmentResult(CALLBACK_RESULT_KEY, bundleOf())
    }

    override fun onBackClicked() {
        super.onBackClicked()
        IceBreakerPhotoChallengePv.sendEvent(
            action = if (getPermissionFromBundle() == getCameraPermission()) {
                IceBreakerPhotoChallengePv.Action.CAMERA_RATIONALE
            } else {
                IceBreakerPhotoChallengePv.Action.GALLERY_RATIONALE
            },
            rationaleActionType = IceBreakerPhotoChallengePv.RationaleActionType.LEAVE,
        )
    }

    private fun initBackButton() {
        binding.buttonBack.setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initPermissionDescription() {
        // getInt returns 0 for an absent key, and getString(0) throws. The catch then leaves the
        // layout's own text in place. The default call-to-action text is always appended after a
        // blank line.
        try {
            getExplanationFromBundle()?.let {
                binding.textViewExplanation
                    .text = "${getString(it)}\n\n${getString(R.string.ice_break__photo_challenge__permission_rationale__cta_default)}"
            }
        } catch (e: Exception) {
        }
    }

    private fun initOpenSettingsButton() {
        binding.buttonOpenSetting.apply {
            setText(
                getButtonTextFromBundle() ?: R.string.ice_break__photo_challenge__permission_rationale__cta_default
            )
            setSafeOnClickListener {
                IceBreakerPhotoChallengePv.sendEvent(
                    action = if (getPermissionFromBundle() == getCameraPermission()) {
                        IceBreakerPhotoChallengePv.Action.CAMERA_RATIONALE
                    } else {
                        IceBreakerPhotoChallengePv.Action.GALLERY_RATIONALE
                    },
                    rationaleActionType = IceBreakerPhotoChallengePv.RationaleActionType.ENABLE,
                )
                // The result comes back through systemAppDetailsLauncher, which re-checks the
                // permission.
                launchWithResult(systemAppDetailsLauncher, createSystemAppDetailsIntent(it.context))
            }
        }
    }

    private fun getExplanationFromBundle(): Int? =
        arguments?.getInt(EXPLANATION_STRING_ID_KEY)

    private fun getButtonTextFromBundle(): Int? =
        arguments?.getInt(BUTTON_TEXT_STRING_ID_KEY)

    /**
     * A missing permission becomes an empty string, so the comparisons above pick the gallery
     * branch.
     */
    private fun getPermissionFromBundle(): String =
        arguments?.getString(PERMISSION_KEY).orEmpty()

    companion object {
        private const val EXPLANATION_STRING_ID_KEY = "explanationStringId"
        private const val BUTTON_TEXT_STRING_ID_KEY = "buttonTextStringId"
        private const val PERMISSION_KEY = "permission"
        // Public so callers can register a fragment result listener for the close signal on the
        // same fragment manager.
        const val CALLBACK_RESULT_KEY = "leave_ExplainPermissionFragment"

        // The two ids should be string resources, because they are resolved with getString and
        // setText.
        fun show(
            activity: Activity?,
            @StringRes explanationStringId: Int,
            @StringRes buttonTextStringId: Int,
            permission: String,
        ) {
            ExplainPermissionFragment()
                .apply {
                    arguments = bundleOf(
                        EXPLANATION_STRING_ID_KEY to explanationStringId,
                        BUTTON_TEXT_STRING_ID_KEY to buttonTextStringId,
                        PERMISSION_KEY to permission,
                    )
                }
                .show(activity)
        }
    }
}
