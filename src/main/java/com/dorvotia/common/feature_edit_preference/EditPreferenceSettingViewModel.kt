/*
 * Tracks edits to a user's match preferences by snapshotting account and local values in
 * initial(), then comparing the current values against that snapshot to report which kinds of
 * preference changed. Age limits are saved locally through pref as whole numbers. Gender and
 * group-play changes go to the server through the repository, which returns LiveData. Location,
 * gender and group-play values are read live from AccountManager, so a change made elsewhere also
 * counts against the snapshot.
 */
package com.dorvotia.common.feature_edit_preference

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject

class EditPreferenceSettingViewModel @Inject constructor(
    private val webAppRepoK: WebAppRepository,
    private val pref: AppPref,
    val ratingPromptDataSource: RatingPromptDataSource
) : ViewModel() {

    /**
     * Snapshot fields hold null until initial() fills them.
     */
    private var tempLocationName: String? = null
    private var tempMinAge: Int? = null
    private var tempMaxAge: Int? = null
    private var tempGenderPreference: String? = null
    private var tempGroupPlayEnabled: Boolean? = null
    private var tempGroupPlayMyPartner: String? = null
    private var tempGroupPlayMyPartnerOptions: List<String>? = null

    /**
     * Call this before edits begin. If it is skipped, getUpdatedPreferencesReasonSet always
     * reports AGE_RANGE and GROUP_PLAY_SETTINGS, because a null snapshot never equals an Int or a
     * Boolean.
     */
    fun initial() {
        tempLocationName = locationName
        tempMinAge = savedMinAge.toInt()
        tempMaxAge = savedMaxAge.toInt()
        tempGenderPreference = genderPreference
        tempGroupPlayEnabled = isGroupPlayEnabled
        tempGroupPlayMyPartner = groupPlayPartner
        tempGroupPlayMyPartnerOptions = groupPlayPartnerOptions
    }

    val locationName: String?
        get() = AccountManager.getLocationName()

    /**
     * The value is stored as an Int and exposed as a Float. Saving truncates it, so 25.7 is stored
     * as 25.
     */
    val savedMinAge: Float
        get() = pref.minAge
            .toFloat()
    private fun saveMinAge(age: Float) {
        pref.minAge = age.toInt()
    }

    val savedMaxAge: Float
        get() = pref.maxAge
            .toFloat()

    private fun saveMaxAge(age: Float) {
        pref.maxAge = age.toInt()
    }

    /**
     * A missing first element saves 18 and a missing second element saves 70. For example, [30f]
     * saves a minimum of 30 and a maximum of 70, and any extra elements are ignored.
     */
    fun logicOfAgeRangeChanged(ageList: List<Float>) {
        saveMinAge(ageList.getOrNull(0) ?: 18f)
        saveMaxAge(ageList.getOrNull(1) ?: 70f)
    }

    val genderPreference: String?
        get() = AccountManager.getGenderPreference()

    /**
     * This only sends the request; the snapshot is left unchanged.
     */
    fun requestUpdateUserGenderPreference(genderPreference: String): LiveData<IoStatus<Account>> {
        return webAppRepoK.updateAccountGenderPreference(genderPreference)
    }

    fun shouldShowGroupPlaySection(): Boolean {
        return SensitiveFeatureController.canEditGroupPlayInPreferences()
    }

    val isGroupPlayEnabled: Boolean
        get() = AccountManager.isGroupPlayEnabled()

    val groupPlayPartner: String?
        get() = AccountManager.getGroupPlayPartner()

    val groupPlayPartnerOptions: List<String>
        get() = AccountManager.getGroupPlayPartnerOptions()

    /**
     * The options are sent as one comma-joined string, so ["a","b"] becomes "a,b" and the empty
     * default becomes an empty string.
     */
    fun updateUser3someSettings(
        enabled3Some: Boolean,
        partner: String = "",
        partnerOptions: List<String> = emptyList()
    ): LiveData<IoStatus<Unit>> {
        return webAppRepoK.updateGroupPlaySettings(
            enabled3Some,
            partner,
            partnerOptions.joinToString(",")
        )
    }

    /**
     * Empty when nothing differs from the initial() snapshot. GROUP_PLAY_SETTINGS appears once,
     * however many group-play fields changed.
     */
    fun getUpdatedPreferencesReasonSet(): Set<com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason> {
        val set = mutableSetOf<com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason>()
        if (tempLocationName != locationName) {
            set.add(PicksPreferencesUpdatedReason.LOCATION)
        }
        // Both sides compare as Int, the same way initial() took the snapshot.
        if (tempMinAge != savedMinAge.toInt() || tempMaxAge != savedMaxAge.toInt()) {
            set.add(PicksPreferencesUpdatedReason.AGE_RANGE)
        }

        if (tempGenderPreference != genderPreference) {
            set.add(PicksPreferencesUpdatedReason.GENDER_PREFERENCE)
        }

        if (tempGroupPlayEnabled != isGroupPlayEnabled) {
            set.add(PicksPreferencesUpdatedReason.GROUP_PLAY_SETTINGS)
        }
        if (tempGroupPlayMyPartner != groupPlayPartner) {
            set.add(PicksPreferencesUpdatedReason.GROUP_PLAY_SETTINGS)
        }
        // Compare partner options regardless of order
        if ((tempGroupPlayMyPartnerOptions?.toSet() ?: emptySet<String>()) != groupPlayPartnerOptions.toSet()) {
            set.add(PicksPreferencesUpdatedReason.GROUP_PLAY_SETTINGS)
        }
        return set
    }
}
