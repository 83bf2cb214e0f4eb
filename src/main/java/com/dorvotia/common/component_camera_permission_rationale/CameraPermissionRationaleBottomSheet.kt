/*
 * A bottom sheet that explains why camera permission is needed. The positive button opens this
 * app's system details screen through a result launcher. When the user comes back, the positive
 * listener runs and the sheet dismisses. The negative button, or cancelling the sheet, runs the
 * negative listener instead. The companion show sets both listeners before showing the sheet.
 */
package com.dorvotia.common.component_camera_permission_rationale

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.dorvotia.common.databinding.BottomSheetCameraPermissionRationaleBinding
import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.createSystemAppDetailsIntent
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class CameraPermissionRationaleBottomSheet : SafeTransactionBottomSheetDialogFragment() {

    // Properties
    private lateinit var binding: BottomSheetCameraPermissionRationaleBinding

    /**
     * Set only through the companion show. Either one may be null, and then its call is skipped.
     */
    private var positiveButtonListener: (() -> Unit)? = null
    private var negativeButtonListener: (() -> Unit)? = null

    // Registry
    private val appSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        positiveButtonListener?.invoke()
        dismiss()
    }

    // Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding
        binding = BottomSheetCameraPermissionRationaleBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inset
        binding.layout.listenWindowInsetsApplied(updateBottomPadding = true)

        // Buttons
        initPositiveButton()
        initNegativeButton()
    }

    /**
     * Runs on back press or an outside tap, but not on dismiss(), so the negative button path does
     * not run the listener twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Listener
        negativeButtonListener?.invoke()
    }

    // Factory
    companion object {
        fun show(
            activity: Activity?,
            positiveButtonListener: (() -> Unit)? = null,
            negativeButtonListener: (() -> Unit)? = null,
        ) {
            CameraPermissionRationaleBottomSheet().apply {
                // Listeners
                this.positiveButtonListener = positiveButtonListener
                this.negativeButtonListener = negativeButtonListener
                // Show
                this.show(activity)
            }
        }
    }

    // Methods
    private fun initPositiveButton() = binding.positiveButton.run {
        setSafeOnClickListener {
            navigateToAppSettings()
        }
    }

    private fun initNegativeButton() = binding.negativeButton.setSafeOnClickListener {
        // Listener
        negativeButtonListener?.invoke()

        // Dismiss
        dismiss()
    }

    /**
     * When the fragment is detached, context is null and nothing is launched.
     */
    private fun navigateToAppSettings() = context?.let {
        // Launch
        appSettingsLauncher.launchWithResult(it.createSystemAppDetailsIntent())
    }
}
