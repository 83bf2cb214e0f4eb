/*
 * Shows a video interstitial before the verification step and logs that it was viewed. Through its
 * provide* overrides it hands the parent fragment class a video resource chosen by the view model
 * and views taken from its binding. navigateToNextStep moves on to verification.
 */
package com.dorvotia.common.feature_account_creation.section3.height

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationVerificationInterstitialBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationInterstitialParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition

class AccountCreationVerificationInterstitialFragment : AccountCreationInterstitialParentFragment() {
    private lateinit var binding: FragmentAccountCreationVerificationInterstitialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationVerificationInterstitialBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logVerificationInterstitialViewedEvent()
    }

    /**
     * The view model, not this fragment, decides which video resource id plays.
     */
    override fun provideVideoRes(): Int = viewModel.getVerificationInterstitialVideoResId()

    /**
     * This and the provide* hooks below return views from the binding, so they are only valid
     * after onCreateView has set it.
     */
    override fun provideCtaButton(): View = binding.ctaButton

    override fun provideLogoImageView(): View = binding.logo

    override fun provideTitleLabel(): View = binding.titleLayout

    override fun provideVideoView(): PlayerView = binding.playerView

    override fun navigateToNextStep() {
        // Unlike the height step, this pops its own destination off the back stack as it
        // navigates.
        navigateInGraphWithSlideTransition(
            navDirections = AccountCreationVerificationInterstitialFragmentDirections
                .fromVerificationInterstitialToVerification(),
            popUpDestinationId = R.id.accountCreationVerificationInterstitialFragment
        )
    }
}
