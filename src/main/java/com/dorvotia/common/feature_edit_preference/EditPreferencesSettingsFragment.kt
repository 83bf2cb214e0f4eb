/*
 * A slide-up sheet for editing match filter preferences: location, age range, the gender shown and
 * group-play (3some) settings. onViewCreated first initializes the view model, then fills each row
 * from it and attaches its click handler. Edits go through the view model, whose LiveData of
 * IoStatus drives the loading indicator, a refresh on success or an error display. While the view
 * exists the fragment is registered on the Otto bus, so paywall closure, location changes and
 * group-play changes refresh rows. When the view is destroyed, the set of change reasons the view
 * model has collected goes to the caller's callback, and a rating prompt is offered.
 */
package com.dorvotia.common.feature_edit_preference

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentEditPreferencesSettingsBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.dialogs.single_selection.SingleSelectionBottomSheetDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.VipBenefitScreenDestroyedEvent
import com.dorvotia.common.feature_edit_preference.setting_location.LocationSettingDialogFragment
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.fragment.show
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.pv.DatingPreferencesPv
import com.dorvotia.common.pv.FilterPreferencePv
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.setSafeOnClickListener
import com.google.android.material.slider.RangeSlider
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt-generated base class; the animation style passed to it makes the sheet slide in from the
 * bottom.
 */
@AndroidEntryPoint
class EditPreferencesSettingsFragment : Hilt_EditPreferencesSettingsFragment(
    animationStyle = R.style.DialogSlideFromBottomAnimation
) {
    companion object {
        /**
         * Builds a new sheet, attaches the caller's callback and shows it through the activity's
         * fragment manager.
         */
        fun show(
            activity: Activity?,
            picksPreferencesChangedCallback: (Set<PicksPreferencesUpdatedReason>) -> Unit
        ) {
            // The callback is set on this instance directly rather than passed in the arguments
            // bundle, so a sheet the system recreates has none and closes at once.
            val fragment = EditPreferencesSettingsFragment()
            fragment.listener = picksPreferencesChangedCallback
            fragment.show(activity = activity)
        }
    }

    private lateinit var binding: FragmentEditPreferencesSettingsBinding
    private val viewModel: EditPreferenceSettingViewModel by viewModels()
    /**
     * Receives the view model's set of update reasons once, in onDestroyView; it stays null on an
     * instance the system restored.
     */
    private var listener: ((result: Set<PicksPreferencesUpdatedReason>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditPreferencesSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBackClicked() {
        // The base handling runs first, then the hardware-back leave event is logged; the
        // on-screen back button logs BACK_BUTTON instead.
        super.onBackClicked()
        FilterPreferencePv.sendBackEvent(FilterPreferencePv.LeaveType.HARDWARE_BUTTON)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the row setups below, because every one of them reads its starting value
        // from the view model.
        viewModel.initial()
        initBackButton()
        initLocation()
        initMy3somePartnerButton()
        init3somePartnerOptionsButton()
        initGenderPreference()
        initAgeRange()
        updateGroupPlaySettings()
        // Registered only after the binding exists, since the subscribers below update views;
        // onDestroyView unregisters it, so the two stay paired per view.
        BusProvider.get().register(this)
        // A non-null savedInstanceState means this is a restored instance, which has no listener.
        if (listener == null && savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
        // Runs on every view teardown, including the immediate dismiss of a restored instance,
        // where listener is null and nothing is reported.
        listener?.invoke(viewModel.updatedPreferencesReasonSet)
        // Offered each time the sheet's view is destroyed, whatever was changed.
        activity?.showRatingPrompt(
            dataSource = viewModel.getRatingPromptDataSource(),
            location = RatingTriggerLocation.LEAVE_FILTER_PREFERENCE
        )
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener {
            FilterPreferencePv.sendBackEvent(FilterPreferencePv.LeaveType.BACK_BUTTON)
            dismiss()
        }
    }

    private fun initLocation() {
        updateLocationText()
        binding.locationFlow.setSafeOnClickListener {
            showLocationSelection()
        }
    }

    private fun updateLocationText() {
        binding.locationText.text = viewModel.getLocationName()
    }

    private fun initAgeRange() {
        updateAgeRangeText(viewModel.getSavedMinAge(), viewModel.getSavedMaxAge())
        binding.ageRangeSlider.apply {
            // The values are set before the change listener is added, so this initial assignment
            // does not reach logicOfAgeRangeChanged.
            values = listOf<Float>(
                viewModel.getSavedMinAge(),
                viewModel.getSavedMaxAge()
            )
            addOnChangeListener { slider, _, _ ->
                slider.values.takeIf {
                    // Only a two-thumb reading is used: for [25.0, 40.0] the view model gets the
                    // list and the text shows 25 and 40.
                    it.size == 2
                }?.let {
                    viewModel.logicOfAgeRangeChanged(it)
                    updateAgeRangeText(it[0], it[1])
                }
            }
            addOnSliderTouchListener(object : RangeSlider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: RangeSlider) {}

                override fun onStopTrackingTouch(slider: RangeSlider) {}
            })
        }
    }

    private fun updateAgeRangeText(minAge: Float, maxAge: Float) {
        // toInt truncates, so a thumb at 25.7 reads as 25.
        binding.ageRangeText.text =
            String.format(
                getString(R.string.filter_preference__general_section__age_range_text),
                minAge.toInt(), maxAge.toInt()
            )
    }

    private fun initGenderPreference() {
        updateGenderPreference()
        binding.flowGender.setSafeOnClickListener {
            showPreferenceGenderSelectionBottomSheet()
        }
    }

    private fun updateGenderPreference() {
        // Maps "male" to men and "female" to women; any other value, null included, shows
        // everyone.
        binding.textViewGender.setText(
            getString(
                when (viewModel.getGenderPreference()) {
                    "male" -> {
                        R.string.gender_preference__men
                    }
                    "female" -> {
                        R.string.gender_preference__women
                    }
                    else -> {
                        R.string.gender_preference__everyone
                    }
                }
            )
        )
    }

    /**
     * Reapplies the section's visibility, the switch and both detail rows from the view model. It
     * also replaces the row's click handler each time it runs, and it runs again after a
     * successful switch-off and on each group-play bus event.
     */
    private fun updateGroupPlaySettings() {
        binding.threeSomeSectionLayout.isVisible = viewModel.shouldShowGroupPlaySection()
        update3someDetailedVisibility(viewModel.isGroupPlayEnabled())
        binding.threeSomeSwitch.isChecked = viewModel.isGroupPlayEnabled()
        binding.flow3someSetting.setSafeOnClickListener {
            // An unchecked switch is not turned on here; the partner status screen opens instead.
            // A checked switch is turned off through the server.
            if (!binding.threeSomeSwitch.isChecked) {
                navigateToPartnerStatusSetting()
            } else {
                switchOff3Some()
            }
        }
        updateGroupPlayMyPartner()
        updateGroupPlayPartnerOptions()
    }

    private fun update3someDetailedVisibility(isVisible: Boolean) {
        binding.threeSomeDetailedLayout.isVisible = isVisible
    }

    private fun updateGroupPlayMyPartner() {
        // "male" and "female" pick the partner texts; any other value, null included, shows the
        // no-partner text.
        binding.threeSomePartnerText.text = when (viewModel.getGroupPlayPartner()) {
            "male" -> {
                getString(R.string.three_some__filter_preference__partner_man)
            }
            "female" -> {
                getString(R.string.three_some__filter_preference__partner_women)
            }
            else -> {
                getString(R.string.three_some__filter_preference__no_partner)
            }
        }
    }

    /**
     * Only the first option is spelled out, and "…" marks more. For example, [ONE_MALE,
     * TWO_FEMALE] gives the plus-one-man text followed by "…". An empty list gives an empty text,
     * and an unknown first key with more options gives just "…".
     */
    private fun updateGroupPlayPartnerOptions() {
        val groupPlayPartnerOptions = viewModel.getGroupPlayPartnerOptions()
        var partnerOptionResult = when (groupPlayPartnerOptions.firstOrNull()) {
            Account.Supported3SomeOptionsKeys.ONE_MALE.value -> {
                getString(R.string.three_some__partner_options__plus_one_man)
            }
            Account.Supported3SomeOptionsKeys.ONE_FEMALE.value -> {
                getString(R.string.three_some__partner_options__plus_one_woman)
            }
            Account.Supported3SomeOptionsKeys.TWO_MALE.value -> {
                getString(R.string.three_some__partner_options__plus_two_men)
            }
            Account.Supported3SomeOptionsKeys.TWO_FEMALE.value -> {
                getString(R.string.three_some__partner_options__plus_two_women)
            }
            Account.Supported3SomeOptionsKeys.ONE_MALE_ONE_FEMALE.value -> {
                getString(R.string.three_some__partner_options__plus_one_man_one_woman)
            }
            else -> {
                ""
            }
        }
        if (groupPlayPartnerOptions.size > 1) {
            partnerOptionResult += "…"
        }
        binding.threeSomePartnerOptionsText.text = partnerOptionResult
    }

    private fun initMy3somePartnerButton() {
        binding.threeSomePartnerFlow.setSafeOnClickListener {
            FilterPreferencePv.sendSelected3SomePartnerEvent()
            navigateToPartnerStatusSetting()
        }
    }

    private fun init3somePartnerOptionsButton() {
        binding.threeSomePartnerOptionsFlow.setSafeOnClickListener {
            FilterPreferencePv.sendSelected3SomePartnerOptionsEvent()
            navigateToPartnerOptionsSetting()
        }
    }

    private fun updateLoadingVisibility(isVisible: Boolean) {
        binding.loading.isVisible = isVisible
    }

    private fun showPreferenceGenderSelectionBottomSheet() {
        // The dismiss callback receives the chosen value; a server update is requested only when
        // it differs from the current preference.
        SingleSelectionBottomSheetDialog.show(
            list = SingleSelectionBottomSheetDialog.Type.GENDER,
            activity = activity,
            dismissListener = {
                if (it != viewModel.getGenderPreference()) {
                    requestUpdateUserGenderPreference(it)
                }
            }
        )
    }

    private fun showLocationSelection() {
        // Location editing is VIP-only. Both paths send an analytics event, then VIP users open
        // the location editor and others see the paywall.
        val userIsVip = VirtualGoodsHelper.isVip()
        AnalyticsManager.sendAnalyticsEvent(
            if (userIsVip) {
                "compass_add_location_clicked"
            } else {
                "compass_paywall_clicked"
            }
        )
        if (userIsVip) {
            navigateToLocationSetting()
        } else {
            showPaywall()
        }
    }

    private fun navigateToLocationSetting() {
        // Registers on this fragment's result key before the dialog opens; registering again for
        // the same key replaces the earlier listener. A result logs the page view and refreshes
        // the location text.
        setFragmentResultListener("LOCATION_CHANGED") { _, _ ->
            DatingPreferencesPv.sendPv(DatingPreferencesPv.Action.EDIT_BIO_LOCATION)
            updateLocationText()
        }
        LocationSettingDialogFragment.show(activity)
    }

    private fun navigateToPartnerStatusSetting() {
        EditPreferencePartnerStatusFragment.show(activity)
    }

    private fun navigateToPartnerOptionsSetting() {
        // Passes the account's current 3some partner, or an empty string when it is null.
        EditPreferencePartnerOptionsFragment.show(
            activity,
            AccountManager.get3somePartner().orEmpty(),
            false
        )
    }

    private fun showPaywall() {
        (activity as? MainTabActivity)?.showPaywall(
            showPaywallFrom = ShowPaywallFrom.LOCATION_FROM_EDIT_PREFERENCES
        )
    }
    private fun requestUpdateUserGenderPreference(newGenderPreference: String) {
        // Observed with the view lifecycle, so updates stop once the view is destroyed. Loading
        // toggles the indicator, success logs and re-reads the gender text, and a failure leaves
        // the old text in place.
        viewModel.requestUpdateUserGenderPreference(newGenderPreference).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Success -> {
                    DatingPreferencesPv.sendPv(DatingPreferencesPv.Action.CHANGE_GENDER)
                    updateGenderPreference()
                }
                is IoStatus.Fail -> {
                    context?.showApiError()
                }
                is IoStatus.Loading -> updateLoadingVisibility(it.loading)
            }
        }
    }

    private fun switchOff3Some() {
        // Only success redraws the section; on failure a dialog is shown and the switch keeps its
        // checked state.
        viewModel.updateUser3someSettings(
            groupPlaySwitch = false
        ).observe(viewLifecycleOwner) {
            when (it) {
                is IoStatus.Success -> updateGroupPlaySettings()
                is IoStatus.Fail -> context?.showSimpleAppStyleDialog(
                    titleStrRes = R.string.three_some__update_failed_alert__title,
                    messageStrRes = R.string.three_some__update_failed_alert__message
                )
                is IoStatus.Loading -> {
                    updateLoadingVisibility(it.loading)
                }
            }
        }
    }

    @Subscribe
    fun receiveVipBenefitScreenDestroyedEvent(event: VipBenefitScreenDestroyedEvent) {
        // Other sources of the benefit screen are ignored; only a paywall opened from this sheet's
        // location row leads back to the location editor.
        if (event.showPaywallFrom != ShowPaywallFrom.LOCATION_FROM_EDIT_PREFERENCES.value) {
            return
        }
        // The location editor is opened later on the UI thread, not directly inside the bus
        // callback.
        performActionOnUiThreadWithDelay {
            navigateToLocationSetting()
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        LogUtil.d("LocationLogTag", "update EditPreferencesSettingsFragment")
        // The text is re-read from the view model after a delay on the UI thread rather than taken
        // from the event.
        performActionOnUiThreadWithDelay {
            updateLocationText()
        }
    }

    @Subscribe
    fun receiveGroupPlayUpdatedEvent(event: EventBusGroupPlaySettingsUpdated) {
        // The whole group-play section is redrawn, so a change made on the partner screens shows
        // here without reopening the sheet.
        updateGroupPlaySettings()
    }
}
