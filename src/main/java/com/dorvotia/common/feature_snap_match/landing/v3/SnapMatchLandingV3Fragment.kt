/*
 * Drives a match-search landing screen: a map with drifting clouds and night-time stars, a
 * spin-quota counter with a tooltip, a horizontal list of inbound requests, and a footer that
 * moves between waiting, searching and matched states. Footer-related visibility goes through
 * switchFooterStatus, which records currentStatus and recomputes those views from the status and
 * from whether the shared view model has inbound requests. Tapping the start view, or the
 * automatic click one second after creation, sets SEARCHING and calls the builder's requestSMPool,
 * whose callback sets MATCHED or WAITING. A successful match registers a fragment result listener
 * keyed "LEAVE_FROM_SNAP_MATCH". Its event resets the map and footer and can chain a rating prompt
 * and another automatic spin.
 */
package com.dorvotia.common.feature_snap_match.landing.v3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainActivity
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.FragmentSnapMatchLandingV3Binding
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.LeaveSendRequestEvent
import com.dorvotia.common.events.ReloadSnapMatchRequestEvent
import com.dorvotia.common.feature_rating.RatingTriggerLocation
import com.dorvotia.common.feature_rating.shouldShowRatingFromLocation
import com.dorvotia.common.feature_snap_match.landing.SnapMatchLandingFragmentBuilder
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.pv.SnapMatchPv
import com.dorvotia.common.pv.SnapMatchPv.LandingAction
import com.dorvotia.common.utils.getScreenWidth
import com.dorvotia.common.utils.isDayTime
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setSafeOnClickListener
import com.squareup.otto.Subscribe

class SnapMatchLandingV3Fragment : SnapMatchLandingFragmentBuilder() {

    /**
     * WAITING is the only state that enables the start view and shows the header, online-user
     * count and bottom nav bar. SEARCHING alone shows the progress view, and both SEARCHING and
     * MATCHED show the searching animation.
     */
    private enum class FooterStatus {
        WAITING,
        SEARCHING,
        MATCHED
    }

    private var inboundRequestAdapter: SnapMatchInboundRequestV3Adapter? = null

    /**
     * Holds the last status passed to switchFooterStatus, so updateInboundRequestList redraws the
     * footer only while idle.
     */
    private var currentStatus: FooterStatus = FooterStatus.WAITING

    lateinit var binding: FragmentSnapMatchLandingV3Binding

    /**
     * Read once when the fragment is constructed. The cloud animations use it as the leftward
     * translation target and as the off-screen starting x for the second cloud.
     */
    val screenWidth: Float = getScreenWidth()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSnapMatchLandingV3Binding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Needed for receiveInboundRequestUpdatedEvent to be delivered; onDestroyView unregisters
        // it.
        BusProvider.get().register(this)
        initMapView(binding.mapView, savedInstanceState)
        initWeatherImagesForMap()
        initQuotaArea()
        loadUserPhoto(binding.imageViewAvatar)
        updateUserInfoArea()
        // Puts the footer in its idle layout before the request list and start view are wired.
        // This also asks MainActivity to show the bottom nav bar.
        switchFooterStatus(FooterStatus.WAITING)
        initSMInboundRequestList()
        initStartSpin()
        if (sharedViewModel.isAutoStart()) {
            // Simulates a tap after 1000 ms, so the start view's own click listener runs:
            // page-view event, SEARCHING footer, pool request.
            performActionWithDelay(this, 1000) {
                binding.viewStartSpin.performClick()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
        // Stops the adapter's timers so they do not outlive the view.
        inboundRequestAdapter?.stopTimers()
        // Resetting to WAITING makes the activity's bottom nav bar visible again even when the
        // view is destroyed mid-search or while matched.
        switchFooterStatus(FooterStatus.WAITING)
    }

    private fun changeHeaderVisibility(isVisible: Boolean) {
        binding.textViewHeader.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initWeatherImagesForMap() {
        // The day/night check decides whether stars are shown and sets cloud opacity to 0.3 by day
        // and 0.2 at night.
        val isDayTime = isDayTime()
        binding.imageViewWeatherStars.visibility = if (isDayTime) View.GONE else View.VISIBLE
        binding.imageViewWeatherCloud1.alpha = if (isDayTime) 0.3f else 0.2f
        binding.imageViewWeatherCloud2.alpha = if (isDayTime) 0.3f else 0.2f
        // The first cloud drifts once from where it lies and then loops. The second is first moved
        // to x = screenWidth, just past the right edge, and loops from there.
        runCloudAnimationWithoutLoop(binding.imageViewWeatherCloud1)
        binding.imageViewWeatherCloud2.x = screenWidth
        runCloudAnimationWithLoop(binding.imageViewWeatherCloud2, -screenWidth)
        if (!isDayTime) {
            runStarsAnimation()
        }
    }

    /**
     * With a single target value, ObjectAnimator takes the view's current translationX as the
     * start when start() runs, and RESTART jumps back to that same start on every 40-second linear
     * pass. The animation is never cancelled here.
     */
    fun runCloudAnimationWithLoop(imageViewCloud: View, xDestination: Float) {
        val transXAnim = ObjectAnimator.ofFloat(imageViewCloud, "translationX", xDestination)
        transXAnim.interpolator = LinearInterpolator()
        transXAnim.repeatCount = ObjectAnimator.INFINITE
        transXAnim.repeatMode = ObjectAnimator.RESTART
        transXAnim.duration = 40_000
        transXAnim.start()
    }

    private fun runCloudAnimationWithoutLoop(imageViewCloud: View) {
        val transXAnim = ObjectAnimator.ofFloat(imageViewCloud, "translationX", -screenWidth)
        transXAnim.interpolator = LinearInterpolator()
        transXAnim.duration = 20_000
        transXAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // no-op
            }

            // Moving the view to x 0 puts it at the parent's left edge, so the endless loop begins
            // from there rather than from the first pass's end point.
            override fun onAnimationEnd(animation: Animator) {
                imageViewCloud.x = 0f
                runCloudAnimationWithLoop(imageViewCloud, -screenWidth)
            }

            override fun onAnimationCancel(animation: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(animation: Animator) {
                // no-op
            }
        })
        transXAnim.start()
    }

    private fun runStarsAnimation() {
        val pvhAlphaFrom = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f)
        val pvhAlphaTo = PropertyValuesHolder.ofFloat(View.ALPHA, 0.7f)
        val colorAnim = ObjectAnimator.ofPropertyValuesHolder(
            binding.imageViewWeatherStars,
            pvhAlphaFrom,
            pvhAlphaTo
        )
        // INFINITE with REVERSE makes each 2.5-second pass play forward and then backward without
        // end.
        colorAnim.repeatCount = ObjectAnimator.INFINITE
        colorAnim.repeatMode = ObjectAnimator.REVERSE
        colorAnim.duration = 2500
        colorAnim.start()
    }

    private fun initQuotaArea() {
        binding.textViewQuota.setSafeOnClickListener {
            SnapMatchPv.sendLandingPv(
                it.context,
                LandingAction.TAP_SPIN_COUNT,
                sharedViewModel.getLandingPvSource(),
                remainingCount = sharedViewModel.remainingQuota
            )
            // The paywall appears only with no quota left and no VIP. A VIP user with zero quota
            // gets the tooltip instead.
            if (sharedViewModel.remainingQuota <= 0 && !sharedViewModel.isVip()) {
                showNoQuotaPaywall()
            } else {
                showQuotaToolTips()
            }
        }
        // Users who have not read the introduction get the tooltip automatically after one second.
        // showQuotaToolTips marks it read, so this happens once.
        if (!viewModel.hasIntroductionRead()) {
            performActionWithDelay(this, 1_000) {
                showQuotaToolTips()
                updateSMTabBadge()
            }
        }
    }

    override fun updateQuota(count: Int) {
        binding.textViewQuota.text = count.toString()
        updateQuotaTooltips(count)
    }

    private fun updateQuotaTooltips(count: Int) {
        // The resource string is a format pattern that takes the remaining count as its argument.
        binding.textViewQuotaTooltips.text = String.format(
            getString(R.string.label_quota_tooltips),
            count
        )
    }

    private fun showQuotaToolTips() {
        viewModel.setReadIntroduction()
        // Animates only when the tooltip is fully collapsed (scaleX 0), so taps while it is
        // showing do not stack animations. The pivot at the top edge, 75% across, makes it grow
        // from that point. It collapses again after 5000 ms and then refreshes the tab badge.
        binding.textViewQuotaTooltips.takeIf { it.scaleX == 0f }?.apply {
            pivotY = 0f
            pivotX = (measuredWidth * 0.75).toFloat()
            animate()
                .scaleX(1f)
                .scaleY(1f)
            this.postDelayed({
                this.animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            updateSMTabBadge()
                        }
                    })
            }, 5000)
        }
    }

    /**
     * With the default null profile, every user-info view is hidden and emptied. The container
     * shows if name or locationName is set. The name text needs a non-null name, and the location
     * text needs a non-empty profileLocationName.
     */
    private fun updateUserInfoArea(profile: SnapMatchProfile? = null) {
        binding.userInfoArea.visibility = if (profile?.name != null || profile?.locationName != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.userNameTextView.visibility = if (profile?.name != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.userNameTextView.text = profile?.name ?: ""
        binding.userLocationTextView.visibility = if (profile?.profileLocationName.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.userLocationTextView.text = profile?.profileLocationName ?: ""
    }

    override fun updateOnlineUsers(count: String) {
        binding.textViewOnlineUsers.text = count
    }

    private fun changeOnlineUsersVisibility(isVisible: Boolean) {
        binding.textViewOnlineUsers.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Callers that omit profile clear the user-info area, which is why only the matched path
     * passes one.
     */
    private fun switchFooterStatus(
        status: FooterStatus,
        statusText: String? = null,
        statusDescriptionText: String? = null,
        profile: SnapMatchProfile? = null
    ) {
        currentStatus = status
        changeOnlineUsersVisibility(status == FooterStatus.WAITING)
        updateUserInfoArea(profile)
        changeHeaderVisibility(status == FooterStatus.WAITING)
        (activity as? MainActivity)?.changeNavBottomBarVisibility(status == FooterStatus.WAITING)
        binding.viewStartSpin.isEnabled = status == FooterStatus.WAITING
        // Custom status and description texts are used only in SEARCHING. The other statuses
        // always show fixed strings.
        updateStatusText(status, statusText)
        updateStatusDescriptionText(status, statusDescriptionText)
        changeTextInfoGroupVisibility(status)
        changeTapToSearchLottieVisibility(status)
        binding.lottieAnimSearching.visibility = if (status != FooterStatus.WAITING) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.progress.visibility = if (status == FooterStatus.SEARCHING) {
            View.VISIBLE
        } else {
            View.GONE
        }
        changeInboundRequestVisibility(status)
    }

    private fun updateStatusText(status: FooterStatus, statusText: String? = null) {
        binding.textViewStatus.text = when (status) {
            FooterStatus.WAITING -> {
                getString(R.string.label_snap_match_waiting_for_search)
            }

            FooterStatus.SEARCHING -> {
                statusText ?: getString(R.string.label_snap_match_searching)
            }

            FooterStatus.MATCHED -> {
                getString(R.string.label_yay)
            }
        }
    }

    private fun updateStatusDescriptionText(status: FooterStatus, statusDescriptionText: String? = null) {
        binding.textViewStatusDescription.text = when (status) {
            FooterStatus.WAITING -> {
                getString(R.string.label_snap_match_waiting_for_search_description)
            }

            FooterStatus.SEARCHING -> {
                statusDescriptionText ?: getString(R.string.label_snap_match_searching_description)
            }

            FooterStatus.MATCHED -> {
                getString(R.string.label_here_is_your_match)
            }
        }
    }

    // tutorial and progress description
    private fun changeTextInfoGroupVisibility(status: FooterStatus) {
        // Hidden only while waiting with inbound requests. In that same case
        // changeInboundRequestVisibility shows the request list.
        binding.groupSearchStatus.visibility = if (status == FooterStatus.WAITING &&
            sharedViewModel.hasSnapMatchInboundRequest()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    // tutorial
    private fun changeTapToSearchLottieVisibility(status: FooterStatus) {
        // While waiting, exactly one of the two tap-to-search animations is visible, chosen by
        // whether inbound requests exist. In other states both are hidden.
        binding.lottieAnimTapToSearch.visibility = if (status == FooterStatus.WAITING &&
            !sharedViewModel.hasSnapMatchInboundRequest()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.lottieAnimTapToSearch2.visibility = if (status == FooterStatus.WAITING &&
            sharedViewModel.hasSnapMatchInboundRequest()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun changeInboundRequestVisibility(status: FooterStatus) {
        binding.groupInboundRequest.visibility = if (status == FooterStatus.WAITING &&
            sharedViewModel.hasSnapMatchInboundRequest()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun initSMInboundRequestList() {
        binding.recyclerViewInboundRequest.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Each tapped row is handed to the builder's openInboundRequest with this view's
            // context.
            inboundRequestAdapter = SnapMatchInboundRequestV3Adapter { request: SnapMatchRequest ->
                openInboundRequest(context, request)
            }
            adapter = inboundRequestAdapter
        }
        // Fetches the list once at setup. The bus event below triggers later refreshes.
        requestSMInboundRequestList()
    }

    private fun updateInboundRequest(dataList: List<SnapMatchRequest>) {
        inboundRequestAdapter?.updateDataList(dataList)
    }

    private fun initStartSpin() {
        binding.viewStartSpin.setSafeOnClickListener {
            SnapMatchPv.sendLandingPv(
                it.context,
                LandingAction.REQUEST_MATCH,
                sharedViewModel.getLandingPvSource(),
                remainingCount = sharedViewModel.remainingQuota
            )
            switchFooterStatus(FooterStatus.SEARCHING)
            requestSMPool()
        }
    }

    @Subscribe
    fun receiveInboundRequestUpdatedEvent(event: ReloadSnapMatchRequestEvent) {
        // Otto delivers events on the posting thread, so the reload is moved to the UI thread
        // before it touches views.
        runOnUiThread {
            requestSMInboundRequestList()
        }
    }

    private fun handleCallbackFromSendRequest(bundle: Bundle): LeaveSendRequestEvent? {
        // On API 33 and later the typed getParcelable is used. On older versions the safe cast
        // yields null if the stored value has another type.
        val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                "LEAVE_FROM_SNAP_MATCH",
                LeaveSendRequestEvent::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("LEAVE_FROM_SNAP_MATCH") as? LeaveSendRequestEvent
        }
        // For a returned event: refresh the activated user, swap the matched marker for the user's
        // own, restore the user's avatar, then pick the footer status from startNextRound.
        event?.let {
            requestSMActivatedUser()
            removeCurrentMarker()
            addUserMarker()
            loadUserPhoto(binding.imageViewAvatar)
            switchFooterStatus(if (it.startNextRound) FooterStatus.SEARCHING else FooterStatus.WAITING)
            if (it.needToSkipUser) {
                requestSkipUser(it.skipUserId)
            }
            // The rating prompt needs a sent request and a positive rating-location check. When
            // another round follows, autoSpin waits until the rating callback runs, so the two
            // never overlap.
            val needToShowRating = it.rqSent && context?.shouldShowRatingFromLocation(RatingTriggerLocation.SM_MSG_SENT) == true
            if (it.startNextRound) {
                if (needToShowRating) {
                    showRating {
                        autoSpin()
                    }
                } else {
                    autoSpin()
                }
            } else {
                if (needToShowRating) {
                    showRating()
                }
            }
        }
        return event
    }

    /**
     * Logs START_AUTO_SPIN instead of REQUEST_MATCH and reaches the pool request without going
     * through the start view's click listener.
     */
    private fun autoSpin() {
        SnapMatchPv.sendLandingPv(
            context,
            action = LandingAction.START_AUTO_SPIN,
            eventSource = sharedViewModel.getLandingPvSource(),
            remainingCount = sharedViewModel.remainingQuota
        )
        requestSMPool()
    }

    private fun requestSMPool() {
        switchFooterStatus(FooterStatus.SEARCHING)
        // On success the footer shows MATCHED with the profile. On failure it returns to WAITING
        // and shows the API error. A success with a null profile stays MATCHED but adds no marker
        // and no result listener.
        requestSMPool { isSucceed, profile ->
            switchFooterStatus(
                status = if (isSucceed) FooterStatus.MATCHED else FooterStatus.WAITING,
                profile = profile
            )
            if (!isSucceed) {
                context?.showApiError()
            } else if (profile != null) {
                handleGotProfileSucceed(profile)
            }
        }
    }

    override fun updateInboundRequestList(dataList: List<SnapMatchRequest>) {
        // In SEARCHING or MATCHED, re-applying the status would reset custom texts and clear the
        // matched profile. So only the idle layout, which depends on the request count, is
        // redrawn. The adapter always gets the new list.
        if (currentStatus == FooterStatus.WAITING) {
            switchFooterStatus(FooterStatus.WAITING)
        }
        updateInboundRequest(dataList)
    }

    private fun handleGotProfileSucceed(profile: SnapMatchProfile) {
        // The profile's coordinates are destructured into latitude and longitude for the map
        // marker.
        val (latitude, longitude) = profile.getLatLng()
        addMarkerOnMap(latitude, longitude)
        loadMatchedProfilePhoto(binding.imageViewAvatar, profile.mediumThumbnailPictureUrl, profile)
        // Tied to viewLifecycleOwner, so it is dropped with the view. Registering again for the
        // same key on a later match replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener(
            "LEAVE_FROM_SNAP_MATCH",
            viewLifecycleOwner
        ) { resultKey, bundle ->
            if (resultKey == "LEAVE_FROM_SNAP_MATCH" && bundle.containsKey("LEAVE_FROM_SNAP_MATCH")) {
                // The returned event is not used here; handling happens inside the call.
                handleCallbackFromSendRequest(bundle)
            }
        }
    }
}
