/*
 * Shows the section 1 interstitial by handing the shared interstitial parent fragment its logo,
 * video player, title label, call-to-action button and raw video resource, taken from the view
 * binding or resources. Showing it logs an analytics event. When the parent asks to continue, it
 * goes on to the name step.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationSection1InterstitialBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationInterstitialParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition

class AccountCreationSection1InterstitialFragment : AccountCreationInterstitialParentFragment() {

    /**
     * Filled in onCreateView. The provide methods read it, so the parent must call them only once
     * the view exists.
     */
    private lateinit var binding: FragmentAccountCreationSection1InterstitialBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationSection1InterstitialBinding
            .inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logSection1InterstitialShowsEvent()
    }

    override fun provideLogoImageView() = binding.logo

    override fun provideVideoView() = binding.playerView

    override fun provideTitleLabel() = binding.titleLabel

    override fun provideCtaButton() = binding.ctaButton

    override fun navigateToNextStep() {
        // Passes this fragment's own destination id to the navigation helper along with the
        // action, unlike the question screens, which pass only the action.
        navigateInGraphWithSlideTransition(
            AccountCreationSection1InterstitialFragmentDirections.toName(),
            R.id.accountCreationSection1InterstitialFragment,
        )
    }

    override fun provideVideoRes() = R.raw.interstitial_1_update
}
