/*
 * Shows the interstitial between the previous section and the first question of section 3. The
 * parent interstitial class plays the video and drives the logo, title and CTA views that this
 * class hands it from its binding. This class itself logs that the screen was shown and chooses
 * which screen comes next.
 */
package com.dorvotia.common.feature_account_creation.section3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationSection3InterstitialBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationInterstitialParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition

class AccountCreationSection3InterstitialFragment : AccountCreationInterstitialParentFragment() {
    private lateinit var binding: FragmentAccountCreationSection3InterstitialBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountCreationSection3InterstitialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, not once per fragment instance.
        AccountCreationAnalytics.logSection3InterstitialShowsEvent()
    }

    override fun navigateToNextStep() {
        navigateInGraphWithSlideTransition(
            navDirections = when {
                viewModel.shouldShowEthnicityScreen() -> AccountCreationSection3InterstitialFragmentDirections.fromInterstitialToEthnicity()
                viewModel.shouldShowHeightScreen() -> AccountCreationSection3InterstitialFragmentDirections.fromInterstitialToHeight()
                viewModel.shouldShowHighlightsScreen() -> AccountCreationSection3InterstitialFragmentDirections.fromInterstitialToHighlights()
                viewModel.shouldShowDtxScreen() -> AccountCreationSection3InterstitialFragmentDirections.fromInterstitialDownToTry()
                else -> AccountCreationSection3InterstitialFragmentDirections.fromInterstitialDownToPhotoUpload()
            },
            popUpDestinationId = R.id.accountCreationSection3InterstitialFragment,
        )
    }

    /**
     * Each provider reads the binding, so none of them may be called before onCreateView.
     */
    override fun provideVideoRes() = R.raw.interstitial_3

    override fun provideLogoImageView(): View = binding.logo

    override fun provideVideoView(): PlayerView = binding.playerView

    override fun provideTitleLabel(): View = binding.titleLabel

    override fun provideCtaButton(): View = binding.ctaButton
}
