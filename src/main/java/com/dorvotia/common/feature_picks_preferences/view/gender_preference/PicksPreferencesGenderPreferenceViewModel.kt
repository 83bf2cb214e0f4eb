/*
 * Keeps a snapshot of the account's gender preference for change detection and passes updates to
 * the repository. initial() copies the current AccountManager value into the snapshot; until it
 * runs the snapshot is null, so hasGenderPreferenceChanged returns true for any selection.
 */
package com.dorvotia.common.feature_picks_preferences.view.gender_preference

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import javax.inject.Inject

class PicksPreferencesGenderPreferenceViewModel @Inject constructor(
    private val webappRepository: WebAppRepository,
) : ViewModel() {

    private var currentGenderPreference: String? = null

    fun getCurrentGenderPreference() = currentGenderPreference

    /**
     * Reads AccountManager on every call rather than the snapshot, so it reflects the latest
     * stored value.
     */
    fun getGenderPreference() = AccountManager.getGenderPreference()

    fun initial() {
        currentGenderPreference = getGenderPreference()
    }

    fun hasGenderPreferenceChanged(selectedGenderPreference: String): Boolean {
        return selectedGenderPreference != getCurrentGenderPreference()
    }

    fun requestChangeGenderPreference(genderPreference: String): LiveData<IoStatus<Account>> {
        return webappRepository.updateAccountGenderPreference(genderPreference)
    }

}
