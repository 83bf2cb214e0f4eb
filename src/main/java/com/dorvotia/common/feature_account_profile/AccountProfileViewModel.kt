/*
 * Backs the account profile screen with small actions. Most of the state it reads lives outside
 * it, in AppPref, AccountManager, MissionManager, FlagrConfig and the build flavor. Only the
 * mission fetch runs in viewModelScope. Editing is a round trip: the caller launches the intent
 * from createEditProfileIntent, then passes the ActivityResult to parseEditProfileIntentResult,
 * which may show a rating prompt. The remaining methods read or set profile-strength flags,
 * navigate to picks preferences, or build paywall text.
 */
package com.dorvotia.common.feature_account_profile

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_edit_profile.EditProfileActivity
import com.dorvotia.common.feature_edit_profile.analytics.EditProfileAnalytics
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.feature_paywall.model.pricing.getPreselectedPricingHighlightText
import com.dorvotia.common.feature_picks_preferences.util.PicksPreferencesSource
import com.dorvotia.common.feature_rating.RatingPromptDataSource
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.managers.MissionManager
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.FlavorUtil

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

class AccountProfileViewModel @Inject constructor(
    @ApplicationContext
    private val appContext: Context,
    private val webAppRepo: WebAppRepository,
    private val pref: AppPref,
    private val ratingPromptDataSource: RatingPromptDataSource,
) : ViewModel() {

    fun checkMission() {
        // The fetch runs only while MissionManager reports nothing loaded, and its return value is
        // not used here. Because it is launched in viewModelScope, it is cancelled when the model
        // is cleared.
        if (!MissionManager.hasMissionLoaded()) {
            viewModelScope.launch {
                webAppRepo.getMissionList()
            }
        }
    }

    fun shouldShowDebugToolButton(): Boolean {
        // True on the staging flavor, or for admin accounts in any flavor.
        return FlavorUtil.isStaging() || AccountManager.isAdmin()
    }

    fun createEditProfileIntent(
        context: Context,
        source: EditProfileAnalytics.Source,
        highlightSection: EditProfileActivity.Section,
    ): Intent = EditProfileActivity.createIntent(context, source, highlightSection)

    fun parseEditProfileIntentResult(
        activity: Activity?,
        result: ActivityResult,
    ) {
        // A missing result intent or a missing extra both count as false, because of the safe call
        // followed by the == true check.
        val hasUploadedPhotoSucceed =
            result.data?.getBooleanExtra("RESULT_KEY_UPLOAD_PHOTO_SUCCEED", false) == true
        val hasEditBioSucceed =
            result.data?.getBooleanExtra("RESULT_KEY_EDIT_BIO_SUCCEED", false) == true

        // The rating prompt is considered only after a successful photo upload or bio edit.
        if (!hasUploadedPhotoSucceed && !hasEditBioSucceed) {
            return
        }
        // When both flags are true, the photo wins: photo=true and bio=true gives EDIT_PHOTO, and
        // only photo=false with bio=true gives EDIT_BIO.
        showRatingPrompt(
            activity,
            if (hasUploadedPhotoSucceed) RatingTriggerLocation.EDIT_PHOTO else RatingTriggerLocation.EDIT_BIO,
        )
    }

    private fun showRatingPrompt(
        activity: Activity?,
        ratingTriggerLocation: RatingTriggerLocation,
    ) {
        // Does nothing when there is no activity.
        activity?.showRatingPrompt(ratingPromptDataSource, ratingTriggerLocation)
    }

    fun hasProfileStrengthIntroductionShown(): Boolean {
        return pref.hasProfileStrengthIntroductionRead()
    }

    /**
     * Pairs with hasProfileStrengthIntroductionShown, and both go through the same AppPref flag.
     */
    fun setProfileStrengthIntroductionShown() {
        pref.setProfileStrengthIntroductionRead()
    }

    fun hasProfileStrengthFinished(): Boolean {
        return AccountManager.finishedProgress()
    }

    fun navigateToPicksPreferences(activity: Activity?) {
        // The page-view analytics event is sent even when the activity is not a MainTabActivity,
        // in which case no modal opens.
        AccountProfileAnalytics.sendPv(AccountProfileAnalytics.Action.FILTER)
        (activity as? MainTabActivity)?.showPicksPreferencesModal(
            PicksPreferencesSource.ACCOUNT_PROFILE,
        )
    }

    fun getRegularPaywallHighlightText(): String {
        // Concatenates the app name, " VIP " and the preselected pricing highlight for the
        // profile-settings paywall. For example, a name of A and a highlight of B give "A VIP B".
        return appContext.getString(R.string.app_name) +
            " VIP " + getPreselectedPricingHighlightText(FlagrConfig.getPaywall(SubscribeVipFrom.PROFILE_SETTINGS))
    }
}
