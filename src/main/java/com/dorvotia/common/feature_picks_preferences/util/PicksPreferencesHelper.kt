/*
 * Reacts to the answer from the picks preferences modal by refreshing whatever parts of the main
 * tab activity the changed settings affect. The extension function opens the modal. Its callback
 * then checks the response flags in a fixed order: filter fallback, filter visibility, daily picks
 * reload or profile-only update, hot picks, visitors, and profile views. Each fragment is looked
 * up by type among the activity's support fragments. A fragment that is not attached is skipped
 * through the safe cast.
 */
package com.dorvotia.common.feature_picks_preferences.util

import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_account_profile.AccountProfileDialogFragment
import com.dorvotia.common.feature_account_profile.MeFragment
import com.dorvotia.common.feature_picks.PicksFragment
import com.dorvotia.common.feature_picks_preferences.PicksPreferencesModal
import com.dorvotia.common.feature_picks_preferences.model.containsDisableGroupPlayIntention
import com.dorvotia.common.feature_picks_preferences.model.containsGroupPlayIntentionChanged
import com.dorvotia.common.feature_picks_preferences.model.needToRefreshHotPicks
import com.dorvotia.common.feature_picks_preferences.model.needToRefreshPicks
import com.dorvotia.common.feature_picks_preferences.model.needToReloadVisitors
import com.dorvotia.common.feature_picks_preferences.model.needToUpdatePicksFilterVisibility
import com.dorvotia.common.feature_picks_preferences.model.needToUpdateProfileCard
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.model.fallbackToDefaultPicksFilter
import com.dorvotia.common.model.wasViewingTheFilter
import com.dorvotia.common.preferences.AppPref

fun MainTabActivity?.showPicksPreferencesModal(
    source: PicksPreferencesSource,
    fromPicksLocationSettings: Boolean,
    pref: AppPref,
    picksManager: DpsManager,
    visitorsManager: VisitorsDataManager,
    refreshHotPicksCallback: () -> Unit
) {
    // With a null receiver the modal is never shown, so none of the refresh steps run.
    if (this == null) return

    PicksPreferencesModal.show(
        activity = this,
        source = source,
        fromPicksLocationSettings = fromPicksLocationSettings,
    ) { response ->
        val needFilterVisibilityUpdate = response.needToUpdatePicksFilterVisibility()
        // Group play was disabled while the group play filter was shown, so the default filter takes over
        val fallbackToDefaultFilter = needFilterVisibilityUpdate && response.containsDisableGroupPlayIntention()
            && pref.wasViewingTheFilter("3some")
        // The fallback is written to preferences before the filter view update and the picks
        // reload, so both of those steps see the reset filter.
        if (fallbackToDefaultFilter) {
            pref.fallbackToDefaultPicksFilter()
        }

        if (needFilterVisibilityUpdate) {
            (supportFragmentManager.fragments.firstOrNull { it is PicksFragment } as? PicksFragment)?.updatePicksFilter()
        }

        // A fallback forces a reload even when needToRefreshPicks(pref) returns false.
        val needDailyPicksRefresh = fallbackToDefaultFilter || response.needToRefreshPicks(pref)

        // The profile-only update in the else branch runs only when no reload happens, the group
        // play intention changed, and the profile card variant is enabled.
        if (needDailyPicksRefresh) {
            // The force flag is set on the manager even when no PicksFragment is attached.
            picksManager.setForceUpdateDps()
            (supportFragmentManager.fragments.firstOrNull { it is PicksFragment } as? PicksFragment)?.getDailyPicks()
        } else if (response.containsGroupPlayIntentionChanged() && FlagrConfig.isProfileCardVariantVersion()) {
            (supportFragmentManager.fragments.firstOrNull { it is PicksFragment } as? PicksFragment)?.updateProfileAfterAccountGroupPlayStatusChanged()
        }

        // Hot picks are refreshed through the caller's callback, independently of the branches
        // above.
        if (response.needToRefreshHotPicks()) {
            refreshHotPicksCallback()
        }

        if (response.needToReloadVisitors()) {
            visitorsManager.preloadVisitors()
        }

        // Both the account profile dialog and the Me fragment are refreshed when present, and
        // either one may be missing.
        if (response.needToUpdateProfileCard()) {
            (supportFragmentManager.fragments.firstOrNull { it is AccountProfileDialogFragment } as? AccountProfileDialogFragment)?.updateProfileView()
            (supportFragmentManager.fragments.firstOrNull { it is MeFragment } as? MeFragment)?.updateProfileView()
        }
    }
}
