/*
 * Holds the state behind a picks-preferences screen. When initial runs, it snapshots the stored
 * distance step, auto-expand flag, age range, location, gender preference and group-play settings,
 * and hands the UI editable copies of the first three. Distance, auto-expand and age live in
 * AppPref and are written back only by checkPreferencesChangedOnOverview. Location, gender and
 * group-play values are read from AccountManager, and checkIndependentUxPreferencesChanged only
 * compares them with their snapshots. Both checks add reasons to one shared set. initial must run
 * first, because the snapshots and section visibility start out null.
 */
package com.dorvotia.common.feature_picks_preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.component_slider.AppSliderModel
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUiSectionVisibilityModel
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUpdatedReason
import com.dorvotia.common.feature_picks_preferences.model.convertToAppSliderModelList
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.feature_picks_preferences.util.getDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.util.shouldEnableAutoExpandDistance
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.screens.Screen
import javax.inject.Inject

class PicksPreferencesViewModel @Inject constructor(
    val helper: PicksPreferencesDataManager,
    private val pref: AppPref,
    private val repository: WebAppRepository,
    val ratingPromptDataSource: RatingPromptDataSource
) : ViewModel() {

    /**
     * Both values are written only by initial, so callers outside the class can read them but not
     * change them.
     */
    var source: PicksPreferencesSource? = null
        private set
    var fromPicksLocationSettings: Boolean = false
        private set

    /**
     * Stays null until initial runs, so every shouldShow method returns false before then.
     */
    private var sectionVisibilityModel: PicksPreferencesUiSectionVisibilityModel? = null

    // Data Preferences
    var selectedDistanceStepModel: PicksPreferencesDistanceStepModel? = null
    /**
     * Working copies that the UI edits; the overview check compares them with the saved snapshots
     * below to decide what to write back.
     */
    var selectedEnableAutoExpandDistance: Boolean = false
    var tempMinAge: Float? = null
    var tempMaxAge: Float? = null

    // Cached Data Preferences saved in Preference
    private var savedDistanceStepModel: PicksPreferencesDistanceStepModel? = null
    private var savedEnableAutoExpandDistance: Boolean? = null
    private var savedMinAge: Float? = null
    private var savedMaxAge: Float? = null

    // Cached UX Preferences saved in AccountManager
    private var savedLocation: String? = null
    private var savedGenderPreference: String? = null
    private var savedGroupPlayIntention: Boolean? = null
    private var savedGroupPlayCurrentPartner: String? = null
    private var savedGroupPlayPartnerOptions: List<String>? = null

    // Record changed preferences
    private val _preferencesUpdatedReasonSet = mutableSetOf<PicksPreferencesUpdatedReason>()
    /**
     * A read-only view of the same mutable set, so callers see new reasons as they are added.
     * Because it is a set, running a check twice never duplicates a reason. The set is emptied
     * only by initial.
     */
    val preferencesUpdatedReasonSet: Set<PicksPreferencesUpdatedReason> = _preferencesUpdatedReasonSet

    fun shouldShowDistanceFilterSection() = sectionVisibilityModel?.enableDistanceSteps == true
    fun shouldShowDistanceAutoExpandDistance() = sectionVisibilityModel?.enableAutoExpand == true
    fun shouldShowLocationSection() = sectionVisibilityModel?.enableLocation == true
    fun shouldShowGenderPreferenceSection() = sectionVisibilityModel?.enableGenderPreference == true
    fun shouldShowAgeRangeSection() = sectionVisibilityModel?.enableAgeRange == true
    /**
     * Group play needs both the remote flag and SensitiveFeatureController to allow editing.
     */
    fun shouldShowGroupPlaySection() = sectionVisibilityModel?.enableGroupPlay == true &&
            SensitiveFeatureController.canEditGroupPlayInPreferences()

    /**
     * Visibility is loaded and the snapshots are taken before the reason set is cleared, so each
     * opening of the screen starts with no recorded changes.
     */
    fun initial(source: PicksPreferencesSource?, fromPicksLocationSettings: Boolean) {
        this.source = source
        this.fromPicksLocationSettings = fromPicksLocationSettings
        sectionVisibilityModel = FlagrConfig.picksPreferencesUiSectionVisibilityModel
        initSavedAndCachedData()
        pref.setPicksPreferencesModalShown()
        _preferencesUpdatedReasonSet.clear()
    }

    /**
     * Each selected or temp value starts equal to its snapshot, so nothing counts as changed until
     * the UI edits it. A null auto-expand snapshot makes the working flag false.
     */
    private fun initSavedAndCachedData() {
        selectedDistanceStepModel = getDistanceStepModel()
        savedDistanceStepModel = selectedDistanceStepModel
        savedEnableAutoExpandDistance = shouldEnableAutoExpandDistance()
        selectedEnableAutoExpandDistance = savedEnableAutoExpandDistance ?: false
        savedLocation = getSelectedLocationName()
        savedGenderPreference = getGenderPreference()
        savedMinAge = getMinAge()
        tempMinAge = savedMinAge
        savedMaxAge = getMaxAge()
        tempMaxAge = savedMaxAge
        savedGroupPlayIntention = getGroupPlayIntention()
        savedGroupPlayCurrentPartner = getGroupPlayCurrentPartner()
        savedGroupPlayPartnerOptions = getGroupPlayPartnerOptions()
    }

    /**
     * Compares the working copies with the snapshots, and for each difference it persists the new
     * value and records a reason.
     */
    fun checkPreferencesChangedOnOverview() {
        if (savedDistanceStepModel != selectedDistanceStepModel) {
            saveSelectedDistanceStepModel()
            _preferencesUpdatedReasonSet.add(PicksPreferencesUpdatedReason.DISTANCE_STEP)
        }

        if (savedEnableAutoExpandDistance != selectedEnableAutoExpandDistance) {
            saveEnableAutoExpandDistance(selectedEnableAutoExpandDistance)
            _preferencesUpdatedReasonSet.add(PicksPreferencesUpdatedReason.DISTANCE_AUTO_EXPAND)
        }

        // Age is compared with the values currently in AppPref rather than with the snapshots. For
        // example, a temp minimum of 30f against a stored 25 saves 30 and adds AGE_RANGE.
        if (tempMinAge != getMinAge() || tempMaxAge != getMaxAge()) {
            // A null bound leaves its stored value untouched.
            tempMinAge?.let { saveMinAge(it) }
            tempMaxAge?.let { saveMaxAge(it) }
            _preferencesUpdatedReasonSet.add(PicksPreferencesUpdatedReason.AGE_RANGE)
        }
    }

    /**
     * Only detects changes; none of these values is saved here.
     */
    fun checkIndependentUxPreferencesChanged() {
        if (savedLocation != getSelectedLocationName()) {
            _preferencesUpdatedReasonSet.add(PicksPreferencesUpdatedReason.LOCATION)
        }
        if (savedGenderPreference != getGenderPreference()) {
            _preferencesUpdatedReasonSet.add(PicksPreferencesUpdatedReason.GENDER_PREFERENCE)
        }
        val currentGroupPlayIntention = getGroupPlayIntention()
        // The reason direction follows the current value: a snapshot of false and a current true
        // gives GROUP_PLAY_INTENTION_ENABLED.
        if (savedGroupPlayIntention != currentGroupPlayIntention) {
            _preferencesUpdatedReasonSet.add(
                if (currentGroupPlayIntention)
                    PicksPreferencesUpdatedReason.GROUP_PLAY_INTENTION_ENABLED
                else
                    PicksPreferencesUpdatedReason.GROUP_PLAY_INTENTION_DISABLED
            )
        }

        val isSamePartner = savedGroupPlayCurrentPartner == getGroupPlayCurrentPartner()
        // Options are compared as sets, so order and repeats are ignored; ["a","b"] equals
        // ["b","a"]. A null snapshot never equals a set, so it counts as a change.
        val isSamePartnerOptions = savedGroupPlayPartnerOptions?.toSet() == getGroupPlayPartnerOptions().toSet()
        if (!isSamePartner || !isSamePartnerOptions) {
            _preferencesUpdatedReasonSet.add(PicksPreferencesUpdatedReason.GROUP_PLAY_SETTINGS)
        }
    }

    // Prepare data for UI Binding
    private fun getDistanceStepList() = FlagrConfig.picksPreferencesDistanceStepList
    /**
     * Builds slider entries from the remote step list, passing the current selection so the
     * matching step can be marked.
     */
    fun getAppSliderModelList(): List<AppSliderModel<PicksPreferencesDistanceStepModel>> =
        getDistanceStepList().convertToAppSliderModelList(selectedDistanceStepModel)

    // Distance
    fun getDistanceStepModel() = pref.getDistanceStepModel()
    fun saveSelectedDistanceStepModel() = pref.saveSelectedDistanceStepModel(selectedDistanceStepModel)
    private fun shouldEnableAutoExpandDistance() = pref.shouldEnableAutoExpandDistance()
    fun saveEnableAutoExpandDistance(enable: Boolean) = pref.saveEnableAutoExpandDistance(enable)
    fun getAutoExpandDisclaimer() = FlagrConfig.getPicksPreferencesAutoExpandDistanceDisclaimer()
    fun shouldShowDistanceExpandedHint() = pref.isDistanceExpanded()
    fun clearDistanceExpandedHint() = pref.clearDistanceExpanded()
    fun isVip() = VirtualGoodsHelper.isVip()

    // Location
    fun getSelectedLocationName() = AccountManager.getLocationName()

    // GenderPreference
    fun getGenderPreference() = AccountManager.getGenderPreference()

    // AgeRange
    private fun getMinAge() = pref.getMinAge().toFloat()
    /**
     * toInt truncates, so 25.9 is stored as 25; the same applies to the maximum.
     */
    private fun saveMinAge(minAge: Float) = pref.setMinAge(minAge.toInt())
    private fun getMaxAge() = pref.getMaxAge().toFloat()
    private fun saveMaxAge(maxAge: Float) = pref.setMaxAge(maxAge.toInt())

    /**
     * Missing entries fall back to 18 and 70. For example, [30f] gives 30 to 70, and an empty list
     * gives 18 to 70.
     */
    fun updateTempAgeRange(ageRange: List<Float>) {
        tempMinAge = ageRange.getOrNull(0) ?: 18f
        tempMaxAge = ageRange.getOrNull(1) ?: 70f
    }

    // GroupPlay
    fun getGroupPlayIntention() = AccountManager.isGroupPlayEnabled()
    fun getGroupPlayCurrentPartner() = AccountManager.getGroupPlayPartner()
    fun getGroupPlayPartnerOptions() = AccountManager.getGroupPlayPartnerOptions()
    fun hasValidGroupPlayPartner() = getGroupPlayCurrentPartner() != null
    fun hasValidGroupPlayPartnerOptions() = getGroupPlayPartnerOptions().isNotEmpty()
    /**
     * Group-play settings count as valid only with a non-null partner and at least one partner
     * option.
     */
    fun hasValidGroupPlaySettings() = hasValidGroupPlayPartner() && hasValidGroupPlayPartnerOptions()

    /**
     * Partner options are sent as one comma-joined string, so ["x","y"] becomes "x,y". The result
     * is the repository's LiveData status, and no snapshot here is updated.
     */
    fun requestUpdateGroupPlaySettings(
        enableGroupPlay: Boolean,
        partner: String = "",
        partnerOptions: List<String> = emptyList()
    ): LiveData<IoStatus<Unit>> =
        repository.updateGroupPlaySettings(
            enableGroupPlay,
            partner,
            partnerOptions.joinToString(",")
        )

    /**
     * Asks FlagrConfig whether the screen registered as Screen.DPS should use the reskinned
     * layout.
     */
    fun reskin() = FlagrConfig.shouldReskin(Screen.DPS)
}
