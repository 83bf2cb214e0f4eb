/*
 * Keeps high-accuracy location updates running while permission is granted and turns each batch
 * into a named location for the caller. start checks permission, clears any earlier registration
 * through pause, then registers one shared callback on a lazily created fused location client,
 * with results delivered on a single background thread. Each batch is reduced to its newest fix,
 * whose coordinates go to LocationConverter for a place name. Only a non-blank name produces a
 * Location, which is passed to the constructor's callback. pause removes the callback and can also
 * be called on its own to stop updates.
 */
package com.dorvotia.common.feature_location_permission.util

import android.app.Activity
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.isLocationPermissionGranted
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class WarmLaunchLocationUpdateHelper(
    private val activity: Activity,
    private val newLocationCallback: (Location) -> Unit
) {

    private val locationProviderClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(activity)
    }

    /**
     * Created on first use and reused by every start, so result callbacks run one at a time on the
     * same background thread.
     */
    private val locationExecutor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Asks for high-accuracy fixes at a one-minute interval; the builder takes the interval in
     * milliseconds, here 60,000.
     */
    private val locationRequest: LocationRequest by lazy {
        LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            TimeUnit.MINUTES.toMillis(1)
        ).build()
    }

    /**
     * Kept as one instance so that pause removes exactly the registration that start made.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)

            LogUtil.d("LocationLogTag", "Got location results")
            LogUtil.d("LocationLogTag", locationResult.locations.toString())

            // Use the most recent location of the batch
            locationResult.locations.maxBy { it.time }?.let { newLocation ->
                convertGeoToLocationName(newLocation)
            }
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)

            val isLocationAvailable = locationAvailability.isLocationAvailable
            LogUtil.d("LocationLogTag", "location availability changed: $isLocationAvailable")
        }
    }

    fun start() {
        // Without permission this returns before touching the location client and leaves any
        // existing registration as it is.
        if (!activity.isLocationPermissionGranted) return

        LogUtil.d("LocationLogTag", "---------- Start location update process")

        // Clears any registration left by an earlier start before requesting updates again.
        pause()

        LogUtil.d("LocationLogTag", "Process started")
        // All starts share one single-thread executor, and location results are delivered on that
        // thread rather than the main thread.
        locationProviderClient.requestLocationUpdates(
            locationRequest,
            locationExecutor,
            locationCallback
        )
    }

    fun pause() {
        LogUtil.d("LocationLogTag", "Process Paused")
        locationProviderClient.removeLocationUpdates(locationCallback)
    }

    private fun convertGeoToLocationName(geoLocation: android.location.Location) {
        LogUtil.d("LocationLogTag", "Convert GEO to location name")

        LocationConverter.convertGeoToLocationNameInBackground(
            context = activity,
            lat = geoLocation.latitude,
            lng = geoLocation.longitude
        ) { locationName ->

            if (locationName.isNullOrBlank()) {
                // A null or blank name ends handling of this fix silently, and the caller is not
                // notified.
                LogUtil.d("LocationLogTag", "Convert failed")
                return@convertGeoToLocationNameInBackground
            }

            val newLocation = Location(
                lat = geoLocation.latitude,
                lng = geoLocation.longitude,
                name = locationName
            )

            LogUtil.d("LocationLogTag", newLocation.toString())
            newLocationCallback.invoke(newLocation)
        }
    }
}
