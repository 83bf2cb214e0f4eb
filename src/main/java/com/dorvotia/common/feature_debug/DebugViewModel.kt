/*
 * Gives the debug screen a set of one-line actions, most of which forward to WebAppRepository and
 * return its LiveData of IoStatus unchanged. Send requests are tagged with Screen.DEBUG. The view
 * model adds no caching or state of its own, so each call starts a new repository request. The
 * preferences, visitor data manager and survey helper are public so the screen can use them
 * directly.
 */
package com.dorvotia.common.feature_debug

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper
import com.dorvotia.common.feature_debug.info.DebugInfoVhModel
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.RatingPreferences
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.copyToClipboard

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class DebugViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    private val webAppRepo: WebAppRepository,
    val visitorsDataManager: VisitorsDataManager,
    val pref: AppPref,
    val ratingPrf: RatingPreferences,
    val coreExpSurveyHelper: CoreExpSurveyHelper,
) : ViewModel() {

    fun copyAInfoToClipboard(model: DebugInfoVhModel) {
        // Puts the model's info text on the clipboard under a fixed label.
        appContext.copyToClipboard("Debug information", model.info)
    }

    /**
     * Maps to sendADebugDown, and requestSendHang below maps to sendADebugDate, so the method
     * names differ from the repository calls they make.
     */
    fun requestSendBang(profileInternalId: String): LiveData<IoStatus<Unit>> =
        webAppRepo.sendADebugDown(Screen.DEBUG, profileInternalId)

    fun requestSendHang(profileInternalId: String): LiveData<IoStatus<Unit>> =
        webAppRepo.sendADebugDate(Screen.DEBUG, profileInternalId)

    /**
     * Passes null for the two middle arguments and the literal "debug" as the last one.
     */
    fun requestSendFlirt(profileInternalId: String): LiveData<IoStatus<Unit>> =
        webAppRepo.sendADebugFlirt(Screen.DEBUG, profileInternalId, null, null, "debug")

    fun requestGetProfile(internalId: String): LiveData<IoStatus<Profile>> =
        webAppRepo.getProfileByInternalId(internalId)

    /**
     * Returns the repository's LiveData directly, so observers see its status updates as they
     * come.
     */
    fun requestResetMatches(): LiveData<IoStatus<Boolean>> =
        webAppRepo.resetMatches()

    fun addRandomVisitors(): LiveData<IoStatus<Boolean>> =
        webAppRepo.addRandomVisitors()
}
