package com.dorvotia.common.feature_edit_preference.setting_location

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_edit_preference.setting_location.LocationSettingDialogFragment.LocationUx
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.LocationUpdateWrapper
import javax.inject.Inject

class LocationSettingViewModel @Inject constructor(
    private val webAppRepository: WebAppRepository,
    private val dpsManager: DpsManager
) : ViewModel() {

    /**
     * Stays null until a GET response is handled, and a GET with no selected location also leaves
     * it null.
     */
    private var selectedLocationIdFromInitialApiCall: String? = null
    private var cachedLocationList: List<Location> = emptyList()


    /**
     * return true if user selected location has been changed
     */
    fun hasSelectedLocationChanged(): Boolean {
        // Baseline from the first GET against the currently cached selection. Both absent counts
        // as unchanged.
        return selectedLocationIdFromInitialApiCall != getUserSelectedLocation()?.locationId
    }


    /**
     * force DPS update when leaving screen after selected location changed
     */
    fun logicOfSelectedLocationChangedWhenLeaveScreen() {

        // This only raises the flag. The caller decides to do it when hasSelectedLocationChanged()
        // is true.
        dpsManager.setForceUpdateDps()
    }


    /**
     * [createLocationRqBody]
     * [requestLocationApi] is call api by
     * get, update or delete and return result
     */
    fun requestLocationApi(
        ux: LocationUx,
        location: Location?
    ): LiveData<IoStatus<List<Location>>> {

        return when (ux) {
            LocationUx.GET -> {
                webAppRepository.getSavedLocationList()
            }
            LocationUx.NEW -> {
                webAppRepository.updateSavedLocationList(
                    createLocationRqBody(newLocation = location)
                )
            }
            LocationUx.SELECT -> {
                webAppRepository.updateSavedLocationList(
                    createLocationRqBody(userSelectedLocation = location)
                )
            }
            LocationUx.REMOVE -> {
                webAppRepository.updateSavedLocationList(
                    createLocationRqBody(removeLocationIdRqFormat = location?.locationId)
                )
            }
        }
    }

    /**
     * Location REST API body can be sent differently based on location UI state.
     *
     * Note: UI state condition that user can choose
     * 1. user select any location (include self-location)
     * 2. user add new location
     * 3. user remove saved location
     */
    private fun createLocationRqBody(
        userSelectedLocation: Location? = null,
        newLocation: Location? = null,
        removeLocationIdRqFormat: String? = null
    ): LocationUpdateWrapper {

        // Each call fills at most one field and leaves the rest null. A null location therefore
        // sends a body with all three fields null.
        return LocationUpdateWrapper(
            selectedLocationId = userSelectedLocation?.locationId,
            locationsToAdd = newLocation?.let { listOf(it) },
            locationsToRemove = removeLocationIdRqFormat?.let { listOf(it) }
        )
    }


    fun logicOfReceiveLocationApiResponse(ux: LocationUx) {

        when (ux) {
            // store user selected location from initial API
            // to know changed selected location
            LocationUx.GET -> {
                // Reads the cache, so setSavedLocationList must already hold this response, or the
                // baseline comes from the old list.
                selectedLocationIdFromInitialApiCall = getUserSelectedLocation()?.locationId
            }

            // update user selected location info in account
            LocationUx.SELECT -> {
                // Skipped when no cached location is selected, so the account keeps its previous
                // location.
                getUserSelectedLocation()?.let { AccountManager.updateVipLocation(it) }
            }

            else -> { }
        }
    }


    fun setSavedLocationList(locationList: List<Location>) {
        cachedLocationList = locationList
    }


    /**
     * return device location
     */
    fun getDeviceLocation(): Location? {

        // Comparing with true means a location whose flag is null is not treated as the device
        // location.
        return cachedLocationList.firstOrNull { it.deviceLocation == true }
    }


    /**
     * return location selected by user
     */
    private fun getUserSelectedLocation(): Location? {

        return cachedLocationList.firstOrNull { it.selected() }
    }


    /**
     * return location list except device location
     */
    fun getLocationListWithoutDeviceLocation(): List<Location> {

        // Comparing with false drops null flags as well. Such a location is in neither this list
        // nor getDeviceLocation().
        return cachedLocationList.filter { it.deviceLocation == false }
    }


    /**
     * return location that parameter matching the location name from list
     */
    fun getLocationByAddedLocationName(locationName: String): Location? {

        // Names are not unique keys; on duplicates the first match wins.
        return cachedLocationList.firstOrNull { it.locationName == locationName }
    }
}
