/*
 * Decides whether a location permission request succeeded, treating it as granted when either
 * coarse or fine location is true in the result map.
 */
package com.dorvotia.common.feature_location_permission

import androidx.lifecycle.ViewModel
import com.dorvotia.common.utils.getCoarseLocationPermission
import com.dorvotia.common.utils.getFineLocationPermission
import javax.inject.Inject

class LocationPermissionViewModel @Inject constructor() : ViewModel() {

    fun checkPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>): Boolean {
        val coarsePermissionGranted =
            permissions.getOrDefault(key = getCoarseLocationPermission(), defaultValue = false)
        val finePermissionGranted =
            permissions.getOrDefault(key = getFineLocationPermission(), defaultValue = false)
        // A permission missing from the map counts as false, so coarse true with fine absent
        // yields true, and an empty map yields false.
        return coarsePermissionGranted || finePermissionGranted
    }
}
