/*
 * Shows a bottom-styled dialog that explains why a permission is needed and sends the user to the
 * app's system settings page. Its navigation arguments give the text to show and the permission to
 * check. On return from settings it checks that permission again and dismisses itself only if it
 * is now granted, so a user who did not grant it sees the dialog again.
 */
package com.dorvotia.common.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.navArgs
import com.dorvotia.common.R
import com.dorvotia.common.databinding.DialogFragmentPermissionRationaleBinding
import com.dorvotia.common.utils.createAppDetailsIntent
import com.dorvotia.common.utils.isPermissionGranted
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.setSafeOnClickListener

class PermissionRationaleDialogFragment :
    SafeTransactionDialogFragment(R.style.DialogFragmentStyle_FromBottomStyle) {

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: DialogFragmentPermissionRationaleBinding
    private val args by navArgs<PermissionRationaleDialogFragmentArgs>()

    /**
     * The result code is not read, because the settings screen does not report whether anything
     * changed. Instead the permission is checked again on return.
     */
    private val systemAppDetailsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            context?.let { context ->
                if (context.isPermissionGranted(args.permission)) {
                    dismiss()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentPermissionRationaleBinding.inflate(inflater, container,  false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPermissionDescription(view.context)
        initOpenSettingsButton()
    }

    private fun initPermissionDescription(context: Context) {
        // The settings suffix is joined to the description with no separator, so the description
        // has to carry its own trailing space or punctuation.
        binding.descriptionText.setText(
            args.description + context.getString(R.string.label_postfix_go_to_settings)
        )
    }

    private fun initOpenSettingsButton() {
        // The intent is built from the clicked view's context at click time, not when the dialog
        // is created.
        binding.openSettingsButton.setSafeOnClickListener {  view ->
            systemAppDetailsLauncher.launchWithResult(createAppDetailsIntent(view.context))
        }
    }
}
