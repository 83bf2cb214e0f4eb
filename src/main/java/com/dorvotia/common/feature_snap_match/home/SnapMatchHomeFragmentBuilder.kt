/*
 * Runs the Snap Match home screen: it hosts a Google MapView, forwards fragment lifecycle calls to
 * it and centres the camera on a marker at the device location. When the view is created it
 * subscribes to quota, inbound-request and quota-refresh LiveData, then logs into Snap Match; a
 * successful login triggers a quota request, whose result reaches subclasses through
 * updateRemainingQuota. A profile search runs on an IO coroutine and picks one profile, whose
 * photo load then decides the next step. If stopSearch is set, the screen resets to the user's own
 * marker and photo; otherwise, after 1500 ms, it opens the send-request screen. Subclasses must
 * call initMapView before any map lifecycle forwarding or marker drawing takes effect.
 */
package com.dorvotia.common.feature_snap_match.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.fcm.quotaRefreshedNotification
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_snap_match.SnapMatchViewModel
import com.dorvotia.common.feature_snap_match.accept_inbound_request.AcceptSnapMatchRequestBuilderFragment
import com.dorvotia.common.feature_snap_match.send_outbound_request.SendSnapMatchRequestBuilderFragment
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.pv.SnapMatchPv
import com.dorvotia.common.utils.isDayTime
import com.dorvotia.common.utils.performActionOnUiThreadWithDelay
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.glide.stopGlide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class SnapMatchHomeFragmentBuilder : Hilt_SnapMatchHomeFragmentBuilder(), OnMapReadyCallback {

    /**
     * Stays null until initMapView runs, so the lifecycle forwards below do nothing before then.
     */
    private var mapView: MapView? = null
    /**
     * Holds the last marker added so the next addMarkerOnMap can remove it, keeping at most one
     * marker on the map.
     */
    private var currentMarker: Marker? = null
    protected val viewModel: SnapMatchHomeViewModel by viewModels()
    protected val smViewModel: SnapMatchViewModel by activityViewModels()
    protected val mainViewModel: MainViewModel by activityViewModels()
    /**
     * True from the start of addMarkerOnMap's camera animation until that animation finishes or is
     * cancelled.
     */
    protected var isMovingMapCamera = false
    internal var map: GoogleMap? = null
    /**
     * Protected so subclasses can raise it to cancel an in-progress search; it is read by the
     * photo-load callback and twice by the delayed navigation.
     */
    protected var stopSearch = false

    abstract fun updateInboundRequestList(dataList: List<SnapMatchRequest>)

    abstract fun updateRemainingQuota(count: Int)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be recreated while the fragment instance survives, so both flags are reset
        // here for each new view.
        stopSearch = false
        isMovingMapCamera = false
        // Observers are registered before login so the quota fetched after a successful login is
        // delivered to updateRemainingQuota.
        observeLiveData()
        requestSMLogin()
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        // Observers are tied to viewLifecycleOwner, so they are removed together with the view.
        removeObservers()
        stopGlide()
    }

    protected fun initMapView(
        mapView: MapView,
        savedInstanceState: Bundle?,
    ) {
        // Stored first so later lifecycle callbacks are forwarded to this MapView.
        this.mapView = mapView
        mapView.apply {
            // MapView needs onCreate before getMapAsync; passing savedInstanceState lets it
            // restore its own state.
            onCreate(savedInstanceState)
            getMapAsync(this@SnapMatchHomeFragmentBuilder)
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // Stored before styling so addUserMarker, called below, has a map to draw on.
        map = googleMap
        try {
            // If the fragment is detached the context is null, and neither the style nor the user
            // marker is applied.
            this@SnapMatchHomeFragmentBuilder.context?.let {
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        it,
                        if (isDayTime()) R.raw.map_style_day else R.raw.map_style_night,
                    ),
                )
                addUserMarker()
            }
        } catch (ex: Exception) {
            LogUtil.e(TAG, "initial Google map failed", ex)
        }
    }

    protected fun addUserMarker() {
        // When no device location is known, no marker is drawn and the camera does not move.
        val location = AccountManager.deviceLocation
        if (location != null) {
            addMarkerOnMap(location.locationLat, location.locationLng)
        }
    }

    protected fun addMarkerOnMap(
        lat: Double,
        lng: Double,
    ) {
        // The marker uses a 1x1 ALPHA_8 bitmap as its icon and mainly serves as the camera target.
        val marker =
            MarkerOptions()
                .position(LatLng(lat, lng))
                .icon(
                    BitmapDescriptorFactory
                        .fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)),
                )
        removeCurrentMarker()
        map?.addMarker(marker)?.apply {
            currentMarker = this
        }
        // Raised before the animation starts and cleared in its finish-or-cancel callback.
        isMovingMapCamera = true
        animateMapCamera(marker.position) {
            isMovingMapCamera = false
        }
    }

    private fun animateMapCamera(
        position: LatLng,
        cameraAnimationFinishCallback: (() -> Unit)? = null,
    ) {
        // Only the target is set, so zoom, tilt and bearing take the builder's defaults.
        val cameraPosition =
            CameraPosition.Builder().target(position).build()
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
        // Animate the change in camera position on map
        map?.animateCamera(
            cameraUpdate,
            1000,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    cameraAnimationFinishCallback?.invoke()
                }

                // Cancel also invokes the callback, so isMovingMapCamera is cleared even when
                // another camera move interrupts this one.
                override fun onCancel() {
                    cameraAnimationFinishCallback?.invoke()
                }
            },
        )
    }

    internal fun removeCurrentMarker() {
        currentMarker?.remove()
    }

    protected fun loadUserPhoto(imageView: ImageView) {
        // The placeholder follows the user's own gender, while suggested profiles use the gender
        // the user is interested in.
        imageView.load(this, AccountManager.avatar, if (AccountManager.isMale) R.drawable.avatar_male else R.drawable.avatar_female)
    }

    protected fun loadSuggestedProfilePhoto(
        imageView: ImageView,
        profile: SnapMatchProfile,
        stopSearchCallback: () -> Unit,
    ) {
        imageView.load(
            this,
            url = profile.lowThumbnailPictureUrl,
            placeholderRes = if (AccountManager.interestedInMale()) R.drawable.avatar_male else R.drawable.avatar_female,
            isCircleCrop = false,
            loadSuccessCallback = {
                if (stopSearch) {
                    // The search was stopped while the photo loaded, so the map returns to the
                    // user's location. The image swap and callback are posted to the view's queue
                    // and are skipped if the view is already gone.
                    removeCurrentMarker()
                    addUserMarker()
                    view?.post {
                        loadUserPhoto(imageView)
                        stopSearchCallback()
                    }
                } else {
                    // Navigation waits 1500 ms and checks stopSearch again before opening the
                    // screen.
                    this@SnapMatchHomeFragmentBuilder.navigateToSendSMRequestScreen(profile)
                }
            },
        )
    }

    protected fun updateSMTabBadge() {
        (activity as? MainTabActivity)?.updateBadgeOnSMTab()
    }

    private fun observeLiveData() {
        // A null quota is shown as 0.
        smViewModel.userQuotaInfoLiveData.observe(viewLifecycleOwner) { rs ->
            updateRemainingQuota(rs.quota ?: 0)
        }
        smViewModel.inboundRequestListLiveData.observe(viewLifecycleOwner) {
            updateInboundRequestList(it)
        }
        // Log in again and refresh the quota whenever a quota refresh notification arrives
        quotaRefreshedNotification.observe(viewLifecycleOwner) {
            this.requestSMLogin()
        }
    }

    private fun removeObservers() {
        smViewModel.userQuotaInfoLiveData.removeObservers(viewLifecycleOwner)
        smViewModel.inboundRequestListLiveData.removeObservers(viewLifecycleOwner)
        quotaRefreshedNotification.removeObservers(viewLifecycleOwner)
    }

    private fun requestSMLogin() {
        // Each call adds a new observation. Loading is ignored, Success chains into the quota
        // request, and Fail only shows an API error.
        smViewModel.snapMatchLogin().observe(viewLifecycleOwner) { ioStatus ->
            when (ioStatus) {
                is IoStatus.Loading -> {
                }
                is IoStatus.Success -> {
                    requestSMQuota()
                }
                is IoStatus.Fail -> {
                    context?.showApiError()
                }
            }
        }
    }

    private fun requestSMQuota() {
        // The result is not returned here; it arrives through userQuotaInfoLiveData, observed in
        // observeLiveData.
        smViewModel.snapMatchQuota()
    }

    internal fun requestSuggestedProfile(callback: (suggestedProfileFound: Boolean, suggestedProfile: SnapMatchProfile?) -> Unit) {
        // Cleared so a stop left over from an earlier search does not cancel this one.
        stopSearch = false
        // The scope is created here and is not tied to the fragment's lifecycle; the callback is
        // handed back to the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            val suggestedList = viewModel.requestSearchSmProfiles()
            val hasSuggestedProfile = !suggestedList.isNullOrEmpty()
            val profile =
                if (hasSuggestedProfile) {
                    // A profile with selected == true wins; otherwise one is picked at random. For
                    // example, three profiles with none selected yield any one of the three, while
                    // a null or empty list gives (false, null).
                    suggestedList?.firstOrNull { it.selected == true } ?: suggestedList?.random()
                } else {
                    null
                }
            performActionOnUiThreadWithDelay {
                callback(hasSuggestedProfile, profile)
            }
        }
    }

    protected fun requestSMInboundRequestList() {
        smViewModel.requestInboundRequestList()
    }

    protected fun requestSkipProfile(profileId: Long) {
        viewModel.skipProfile(profileId)
    }

    private fun navigateToSendSMRequestScreen(data: SnapMatchProfile) {
        // stopSearch is checked both before the 1500 ms delay and when the delayed action runs.
        if (stopSearch) return
        // If stopSearch is raised at, say, 1000 ms, the check inside the delayed action skips
        // navigation even though the first check passed.
        performActionWithDelay(1500L) {
            if (stopSearch) return@performActionWithDelay
            try {
                // Any exception while showing the screen is logged as a warning and the user stays
                // on home.
                SendSnapMatchRequestBuilderFragment.show(
                    activity,
                    data,
                )
            } catch (ex: Exception) {
                LogUtil.w(TAG, "Navigate to Send SM request screen failed", ex)
            }
        }
    }

    protected fun navigateToAcceptInboundRequest(data: SnapMatchRequest) {
        // The source is recorded as HOME for page-view tracking.
        AcceptSnapMatchRequestBuilderFragment.show(
            activity,
            data,
            fromSource = SnapMatchPv.InboundRequestSource.HOME,
        )
    }

    protected fun showNoQuotaPaywall() {
        (activity as? MainTabActivity)?.showPaywall(ShowPaywallFrom.SNAP_MATCH_NO_QUOTA)
    }

    protected fun showRating(callback: (() -> Unit)? = null) {
        activity?.let {
            // The callback is tied to the CLOSE_SATISFACTION_PROMPT result only when the native
            // prompt will not be used; with the native prompt, the callback is not invoked here.
            // Without an activity, the callback runs at once.
            if (!mainViewModel.ratingPromptDataSource.shouldShowNativeRatingPrompt()) {
                setFragmentResultListener("CLOSE_SATISFACTION_PROMPT") { _, _ ->
                    callback?.invoke()
                }
            }
            showRatingPrompt(
                activity = it,
                dataSource = mainViewModel.ratingPromptDataSource,
                ratingTriggerLocation = RatingTriggerLocation.SM_MSG_SENT,
            )
        } ?: callback?.invoke()
    }

    protected fun sendEvent(
        action: SnapMatchPv.HomeAction,
        outboundRqSenderId: String? = null,
        stopSearchType: SnapMatchPv.StopSearchType? = null,
    ) {
        // The remaining quota is read from smViewModel at the moment the event is sent.
        SnapMatchPv.sendHomePv(
            action = action,
            remainQuota = smViewModel.remainingQuota,
            outboundRqSenderId = outboundRqSenderId,
            stopSearchType = stopSearchType,
        )
    }

    companion object {
        const val TAG = "SnapMatchHome"

        fun newInstance(): SnapMatchHomeFragmentBuilder {
            // Callers get the concrete SnapMatchHomeV3Fragment typed as this base class.
            return SnapMatchHomeV3Fragment()
        }

        fun getFragmentTag(): String {
            // The base class's simple name is used, so the tag is the same whatever concrete
            // subclass is shown.
            return SnapMatchHomeFragmentBuilder::class.java.simpleName
        }
    }
}
