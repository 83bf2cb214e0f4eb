/*
 * Runs the launch-flow step that obtains a device location before handing off to LaunchActivity's
 * final step. On view creation it logs analytics and starts a multi-permission request. A grant
 * leads to a live location fetch through requestCurrentLocation. A refusal or failed fetch falls
 * back first to AccountManager.deviceLocation, then to a rationale screen or a city picker. The
 * rationale's button opens system settings, and both settings launchers re-run the permission
 * request when the user comes back, so the flow loops until a location is found or a city is
 * picked.
 */
package com.dorvotia.common.feature_location_permission.ui

import android.location.Address
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentLocationPermissionBinding
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_launch.LaunchViewModel
import com.dorvotia.common.feature_location_permission.LocationPermissionAnalytics
import com.dorvotia.common.feature_location_permission.LocationPermissionViewModel
import com.dorvotia.common.feature_location_permission.util.getProfileLocationDisplayName
import com.dorvotia.common.feature_location_permission.util.RequestLocationFailedReason
import com.dorvotia.common.feature_location_permission.util.requestCurrentLocation
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.createSystemAppDetailsIntent
import com.dorvotia.common.utils.createSystemLocationSettingsIntent
import com.dorvotia.common.utils.getLocationPermissions
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.navigateInGraph
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class LocationPermissionFragment : Hilt_LocationPermissionFragment() {

    /**
     * Scoped to the activity, so its fromProfileCreation flag is the one LaunchActivity's flow
     * set; it only feeds the analytics tag here.
     */
    private val launchViewModel by activityViewModels<LaunchViewModel>()
    private val locationViewModel by viewModels<LocationPermissionViewModel>()
    private lateinit var binding: FragmentLocationPermissionBinding
    /**
     * Assigned in onViewCreated; the permission callback reads it, which is fine because every
     * permission request starts after that point.
     */
    private lateinit var analytics: LocationPermissionAnalytics
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED.
     */
    private val locationPermissionResult =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val isGranted = locationViewModel.checkPermissionResult(permissions)
            analytics.logPermissionResultEvent(isGranted)
            // A previously stored location lets a refusal still finish launch, so the rationale
            // shows only when nothing is stored.
            val savedLocation = AccountManager.deviceLocation
            if (isGranted) {
                getDeviceLocation()
            } else if (savedLocation != null) {
                proceedLaunchFinalStep(savedLocation)
            } else {
                updateWarningContent(RequestLocationFailedReason.PERMISSION_NOT_GRANTED)
            }
        }
    /**
     * The result code is ignored; returning from app details for any reason simply asks for
     * permission again, which now reflects whatever the user changed there.
     */
    private val systemAppDetailsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { requestLocationPermission() }
    /**
     * Same re-request on return as for app details, so enabling location services is picked up
     * without extra input.
     */
    private val systemLocationSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { requestLocationPermission() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics =
            LocationPermissionAnalytics(launchViewModel.fromProfileCreation)
        analytics.logSeenEvent()
        // The trailing block passed here shows the spinner, logs the CTA event and starts the
        // permission request.
        binding.layout.listenWindowInsetsApplied(updateTopPadding = true, updateBottomPadding = true) {
            updateLoadingVisibility(true)
            analytics.logCtaTappedEvent()
            requestLocationPermission()
        }
    }

    /**
     * Null when the fragment is detached or hosted by another activity; callers treat that as a
     * failure or skip the final step.
     */
    private fun getLaunchActivity() = activity as? LaunchActivity?

    private fun requestLocationPermission() {
        locationPermissionResult.launchWithResult(getLocationPermissions())
    }

    private fun getDeviceLocation() {
        // Without a LaunchActivity there is nothing to fetch through, so this goes straight to the
        // failure path as REQUEST_LOCATION_FAILED.
        val activity = getLaunchActivity() ?: return flowOfGetDeviceLocationFailed(
            RequestLocationFailedReason.REQUEST_LOCATION_FAILED
        )
        // Tied to the view lifecycle so the suspended fetch is cancelled if the view is destroyed
        // before it returns.
        viewLifecycleOwner.lifecycleScope.launch {
            updateLoadingVisibility(true)
            val result = activity.requestCurrentLocation(false)
            val location = result.first
            if (location != null) proceedLaunchFinalStep(location)
            else flowOfGetDeviceLocationFailed(result.second!!)
        }
    }

    /**
     * Example: no stored location and LOCATION_NOT_ENABLED shows the rationale; no stored location
     * and REQUEST_LOCATION_FAILED opens city selection instead, since settings cannot help there.
     */
    private fun flowOfGetDeviceLocationFailed(
        failedReason: RequestLocationFailedReason
    ) {
        val savedLocation = AccountManager.deviceLocation
        if (savedLocation != null) {
            proceedLaunchFinalStep(savedLocation)
        } else if (failedReason == RequestLocationFailedReason.LOCATION_NOT_ENABLED) {
            updateWarningContent(failedReason)
        } else navigateToCitySelection(failedReason)
    }

    private fun updateWarningContent(failedReason: RequestLocationFailedReason) {
        updateLoadingVisibility(false)
        updateRationaleContent(failedReason)
    }

    private fun getWarningCtaButtonText(failedReason: RequestLocationFailedReason) =
        when (failedReason) {
            // Button label and target match: PERMISSION_NOT_GRANTED opens app details (see
            // logicOfCtaNavigation), every other reason opens location settings.
            RequestLocationFailedReason.PERMISSION_NOT_GRANTED -> R.string.location_permission__rationale_cta_button__enable_location
            RequestLocationFailedReason.LOCATION_NOT_ENABLED -> R.string.location_permission__rationale_cta_button__enable_in_settings
            else -> R.string.location_permission__rationale_cta_button__open_settings
        }

    private fun logicOfCtaNavigation(failedReason: RequestLocationFailedReason) {
        if (failedReason == RequestLocationFailedReason.PERMISSION_NOT_GRANTED) {
            navigateToSystemAppDetails()
        } else navigateToSystemLocationSettings()
    }

    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateRationaleContent(failedReason: RequestLocationFailedReason) {
        if (failedReason == RequestLocationFailedReason.LOCATION_NOT_ENABLED) {
            binding.title.setText(R.string.location_permission__rationale_title__location_not_enabled)
        } else {
            binding.title.text = "Turn On Location to Connect"
        }
        if (failedReason == RequestLocationFailedReason.LOCATION_NOT_ENABLED) {
            binding.description.setText(R.string.location_permission__rationale_subtitle__location_not_enabled)
        } else {
            binding.description.text =
                "To use Down, you need to enable location sharing so we can show you who’s nearby."
        }
        binding.ctaButton.apply {
            setText(getWarningCtaButtonText(failedReason))
            // The listener captures this failedReason, so each rationale update replaces the
            // previous click target.
            setSafeOnClickListener { logicOfCtaNavigation(failedReason) }
        }
    }

    // final step
    private fun proceedLaunchFinalStep(downLocation: Location) {
        proceedLaunchFinalStep(
            downLocation.locationLat, downLocation.locationLng, downLocation.locationName
        )
    }

    /**
     * The spinner view is passed along so LaunchActivity can control it during the final step.
     */
    private fun proceedLaunchFinalStep(lat: Double, lng: Double, locationName: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            // If the activity is gone, nothing runs and the spinner keeps its current state.
            getLaunchActivity()?.proceedLaunchFinalStep(
                binding.loading, lat, lng, locationName
            )
        }
    }

    private fun navigateToSystemAppDetails() {
        // Skipped when the fragment has no context, in which case tapping the button does nothing.
        context?.createSystemAppDetailsIntent()?.let {
            systemAppDetailsLauncher.launchWithResult(it)
        }
    }

    private fun navigateToSystemLocationSettings() {
        systemLocationSettingsLauncher.launchWithResult(
            createSystemLocationSettingsIntent()
        )
    }

    private fun navigateToCitySelection(failedReason: RequestLocationFailedReason) {
        updateLoadingVisibility(false)
        val analyticsMeta = JSONObject().apply {
            put("reason_for_location_request", failedReason)
        }
        AnalyticsManager.sendAnalyticsEvent("onboarding_location_selection", analyticsMeta)
        // Registered before navigating so the picker's result is delivered here; the same string
        // is both the request key and the bundle key for the Address.
        setFragmentResultListener("CitySelectionFragment") { _, bundle ->
            updateLoadingVisibility(true)
            val selectedAddress =
                BundleCompat.getParcelable(
                    bundle, "CitySelectionFragment", Address::class.java
                )
            // A result without an address leaves the spinner visible and starts no final step.
            if (selectedAddress != null) {
                proceedLaunchFinalStep(
                    selectedAddress.latitude,
                    selectedAddress.longitude,
                    selectedAddress.getProfileLocationDisplayName()
                )
            }
        }
        navigateInGraph(LocationPermissionFragmentDirections.toCitySelection())
    }
}
