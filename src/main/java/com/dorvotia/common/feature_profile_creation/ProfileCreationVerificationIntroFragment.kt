/*
 * Shows the verification intro step of profile creation and launches the liveness verification
 * activity for a result. A view flipper picks one of three children from view-model flags. The two
 * non-consent layouts start verification directly, while the consent layout's button requires its
 * agreement checkbox and otherwise shows a tooltip. A result other than RESULT_CANCELED, a toolbar
 * skip, or the not-now button all end in navigateToNextStep. That method logs completion and asks
 * the view model to create the user profile. Every analytics event here is logged with the fixed
 * ONBOARDING source.
 */
package com.dorvotia.common.feature_profile_creation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.dorvotia.common.databinding.FragmentProfileCreationVerificationIntroBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_verification.VerificationActivity
import com.dorvotia.common.feature_verification.VerificationEvent
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.setUpVerificationConsentText2
import com.dorvotia.common.utils.glide.load

class ProfileCreationVerificationIntroFragment : ProfileCreationParentFragment() {

    private lateinit var binding: FragmentProfileCreationVerificationIntroBinding

    /**
     * Passed to every analytics call and to the consent text setup; the verification intent names
     * ONBOARDING directly instead of reading this field.
     */
    private val verificationSource = VerificationEvent.Source.ONBOARDING

    /**
     * Registered in a property initializer so the launcher exists before the fragment is started,
     * as the activity result API requires.
     */
    private val livenessVerificationResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            // Only a cancel stops here; RESULT_OK or any other code falls through to loading and
            // profile creation.
            return@registerForActivityResult
        }
        // Loading is turned on before the profile request starts in navigateToNextStep.
        viewModel.triggerLoading(true)
        navigateToNextStep()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileCreationVerificationIntroBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every onViewCreated, so a recreated view logs the seen event again.
        AccountCreationAnalytics.logVerificationSeenEvent(
            view.context,
            viewModel.getAccountGender(),
            verificationSource
        )

        initAccountAvatar()
        initConsentTitle()
        initConsentContent()
        initConsentCheckBox()
        initUiVersionFlipper()
        initStartVerifyButton()
        initNotNowButton()
    }

    /**
     * The same flag controls the not-now button and the activity's allowSkipVerification, so all
     * three skip paths agree.
     */
    override fun updateSkipButtonVisibility() = viewModel.canSkipLivenessVerification()

    override fun backButtonTapped(backType: ProfileCreationActivity.BackType) {
        // no-op
    }

    /**
     * Same path as the not-now button: log the skip, then create the profile without launching
     * verification.
     */
    override fun skipButtonTapped() {
        AccountCreationAnalytics.logSkipVerificationScreenEvent(verificationSource)
        navigateToNextStep()
    }

    override fun updateProfileProgress() = ProfileCreationViewModel.ProfileCreationFlow.VERIFICATION

    /**
     * orEmpty turns a null avatar into a non-null url string before loading.
     */
    private fun initAccountAvatar() = binding.avatar.load(url = viewModel.getAccountAvatar().orEmpty())

    private fun initUiVersionFlipper() {
        // Order matters: the consent flag wins over the required-ui flag. For example, both flags
        // true shows child 0, only the required-ui flag true shows 1, and neither shows 2.
        binding.uiVersionFlipper.displayedChild = when {
            viewModel.enableVerificationConsent() -> 0
            viewModel.useOnboardingVerificationIntroRequiredUi() -> 1
            else -> 2
        }
    }

    private fun initStartVerifyButton() {
        // Shared by the required and photo layouts, which start verification without any checkbox
        // check.
        val onStartVerificationClick: (View) -> Unit = {
            AccountCreationAnalytics.logVerificationCtaTappedEvent(verificationSource)
            navigateToLivenessVerification(it.context)
        }
        binding.introRequiredLayout
            .startVerificationButton
            .setSafeOnClickListener(onStartVerificationClick)
        binding.introPhotoLayout
            .startVerifyButton
            .setSafeOnClickListener(onStartVerificationClick)
        binding.consentLayout
            .ctaButton
            .setSafeOnClickListener {
                // The tap is logged with the checkbox state either way; unchecked shows the
                // tooltip and stays, checked starts verification.
                val isConsented = isConsentCheckBoxChecked()
                AccountCreationAnalytics.logVerificationConsentCtaTappedEvent(verificationSource, isConsented)
                if (!isConsented) {
                    AccountCreationAnalytics.logVerificationConsentTooltipViewedEvent(verificationSource)
                    updateConsentTooltipVisibility(true)
                    return@setSafeOnClickListener
                }
                navigateToLivenessVerification(it.context)
            }
    }

    private fun initConsentTitle() {
        binding.consentLayout.consentTitle.setText(viewModel.getVerificationConsentTitle())
    }

    private fun initConsentContent() {
        binding.consentLayout.let {
            it.consentText1.setText(viewModel.getVerificationConsentText1())
            it.consentText2.setUpVerificationConsentText2(verificationSource)
        }
    }

    private fun updateConsentTooltipVisibility(visible: Boolean) {
        binding.consentLayout.consentTooltipLayout.isVisible = visible
    }

    private fun initConsentCheckBox() = binding.consentLayout.agreementCheckBox.also {
        it.setText(viewModel.getVerificationCheckboxText())
        // Checking hides the tooltip and unchecking shows it, so ticking the box after a blocked
        // tap clears the warning.
        it.setOnCheckedChangeListener { _, isChecked ->
            AccountCreationAnalytics.logVerificationConsentCheckboxTappedEvent(verificationSource, isChecked)
            updateConsentTooltipVisibility(!isChecked)
        }
    }

    private fun isConsentCheckBoxChecked() = binding.consentLayout.agreementCheckBox.isChecked

    private fun initNotNowButton() = binding.introPhotoLayout.notNowButton.also {
        // Hidden when skipping is not allowed, matching the toolbar skip button.
        it.isVisible = viewModel.canSkipLivenessVerification()
        it.setSafeOnClickListener {
            AccountCreationAnalytics.logSkipVerificationScreenEvent(verificationSource)
            navigateToNextStep()
        }
    }

    private fun navigateToLivenessVerification(context: Context) {
        // Passes the skip flag that also drives this screen's skip and not-now buttons.
        livenessVerificationResult.launchWithResult(
            VerificationActivity.createIntent(
                context = context,
                source = VerificationEvent.Source.ONBOARDING,
                allowSkipVerification = viewModel.canSkipLivenessVerification()
            )
        )
    }

    override fun navigateToNextStep() {
        // Also runs on skips, so the complete event is logged whether or not verification was done
        // before the profile is requested.
        AccountCreationAnalytics.logVerificationCompleteEvent(context, viewModel.getAccountGender())
        viewModel.requestCreateUserProfile(this@ProfileCreationVerificationIntroFragment)
    }

}
