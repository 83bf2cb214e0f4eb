/*
 * Shows one profile in a modal dialog. The screen, profile and optional visitors type are stored
 * in the arguments Bundle by the companion show and read back from it whenever they are needed.
 * onViewCreated binds the profile card and both bottom button sets, then registers with the event
 * bus, and onDestroyView unregisters. Mode-change and flirt-sent events that arrive on the bus are
 * re-posted as ProfileUpdatedFromDetailsEvent along with the visitors type, and the dialog is then
 * dismissed after a delay. Closing through the close button or by cancelling reports a page-closed
 * event through the profile.
 */
package com.dorvotia.common.feature_profile_details

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentProfileDetailsBinding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.FlirtSentBroadcastEvent
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent
import com.dorvotia.common.events.ProfileUpdatedFromDetailsEvent
import com.dorvotia.common.events.VipBenefitScreenDestroyedBroadcastEvent
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager.VisitorsType
import com.dorvotia.common.fragment.show
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.utils.glide.stopGlide
import com.dorvotia.common.view_extensions.applyLayoutOverlap
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileDetailsFragment :
    BaseModalDialogFragment(R.style.DialogFragmentStyle_Transparent, fullScreen = false) {
    @Inject
    lateinit var dpsManager: DpsManager
    private lateinit var binding: FragmentProfileDetailsBinding

    @Inject
    lateinit var webappRepo: WebAppRepository
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Kept only in memory, not in the arguments, so it is null if the framework recreates the
     * fragment; a skip then just dismisses.
     */
    private var profileSkippedListener: ((Profile) -> Unit)? = null

    /**
     * Returns UNKNOWN when there are no arguments or no "screen" entry, so every screen check
     * below takes its non-CHAT, non-HOT_PICKS branch.
     */
    private fun getScreenFromArgs(): Screen {
        arguments?.let {
            return BundleCompat.getSerializable(it, "screen", Screen::class.java) ?: Screen.UNKNOWN
        }
        return Screen.UNKNOWN
    }

    /**
     * Null when the arguments are missing. The card then stays unbound, skip dismisses without
     * calling the listener, and no close event is sent.
     */
    private fun getProfileFromArgs(): Profile? {
        arguments?.let {
            return BundleCompat.getParcelable(it, "profile", Profile::class.java)
        }
        return null
    }

    /**
     * Null unless show was given a visitors type; it is passed as-is to the card and into every
     * posted update event.
     */
    private fun getVisitorsTypeFromArgs(): VisitorsType? {
        arguments?.let {
            return BundleCompat.getSerializable(it, "visitorsType", VisitorsType::class.java)
        }
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Root gets bottom inset padding and the card gets top inset padding.
        view.listenWindowInsetsApplied { insets ->
            binding.root.updateSpacingAfterWindowInsetsApplied(insets = insets, updateBottomPadding = true)
            binding.profileCard.updateSpacingAfterWindowInsetsApplied(insets = insets, updateTopPadding = true)
        }
        initProfileCard()
        initCloseButton()
        initBottomActions()
        // Paired with unregister in onDestroyView, so bus handlers, which touch binding, only run
        // while the view exists.
        BusProvider.get().register(this)

        // When the reskin applies to this screen, the root keeps its default background; otherwise
        // it gets the black_70_opac color.
        if (FlagrConfig.shouldReskin(screen = getScreenFromArgs())) return
        binding.root.setBackgroundResource(R.color.black_70_opac)
    }

    /**
     * Runs for back press or outside-touch cancellation but not for dismiss(), so the close button
     * sends its own event with fromHardwareButton = false.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendCloseEvent(fromHardwareButton = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stopGlide()
        BusProvider.get().unregister(this)
        // A rating prompt follows only a details dialog opened from CHAT, and it runs after the
        // bus is unregistered.
        if (getScreenFromArgs() == Screen.CHAT) {
            showRating()
        }
    }

    private fun dismissModalAfterAnim() {
        // Waits 800 ms before dismissing; on FRESH_FACES the dialog stays open after the action.
        performActionWithDelay(delay = 800L) {
            if (getScreenFromArgs() != Screen.FRESH_FACES) {
                dismiss()
            }
        }
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener {
            sendCloseEvent(fromHardwareButton = false)
            dismiss()
        }
    }

    private fun initProfileCard() {
        // Without a profile the card is left unbound; the overlap layout is applied only once a
        // profile exists.
        val profile = getProfileFromArgs() ?: return
        binding.root.applyLayoutOverlap()
        // On CHAT the card has no bottom action buttons, no report button and no swipe gesture.
        binding.profileCard.bindData(
            fromScreen = getScreenFromArgs(),
            fragment = this,
            profile = profile,
            adjustBottomSpace = getScreenFromArgs() != Screen.CHAT,
            showReportButton = getScreenFromArgs() != Screen.CHAT,
            enableSwipeGesture = getScreenFromArgs() != Screen.CHAT,
            visitorsType = getVisitorsTypeFromArgs(),
            profileReportedListener = {
                broadcastActionStatusChangedEvent(profile, report = true, newMode = null)
                dismiss()
            },
        )
    }

    private fun performFlirtButtonTapped() {
        binding.profileCard.performFlirtButtonTapped()
    }

    private fun updateProfileActionStatusToFlirt() {
        binding.profileCard.updateActionStatusToFlirt()
    }

    private fun updateProfileActionStatusToDate() {
        binding.profileCard.updateActionStatusToLike(mode = ProfileMode.SWIPED_UP)
    }

    private fun updateProfileActionStatusToDown() {
        binding.profileCard.updateActionStatusToLike(mode = ProfileMode.SWIPED_DOWN)
    }

    private fun initBottomActions() {
        val screen = getScreenFromArgs()
        val isFemale = AccountManager.isFemale()
        val useHotPicksFemaleUi = screen == Screen.HOT_PICKS_FULLSCREEN && !isFemale
        // displayedChild takes an enum ordinal, so ActionButtonsStyle order must match the
        // flipper's child order. Example: HOT_PICKS_FULLSCREEN with a non-female account gives
        // child 1 (HOT_PICKS), and with a female account gives child 0 (NORMAL).
        binding.actionButtonsFlipper.apply {
            isVisible = screen != Screen.CHAT
            displayedChild = if (useHotPicksFemaleUi) {
                ActionButtonsStyle.HOT_PICKS.ordinal
            } else {
                ActionButtonsStyle.NORMAL.ordinal
            }
        }
        val buttons = binding.actionButtons
        // Both button sets are initialised whichever one the flipper shows. This set offers skip
        // only on HOT_PICKS_FULLSCREEN.
        buttons.initial(
            enableSkipButton = screen == Screen.HOT_PICKS_FULLSCREEN,
            dateListener = { updateProfileActionStatusToDate() },
            downListener = { updateProfileActionStatusToDown() },
            flirtListener = { performFlirtButtonTapped() },
            skipListener = { performSkip() },
        )
        getProfileFromArgs()?.let { buttons.updateStatus(profile = it) }

        // Female accounts get date and down here, and all others get skip and flirt, so each
        // account sees exactly one pair.
        getProfileFromArgs()?.let { profile ->
            binding.hotPicksActionButtons.initial(
                profile = profile,
                enableSkipButton = !isFemale,
                skipListener = { performSkip() },
                enableDateButton = isFemale,
                dateListener = { updateProfileActionStatusToDate() },
                enableDownButton = isFemale,
                downListener = { updateProfileActionStatusToDown() },
                enableFlirtButton = !isFemale,
                flirtListener = { performFlirtButtonTapped() },
            )
        }
    }

    /**
     * The listener receives the profile before dismissal; with no profile the dialog just closes.
     */
    private fun performSkip() {
        val profile = getProfileFromArgs()
        if (profile == null) {
            dismiss()
            return
        }
        profileSkippedListener?.invoke(profile)
        dismiss()
    }

    /**
     * Ordinals index the children of actionButtonsFlipper.
     */
    private enum class ActionButtonsStyle {
        NORMAL,
        HOT_PICKS,
    }

    @Subscribe
    fun receiveActionStatusChangedBroadcast(event: ProfileModeChangedFromUiEvent) {
        // Re-posts the event's own profile and mode rather than the argument profile, then
        // dismisses after the animation delay.
        performActionOnUiThreadWithDelay {
            broadcastActionStatusChangedEvent(profile = event.profile, newMode = event.newMode)
            dismissModalAfterAnim()
        }
    }

    @Subscribe
    fun receiveFlirtSentBroadcast(event: FlirtSentBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            // Marks the card as flirted and reports the change as CRUSH before the delayed
            // dismiss.
            updateProfileActionStatusToFlirt()
            broadcastActionStatusChangedEvent(profile = event.profile, newMode = ProfileMode.CRUSH)
            dismissModalAfterAnim()
        }
    }

    @Subscribe
    fun receiveVipBenefitScreenClosedEvent(event: VipBenefitScreenDestroyedBroadcastEvent) {
        performActionOnUiThreadWithDelay {
            val currentProfile = getProfileFromArgs()
            // Replays the flirt tap only when the VIP screen had been opened from SEND_FLIRT;
            // closings from anywhere else are ignored.
            if (event.subscribeVipFrom == SubscribeVipFrom.SEND_FLIRT && currentProfile != null) {
                performFlirtButtonTapped()
            }
        }
    }

    private fun broadcastActionStatusChangedEvent(
        profile: Profile,
        report: Boolean = false,
        newMode: ProfileMode?,
    ) {
        // report defaults to false; only the card's report callback sets it, and it passes a null
        // mode with it.
        val event = ProfileUpdatedFromDetailsEvent(profile, report, newMode, getVisitorsTypeFromArgs())
        BusProvider.get().post(event)
    }

    private fun showRating() {
        // No prompt once the fragment has no activity.
        activity?.let {
            it.showRatingPrompt(
                dataSource = mainViewModel.ratingPromptDataSource,
                location = RatingTriggerLocation.TAP_PROFILE,
            )
        }
    }

    private fun sendCloseEvent(fromHardwareButton: Boolean) {
        // No close event is sent without a profile; the event records the originating screen and
        // whether a hardware close triggered it.
        getProfileFromArgs()?.let { profile ->
            profile.sendProfileDetailsPageClosedEvent(
                fromScreen = getScreenFromArgs(),
                picksManager = dpsManager,
                fromHardwareButton = fromHardwareButton,
            )
        }
    }

    companion object {
        fun show(
            activity: Activity?,
            screen: Screen,
            profile: Profile,
            visitorsType: VisitorsType? = null,
            profileSkippedListener: ((Profile) -> Unit)? = null,
        ) {
            ProfileDetailsFragment().apply {
                // Keys here must match those read by the three argument getters.
                arguments = Bundle().apply {
                    putSerializable("screen", screen)
                    putParcelable("profile", profile)
                    putSerializable("visitorsType", visitorsType)
                }
                this.profileSkippedListener = profileSkippedListener
            }.show(activity)
        }
    }
}
