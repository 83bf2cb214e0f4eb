/*
 * Builds and drives the account profile screen's header, profile card and bottom area, for a
 * fragment shown either as a tab or as a dialog. The constructor's init block wires every button
 * and renders the first state. Two activity-result launchers refresh the UI when the debug tool or
 * the edit profile screen returns. A discount countdown LiveData from MainViewModel decides
 * whether the bottom flipper shows the discount paywall, and its observer updates the countdown
 * label or re-evaluates the flipper. Callers must pair logicOfDiscountPaywallActivated with
 * removeDiscountPaywallCountdownObserver while the fragment's view exists, because both use
 * viewLifecycleOwner.
 */
package com.dorvotia.common.feature_account_profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentAccountProfileBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_account_profile.event_bus.EventBusAccountProfileUpdated
import com.dorvotia.common.feature_debug.DebugActivity
import com.dorvotia.common.feature_edit_profile.EditProfileActivity
import com.dorvotia.common.feature_edit_profile.analytics.EditProfileAnalytics
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownStatus
import com.dorvotia.common.feature_paywall.discount_countdown.formatCountdown
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_settings.SettingsFragment
import com.dorvotia.common.fragment.ProfileStrengthIntroductionFragment
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView

/**
 * Wires click handling and state refreshes onto the given binding, using the fragment for
 * navigation, result launchers and delayed actions.
 */
class AccountProfileUiHelper(
    private val fragment: Fragment,
    private val binding: FragmentAccountProfileBinding,
    private val mainViewModel: MainViewModel,
    private val viewModel: AccountProfileViewModel
) {
    /**
     * Declared above the init block so screen and reskin are already set when initHeader reads
     * them.
     */
    private val screen = Screen.ACCOUNT_PROFILE
    private val reskin = FlagrConfig.shouldReskin(screen)
    /**
     * The ordinal is used directly as the bottomAreaViewFlipper child index, so this order must
     * match the order of the flipper's children.
     */
    private enum class BottomView {
        PROFILE_STRENGTH,
        REGULAR_PAYWALL_BUTTON,
        DISCOUNT_PAYWALL_BUTTON,
    }

    /**
     * Runs before the launcher properties below are initialized, so initHeader may only reference
     * them inside click callbacks, never synchronously.
     */
    init {
        initHeader()
    }

    /**
     * After the debug tool closes, VIP state may have changed, so the picks tab and bottom flipper
     * are refreshed.
     */
    private val debugToolIntentResult: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            (fragment.activity as? MainTabActivity)?.updatePicksNavTabAfterVipPurchase()
            updateBottomViewFlipper()
        }

    private val editUserProfileIntentResult: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            viewModel.parseEditProfileIntentResult(fragment.activity, activityResult)
            // Notifies other subscribers that the profile changed before this screen refreshes
            // itself.
            BusProvider.get().post(EventBusAccountProfileUpdated())

            updateUIWhenComesFromEditProfile()
        }

    private fun initHeader() {
        // Both header variants carry their own copies of the buttons, and every init method below
        // sets listeners on both, so whichever header is visible works.
        binding.tabStyleHeader.visibility = if (fragment is DialogFragment) View.GONE else View.VISIBLE
        binding.dialogStyleHeader.visibility = if (fragment is DialogFragment) View.VISIBLE else View.GONE

        initCloseButton()
        initDebugToolButton()
        initSettingsButton()
        initPicksPreferencesButton()
        initEditProfileButton()

        updateProfileView()
        updateBottomViewFlipper()

        initProfileStrengthButton()
        initPaywallButton()
        initDiscountPaywallButton()

        // The introduction appears only while the view model reports it has not been shown.
        if (!viewModel.hasProfileStrengthIntroductionShown()) {
            showProfileStrengthIntroduction()
        }

        viewModel.checkMission()
        logicOfDiscountPaywallActivated()

        // With the reskin enabled the layout's own styling is kept. Otherwise the code below
        // forces the legacy look: a black background, the paywall flipper on its second child and
        // a gradient discount button.
        if (reskin) {
            return
        }

        binding.root.setBackgroundColor(Color.BLACK)
        binding.paywallButtonFlipper.displayedChild = 1
        binding.discountPaywallButton.layout.setBackgroundResource(R.drawable.bg_gradient)
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            (fragment as? DialogFragment)?.dismiss()
        }
    }

    private fun initDebugToolButton() {
        val isVisible = viewModel.shouldShowDebugToolButton()
        // Launches through the debug launcher so that returning triggers the refresh in its
        // callback.
        val clickListener = { view: View ->
            val intent = DebugActivity.createIntent(view.context)
            debugToolIntentResult.launchWithResult(intent)
        }

        binding.tabStyleDebugToolButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tabStyleDebugToolButton.setSafeOnClickListener(onClick = clickListener)

        binding.dialogStyleDebugToolButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.dialogStyleDebugToolButton.setSafeOnClickListener(onClick = clickListener)
    }

    private fun initSettingsButton() {
        val clickListener: (View) -> Unit = {
            val activity = fragment.activity
            if (activity != null) {
                AccountProfileAnalytics.sendPv(AccountProfileAnalytics.Action.SETTINGS)
                SettingsFragment.show(activity)
            }
        }

        binding.tabStyleSettingsButton.setSafeOnClickListener(onClick = clickListener)
        binding.dialogStyleSettingsButton.setSafeOnClickListener(onClick = clickListener)
    }

    private fun initPicksPreferencesButton() {
        val clickListener: (View) -> Unit = {
            fragment.activity?.let {
                viewModel.navigateToPicksPreferences(it)
            }
        }

        binding.tabStyleEditPreferencesButton.setSafeOnClickListener(onClick = clickListener)
        binding.dialogStyleEditPreferencesButton.setSafeOnClickListener(onClick = clickListener)
    }

    private fun initEditProfileButton() {
        val clickListener = { _: View ->
            AccountProfileAnalytics.sendPv(AccountProfileAnalytics.Action.EDIT)
            navigateToEditProfile(EditProfileAnalytics.Source.PROFILE_SETTINGS, EditProfileActivity.Section.NONE)
        }

        updateEditProfileIcon()
        binding.tabStyleEditProfileButton.setSafeOnClickListener(onClick = clickListener)
        binding.dialogStyleEditProfileButton.setSafeOnClickListener(onClick = clickListener)
    }

    private fun updateEditProfileIcon() {
        // The icon marks an incomplete profile until profile strength is finished.
        val icon = if (viewModel.hasProfileStrengthFinished()) R.drawable.ic_edit_profile else R.drawable.ic_edit_profile_incomplete
        binding.tabStyleEditProfileButton.setIconResource(icon)
        binding.dialogStyleEditProfileButton.setIconResource(icon)
    }

    internal fun navigateToEditProfile(source: EditProfileAnalytics.Source, highlightSection: EditProfileActivity.Section) {
        // Returns without navigating if the fragment has no context, such as after it is detached.
        val context: Context = fragment.context ?: return
        editUserProfileIntentResult.launchWithResult(
            viewModel.createEditProfileIntent(context, source, highlightSection)
        )
    }

    fun updateProfileView() {
        // Leaves the card unchanged when no account is loaded.
        AccountManager.account?.let {
            binding.profileCard.bindData(screen, fragment, Profile(it), false, false, false, false)
        }
    }

    fun updateBottomViewFlipper() {
        // The whole bottom area is hidden only for a VIP whose profile strength is finished. A VIP
        // with an unfinished profile still sees the strength prompt.
        binding.bottomAreaViewFlipper.visibility = if (VirtualGoodsHelper.isVip() && viewModel.hasProfileStrengthFinished()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        changeViewInBottomViewFlipper()
    }

    private fun changeViewInBottomViewFlipper() {
        // Priority order: an unfinished profile always wins. A discount is shown only when its
        // countdown LiveData exists. For example, a finished profile with no active discount gives
        // REGULAR_PAYWALL_BUTTON, child 1.
        val desiredView = when {
            !viewModel.hasProfileStrengthFinished() -> BottomView.PROFILE_STRENGTH
            getActiveDiscountCountdownTimerLiveData() != null -> BottomView.DISCOUNT_PAYWALL_BUTTON
            else -> BottomView.REGULAR_PAYWALL_BUTTON
        }

        binding.bottomAreaViewFlipper.displayedChild = desiredView.ordinal
    }

    private fun initProfileStrengthButton() {
        with(binding.profileStrengthButton) {
            updateProfileStrength()
            setSafeOnClickListener {
                AccountProfileAnalytics.sendPv(AccountProfileAnalytics.Action.COMPLETE_PROFILE)
                navigateToEditProfile(EditProfileAnalytics.Source.PROFILE_SETTINGS, EditProfileActivity.Section.NONE)
            }
        }
    }

    /**
     * Reads the current strength from AccountManager, so it reflects edits only after the account
     * has been updated.
     */
    private fun updateProfileStrength() {
        binding.profileStrengthButton.updateProgress(AccountManager.profileStrength)
    }

    private fun initPaywallButton() {
        // The same highlight text goes on both the current and the legacy paywall button, so
        // either one the layout shows is correct.
        val highlightText: String = viewModel.getRegularPaywallHighlightText()

        with(binding.paywallButton) {
            setText(highlightText)
            setSafeOnClickListener {
                showPaywall()
            }
        }

        with(binding.paywallButtonLegacy) {
            setText(highlightText)
            setSafeOnClickListener {
                showPaywall()
            }
        }
    }

    private fun initDiscountPaywallButton() {
        val discountButton: MaterialCardView = binding.discountPaywallButton.root
        updateDiscountPaywallButtonText()
        discountButton.setSafeOnClickListener { showPaywall() }
    }

    private fun updateDiscountPaywallButtonText() {
        // Uses the second element of the banner text pair. Without banner text the label is
        // cleared to an empty string.
        binding.discountPaywallButton.highlightText.text = mainViewModel.getDiscountBannerText(screen)?.second ?: ""
    }

    private fun updateDiscountCountdownLabel(status: DiscountPaywallCountdownStatus.Ticking) {
        val formattedTime = status.formatCountdown()
        binding.discountPaywallButton.countdownLabel.text = formattedTime
    }

    private fun showProfileStrengthIntroduction() {
        // Marked shown before the 500 ms delay, so a second pass through initHeader within that
        // delay does not schedule another introduction.
        viewModel.setProfileStrengthIntroductionShown()

        fragment.performActionWithDelay(500) {
            // Each section callback opens edit profile with that section highlighted and tags the
            // source as the introduction.
            ProfileStrengthIntroductionFragment.show(fragment.activity, false, object : ProfileStrengthIntroductionFragment.ProfileStrengthSectionListener {
                override fun toPhoto() {
                    navigateToEditProfile(EditProfileAnalytics.Source.PROFILE_STRENGTH_INTRODUCTION, EditProfileActivity.Section.UPLOAD_PHOTO)
                }

                override fun toPhotoVerification() {
                    navigateToEditProfile(EditProfileAnalytics.Source.PROFILE_STRENGTH_INTRODUCTION, EditProfileActivity.Section.PHOTO_VERIFICATION)
                }

                override fun toBio() {
                    navigateToEditProfile(EditProfileAnalytics.Source.PROFILE_STRENGTH_INTRODUCTION, EditProfileActivity.Section.BIO)
                }
            })
        }
    }

    private fun showPaywall() {
        (fragment.activity as? MainTabActivity)?.showPaywall(SubscribeVipFrom.PROFILE_SETTINGS)
    }

    private fun updateUIWhenComesFromEditProfile() {
        // Delayed so the refresh reads the profile state after the edit result has been parsed and
        // the event posted.
        fragment.performActionWithDelay(500) {
            updateEditProfileIcon()
            updateProfileView()
            updateBottomViewFlipper()
            changeViewInBottomViewFlipper()
            updateProfileStrength()
        }
    }

    /**
     * Acts only when both a countdown LiveData and banner text exist for this screen. It then
     * starts observing, refreshes the discount button text and re-evaluates the flipper so the
     * discount child can be selected.
     */
    fun logicOfDiscountPaywallActivated() {
        if (getActiveDiscountCountdownTimerLiveData() == null) {
            return
        }

        if (mainViewModel.getDiscountBannerText(screen) == null) {
            return
        }

        observeDiscountPaywallCountdown()
        initDiscountPaywallButton()
        updateBottomViewFlipper()
    }

    private fun getActiveDiscountCountdownTimerLiveData(): LiveData<DiscountPaywallCountdownStatus>? {
        // A null result means no discount countdown applies to this screen, which
        // changeViewInBottomViewFlipper treats as no active discount.
        return mainViewModel.getDiscountCountdownLiveDataForBanner(screen)
    }

    private fun observeDiscountPaywallCountdown() {
        // Clears earlier observers first so repeated activation does not stack duplicate observers
        // on the same owner.
        removeDiscountPaywallCountdownObserver()

        // Ticking updates only the label. Expired re-runs the flipper selection, which moves away
        // from the discount child once the LiveData is no longer returned for this screen.
        getActiveDiscountCountdownTimerLiveData()?.observe(fragment.viewLifecycleOwner, Observer { status ->
            when (status) {
                is DiscountPaywallCountdownStatus.Ticking -> updateDiscountCountdownLabel(status)
                is DiscountPaywallCountdownStatus.Expired -> updateBottomViewFlipper()
            }
        })
    }

    fun removeDiscountPaywallCountdownObserver() {
        // Removes every observer this view lifecycle owner holds on the countdown LiveData, not
        // only the one added above.
        getActiveDiscountCountdownTimerLiveData()?.removeObservers(fragment.viewLifecycleOwner)
    }
}
