/*
 * Wraps the repository's saved-location calls for the location preferences screen and keeps a copy
 * of the last location list it is handed. Each request returns the repository's LiveData of
 * IoStatus as is, and results are not stored by this class, so callers must pass them to
 * cacheLocationList before the lookups can find anything.
 */
package com.dorvotia.common.feature_picks_preferences.view.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.model.Location
import com.dorvotia.common.model.LocationUpdateWrapper
import com.dorvotia.common.model.findDeviceLocation

import javax.inject.Inject

class PicksPreferencesLocationViewModel @Inject constructor(
    private val webappRepository: WebAppRepository,
) : ViewModel() {

    var addedLocation: Location? = null
    /**
     * Starts empty, so getLocationByName returns null until cacheLocationList is called; each call
     * replaces the whole list rather than merging.
     */
    private var cachedLocationList: List<Location> = listOf()
    fun getDeviceLocation(): Location? {
        return cachedLocationList.findDeviceLocation()
    }

    /**
     * Linear scan with exact, case-sensitive equality; with duplicate names the first in list
     * order wins.
     */
    fun getLocationByName(name: String): Location? {
        for (loc in cachedLocationList) {
            if (loc.locationName == name) return loc
        }
        return null
    }

    fun cacheLocationList(newList: List<Location>) {
        cachedLocationList = newList
    }

    fun requestGetLocations(): LiveData<IoStatus<List<Location>>> {
        return webappRepository.getSavedLocationList()
    }

    /**
     * Returns null and makes no request when the location has no id. Select puts the id in the
     * wrapper's first slot, remove puts it in a one-item list in the third, and add puts the whole
     * Location in the second.
     */
    fun requestSelectALocation(location: Location): LiveData<IoStatus<List<Location>>>? {
        return location.id?.run {
            webappRepository.updateSavedLocationList(LocationUpdateWrapper(this, null, null))
        }
    }

    fun requestRemoveALocation(location: Location): LiveData<IoStatus<List<Location>>>? {
        return location.id?.run {
            webappRepository.updateSavedLocationList(LocationUpdateWrapper(null, null, listOf(this)))
        }
    }

    fun requestAddNewLocation(location: Location): LiveData<IoStatus<List<Location>>> {
        return webappRepository.updateSavedLocationList(LocationUpdateWrapper(null, listOf(location), null))
    }
}
