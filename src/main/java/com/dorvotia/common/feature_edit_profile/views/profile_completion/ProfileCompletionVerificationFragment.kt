/*
 * Shows a verification intro step inside profile completion and hands off to VerificationActivity
 * for the selfie check. Tapping the intro's action sends a start analytics event and launches that
 * activity through a result launcher. Only a RESULT_OK return refreshes the verification status
 * through the shared viewModel and then leaves the step. Every exit (back press, back button,
 * completed verification) pops back to editUserProfileLandingFragment, but only the two
 * user-initiated exits send a leave event. The step counter in the title depends on the
 * fromOverview navigation argument.
 */
package com.dorvotia.common.feature_edit_profile.views.profile_completion

import android.app.Activity.RESULT_OK
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentProfileCompletionVerificationBinding
import com.dorvotia.common.feature_edit_profile.views.EditProfileParentFragment
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.view.intro.VerificationIntroUiHelper
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class ProfileCompletionVerificationFragment : EditProfileParentFragment() {
    private val args: ProfileCompletionVerificationFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentProfileCompletionVerificationBinding

    override fun shouldShowProfileCompletionProgress(): Boolean = true

    private val verificationSource = VerificationEvent.Source.PROFILE_COMPLETION

    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment is started; registering later, for example from a click handler, would throw.
     */
    private val livenessVerificationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // only continue when the verification flow was completed
        if(it.resultCode != RESULT_OK) {
            return@registerForActivityResult
        }
        // Runs before navigateToNextStep, which may pop this fragment off the stack.
        viewModel.updateAccountVerificationStatus()
        navigateToNextStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCompletionVerificationBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header takes top padding and the intro view takes bottom padding, so the content is
        // pushed in from the top and bottom system insets.
        view.listenWindowInsetsApplied { insets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
            binding.verificationIntroView.root.updateSpacingAfterWindowInsetsApplied(
                insets, updateBottomPadding = true
            )
        }

        setOnBackPressedListener {
            performLeave(sendLeaveEvent = true)
        }

        initBackButton()
        initTitleText()
        VerificationIntroUiHelper(
            verificationSource,
            binding.verificationIntroView,
            viewModel.getAccountAvatar()
        ) {
            // navigate to the selfie verification
            navigateToLivenessVerification(view.context)
        }
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            performLeave(sendLeaveEvent = true)
        }
    }

    private fun performLeave(sendLeaveEvent: Boolean) {
        if (sendLeaveEvent) {
            viewModel.profileCompletionAnalytics.sendLeaveVerificationEvent()
        }
        // With inclusive false, the landing fragment stays on the stack and everything above it,
        // including this fragment, is removed.
        findNavController().popBackStack(R.id.editUserProfileLandingFragment, false)
    }

    private fun initTitleText() = binding.titleText.apply {
        // With no account, the title keeps its layout text and no step count is computed.
        if(viewModel.getAccount() == null) return@apply

        val resStringTitle = context.getString(R.string.photo_verification__screen_title)
        val totalSteps = viewModel.howManyStepsLeftToCompleteProfile
        // Example: if howManyStepsLeftToCompleteProfile is 3, arriving from the overview gives "1
        // / 3 <title>", and any other entry gives "3 / 3 <title>".
        text = if(args.fromOverview) {
            "1 / $totalSteps $resStringTitle"
        } else {
            "$totalSteps / $totalSteps $resStringTitle"
        }
    }

    private fun navigateToLivenessVerification(context: Context) {
        viewModel.profileCompletionAnalytics.sendStartVerificationEvent()
        val intent = VerificationActivity.createIntent(context, verificationSource)
        livenessVerificationResult.launchWithResult(intent)
    }

    private fun navigateToNextStep() {
        viewModel.profileCompletionAnalytics.sendVerificationCtaTappedEvent()

        // With no account, the analytics event is still sent but the fragment stays on screen.
        if(viewModel.getAccount() != null) {
            performLeave(sendLeaveEvent = false)
        }
    }
}
