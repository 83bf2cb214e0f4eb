/*
 * Runs the onboarding identity-verification step: an intro view's call-to-action launches
 * VerificationActivity for a result, and any result other than a cancel logs completion and calls
 * createAccount(). The inherited viewModel supplies the gender used in analytics, the avatar shown
 * in the intro, and whether the verification screen may offer a skip button. The binding is set in
 * onCreateView, so onViewCreated, rooViewVerticalPaddingUpdated and the launcher callback only
 * work after that call.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.dorvotia.common.databinding.FragmentAccountCreationVerificationBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.feature_verification.view.intro.VerificationIntroUiHelper
import com.dorvotia.common.utils.launchWithResult

class AccountCreationVerificationFragment : AccountCreationSection3ParentFragment() {

    private lateinit var binding: FragmentAccountCreationVerificationBinding

    /**
     * The same source value goes to both the intro helper and the VerificationActivity intent, so
     * both see this step as onboarding.
     */
    private val verificationSource = VerificationEvent.Source.ONBOARDING

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started, as
     * the Activity Result API requires.
     */
    private val livenessVerificationResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                // A cancel leaves the user on the intro screen, where the call-to-action can
                // launch verification again.
                return@registerForActivityResult
            }

            // Any other result code is treated as success.
            // A truthy check can't be used because RESULT_OK = -1 and RESULT_CANCELED = 0.
            navigateToNextStep()
        }

    override val currentPage: AccountCreationSection3Page
        get() = AccountCreationSection3Page.VERIFICATION

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationVerificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logVerificationSeenEvent(view.context, viewModel.getAccountGender())
        // The helper is not kept in a field; it gets the binding and the tap callback through its
        // constructor, so the callback captures this view's context.
        VerificationIntroUiHelper(
            source = verificationSource,
            binding = binding.verificationIntroView,
            accountAvatar = viewModel.getAccountAvatar(),
            ctaTappedCallback = { navigateToLivenessVerification(view.context) }
        )
    }

    /**
     * Only the intro view's root is animated, because it holds all of this screen's visible
     * content.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(
            binding.verificationIntroView.root
        )
    }

    override fun navigateToNextStep() {
        // Account creation starts here, after the completion event, whether the user verified or
        // left with a non-cancel result code.
        AccountCreationAnalytics.logVerificationCompleteEvent(context, viewModel.getAccountGender())
        createAccount()
    }

    /**
     * The skip flag is read from the view model at tap time, so each launch reflects its current
     * answer.
     */
    private fun navigateToLivenessVerification(context: Context) {
        livenessVerificationResult.launchWithResult(
            VerificationActivity.createIntent(
                context = context,
                source = verificationSource,
                showSkipButtonFromOnboarding = viewModel.canSkipVerification()
            )
        )
    }
}
