/*
 * Runs the section 2 interstitial screen by handing its views and video to the shared interstitial
 * parent. The parent asks for the logo, player view, title, button and raw video resource through
 * the provide methods. These all read the binding set in onCreateView, so none may be called
 * before the view exists. Showing the screen logs an analytics event, and moving on always goes to
 * gender preference.
 */
package com.dorvotia.common.feature_account_creation.section2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentAccountCreationSection2InterstitialBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationInterstitialParentFragment
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition

class AccountCreationSection2InterstitialFragment : AccountCreationInterstitialParentFragment() {

  private lateinit var binding: FragmentAccountCreationSection2InterstitialBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentAccountCreationSection2InterstitialBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AccountCreationAnalytics.logSection2InterstitialShowsEvent()
  }

  override fun provideLogoImageView(): View = binding.logo

  override fun provideVideoView(): PlayerView = binding.playerView

  override fun provideTitleLabel(): View = binding.titleLabel

  override fun provideCtaButton(): View = binding.ctaButton

  override fun navigateToNextStep() {
    val action = AccountCreationSection2InterstitialFragmentDirections.fromSection2InterstitialToGenderPreference()
    // Unlike the intention screen, this passes its own destination id along with the action.
    navigateInGraphWithSlideTransition(action, R.id.accountCreationSection2InterstitialFragment)
  }

  override fun provideVideoRes(): Int {
    return R.raw.interstitial_2
  }
}
