/*
 * A swipeable profile card that turns vertical drags, taps and button presses into like actions on
 * a profile. setup stores the screen, profile and gesture flags, lays out the two action masks,
 * the status view and the report button, then, once the view has a size, sets the like threshold
 * and builds a gesture helper. The helper's callbacks move the card, status view and masks while
 * dragging, and on release either confirm an action or reset everything. Swipes, the like button
 * and a confirmed flirt all funnel into flowOfUpdateActionStatus, which updates the profile, syncs
 * other data managers, refreshes the UI and, outside tutorials, posts bus events and sends the
 * like. Subclasses supply views and hooks through the abstract methods, and setup must run before
 * any member that reads fromScreen or profile.
 */
package com.dorvotia.common.component_profile_card_view.card_view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.component_profile_card_view.ActionStatusView
import com.dorvotia.common.component_profile_card_view.helper.ProfileCardAnimationHelper
import com.dorvotia.common.component_profile_card_view.helper.ProfileCardGestureHelper
import com.dorvotia.common.component_profile_card_view.view.VerifiedTagIntroBottomSheet
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent
import com.dorvotia.common.events.ProfileReportedBroadcastEvent
import com.dorvotia.common.events.TutorialStepEvent
import com.dorvotia.common.events.UnableToSendLikeFromProfileViewEvent
import com.dorvotia.common.feature_flirt.performFlirtButtonTapped
import com.dorvotia.common.feature_hot_picks.HotPicksDataManager
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_profile_details.sendALikeEvent
import com.dorvotia.common.feature_profile_details.sendReportTappedEvent
import com.dorvotia.common.feature_report.ReportProfileBottomSheetDialog
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.enums.isLike
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.SensitiveContentPreferences
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.screens.isChat
import com.dorvotia.common.screens.isHotPicksRelated
import com.dorvotia.common.screens.isPicks
import com.dorvotia.common.screens.isTutorial
import com.dorvotia.common.view_extensions.drawableEnd
import com.dorvotia.common.view_extensions.findActivity
import com.dorvotia.common.view_extensions.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

@AndroidEntryPoint
abstract class ProfileCardParentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_ProfileCardParentView(context, attrs, defStyleAttr) {
    companion object {
        const val APPROXIMATE_ANIMATION_DURATION = 800L
    }

    /**
     * Nullable because onDetachedFromWindow clears it.
     */
    protected var fragment: Fragment? = null
    /**
     * Only setup assigns this; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var fromScreen: Screen
        private set
    protected lateinit var profile: Profile
        private set

    /**
     * Passed on to like logging and to the flirt flow.
     */
    private var visitorsType: VisitorsDataManager.VisitorsType? = null

    /**
     * Set from the shake helper's callback, so a second shake request is ignored until the first
     * one ends.
     */
    private var isShakeAnimationRunning: Boolean = false

    private var gestureHelper: ProfileCardGestureHelper? = null

    /**
     * These gates are checked inside the gesture callbacks: enableTap for taps, the scroll flags
     * by the sign of deltaY.
     */
    private var enableTap: Boolean = true
    private var enableScrollUp: Boolean = true
    private var enableScrollDown: Boolean = true

    /**
     * Stays 0 until performInitAfterMeasured runs; it is the drag distance at which a swipe counts
     * as an action.
     */
    private var likeActionDistanceThreshold: Float = 0f
    /**
     * Shared with the gesture helper through a lambda and used to block a second status animation
     * from starting.
     */
    private var isActionStatusViewAnimating: Boolean = false

    @Inject
    lateinit var pref: AppPref

    @Inject
    lateinit var picksManager: DpsManager

    @Inject
    lateinit var visitorsDataManager: VisitorsDataManager

    @Inject
    lateinit var hotPicksDataManager: HotPicksDataManager

    @Inject
    lateinit var sensitiveContentPref: SensitiveContentPreferences

    @Inject
    lateinit var webappRepo: WebAppRepository

    private var profileReportedListener: ((Profile) -> Unit)? = null

    /**
     * On chat screens this is always NONE, so canShowActionStatusView is false there and the masks
     * start hidden.
     */
    protected val currentActionStatus: ProfileMode
        get() = if (fromScreen.isChat()) ProfileMode.NONE else profile.userSentToProfileActionMode

    protected fun setup(
        fragment: Fragment?,
        fromScreen: Screen,
        profile: Profile,
        visitorsType: VisitorsDataManager.VisitorsType? = null,
        expandStatusView: Boolean,
        isStatusViewSwiped: Boolean,
        isStatusViewAnimating: Boolean,
        showReportButton: Boolean,
        profileReportedListener: ((Profile) -> Unit)?
    ) {
        this.fragment = fragment
        this.fromScreen = fromScreen
        this.profile = profile
        this.visitorsType = visitorsType
        // The flags come in as the callers name them: tap, swipe up, swipe down.
        this.enableTap = expandStatusView
        this.enableScrollUp = isStatusViewSwiped
        this.enableScrollDown = isStatusViewAnimating
        this.profileReportedListener = profileReportedListener

        // The masks and status UI read currentActionStatus, so the fields above must be set before
        // these steps run.
        initBeforeMeasured()

        initActionMasks()

        initActionStatusUi()

        initReportButton(showReportButton)

        // A width of 0 means no layout pass has run yet; post defers the step until after layout
        // so that height is real when the threshold is computed.
        if (width == 0) {
            post {
                performInitAfterMeasured()
            }
        } else {
            performInitAfterMeasured()
        }
    }

    private fun performInitAfterMeasured() {
        // For example, a height of 900 px gives a threshold of 300 px.
        likeActionDistanceThreshold = (height / 3f)

        initGestureHelper()

        initAfterMeasured()
    }

    private fun initGestureHelper() {
        // The helper reads the status and animation state through lambdas, so it always sees
        // current values rather than copies taken here; setup(this) attaches it to this view.
        gestureHelper = ProfileCardGestureHelper(
            context = context,
            likeActionDistanceThreshold = likeActionDistanceThreshold,
            getActionStatusFromAccountToProfile = { currentActionStatus },
            isAnimatingActionStatusView = { isActionStatusViewAnimating },
            movementCallback = { deltaY ->
                if (isSwipeAllowed(deltaY)) {
                    moveRootViewBy(deltaY)
                    moveActionStatusViewBy(deltaY)
                    // The masks follow the drag only when a like can be sent; otherwise the card
                    // still moves, and the release reports that liking is blocked.
                    if (ableToSendALikeToProfile()) {
                        moveActionMasksBy(deltaY, false)
                    }
                }
            },
            actionConfirmedCallback = { isMovingUp, deltaY ->
                if (isSwipeAllowed(deltaY)) {
                    // isMovingUp chooses SWIPED_UP or SWIPED_DOWN inside the like flow.
                    flowOfUpdateActionStatusFromLikeGesture(isMovingUp)
                }
            },
            actionCanceledCallback = ::performResetAnimations,
            tappedCallback = { isOnLeftHalf ->
                if (enableTap) {
                    onTappedConfirmed(isOnLeftHalf)
                }
            }
        ).also { it.setup(this) }
    }

    private fun isSwipeAllowed(deltaY: Float): Boolean {
        // Negative deltaY means dragging up, positive means down; a deltaY of exactly 0 passes
        // neither test.
        return (deltaY < 0 && enableScrollUp) || (deltaY > 0 && enableScrollDown)
    }

    private fun moveRootViewBy(deltaY: Float) {
        // translationY is assigned rather than added, so deltaY is the total offset from where the
        // drag began, not a per-event step.
        translationY = deltaY
    }

    private fun resetRootViewPosition() {
        // Animated rather than set, so the card slides back instead of jumping.
        animate().translationY(0f)
    }

    protected fun performShakeAnim(overshootLeft: Boolean) {
        // Prevents overlapping shakes; the helper's callback clears the flag when the animation
        // ends.
        if (isShakeAnimationRunning) return

        ProfileCardAnimationHelper.performShakeAnim(this, overshootLeft) { isRunning ->
            isShakeAnimationRunning = isRunning
        }
    }

    /**
     * Reset calls pass deltaY 0 with isReset true to return both masks to their resting state.
     */
    private fun moveActionMasksBy(deltaY: Float, isReset: Boolean) {
        ProfileCardAnimationHelper.moveActionDownMask(
            this,
            provideProfileCardMovementAnchorView(),
            provideDownActionMaskView(),
            currentActionStatus,
            deltaY,
            likeActionDistanceThreshold,
            isReset
        )
        ProfileCardAnimationHelper.moveActionDateMask(
            this,
            provideProfileCardMovementAnchorView(),
            provideDateActionMaskView(),
            currentActionStatus,
            deltaY,
            likeActionDistanceThreshold,
            isReset
        )
    }

    private fun moveActionStatusViewBy(deltaY: Float) {
        // The preview shows only while no action is chosen yet; an existing action keeps its own
        // status.
        if (currentActionStatus != ProfileMode.NONE) {
            return
        }

        val movingDown = deltaY > 0
        updateActionStatusUi(
            if (movingDown) ProfileMode.SWIPED_DOWN
            else ProfileMode.SWIPED_UP
        )

        // Opacity tracks drag progress: with a threshold of 300, dragging 150 px up shows
        // SWIPED_UP at alpha 0.5.
        val ratio = abs(deltaY) / likeActionDistanceThreshold
        provideActionStatusView().alpha = ratio
    }

    private fun animateActionStatusViewAfterActionChanged() {
        // Depends on the helper's running callback to clear the flag; otherwise every later status
        // change would skip its animation.
        if (isActionStatusViewAnimating) return

        ProfileCardAnimationHelper.animateActionStatus(
            provideActionStatusView(),
            { isRunning -> isActionStatusViewAnimating = isRunning },
            {
                // Runs when the status animation finishes: it fades the view according to
                // canShowActionStatusView, and in the tutorial it advances the tutorial step.
                animateActionStatusViewVisibility()

                if (fromScreen.isTutorial()) {
                    broadcastActionStatusChangedInTutorialEvent()
                }
            }
        )
    }

    private fun resetActionStatusViewAnim() {
        // Once an action is set, the status view stays visible after a cancelled drag.
        if (currentActionStatus != ProfileMode.NONE) {
            return
        }

        ObjectAnimator.ofPropertyValuesHolder(provideActionStatusView(),
            PropertyValuesHolder.ofFloat(ViewGroup.ALPHA, 0f)
        ).start()
    }

    /**
     * Cancel path for a release below the threshold: it undoes all three drag effects.
     */
    private fun performResetAnimations() {
        resetRootViewPosition()
        moveActionMasksBy(0f, true)
        resetActionStatusViewAnim()
    }

    protected fun setProfileName(textView: TextView) {
        val isVerifiedProfile = profile.isVerifiedProfile

        textView.text = profile.getFriendNameAndAge(", ")
        // 0 removes the end drawable, so an unverified profile shows no badge.
        textView.drawableEnd(if (isVerifiedProfile) R.drawable.ic_verified else 0)
        // Clears any listener left from an earlier call, so only verified names on the variant
        // card stay clickable.
        textView.setSafeOnClickListener(onClick = null)

        if (isProfileCardVariantVersion() && isVerifiedProfile) {
            textView.setSafeOnClickListener { promptVerifiedTagIntroduction() }
        }
    }

    private fun initActionMasks() {
        val actionStatus = currentActionStatus

        // A CRUSH shows the down mask as well as SWIPED_DOWN does.
        val showDown = actionStatus == ProfileMode.SWIPED_DOWN || actionStatus == ProfileMode.CRUSH
        provideDownActionMaskView().apply {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.topToTop = provideProfileCardMovementAnchorView().id
            // A shown mask starts at height 0 and a hidden one at 1; the helper's move calls
            // change these later.
            params.height = if (showDown) 0 else 1
            layoutParams = params
            isVisible = showDown
        }

        // Only SWIPED_UP shows this mask.
        val showDate = actionStatus == ProfileMode.SWIPED_UP
        provideDateActionMaskView().apply {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            params.bottomToBottom = provideProfileCardMovementAnchorView().id
            params.height = if (showDate) 0 else 1
            layoutParams = params
            isVisible = showDate
        }
    }

    private fun initActionStatusUi() {
        provideActionStatusView().let {
            // reskin and the current status are set once here; later changes go through
            // updateActionStatusUi.
            it.initial(reskinAppearance = reskin(), actionStatus = currentActionStatus)
            updateActionStatusViewVisibility(canShowActionStatusView())
        }
    }

    private fun updateActionStatusUi(newActionStatus: ProfileMode) {
        provideActionStatusView().updateActionStatusUi(newActionStatus)
    }

    protected fun updateActionStatusViewVisibility(visible: Boolean) {
        // Uses alpha, not visibility, so the view keeps its layout space and the fade animations
        // can act on it.
        provideActionStatusView().alpha = if (visible) 1f else 0f
    }

    protected fun animateActionStatusViewVisibility() {
        ProfileCardAnimationHelper.animateViewVisibilityChanged(
            provideActionStatusView(),
            canShowActionStatusView()
        )
    }

    /**
     * Shown only on the photo page and only after an action has been chosen.
     */
    private fun canShowActionStatusView(): Boolean = isPhotoPage() && (currentActionStatus != ProfileMode.NONE)

    protected fun flowOfUpdateActionStatusFromLikeButton(newActionStatus: ProfileMode) {
        // No reset step is needed here because the button path never moves the card.
        if (!ableToSendALikeToProfile()) {
            broadcastUnableToSendLikeFromProfileCardEvent()
            return
        }
        flowOfUpdateActionStatus(newActionStatus, ProfileModeChangedFromUiEvent.Source.BUTTON)
    }

    private fun flowOfUpdateActionStatusFromLikeGesture(isMovingUp: Boolean) {
        // A gesture has moved the card, so when liking is blocked it is snapped back and the
        // status view is faded before the blocked event is posted.
        if (!ableToSendALikeToProfile()) {
            resetRootViewPosition()
            animateActionStatusViewVisibility()
            broadcastUnableToSendLikeFromProfileCardEvent()
            return
        }
        flowOfUpdateActionStatus(
            if (isMovingUp) ProfileMode.SWIPED_UP
            else ProfileMode.SWIPED_DOWN,
            ProfileModeChangedFromUiEvent.Source.GESTURE
        )
    }

    /**
     * Skips the ableToSendALikeToProfile check that the other two entry points make.
     */
    fun flowOfUpdateActionStatusFromFlirtConfirmed() {
        flowOfUpdateActionStatus(ProfileMode.CRUSH, ProfileModeChangedFromUiEvent.Source.BUTTON)
    }

    private fun flowOfUpdateActionStatus(newActionStatus: ProfileMode, source: ProfileModeChangedFromUiEvent.Source) {
        // The profile is updated first, so currentActionStatus returns the new mode in every step
        // that follows.
        profile.updateActionFromUserSentToProfile(newActionStatus)

        syncProfileActionChangedBetweenScreens(newActionStatus)

        actionStatusChanged()

        // Full opacity first, so the status animation starts from a visible view even after a
        // partial-drag fade.
        updateActionStatusViewVisibility(true)
        updateActionStatusUi(newActionStatus)

        resetRootViewPosition()
        moveActionMasksBy(0f, true)
        animateActionStatusViewAfterActionChanged()

        // Tutorial actions change only local UI: no bus events, no analytics and no network like.
        if (!fromScreen.isTutorial() && newActionStatus.isLike()) {
            broadcastActionStatusChangedEvents(newActionStatus, source)
            logLikeSentEvent(newActionStatus, source == ProfileModeChangedFromUiEvent.Source.GESTURE)
            webappRepo.sendALike(fromScreen, profile, newActionStatus)
        }
    }

    /**
     * A CRUSH from outside hot picks syncs hot picks, and a CRUSH from outside DPS checks DPS; a
     * non-CRUSH like from a hot-picks screen checks DPS only. For example, a SWIPED_UP from DPS
     * triggers neither.
     */
    private fun syncProfileActionChangedBetweenScreens(newActionStatus: ProfileMode) {
        val isFromDps = fromScreen == Screen.DPS
        val isFromHotPicks = fromScreen.isHotPicksRelated()

        if (newActionStatus == ProfileMode.CRUSH) {
            if (!isFromHotPicks) {
                hotPicksDataManager.syncProfileActionStatusChanged(profile)
            }
            if (!isFromDps) {
                picksManager.checkIfForceRefreshNeededAfterLikeSent(profile)
            }
        } else if (newActionStatus.isLike() && isFromHotPicks) {
            picksManager.checkIfForceRefreshNeededAfterLikeSent(profile)
        }
    }

    /**
     * Called from setup before the masks and status view are set up.
     */
    abstract fun initBeforeMeasured()

    abstract fun isPhotoPage(): Boolean

    /**
     * Called after the threshold and gesture helper exist.
     */
    abstract fun initAfterMeasured()

    abstract fun provideProfileCardMovementAnchorView(): View

    abstract fun provideDownActionMaskView(): View

    abstract fun provideDateActionMaskView(): View

    /**
     * Returning null means the card has no report button.
     */
    abstract fun provideReportButton(): View?

    abstract fun provideActionStatusView(): ActionStatusView

    abstract fun reskin(): Boolean

    /**
     * Called after the profile and other managers are updated, before the status UI changes.
     */
    abstract fun actionStatusChanged()

    /**
     * Receives a tap only while enableTap is true.
     */
    abstract fun onTappedConfirmed(tappedOnLeftSide: Boolean)

    /**
     * Does nothing if the hosting activity is not a MainTabActivity.
     */
    fun performFlirtButtonTapped() {
        (findActivity() as? MainTabActivity)?.performFlirtButtonTapped(
            pref, fromScreen, profile, picksManager, visitorsType
        )
    }

    private fun initReportButton(shouldShowReportButton: Boolean) {
        // The click listener is attached even when the button is hidden.
        provideReportButton()?.apply {
            isVisible = shouldShowReportButton
            setSafeOnClickListener {
                profile.sendReportTappedEvent(fromScreen, picksManager)
                promptReportSelectionSheet()
            }
        }
    }

    /**
     * Screens that are not picks may always like; on picks, DpsManager decides.
     */
    private fun ableToSendALikeToProfile(): Boolean = (fromScreen.isPicks().not() || picksManager.ableToSendLike())

    protected fun isProfileCardVariantVersion(): Boolean = FlagrConfig.isProfileCardVariantVersion()

    private fun promptVerifiedTagIntroduction() {
        VerifiedTagIntroBottomSheet.show(findActivity())
    }

    private fun promptReportSelectionSheet() {
        // Without an activity the sheet cannot be shown, so the tap is dropped.
        val fa = findActivity() ?: return
        // The boolean is true only for Screen.CHAT. On a chosen reason, the bus event is posted
        // first and then the optional listener runs.
        ReportProfileBottomSheetDialog.show(fa, fromScreen == Screen.CHAT) { reason ->
            BusProvider.get().post(ProfileReportedBroadcastEvent(profile, reason, fromScreen))
            profileReportedListener?.invoke(profile)
        }
    }

    private fun logLikeSentEvent(newActionStatus: ProfileMode, triggeredFromGesture: Boolean) {
        profile.sendALikeEvent(
            fromScreen = fromScreen,
            picksManager = picksManager,
            newMode = newActionStatus,
            byGesture = triggeredFromGesture,
            visitorsType = visitorsType,
            visitorsDataManager = visitorsDataManager
        )
    }

    private fun broadcastUnableToSendLikeFromProfileCardEvent() {
        // The event carries OUT_OF_LIKES as the paywall entry point.
        BusProvider.get().post(UnableToSendLikeFromProfileViewEvent(SubscribeVipFrom.OUT_OF_LIKES))
    }

    private fun broadcastActionStatusChangedEvents(newActionStatus: ProfileMode, source: ProfileModeChangedFromUiEvent.Source) {
        BusProvider.get().post(ProfileModeChangedFromUiEvent(profile, newActionStatus, source))
    }

    private fun broadcastActionStatusChangedInTutorialEvent() {
        BusProvider.get().post(TutorialStepEvent())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Drops the fragment reference so the detached view does not keep it.
        fragment = null
    }
}
