package com.dorvotia.common.configs

import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesUiSectionVisibilityModel
import com.dorvotia.common.feature_picks_preferences.model.parsePicksPreferencesDistanceModel
import com.dorvotia.common.feature_picks_preferences.model.parsePicksPreferencesUiSectionVisibilityModel
import com.dorvotia.common.feature_visitors.config.VisitorsFiltersAvailabilityModel
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.screens.Screen
import com.google.gson.Gson
import org.json.JSONObject

// Reads remote config flags for reskin screens, daily picks filters, picks preferences and visitors settings.
class FlagrConfig {

    private fun reskinVisitors(): Boolean {
        return getConfig().firstOrNull { it.configName == "app_reskin/visitors_reskin_enabled" }?.configValue as? Boolean
            ?: false
    }

    private fun reskinChats(): Boolean {
        return getConfig().firstOrNull { it.configName == "app_reskin/inbox_reskin_enabled" }?.configValue as? Boolean
            ?: false
    }

    private fun reskinSettings(): Boolean {
        return getConfig().firstOrNull { it.configName == "app_reskin/settings_reskin_enabled" }?.configValue as? Boolean
            ?: false
    }

    fun shouldReskin(screen: Screen?): Boolean {
        return when (screen) {
            Screen.PICKS -> reskinPicks()

            Screen.FRESHFACES -> reskinFreshFaces()

            Screen.VISITORS,
            Screen.VISITORS_WHOS_NEARBY -> reskinVisitors()

            Screen.CHAT_LIST,
            Screen.CHAT_CONTAINER -> reskinChats()

            Screen.SETTINGS -> reskinSettings()

            else -> false
        }
    }

    fun getMaxVisiblePhotosWithoutUnlockInDps(): Int {
        return (getConfig().firstOrNull { it.configName == "unlock_photos/max_visible_without_unlock" }?.configValue as? Number
            ?: 1).toInt()
    }

    fun getMinRequiredToUnlockPhotosInDps(): Int {
        return (getConfig().firstOrNull { it.configName == "unlock_photos/min_required_to_unlock" }?.configValue as? Number
            ?: 0).toInt()
    }

    fun getDpsFilterModelList(): List<DpsFilterModel> {
        val viewedFilterIdList = getOrCreatePref()?.viewedFilterIdList ?: emptyList()
        var regex = "".toRegex()
        val filterList =
            getConfig().firstOrNull { it.configName == "daily_picks/filter_list" }?.configValue as? List<Map<String, Any?>>
                ?: DEFAULT_DPS_FILTER_LIST
        return filterList
            .mapNotNull {
                val id = it[""] as? String ?: ""
                if (id.contains("", true) && !SensitiveFeatureController.canSeeGroupPlayOnProfileView()) {
                    null
                } else {

                    DpsFilterModel(
                        it,
                        dot = (it["dot"] == true && !viewedFilterIdList.contains(id)),
                    ).apply {
                        label = label.replace(regex, "").trim()
                    }

                }
            }
            .toMutableList()
    }

    fun enableSkipButtonOnIconStyleActionButtons(): Boolean {
        return getConfig().firstOrNull { it.configName == "daily_picks/skip_button_enabled" }?.configValue as? Boolean
            ?: false
    }

    fun enablePicksPreferencesOnPicksScreen(): Boolean {
        val placement =
            getConfig().firstOrNull { it.configName == "picks_preferences/distance_filter_placement" }?.configValue as? String
                ?: "settings"
        return placement == "daily_picks"
    }

    fun getPicksPreferencesUiSectionVisibilityModel(): PicksPreferencesUiSectionVisibilityModel {
        val map =
            getConfig().firstOrNull { it.configName == "picks_preferences/controls_available" }?.configValue as? Map<String, Any?>
                ?: mapOf()
        return parsePicksPreferencesUiSectionVisibilityModel(map)
    }

    fun enableDistanceFilter(): Boolean {
        return getPicksPreferencesUiSectionVisibilityModel().enableDistanceSteps == true
    }

    fun getPicksPreferencesDistanceStepList(): List<PicksPreferencesDistanceStepModel> {
        return parsePicksPreferencesDistanceModel(
            getConfig().firstOrNull { it.configName == "picks_preferences/max_distance_filter_steps" }?.configValue as? List<*>
                ?: listOf<Any>()
        )
    }

    fun getPicksPreferencesAutoExpandDistanceDisclaimer(): String {
        return getConfig().firstOrNull { it.configName == "picks_preferences/auto_expand_disclaimer" }?.configValue as? String
            ?: "Expand the filter to show more people if I\u2019ve seen everyone"
    }

    fun enablePicksPreferencesAutoExpandDistance(): Boolean {
        return getConfig().firstOrNull { it.configName == "picks_preferences/auto_expand_max_distance" }?.configValue as? Boolean
            ?: true
    }

    // region <<<<<<<<<<< Visitor >>>>>>>>>>>>>>.
    fun getVisitorsUi(): Int {
        return (getConfig().firstOrNull { it.configName == "visitors/version" }?.configValue as? Number
            ?: 6).toInt()
    }

    fun getVisitorsLocalDistanceKm(): Float {
        return (getConfig().firstOrNull { it.configName == "visitors/local_distance_km" }?.configValue as? Number)
            ?.toFloat() ?: 100f
    }

    /**
     * @return one of "none", "profile_only" and "grid_and_profile"
     * */
    private fun getDeclineVisitorsPlace(): String {
        return getConfig().firstOrNull { it.configName == "visitors/declining_visitors_place" }?.configValue as? String
            ?: "none"
    }

    fun canDeclineVisitorsOnGrid(): Boolean {
        return getDeclineVisitorsPlace() == "grid_and_profile"
    }

    fun canDeclineVisitorsOnProfile(): Boolean {
        return getDeclineVisitorsPlace() == "profile_only" || getDeclineVisitorsPlace() == "grid_and_profile"
    }

    fun enableVisitorsFilters(): Boolean {
        return getConfig().firstOrNull { it.configName == "visitors/filters_enabled" }?.configValue as? Boolean
            ?: false
    }

    fun getVisitorsFiltersAvailabilityModel(): VisitorsFiltersAvailabilityModel {
        val map =
            getConfig().firstOrNull { it.configName == "visitors/filters_list" }?.configValue as? Map<String, Any?>
                ?: mapOf()
        val json = JSONObject(map).toString()
        val parsed: VisitorsFiltersAvailabilityModel? = try {
            Gson().fromJson(json, VisitorsFiltersAvailabilityModel::class.java)
        } catch (e: Exception) {
            LogUtil.e("GsonUtil", e.message, e)
            null
        }
        return parsed ?: VisitorsFiltersAvailabilityModel.default()
    }

    fun getVisitorsDistanceFilterModelList(): List<PicksPreferencesDistanceStepModel> {
        val distanceListRaw =
            getConfig().firstOrNull { it.configName == "visitors/distance_options" }?.configValue as? List<*>
                ?: listOf<Any>()
        val defaultList = parsePicksPreferencesDistanceModel(distanceListRaw)

        return if (shouldShowWorldwideOptionInVisitorsDistanceFilter()) {
            mutableListOf<PicksPreferencesDistanceStepModel>().apply {
                addAll(defaultList)
                add(PicksPreferencesDistanceStepModel.worldwide())
            }
        } else {
            defaultList
        }
    }

    private fun shouldShowWorldwideOptionInVisitorsDistanceFilter(): Boolean {
        return getConfig().firstOrNull { it.configName == "visitors/show_worldwide_option" }?.configValue as? Boolean
            ?: true
    }
}
