/*
 * Shows the distance-preference step of account creation: it inflates its binding, logs a viewed
 * event with the account gender, fills the slider from the view model and wires the CTA button. A
 * tap reads the slider's selection, logs it, saves it through the view model and then picks the
 * next destination from an ordered chain of view-model checks, navigating with a slide transition.
 * The binding is assigned in onCreateView, so every other member that touches it relies on that
 * having run first.
 */
package com.dorvotia.common.feature_account_creation.section2.distance_pref

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorvotia.common.databinding.FragmentAccountCreationDistancePrefBinding
import com.dorvotia.common.feature_account_creation.AccountCreationAnalytics
import com.dorvotia.common.feature_account_creation.section2.AccountCreationSection2ParentFragment
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class AccountCreationDistancePrefFragment : AccountCreationSection2ParentFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccountCreationDistancePrefBinding

    override val currentPage: AccountCreationSection2Page get() {
        return AccountCreationSection2Page.DISTANCE_PREF
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountCreationDistancePrefBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AccountCreationAnalytics.logDistancePrefViewedEvent(viewModel.getAccountGender())
        initDistanceSlider()
        initCtaButton()
    }

    /**
     * Runs the enter animation on the title, subtitle, slider and CTA button; it reads binding, so
     * it must not run before onCreateView.
     */
    override fun rooViewVerticalPaddingUpdated() {
        performEnterAnimation(binding.title, binding.subtitle, binding.distanceSliderView, binding.ctaButton)
    }

    override fun navigateToNextStep() {
        // The first true check wins, so order is priority: if both shouldShowIntentionScreen and
        // shouldShowHeightScreen are true, intention is chosen. Photo upload is used only when
        // every check is false.
        val navigationAction = when {
            viewModel.shouldShowIntentionScreen() -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToIntention()
            viewModel.enableGroupPlayFeature() -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToGroupPlay()
            viewModel.shouldShowInterstitial3() -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToSection3()
            viewModel.shouldShowEthnicityScreen() -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToEthnicity()
            viewModel.shouldShowHeightScreen() -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToHeight()
            viewModel.shouldShowHighlightsScreen() -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToHighlights()
            viewModel.shouldShowDtxScreen() -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToDownToTry()
            else -> AccountCreationDistancePrefFragmentDirections.fromDistancePrefToPhotoUpload()
        }
        navigateInGraphWithSlideTransition(navigationAction)
    }

    private fun initDistanceSlider() {
        val distancePrefList = viewModel.getDistancePrefList()
        val cachedDistancePref = viewModel.getCachedDistancePref()
        // The slider gets the full list from the view model and the cached value together; the
        // view model is the source of both.
        binding.distanceSliderView.init(distancePrefList, cachedDistancePref)
    }

    private fun getSelectedDistancePref(): PicksPreferencesDistanceStepModel? {
        return binding.distanceSliderView.getSelectedDistancePref()
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            // If the slider has no selection, the tap does nothing: nothing is logged, nothing is
            // saved and there is no navigation.
            val selectedDistancePref = getSelectedDistancePref() ?: return@setSafeOnClickListener
            AccountCreationAnalytics.logDistancePrefSavedEvent(selectedDistancePref)
            // The choice is logged and stored before navigation, so it is in the view model by the
            // time this fragment leaves.
            viewModel.saveDistancePref(selectedDistancePref)
            navigateToNextStep()
        }
    }
}
