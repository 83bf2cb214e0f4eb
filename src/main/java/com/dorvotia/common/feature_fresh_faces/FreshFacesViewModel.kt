/*
 * Gives the fresh faces screen its state by passing each call to one of three collaborators. The
 * tooltip flag comes from AppPref. Distance, page and cached profiles come from
 * FreshFacesDataSource, and the ASU request goes to WebAppRepository. The model keeps no state of
 * its own, so every value reflects whatever the data source last stored.
 */
package com.dorvotia.common.feature_fresh_faces

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref

import javax.inject.Inject

class FreshFacesViewModel @Inject constructor(
    val pref: AppPref,
    private val dataSource: FreshFacesDataSource,
    private val webappRepo: WebAppRepository
) : ViewModel() {

    // show tooltips flag
    fun hasFreshFacesNextPageTooltipsShown(): Boolean = pref.hasFreshFacesNextPageTooltipsShown()

    // search distance miles
    fun getCurrentDistanceMiles(): Int = dataSource.currentMiles
    fun updateCurrentDistanceMiles(miles: Int) {
        dataSource.updateCurrentDistanceMiles(miles)
    }

    // current page
    fun getCurrentPage(): Int = dataSource.currentPage
    /**
     * Pages count from 1, so page 1 returns false and page 2 returns true.
     */
    fun hasPreviousPage() = getCurrentPage() > 1

    // cached fresh face profiles
    fun getCachedProfileList(): List<Profile> = dataSource.cachedProfileList.orEmpty()

    // requesting fresh faces
    fun requestProfileList(strategy: FreshFacesDataSource.Strategy): LiveData<IoStatus<List<Profile>>> =
        dataSource.getProfileList(strategy)

    fun requestAsu(profile: Profile) {
        webappRepo.requestAsu(profile)
    }
}
