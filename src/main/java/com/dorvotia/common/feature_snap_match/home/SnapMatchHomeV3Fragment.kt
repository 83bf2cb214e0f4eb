/*
 * Runs the Snap Match home screen: a map with drifting clouds and night-time stars, a quota card,
 * a spin button and a footer that moves among three states. Tapping spin sets the footer to
 * SEARCHING and asks the base class for a suggested profile. The answer sets MATCHED or WAITING,
 * and a match adds a marker, loads the photo and registers a fragment result listener whose bundle
 * decides whether to spin again. currentStatus is written only through switchFooterStatus, which
 * derives every footer view from it, while the stopSearch flag set by the stop button is checked
 * whenever a search result arrives. Bus registration and the weather animators live from
 * onViewCreated until onDestroyView.
 */
package com.dorvotia.common.feature_snap_match.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentSnapMatchLandingV3Binding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveSendRequestEvent
import com.dorvotia.common.events.LocationUpdatedEvent
import com.dorvotia.common.events.ReloadSnapMatchRequestEvent
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_snap_match.accept_inbound_request.countdown.SnapMatchInboundRequestAdapter
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.pv.SnapMatchPv.HomeAction
import com.dorvotia.common.pv.SnapMatchPv.StopSearchType
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.convertDpToPx
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.isDayTime
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.toColor
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.utils.updateVisibilityWithAnim
import com.squareup.otto.Subscribe
import java.util.concurrent.TimeUnit

class SnapMatchHomeV3Fragment: SnapMatchHomeFragmentBuilder() {

    /**
     * Assigned in onCreateView; being lateinit, any method touching it before then throws.
     */
    private lateinit var binding: FragmentSnapMatchLandingV3Binding

    /**
     * Stays null until initSMInboundRequestList builds it, so the ?. calls do nothing before that.
     */
    private var inboundRequestAdapter: SnapMatchInboundRequestAdapter? = null

    /**
     * Read once when the fragment is constructed; used both as the clouds' starting x and as their
     * travel distance.
     */
    private val screenWidth = getScreenWidth()

    /**
     * Written only by switchFooterStatus; location events and inbound-request updates read it to
     * decide whether the footer may be redrawn.
     */
    private var currentStatus = FooterStatus.WAITING

    /**
     * Every animator started by the weather methods is stored here so onDestroyView can stop the
     * infinite ones, which would otherwise keep animating the destroyed views.
     */
    private val weatherAnimators = mutableListOf<Animator>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSnapMatchLandingV3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the header below the system bars once window insets are known.
        listenWindowInsetsApplied(view) { windowInsets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(windowInsets, true)
        }

        reskin()

        initMapView(binding.mapView, savedInstanceState)

        initWeatherImagesOnMap()

        updateAccountAvatarVisibility()

        initRemainingQuotaArea()
        binding.profileAvatar.loadUserPhoto()
        updateProfileInfoArea()

        initStopSearchButton()
        // Sets the starting footer, bottom-bar, spin-button and stop-button states before any
        // search has begun.
        switchFooterStatus(FooterStatus.WAITING)

        initSMInboundRequestList()

        initStartSpin()

        // Registered after all views and the adapter are set up, so bus handlers that use binding
        // find it initialised.
        BusProvider.get().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)

        inboundRequestAdapter?.stopTimers()

        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which for
        // the first cloud would start a new looping animator on the destroyed view.
        weatherAnimators.forEach {
            it.removeAllListeners()
            it.cancel()
        }
        weatherAnimators.clear()

        // Resetting to WAITING also makes the activity show its bottom bar again.
        switchFooterStatus(FooterStatus.WAITING)
    }

    private fun initWeatherImagesOnMap() {
        // Daytime shows the mask and hides the stars; night does the reverse and also starts the
        // stars' pulse. Clouds are drawn at 0.3 alpha by day and 0.2 by night.
        val isDayTime = isDayTime()

        binding.mask.visibility = if (isDayTime) View.VISIBLE else View.GONE
        binding.starsImage.visibility = if (isDayTime) View.GONE else View.VISIBLE

        binding.cloud1Image.alpha = if (isDayTime) 0.3f else 0.2f
        binding.cloud2Image.alpha = if (isDayTime) 0.3f else 0.2f

        runCloudAnimationWithoutLoop(binding.cloud1Image)

        // Setting x to the screen width parks the second cloud just off the right edge. With its
        // left edge at 0 on a 1080 px screen, translationX runs from 1080 to -1080, so each 40 s
        // loop crosses 2160 px.
        binding.cloud2Image.x = screenWidth
        runCloudAnimationWithLoop(binding.cloud2Image, -screenWidth)

        if (!isDayTime) runStarsAnimation()
    }

    /**
     * Slides the first cloud from where the layout placed it to translationX -screenWidth in 20 s,
     * once. The end listener then restarts it as a 40 s loop. With a left edge of 0, that loop
     * spans screenWidth - d to -(screenWidth + d), where d is 1.25 dp. That is 2 × screenWidth per
     * 40 s, the same speed as the second cloud.
     */
    private fun runCloudAnimationWithoutLoop(view: View) {
        val pvHMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -screenWidth)

        val animator = ObjectAnimator.ofPropertyValuesHolder(view, pvHMove).apply {
            interpolator = LinearInterpolator()
            duration = TimeUnit.SECONDS.toMillis(20)

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)

                    // Restart the first cloud from the right edge and keep it looping
                    view.x = screenWidth - 1.25.convertDpToPx(view.context)
                    runCloudAnimationWithLoop(binding.cloud1Image, -(screenWidth + 1.25.convertDpToPx(view.context)))
                }
            })
        }

        weatherAnimators.add(animator)
        animator.start()
    }

    /**
     * With one target value, the animator starts from the view's current translationX. RESTART
     * jumps back to that captured start on each repeat, so the cloud re-enters from the same spot
     * forever until onDestroyView cancels it.
     */
    private fun runCloudAnimationWithLoop(view: View, distance: Float) {
        val pvHMove = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, distance)

        val animator = ObjectAnimator.ofPropertyValuesHolder(view, pvHMove).apply {
            interpolator = LinearInterpolator()

            repeatCount = Animation.INFINITE
            repeatMode = ValueAnimator.RESTART

            duration = TimeUnit.SECONDS.toMillis(40)
        }

        weatherAnimators.add(animator)
        animator.start()
    }

    /**
     * Runs only at night, when the stars image is visible; it reverses back and forth every 2.5 s
     * without end.
     */
    private fun runStarsAnimation() {
        val pvAlpha1 = PropertyValuesHolder.ofFloat(View.ALPHA, 1f)
        val pvAlpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, 0.7f)

        val animator = ObjectAnimator.ofPropertyValuesHolder(binding.starsImage, pvAlpha1, pvAlpha2).apply {
            repeatCount = Animation.INFINITE
            repeatMode = ValueAnimator.REVERSE

            duration = 2500
        }

        weatherAnimators.add(animator)
        animator.start()
    }

    /**
     * A quota of zero or less opens the paywall unless the user is VIP. For example, quota 0 and
     * not VIP gives the paywall, while quota 0 for a VIP shows the tooltip instead.
     */
    private fun initRemainingQuotaArea() = binding.quotaCard.setSafeOnClickListener {
        sendEvent(HomeAction.TAP_SPIN_COUNT)
        if (smViewModel.remainingQuota <= 0 && !VirtualGoodsHelper.isVip()) {
            showNoQuotaPaywall()
        } else showRemainingQuotaToolTips()
    }.also {
        // Runs once at setup, not on click. If the introduction is unread, the tooltip appears by
        // itself after 1 s, and showing it marks the introduction as read.
        if (!viewModel.hasIntroductionRead()) performActionWithDelay(1_000L) {
            showRemainingQuotaToolTips()
            updateSMTabBadge()
        }
    }

    /**
     * Called from the base class with the current count; the label shows the raw number.
     */
    override fun updateRemainingQuota(remainingQuota: Int) {
        binding.quotaLabel.text = remainingQuota.toString()

        updateRemainingQuotaTooltips(remainingQuota)
    }

    private fun updateRemainingQuotaTooltips(remainingQuota: Int) {
        // Both tooltip variants get the same formatted text, because reskin decides which flipper
        // child is displayed.
        val text = String.format(getString(R.string.snap_match__landing__quota_tooltips), remainingQuota)
        binding.quotaTooltips.hint.text = text
        binding.quotaTooltipsLegacy.text = text
    }

    private fun showRemainingQuotaToolTips() {
        viewModel.setReadIntroduction()

        (activity as? MainTabActivity)?.updateBadgeOnSMTab()

        // Animates only when the flipper is fully collapsed (scaleX 0). A tap while it is already
        // open therefore starts no second grow and no second 5 s hide timer.
        binding.tooltipsFlipper.run { if (scaleX == 0f) this else null }?.let { toolTipsFlipper ->

            toolTipsFlipper.pivotY = 0f
            // Grows from the top edge at 75% of the width; for a 200 px wide flipper the pivot x
            // is 150.
            toolTipsFlipper.pivotX = (toolTipsFlipper.measuredWidth * 0.75).toFloat()

            toolTipsFlipper.animate()
                .scaleX(1f)
                .scaleY(1f)

            performActionWithDelay(delay = 5_000L) {
                toolTipsFlipper.animate()
                    .scaleX(0f)
                    .scaleY(0f)
            }
        }
    }

    /**
     * A null or false argument hides the avatar. It is shown only for true when the fresh-faces
     * tab is enabled, so the bare call in onViewCreated keeps it hidden until the footer is
     * switched to WAITING.
     */
    private fun updateAccountAvatarVisibility(visible: Boolean? = null) {
        binding.accountAvatar.updateVisibilityWithAnim(
            visible == true && mainViewModel.enableFreshFacesTab()
        )
    }

    private fun updateProfileInfoArea(nearbyProfile: SnapMatchProfile? = null) {
        val nameText = nearbyProfile?.name
        val locationText = nearbyProfile?.locationName

        // The card hides only when both values are null. A non-null name shows even if empty,
        // while an empty location hides its row, so every footer switch without a profile clears
        // this area.
        binding.userInfoArea.visibility = if (nameText == null && locationText == null) View.GONE else View.VISIBLE

        binding.userNameTextView.visibility = if (nameText != null) View.VISIBLE else View.GONE
        binding.userNameTextView.text = nameText.orEmpty()

        binding.userLocationTextView.visibility = if (locationText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.userLocationTextView.text = locationText.orEmpty()
    }

    /**
     * Single place where the footer state changes. WAITING shows the bottom bar, enables spin and
     * hides the stop button and searching animation. SEARCHING adds the progress bar. MATCHED
     * keeps the searching animation but hides the progress bar and disables spin.
     */
    private fun switchFooterStatus(footerStatus: FooterStatus, nearbyProfile: SnapMatchProfile? = null) {
        currentStatus = footerStatus
        updateProfileInfoArea(nearbyProfile)

        (activity as? MainTabActivity)?.changeNavBottomBarVisibility(footerStatus == FooterStatus.WAITING)

        updateStopSearchButtonVisibility(footerStatus != FooterStatus.WAITING)
        updateAccountAvatarVisibility(footerStatus == FooterStatus.WAITING)

        binding.startSpinView.isEnabled = footerStatus == FooterStatus.WAITING

        updateStatusText(footerStatus)
        updateStatusDescriptionText(footerStatus)

        updateTextInfoGroupVisibility(footerStatus)
        updateTapToSearchLottieVisibility(footerStatus)

        binding.searchingLottieAnim.visibility = if (footerStatus == FooterStatus.WAITING) View.GONE else View.VISIBLE
        binding.progress.visibility = if (footerStatus == FooterStatus.SEARCHING) View.VISIBLE else View.GONE

        updateInboundRequestListVisibility(footerStatus)
    }

    private fun updateStatusText(footerStatus: FooterStatus) {
        binding.statusLabel.setText(when(footerStatus) {
            FooterStatus.WAITING -> R.string.snap_match__landing_status__waiting_text

            FooterStatus.SEARCHING -> R.string.snap_match__landing_status__search_text

            FooterStatus.MATCHED -> R.string.snap_match__landing_status__matched_text
        })
    }

    private fun updateStatusDescriptionText(footerStatus: FooterStatus) {
        binding.statusDescription.setText(when(footerStatus) {
            FooterStatus.WAITING -> R.string.snap_match__landing_status__waiting_description

            FooterStatus.SEARCHING -> R.string.snap_match__landing_status__searching_description

            FooterStatus.MATCHED -> R.string.snap_match__landing_status__matched_description
        })
    }

    private fun updateTextInfoGroupVisibility(footerStatus: FooterStatus) {
        // Hidden while the inbound request list takes its place
        binding.searchStatusGroup.visibility =
            if (footerStatus == FooterStatus.WAITING && smViewModel.hasSnapMatchInboundRequest()) View.GONE else View.VISIBLE
    }

    /**
     * In WAITING, the first animation shows when there are no inbound requests and the second when
     * there are. In any other state both are hidden.
     */
    private fun updateTapToSearchLottieVisibility(footerStatus: FooterStatus) {
        binding.tapToSearch1LottieAnim.visibility =
            if (footerStatus == FooterStatus.WAITING && !smViewModel.hasSnapMatchInboundRequest()) View.VISIBLE else View.GONE

        binding.tapToSearch2LottieAnim.visibility =
            if (footerStatus == FooterStatus.WAITING && smViewModel.hasSnapMatchInboundRequest()) View.VISIBLE else View.GONE
    }

    private fun updateInboundRequestListVisibility(footerStatus: FooterStatus) {
        binding.inboundRequestGroup.visibility =
            if (footerStatus == FooterStatus.WAITING && smViewModel.hasSnapMatchInboundRequest()) View.VISIBLE else View.GONE
    }

    private fun initSMInboundRequestList() {
        binding.inboundRequestList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Taps on expired requests are ignored; live ones are logged with the sender's uid and
            // opened.
            val adt = SnapMatchInboundRequestAdapter(reskin = mainViewModel.reskin(Screen.SM)) { smInboundReq ->
                if (!smInboundReq.hasExpired()) {
                    sendEvent(action = HomeAction.CLICK_INBOUND_REQUEST, fromUserUid = smInboundReq.senderUid)
                    navigateToAcceptInboundRequest(smInboundReq)
                }
            }
            inboundRequestAdapter = adt
            adapter = adt
        }

        // The list data arrives later through updateInboundRequestList.
        requestSMInboundRequestList()
    }

    private fun updateInboundRequest(data: List<SnapMatchRequest>) {
        inboundRequestAdapter?.updateDataList(data)
    }

    private fun initStartSpin() = binding.startSpinView.setSafeOnClickListener {
        // Taps are dropped while the map camera is moving, so no search starts mid-animation.
        if (isMovingMapCamera()) return@setSafeOnClickListener

        sendEvent(action = HomeAction.REQUEST_MATCH)
        switchFooterStatus(FooterStatus.SEARCHING)

        requestSuggestedSMProfile()
    }

    private fun initStopSearchButton() = binding.stopSearchButton.setSafeOnClickListener {
        // The footer is not changed here; the pending search callback sees this flag and returns
        // to WAITING.
        stopSearch = true

        updateStopSearchButtonVisibility(false)
        sendEvent(action = HomeAction.STOP_MATCH, stopSearchType = StopSearchType.TAP_TAB)
    }

    private fun updateStopSearchButtonVisibility(visible: Boolean) {
        // Shown only when the caller asks for it and the remote flag allows it.
        binding.stopSearchButton.updateVisibilityWithAnim(visible && FlagrConfig.shouldShowStopSmSearchButton())
    }

    @Subscribe
    fun receiveInboundRequestUpdatedEvent(event: ReloadSnapMatchRequestEvent) {
        // Otto delivers on the posting thread, so the reload is moved to the UI thread.
        runOnUiThread { requestSMInboundRequestList() }
    }

    @Subscribe
    fun receiveLocationUpdatedEvent(event: LocationUpdatedEvent) {
        LogUtil.d("LocationLogTag", "update SnapMatchLandingV3Fragment")

        // Only in WAITING is the user's own marker redrawn; during a search or match the markers
        // are left as they are.
        performActionOnUiThreadWithDelay {
            when(currentStatus) {
                FooterStatus.WAITING -> {
                    removeCurrentMarker()
                    addUserMarker()
                }

                else -> return@performActionOnUiThreadWithDelay
            }
        }
    }

    /**
     * Returns null and does nothing when the bundle lacks the event. Otherwise it restores the
     * user's marker and photo and picks SEARCHING or WAITING from startNextRound. It then spins
     * again right away, spins after the rating prompt, or only shows the rating prompt. With
     * neither flag set, nothing more happens.
     */
    private fun handleCallbackFromSendRequest(args: Bundle): LeaveSendRequestEvent? {
        return BundleCompat.getParcelable(args, "LEAVE_FROM_SNAP_MATCH", LeaveSendRequestEvent::class.java)?.apply {
            removeCurrentMarker()
            addUserMarker()
            binding.profileAvatar.loadUserPhoto()

            switchFooterStatus(if (startNextRound) FooterStatus.SEARCHING else FooterStatus.WAITING)

            if (!startNextRound) sendEvent(action = HomeAction.STOP_MATCH, stopSearchType = StopSearchType.LEAVE_FROM_SUGGESTED_PROFILE)

            if (needToSkipUser) requestSkipProfile(skipUserId)

            // The rating prompt needs both a request that was actually sent and the data source's
            // approval for this trigger.
            val showRating =
                rqSent && mainViewModel.ratingPromptDataSource.shouldShowRatingPrompt(RatingTriggerLocation.SM_MSG_SENT)

            when {
                startNextRound && showRating -> showRating {
                    sendEvent(action = HomeAction.START_AUTO_SPIN)
                    requestSuggestedSMProfile()
                }

                startNextRound -> {
                    sendEvent(action = HomeAction.START_AUTO_SPIN)
                    requestSuggestedSMProfile()
                }

                    showRating -> showRating()
            }
        }
    }

    private fun requestSuggestedSMProfile() {
        switchFooterStatus(FooterStatus.SEARCHING)

        // A stop request wins over any result. Otherwise a profile gives MATCHED with its info,
        // and no profile gives WAITING. If the flag is true but the profile is null, the footer
        // shows MATCHED with no info and no marker.
        requestSuggestedProfile { hasSuggestedProfile, nearbyProfile ->
            if (stopSearch) switchFooterStatus(FooterStatus.WAITING)
            else {
                switchFooterStatus(
                    if (hasSuggestedProfile) FooterStatus.MATCHED else FooterStatus.WAITING,
                    nearbyProfile
                )

                if (hasSuggestedProfile) nearbyProfile?.let { logicOfGotSuggestedProfile(it) }
            }
        }
    }

    override fun updateInboundRequestList(data: List<SnapMatchRequest>) {
        // The footer is refreshed only in WAITING, the one state whose views depend on whether
        // inbound requests exist.
        if (currentStatus == FooterStatus.WAITING) switchFooterStatus(FooterStatus.WAITING)

        updateInboundRequest(data)
    }

    private fun logicOfGotSuggestedProfile(nearbyProfile: SnapMatchProfile) {
        // stopSearch is checked again because it may have been set after the search callback ran.
        if (stopSearch) {
            switchFooterStatus(FooterStatus.WAITING)
            return
        }

        val lat = nearbyProfile.getLatLng().first
        val long = nearbyProfile.getLatLng().second
        addMarkerOnMap(lat, long)

        // The callback passed here returns the footer to WAITING.
        binding.profileAvatar.loadSuggestedProfilePhoto(nearbyProfile = nearbyProfile) {
            switchFooterStatus(FooterStatus.WAITING)
        }

        // Registered anew for each match; FragmentManager keeps one listener per key, so a later
        // match replaces the earlier one. The containsKey check matches the key
        // handleCallbackFromSendRequest reads the event from.
        setFragmentResultListener("LEAVE_FROM_SNAP_MATCH") { requestKey, bundle ->
            if(requestKey == "LEAVE_FROM_SNAP_MATCH" && bundle.containsKey(requestKey)) {
                handleCallbackFromSendRequest(bundle)
            }
        }
    }

    private fun reskin() {
        // With the reskin on, the layout's own styling is kept. Otherwise the legacy black
        // backgrounds, pink accents and ripple animation are applied, and the flipper's second
        // child (the legacy tooltip) is shown. All of this is skipped if there is no context.
        if (mainViewModel.reskin(Screen.SM)) {
            // nothing
        } else {
            context?.let { nonNullContext ->
                binding.mask.setBackgroundResource(R.drawable.mask_snap_match_home_legacy)

                binding.profileLottieAnim.setAnimation(R.raw.lottie_sm_home_ripple_legacy)

                binding.stopSearchButton.backgroundTintList = ContextCompat.getColorStateList(nonNullContext, android.R.color.black)

                binding.quotaCard.setCardBackgroundColor(Color.BLACK)

                binding.userInfoArea.setCardBackgroundColor(Color.BLACK)

                binding.footerBg.setBackgroundColor(Color.BLACK)

                binding.progress.trackColor = nonNullContext.toColor(R.color.grey_4)
                binding.progress.setIndicatorColor(nonNullContext.toColor(R.color.pink))

                binding.statusLabel.setTextColor(nonNullContext.toColor(R.color.pink))

                binding.tooltipsFlipper.displayedChild = 1
            }
        }
    }

    /**
     * Drives every footer view through switchFooterStatus; the when blocks in the text updaters
     * must cover each value.
     */
    private enum class FooterStatus { WAITING, SEARCHING, MATCHED }
}
