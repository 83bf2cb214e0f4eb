/*
 * Thin ViewModel that forwards SnapMatch profile searching and skipping to the repository and
 * reads and sets the introduction-read flag in AppPref; it keeps no state of its own.
 */
package com.dorvotia.common.feature_snap_match.home

import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.repository.SnapMatchRepository
import com.dorvotia.common.model.SnapMatchProfile
import com.dorvotia.common.preferences.AppPref

import javax.inject.Inject

class SnapMatchHomeViewModel @Inject constructor(
    private val smRepo: SnapMatchRepository,
    private val pref: AppPref,
) : ViewModel() {

    /**
     * Returns whatever the repository returns, including null.
     */
    suspend fun requestSearchSmProfiles(): List<SnapMatchProfile>? = smRepo.requestSearchSmProfiles()

    fun skipProfile(profileId: Long) {
        smRepo.skip(profileId)
    }

    fun hasIntroductionRead(): Boolean = pref.hasSnapMatchIntroductionRead()

    fun setReadIntroduction() {
        pref.setSnapMatchIntroductionRead()
    }
}
