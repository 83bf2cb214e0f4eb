/*
 * Lets the user edit match preferences: distance step, auto-expand, location, gender, age range
 * and group play. Each section's visibility comes from a view model shared at activity scope, and
 * the section's controls write the user's choices back into it. Child screens (location, gender,
 * partner pickers) are reached through slide-transition navigation. The group-play toggle sends a
 * request and reacts to its status. Location and VIP-screen events come in on the event bus, which
 * is registered only while the view exists. Save and close dismiss the enclosing dialog.
 */
package com.dorvotia.common.feature_picks_preferences.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.databinding.FragmentPicksPreferencesOverviewBinding
import com.dorvotia.common.dialogs.showSimpleAppStyleDialog
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.VipBenefitScreenDestroyedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesAnalytics
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesViewModel
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.util.getGroupPlayPartnerDisplayText
import com.dorvotia.common.feature_picks_preferences.util.getGroupPlayPartnerOptionDisplayTextList
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.utils.navigateInGraphWithSlideTransition
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.view_extensions.drawableStart
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PicksPreferencesOverviewFragment : Hilt_PicksPreferencesOverviewFragment() {

    /**
     * Scoped to the activity, so the child screens reached from here share this instance and the
     * selections made here.
     */
    private val viewModel: PicksPreferencesViewModel by activityViewModels()
    private lateinit var binding: FragmentPicksPreferencesOverviewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned on every view creation and read by all init and update helpers, so none of them
        // may run before this point.
        binding = FragmentPicksPreferencesOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The init calls run in this order, and reskin comes last, so it recolours views that are
        // already set up. Registering on the bus after them means event handlers find a populated
        // binding.
        initCloseButton()
        initDistanceFilterSection()
        initDistanceStepsView()
        initDistanceExpandedHint()
        initAutoExpandToggle()
        initLocationSection()
        initGenderPreferenceSection()
        initAgeRangeSection()
        updateGroupPlaySection()
        initSaveButton()
        reskin()

        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register in onViewCreated, so bus handlers never touch the binding once
        // this view is gone.
        BusProvider.get().unregister(this)
    }

    // region: Views

    private fun initCloseButton() {
        // Dismisses the DialogFragment two levels up the fragment tree, without calling
        // checkPreferencesChangedOnOverview as the save buttons do. If that ancestor is not a
        // DialogFragment, nothing happens.
        binding.closeButton.setSafeOnClickListener {
            (parentFragment?.parentFragment as? DialogFragment)?.dismiss()
        }
    }

    private fun initDistanceFilterSection() {
        binding.distanceFilterSection.root.isVisible = viewModel.shouldShowDistanceFilterSection()
    }

    private fun scrollToGroupPlay() {
        // Posting defers the scroll until layout has run, so the child height used as the target
        // reflects details that were just made visible.
        binding.scrollView.post {
            // Scroll to bottom (group play)
            val bottom: Int = binding.scrollView.getChildAt(0).height
            binding.scrollView.smoothScrollTo(0, bottom)
        }
    }

    private fun initDistanceStepsView() {
        val distanceFilterSection = binding.distanceFilterSection

        updateDistanceStepInformation(viewModel.selectedDistanceStepModel)

        // The callback gets the previous and new step. The view model is updated before the labels
        // are redrawn, so the texts always show the stored selection.
        distanceFilterSection.distanceSlider.initial(viewModel.getAppSliderModelList()) { oldModel, newModel ->
            PicksPreferencesAnalytics.logDistanceStepChangedEvent(oldModel, newModel)

            viewModel.selectedDistanceStepModel = newModel

            updateDistanceStepInformation(newModel)
        }
    }

    /**
     * A null model blanks the emoji, title and subtitle instead of leaving stale text.
     */
    private fun updateDistanceStepInformation(selectedModel: PicksPreferencesDistanceStepModel?) {
        val distanceFilterSection = binding.distanceFilterSection

        distanceFilterSection.emoji.text = selectedModel?.emoji.orEmpty()
        distanceFilterSection.distanceStepTitle.text = selectedModel?.title.orEmpty()
        distanceFilterSection.distanceStepDescription.text = selectedModel?.subtitle.orEmpty()
    }

    private fun initDistanceExpandedHint() {
        // The flag is read before clearDistanceExpandedHint is called, so the order of these two
        // lines decides which state the hint card shows.
        binding.distanceFilterSection.distanceStepsHintCard.isVisible = viewModel.shouldShowDistanceExpandedHint()
        viewModel.clearDistanceExpandedHint()
    }

    private fun initAutoExpandToggle() {
        val distanceFilterSection = binding.distanceFilterSection

        distanceFilterSection.autoExpandDistanceGroup.isVisible = viewModel.shouldShowDistanceAutoExpandDistance()
        distanceFilterSection.autoExpandDescription.text = viewModel.getAutoExpandDisclaimer()
        // The initial state is set before the listener is attached, so restoring the stored value
        // does not log an analytics event or write back.
        distanceFilterSection.autoExpandSwitch.isChecked = viewModel.selectedEnableAutoExpandDistance
        distanceFilterSection.autoExpandSwitch.setOnCheckedChangeListener { _, isChecked ->
            PicksPreferencesAnalytics.logDistanceAutoExpandChangedEvent(isChecked)

            viewModel.selectedEnableAutoExpandDistance = isChecked
        }
    }

    private fun initLocationSection() {
        val locationSection = binding.locationSection

        locationSection.root.isVisible = viewModel.shouldShowLocationSection()

        updateSelectedLocation()

        // The crown icon depends on VirtualGoodsHelper.isVip(), while the click branch below uses
        // viewModel.isVip().
        locationSection
            .locationCaption
            .drawableStart(
                resId = if (VirtualGoodsHelper.isVip()) 0 else R.drawable.ic_crown_location
            )

        // Non-VIP taps open the paywall tagged LOCATION_FROM_PICKS_PREFERENCES. When the VIP
        // benefit screen later closes with that tag, receiveVipBenefitScreenDestroyedEvent
        // continues to the edit-location screen. If the host activity is not a MainTabActivity,
        // the tap does nothing.
        locationSection.root.setSafeOnClickListener {
            if (viewModel.isVip()) {
                navigateToEditLocation()
            } else {
                val activity = (activity as? MainTabActivity) ?: return@setSafeOnClickListener

                activity.showPaywall(
                    from = SubscribeVipFrom.LOCATION_FROM_PICKS_PREFERENCES,
                )
            }
        }
    }

    private fun updateSelectedLocation() {
        binding.locationSection.currentSelectedLocation.text = viewModel.getSelectedLocationName()
    }

    private fun initGenderPreferenceSection() {
        val genderPreferenceSection = binding.genderPreferenceSection.root

        genderPreferenceSection.isVisible = viewModel.shouldShowGenderPreferenceSection()

        updateGenderPreference(genderPreferenceSection.context)

        genderPreferenceSection.setSafeOnClickListener {
            PicksPreferencesAnalytics.logGenderPreferenceSectionTappedEvent()

            navigateInGraphWithSlideTransition(
                navDirections = PicksPreferencesOverviewFragmentDirections.toGenderPreference(),
            )
        }
    }

    private fun updateGenderPreference(context: Context) {
        // Only the exact strings "male" and "female" map to specific labels. Any other value,
        // including null, shows the "everyone" label.
        val genderPreferenceText = context.getString(
            when (viewModel.getGenderPreference()) {
                "male" -> R.string.gender_preference__men
                "female" -> R.string.gender_preference__women
                else -> R.string.gender_preference__everyone
            }
        )

        binding.genderPreferenceSection.currentGenderPreference.text = genderPreferenceText
    }

    private fun initAgeRangeSection() {
        val ageRangeSection = binding.ageRangeSection

        ageRangeSection.root.isVisible = viewModel.shouldShowAgeRangeSection()

        updateAgeRangeDisplayText()

        // listOfNotNull drops missing bounds, so if either temp age is null the slider gets fewer
        // than two values.
        ageRangeSection.ageRangeSlider.setValues(
            listOfNotNull(viewModel.tempMinAge, viewModel.tempMaxAge)
        )

        // Only a two-thumb state is forwarded to the view model. For example, values [18.0, 35.0]
        // update the temp range and redraw the label.
        ageRangeSection.ageRangeSlider.addOnChangeListener { slider, _, _ ->
            val values = slider.values
            if (values.size == 2) {
                viewModel.updateTempAgeRange(values)
                updateAgeRangeDisplayText()
            }
        }
    }

    private fun updateAgeRangeDisplayText() {
        val ageRangeSection = binding.ageRangeSection

        // toInt truncates, so a thumb at 24.9 displays as 24.
        val minAge = viewModel.tempMinAge?.toInt()
        val maxAge = viewModel.tempMaxAge?.toInt()

        ageRangeSection.ageRangeDisplayText.text = "Between $minAge-$maxAge"
    }

    private fun updateGroupPlaySection() {
        binding.groupPlaySection.root.isVisible = viewModel.shouldShowGroupPlaySection()

        // A click listener is used here rather than a checked-change listener. The switch has
        // already toggled when the click fires, so isChecked is the new state. Setting isChecked
        // from code in updateGroupPlaySectionData or on failure therefore never triggers a
        // request.
        binding.groupPlaySection.groupPlaySwitch
            .setSafeOnClickListener {
                val groupPlaySection = binding.groupPlaySection

                // Switched off -> hide details and request turning off
                if (!groupPlaySection.groupPlaySwitch.isChecked) {
                    updateGroupPlayDetailsGroupVisibility(visible = false, focusSection = true)

                    requestUpdateGroupPlaySettings(intendingOn = false)
                    return@setSafeOnClickListener
                }

                // Switched on with valid settings -> show details and request turning on
                if (viewModel.hasValidGroupPlaySettings()) {
                    updateGroupPlayDetailsGroupVisibility(visible = true, focusSection = true)

                    requestUpdateGroupPlaySettings(intendingOn = true)

                    // Settings incomplete -> ask for the missing ones
                } else when {
                    // The switch is turning on but settings are incomplete. No request is sent and
                    // the switch stays checked. The partner is checked first, then the options. If
                    // both sub-checks pass, neither branch runs.
                    viewModel.hasValidGroupPlayPartner().not() -> navigateToGroupPlayPartner()
                    viewModel.hasValidGroupPlayPartnerOptions().not() -> navigateToGroupPlayPartnerOptions()
                }
            }

        binding.groupPlaySection.groupPlayCurrentPartnerCard
            .setSafeOnClickListener { navigateToGroupPlayPartner() }
        binding.groupPlaySection.groupPlayPartnerOptionsCard
            .setSafeOnClickListener { navigateToGroupPlayPartnerOptions() }

        updateGroupPlaySectionData()
    }

    /**
     * Rebuilds the section from the view model's stored group-play state without scrolling. It is
     * the only place here that writes the partner and option texts.
     */
    private fun updateGroupPlaySectionData() {
        val groupPlayIntention = viewModel.getGroupPlayIntention()

        val groupPlaySection = binding.groupPlaySection

        updateGroupPlayDetailsGroupVisibility(visible = groupPlayIntention)
        groupPlaySection.groupPlaySwitch.isChecked = groupPlayIntention
        groupPlaySection.groupPlayCurrentPartnerDisplayText
            .text = groupPlaySection.root.context.getGroupPlayPartnerDisplayText(
            partner = viewModel.getGroupPlayCurrentPartner(),
        )
        groupPlaySection.groupPlayPartnerOptionsDisplayText
            .text = groupPlaySection.root.context.getGroupPlayPartnerOptionDisplayTextList(
            partnerOptionList = viewModel.getGroupPlayPartnerOptions(),
        )
    }

    /**
     * focusSection defaults to false, so refreshes from stored data or failure rollback do not
     * move the scroll position. Only user toggles scroll.
     */
    private fun updateGroupPlayDetailsGroupVisibility(visible: Boolean, focusSection: Boolean = false) {
        binding.groupPlaySection.groupPlayDetailsGroup.isVisible = visible

        if (focusSection) {
            scrollToGroupPlay()
        }
    }

    private fun initSaveButton() {
        // A preference-change check runs in the view model before the dialog is dismissed. Both
        // the current and legacy save buttons share this listener.
        val saveClickListener: (View) -> Unit = {
            viewModel.checkPreferencesChangedOnOverview()

            (parentFragment?.parentFragment as? DialogFragment)?.dismiss()
        }

        binding.saveButton.setSafeOnClickListener { saveClickListener(it) }
        binding.saveButtonLegacy.setSafeOnClickListener(saveClickListener)
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.isVisible = visible
    }

    // endregion: Views

    // region: Navigation

    private fun navigateToEditLocation() {
        PicksPreferencesAnalytics.logLocationSectionTappedEvent()

        // Logs the tap analytics before navigating. This path is used by VIP taps and after the
        // paywall flow alike.
        navigateInGraphWithSlideTransition(navDirections = PicksPreferencesOverviewFragmentDirections.toEditLocation())
    }

    private fun navigateToGroupPlayPartner() {
        navigateInGraphWithSlideTransition(
            navDirections = PicksPreferencesOverviewFragmentDirections.fromOverviewToGroupPlayPartner(),
        )
    }

    private fun navigateToGroupPlayPartnerOptions() {
        // hasPartnerChanged is false because this path edits options for the partner already
        // stored.
        navigateInGraphWithSlideTransition(
            navDirections = PicksPreferencesOverviewFragmentDirections
                .fromOverViewToGroupPlayPartnerOptions(
                    currentPartner = viewModel.getGroupPlayCurrentPartner(),
                    hasPartnerChanged = false,
                )
        )
    }

    private fun requestUpdateGroupPlaySettings(intendingOn: Boolean) {
        // A null current partner is sent as an empty string. Each call adds a new observer bound
        // to viewLifecycleOwner, so it stops receiving statuses when the view is destroyed.
        viewModel.requestUpdateGroupPlaySettings(
            enableGroupPlay = intendingOn,
            partner = viewModel.getGroupPlayCurrentPartner().orEmpty(),
            partnerOptions = viewModel.getGroupPlayPartnerOptions(),
        ).observe(viewLifecycleOwner) { requestStatus ->
            when (requestStatus) {
                is IoStatus.Fail -> {
                    // The setting was not saved, so the switch and details go back to the previous state.
                    binding.groupPlaySection.groupPlaySwitch.isChecked = !intendingOn
                    // Rolls back to the opposite of the requested state. For example, a failed
                    // request to turn on leaves the switch unchecked and the details hidden.
                    updateGroupPlayDetailsGroupVisibility(visible = !intendingOn)

                    context?.let { context ->
                        context.showSimpleAppStyleDialog(
                            titleStringRes = R.string.three_some__update_failed_alert__title,
                            messageStringRes = R.string.three_some__update_failed_alert__message,
                        )
                    }
                }

                is IoStatus.Loading -> {
                    // Loading carries its own flag, so the overlay is both shown and hidden
                    // through this branch.
                    updateLoadingVisibility(requestStatus.loading)
                }

                is IoStatus.Success -> {
                    // Group play intention changed -> Analytics
                    PicksPreferencesAnalytics.logGroupPlayIntentionChangedEvent(
                        source = viewModel.source,
                        enabled = intendingOn,
                    )
                }
            }
        }
    }

    // endregion: Navigation

    // region: Subscription event handling

    @Subscribe
    fun receiveVipBenefitScreenDestroyedEvent(
        vipBenefitScreenDestroyedBroadcastEvent: VipBenefitScreenDestroyedBroadcastEvent,
    ) {
        // Only the location tag triggers navigation. Other paywall sources are ignored here. The
        // work is moved onto the UI thread, since the bus may post from another thread.
        performActionOnUiThreadWithDelay {
            when (vipBenefitScreenDestroyedBroadcastEvent.subscribeVipFrom) {
                SubscribeVipFrom.LOCATION_FROM_PICKS_PREFERENCES -> navigateToEditLocation()

                else -> Unit
            }
        }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(locationUpdatedEvent: LocationUpdatedEvent) {
        // Rereads the location name from the view model rather than from the event payload.
        LogUtil.d("LocationLogTag", "update PicksPreferencesOverviewFragment")

        performActionOnUiThreadWithDelay {
            updateSelectedLocation()
        }
    }

    // endregion: Subscription event handling

    private fun reskin() {
        // The colour overrides below apply only when viewModel.reskin() returns false, and are
        // skipped if the fragment has no context.
        if (!viewModel.reskin()) {
            context?.let { context ->
                binding.closeButton.backgroundTintList = ContextCompat.getColorStateList(context, R.color.grey_29)
                binding.closeButton.iconTint = ContextCompat.getColorStateList(context, R.color.grey_17)

                val grey26 = context.toColor(R.color.grey_29)
                binding.distanceFilterSection.root.setCardBackgroundColor(grey26)

                val grey28 = context.toColor(R.color.grey_27)
                binding.distanceFilterSection.distanceStepsHintCard.setCardBackgroundColor(
                    context.toColor(R.color.pink_6_10_opac)
                )
                binding.distanceFilterSection.distanceCaption.setTextColor(grey28)


                val pink_06 = context.toColor(R.color.pink_6_10_opac)
                binding.distanceFilterSection.distanceStepsHintCard.setCardBackgroundColor(pink_06)

                val pink30 = context.toColor(R.color.pink50)
                binding.distanceFilterSection.distanceStepsHint.setTextColor(pink30)
                binding.distanceFilterSection.distanceStepsHint.compoundDrawableTintList =
                    ContextCompat.getColorStateList(context, R.color.pink50)

                binding.distanceFilterSection.autoExpandCaption.setTextColor(context.toColor(R.color.grey_27))

                // Switch track: pink when checked, grey otherwise
                val stateList = ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.Pink800),
                        ContextCompat.getColor(context, R.color.Grey400),
                    )
                )
                binding.distanceFilterSection.autoExpandSwitch.setTrackTintList(stateList)

                binding.locationSection.root.setCardBackgroundColor(grey26)
                binding.locationSection.locationCaption.setTextColor(grey28)
                binding.locationSection.locationCaption.compoundDrawableTintList = ContextCompat.getColorStateList(context, R.color.grey_27)

                binding.genderPreferenceSection.root.setCardBackgroundColor(grey26)
                binding.genderPreferenceSection.genderPreferenceCaption.setTextColor(grey28)

                binding.ageRangeSection.root.setCardBackgroundColor(grey26)
                binding.ageRangeSection.ageRangeCaption.setTextColor(grey28)

                binding.ageRangeSection.ageRangeSlider.setTrackActiveTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.pink)))
                binding.ageRangeSection.ageRangeSlider.setTrackInactiveTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.grey_3)))

                binding.groupPlaySection.root.setCardBackgroundColor(grey26)

                binding.groupPlaySection.groupPlayHintCard.setCardBackgroundColor(pink_06)
                binding.groupPlaySection.groupPlayHint.setTextColor(pink30)
                binding.groupPlaySection.groupPlayHint.compoundDrawableTintList = ContextCompat.getColorStateList(context, R.color.pink50)
                binding.groupPlaySection.groupPlayCaption.setTextColor(grey28)

                binding.groupPlaySection.groupPlaySwitch.setTrackTintList(stateList)

                binding.groupPlaySection.groupPlayCurrentPartnerCaption.setTextColor(grey28)
                binding.groupPlaySection.groupPlayPartnerOptionsCaption.setTextColor(grey28)

                // Shows the flipper's second child only in this non-reskin branch.
                binding.flipper.displayedChild = 1
            }
        }
    }
}
