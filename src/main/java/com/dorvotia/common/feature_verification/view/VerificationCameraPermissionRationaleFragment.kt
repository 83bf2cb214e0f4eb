/*
 * Shows a screen explaining that camera permission is missing and offers a way to the system app
 * details page. onCreateView inflates the binding, then onViewCreated applies window insets, picks
 * the branding variant from the activity-scoped VerificationViewModel and wires both settings
 * buttons to one launcher. Whatever result the settings activity returns, its callback navigates
 * up, so the user always leaves this screen after visiting settings.
 */
package com.dorvotia.common.feature_verification.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentVerificationCameraPermissionRationaleBinding
import com.dorvotia.common.feature_verification.VerificationViewModel
import com.dorvotia.common.utils.createSystemAppDetailsIntent
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * Screen displayed when the camera verification process cannot be started because the user
 * hasn't camera permission granted.
 */
class VerificationCameraPermissionRationaleFragment : Fragment() {

    private lateinit var binding: FragmentVerificationCameraPermissionRationaleBinding
    private val viewModel by activityViewModels<VerificationViewModel>()

    /**
     * Registered as a property initializer because Fragment requires registerForActivityResult to
     * be called before the fragment is created, and calling it later throws.
     */
    private val openSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Whatever the user chose in the settings page, the current fragment
            // should be closed and user should return to the previous screen.
            navigateBack()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerificationCameraPermissionRationaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.listenWindowInsetsApplied(updateTopPadding = true, updateBottomPadding = true)

        // With the old branding the icon is replaced and the flipper shows child index 1;
        // otherwise the layout's default child stays visible.
        if (!viewModel.useNewBranding()) {
            binding.cameraIcon.setImageResource(R.drawable.ic_camera_2)
            binding.ctaButtonFlipper.displayedChild = 1
        }

        initOpenSettingsButton()
    }

    private fun initOpenSettingsButton() {
        // Both buttons share this callback, so whichever one the flipper shows opens the same
        // settings page through the same launcher.
        val callback: (View) -> Unit = {
            val intent = it.context.createSystemAppDetailsIntent()
            openSettingsLauncher.launchWithResult(intent)
        }
        binding.openSettingsButton.setSafeOnClickListener(onClick = callback)
        binding.openSettingsButtonLegacy.setSafeOnClickListener(onClick = callback)
    }

    /**
     * Pops this destination from the navigation back stack.
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }
}
