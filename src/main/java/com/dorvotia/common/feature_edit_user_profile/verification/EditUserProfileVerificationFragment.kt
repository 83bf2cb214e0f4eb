/*
 * Shows the photo-verification step of profile completion and hands the user off to
 * VerificationActivity for the liveness check. When the view is created it logs the intro event,
 * wires back handling and fills the title, avatar and start button from the shared viewModel.
 * Tapping the button logs TAP_TO_START and launches the activity. An OK result refreshes user
 * data, logs CONTINUE and pops back to the landing screen, while system back or the back button
 * logs LEAVE and pops to the same place.
 */
package com.dorvotia.common.feature_edit_user_profile.verification

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentEditUserProfileVerificationBinding
import com.dorvotia.common.feature_edit_user_profile.EditUserProfileAbstractFragment
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.pv.EditUserProfilePhotoVerificationPv
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.load
import com.dorvotia.common.utils.setOnBackPressedListener
import com.dorvotia.common.utils.setSafeOnClickListener

class EditUserProfileVerificationFragment : EditUserProfileAbstractFragment() {
    private lateinit var binding: FragmentEditUserProfileVerificationBinding

    private val args: EditUserProfileVerificationFragmentArgs by navArgs()
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires. Any result other than RESULT_OK, such as a cancel,
     * leaves this screen as it is.
     */
    private val livenessVerificationResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        viewModel.updateUserDataFromLivenessVerification()
        navigateToNextStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditUserProfileVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        VerificationEvent.sendIntroShows(view.context, VerificationEvent.Source.PROFILE_COMPLETION)
        setOnBackPressedListener {
            performLeave(sendLeaveEvent = true)
        }
        initBackButton()
        initTitleText()
        initAccountAvatar()
        initCtaButton()
    }

    private fun initBackButton() = with(binding) {
        backButton.setSafeOnClickListener {
            performLeave(sendLeaveEvent = true)
        }
    }

    private fun performLeave(sendLeaveEvent: Boolean) {
        if (sendLeaveEvent) {
            viewModel.sendPhotoVerificationEvent(EditUserProfilePhotoVerificationPv.Action.LEAVE)
        }
        // Pops everything above the landing fragment; false keeps the landing screen itself on the
        // back stack.
        findNavController().popBackStack(R.id.editUserProfileLandingFragment, false)
    }

    private fun initTitleText() = with(binding) {
        if (viewModel.user != null) {
            val screenTitle = titleText.context.getString(R.string.photo_verification__screen_title)
            val totalSteps = viewModel.howManyStepsLeftToCompleteProfile
            // With totalSteps = 3, the title reads "1 / 3 <title>" when opened from the landing
            // screen and "3 / 3 <title>" otherwise. With no user, the text is left untouched.
            titleText.text = if (args.fromLanding) {
                "1 / $totalSteps $screenTitle"
            } else {
                "$totalSteps / $totalSteps $screenTitle"
            }
        }
    }

    private fun initAccountAvatar() = with(binding) {
        avatar.load(fragment = this@EditUserProfileVerificationFragment, userAvatar = viewModel.accountAvatar, withBorder = true)
    }

    private fun initCtaButton() = with(binding) {
        ctaButton.setSafeOnClickListener {
            viewModel.sendPhotoVerificationEvent(EditUserProfilePhotoVerificationPv.Action.TAP_TO_START)
            navigateToLivenessVerification(it.context)
        }
    }

    private fun navigateToLivenessVerification(context: Context) {
        livenessVerificationResult.launchWithResult(
            VerificationActivity.createIntent(context, VerificationEvent.Source.PROFILE_COMPLETION)
        )
    }

    private fun navigateToNextStep() {
        // CONTINUE is logged before the user check, so it is sent even when user is null, and the
        // screen then stays where it is.
        viewModel.sendPhotoVerificationEvent(EditUserProfilePhotoVerificationPv.Action.CONTINUE)
        if (viewModel.user == null) return
        // Passing false skips the LEAVE event, since this exit follows a completed verification.
        performLeave(sendLeaveEvent = false)
    }

    override fun changeTopProgressIndicatorVisibility(): Boolean = true
}
