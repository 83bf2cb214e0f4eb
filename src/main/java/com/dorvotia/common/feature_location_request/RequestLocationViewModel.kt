/*
 * Saves a chosen device location on the repository's cached user, then runs three server requests
 * at once: one sends the location, one fetches flag config and one checks slow mode. The result is
 * reported through a callback. Permission helpers wrap shared utilities for the location
 * permission. initial must run first, because every repository access reads the lateinit field.
 */
package com.dorvotia.common.feature_location_request

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.api.repository.WebAppRepositoryK_
import com.dorvotia.common.api.repository.WebAppRepository_
import com.dorvotia.common.model.FlagrConfigRq
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.SlowModeRs
import com.dorvotia.common.model.User
import com.dorvotia.common.utils.getLocationPermission
import com.dorvotia.common.utils.isPermissionGranted
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RequestLocationViewModel : ViewModel() {
    /**
     * Assigned only by initial; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webAppRepository: WebAppRepository

    fun initial(context: Context) {
        webAppRepository = WebAppRepository_.getInstance_(context)
    }

    /**
     * Null when the repository holds no user, as well as when the user has no stored location.
     */
    fun getUserDeviceLocation(): Location? {
        return webAppRepository.user?.userDeviceLocation
    }

    private fun setUserDeviceLocation(lat: Double, lng: Double, locationName: String?) {
        webAppRepository.user?.setUserDeviceLocation(lat, lng, locationName)
    }

    private fun overrideUserLocations(user: User) {
        webAppRepository.user?.overrideUserLocations(user)
    }

    fun getLocationPermissionString(): String {
        return getLocationPermission()
    }

    fun hasLocationPermissionGranted(context: Context): Boolean {
        return isPermissionGranted(context, getLocationPermissionString())
    }

    fun shouldShowRationale(activity: Activity): Boolean {
        // The rationale call exists from API 23 (M); older versions have no runtime permission
        // prompts, so false is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.shouldShowRequestPermissionRationale(getLocationPermissionString())
        } else {
            false
        }
    }

    fun requestApis(
        context: Context,
        lat: Double,
        lng: Double,
        name: String,
        comesFromProfileCreation: Boolean,
        completeListener: (Boolean) -> Unit
    ) {
        // The local user is updated before any request, so getUserDeviceLocation shows the new
        // value even if the requests fail.
        setUserDeviceLocation(lat, lng, name)
        val api = WebAppRepositoryK_.getInstance_(context)
        // All three async blocks start right away and run concurrently; the awaits below only
        // gather their results in order.
        viewModelScope.launch {
            // Async requests to called APIs
            val updateLocationRs = async {
                api.updateUserDeviceLocation(lat, lng, name)
            }
            val flagrRs = async {
                api.requestFlagrConfig(
                    lat,
                    lng,
                    if (comesFromProfileCreation) FlagrConfigRq.Scenario.AFTER_ONBOARDING else FlagrConfigRq.Scenario.LOGIN
                )
            }
            val slowModeCheckRs = async {
                api.checkSlowModeWithoutLiveData()
            }
            try {
                // The list order follows the awaits: index 0 holds the update result and the last
                // index holds the slow-mode result.
                val requestsResponses: MutableList<Any?> = mutableListOf()
                requestsResponses.add(updateLocationRs.await())
                requestsResponses.add(flagrRs.await())
                requestsResponses.add(slowModeCheckRs.await())
                // If the update response is null or not a User, the user's locations are left as
                // they are.
                val updateRs = requestsResponses.firstOrNull() as? User?
                updateRs?.let { overrideUserLocations(it) }
                val slowModeRs1 = requestsResponses.getOrNull(requestsResponses.lastIndex) as? SlowModeRs
                // A missing or unexpected slow-mode response counts as not being in slow mode.
                val userIsInSlowMode = slowModeRs1?.underSlowMode() ?: false
                completeListener(userIsInSlowMode)
            } catch (e: Exception) {
                completeListener(false)
            }
        }
    }
}
