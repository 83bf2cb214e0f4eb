/*
 * Decides which overlay or step the main tab screen shows next, walking a fixed priority list from
 * the unskippable picks tutorial down to optional modals and ending at ALL_DONE. Each runCheck
 * call reads preferences, account state, remote flags and the picks and matches managers, records
 * the first matching Scene, hands it to the callback and logs it. To move through the sequence,
 * runCheck must be called again after the caller changes whatever made the previous scene match,
 * such as marking a tutorial read. Only the paywall flag is set here; the out of picks flag is
 * left to the caller.
 */
package com.dorvotia.common.utils

import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.DpsManager
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.preferences.AppPref

/**
 * The order of whether to show a many overlay like view(s) starting with picks tutorial when user can't skip at all, to other
 * view(s) that user can skip
 *
 * This class is to help organize that but can easily switch order
 */
class MainScreenLaunchHelper(
    private val pref: AppPref,
    private val newAccount: Boolean,
    private val existingAccountLogin: Boolean,
    private val picksManager: DpsManager,
    private val matchesDataManager: MatchesDataManager,
    private var callback: (Scene) -> Unit
) {

    companion object {
        const val TAG = "MainScreenLaunchHelper"
    }

    // the out of picks modal is shown just once
    var didOutOfPicksModalShown = false

    /**
     * Set when runCheck picks the paywall scene, so the paywall is offered at most once until
     * destroy clears it.
     */
    private var didAppLaunchPaywallShown: Boolean = false

    /**
     * Null only before the first runCheck, which is how runCheck knows to force the daily picks
     * tab.
     */
    var currentScene: Scene? = null
        private set

    /**
     * Only clears the paywall flag; currentScene and didOutOfPicksModalShown keep their values.
     */
    fun destroy() {
        didAppLaunchPaywallShown = false
    }

    /**
     * Declared in the same order runCheck tests them, with ALL_DONE as the fallback.
     */
    enum class Scene {
        PICKS_TUTORIAL,
        FORCE_VERIFICATION_EXISTING_ACCOUNT_LOGIN,
        FORCE_VERIFICATION_COLD_LAUNCH,
        APP_LAUNCH_PAYWALL_NEW_SESSION_PAYWALL_FOR_MALE,
        APP_LAUNCH_PAYWALL_EXISTING_SESSION_PAYWALL_FOR_MALE,
        PICKS_FILTER_TUTORIAL,
        OUT_OF_PICKS_MODAL,
        FLIRT_REQUEST,
        ALL_DONE
    }

    /**
     * The when picks the first true condition. Example: picks tutorial already read, an existing
     * account just logged in, needs verification and the flag is on, so
     * FORCE_VERIFICATION_EXISTING_ACCOUNT_LOGIN is chosen and the paywall is not even tested.
     */
    fun runCheck(activity: MainTabActivity) {
        if (currentScene == null) {
            // initial scene. Make sure we switch to DAILY_PICKS
            activity.switchTab(MainScreenId.DAILY_PICKS)
        }

        val scene = when {
            !hasPicksTutorialRead -> {
                Scene.PICKS_TUTORIAL
            }

            shouldShowForceVerificationForExistingAccountLogin -> {
                Scene.FORCE_VERIFICATION_EXISTING_ACCOUNT_LOGIN
            }

            shouldShowForceVerificationForColdLaunch -> {
                Scene.FORCE_VERIFICATION_COLD_LAUNCH
            }

            // The flag is set when this scene is chosen, not when it is shown, so the next
            // runCheck falls through to the later checks.
            shouldShowAppLaunchPaywallForFreeMaleAccount -> {
                didAppLaunchPaywallShown = true
                if (newAccount)
                    Scene.APP_LAUNCH_PAYWALL_NEW_SESSION_PAYWALL_FOR_MALE
                else
                    Scene.APP_LAUNCH_PAYWALL_EXISTING_SESSION_PAYWALL_FOR_MALE
            }

            shouldShowPicksFilterTutorial -> {
                Scene.PICKS_FILTER_TUTORIAL
            }

            shouldShowOutOfPicksModal -> {
                Scene.OUT_OF_PICKS_MODAL
            }

            shouldShowFlirtRequestModal -> {
                Scene.FLIRT_REQUEST
            }

            else -> Scene.ALL_DONE
        }

        // Stored before the callback runs, so a callback that reads currentScene sees the new
        // scene.
        currentScene = scene
        callback(scene)
        LogUtil.d(TAG, scene.toString())
    }

    /*
     Get states from prefs etc
     */

    private val hasPicksTutorialRead: Boolean get() = pref.hasPicksTutorialRead()

    /**
     * Mutually exclusive with the cold launch check because the two test existingAccountLogin in
     * opposite ways.
     */
    private val shouldShowForceVerificationForExistingAccountLogin: Boolean
        get() = !newAccount &&
                existingAccountLogin &&
                @Suppress("SimplifyBooleanWithConstants")
                AccountManager.needToVerify() == true &&
                @Suppress("KotlinConstantConditions")
                FlagrConfig.shouldForceVerificationOnExistingAccount() == true

    private val shouldShowForceVerificationForColdLaunch: Boolean
        get() = !newAccount &&
                !existingAccountLogin &&
                AccountManager.needToVerify() &&
                @Suppress("KotlinConstantConditions")
                FlagrConfig.shouldForceVerificationOnExistingSession() == true

    /**
     * Does not look at newAccount; a non-VIP, non-female account gets this scene once per helper
     * lifetime.
     */
    private val shouldShowAppLaunchPaywallForFreeMaleAccount: Boolean
        get() = !VirtualGoodsHelper.isVip() &&
                !AccountManager.isFemale &&
                !didAppLaunchPaywallShown

    private val shouldShowPicksFilterTutorial: Boolean get() = !pref.hasFilterTutorialRead()

    /**
     * Nothing here sets didOutOfPicksModalShown, so unless the caller sets it, later runCheck
     * calls keep returning OUT_OF_PICKS_MODAL while the manager still reports out of picks.
     */
    private val shouldShowOutOfPicksModal: Boolean
        get() = picksManager.outOfPicksWithSkippedProfiles && !didOutOfPicksModalShown

    /**
     * The shown flag lives in the matches manager, so repeating this scene depends on that manager
     * updating it.
     */
    private val shouldShowFlirtRequestModal: Boolean
        get() = matchesDataManager.hasNewFlirtRequests() &&
                !matchesDataManager.hasNewFlirtRequestModalShownFromColdLaunch
}
