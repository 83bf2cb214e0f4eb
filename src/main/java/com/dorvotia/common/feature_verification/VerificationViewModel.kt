/*
 * Holds the state of one verification flow, chooses branding from its entry source, hands the
 * captured bitmap to WebAppRepository for the liveness request, and writes the returned verified
 * flag into AccountManager. initial must run before useNewBranding or any read of eventSource,
 * since the lateinit field otherwise throws.
 */
package com.dorvotia.common.feature_verification

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.model.LivenessVerificationRs
import com.dorvotia.common.screens.Screen

import javax.inject.Inject

internal class VerificationViewModel @Inject constructor(
    private val webappRepo: WebAppRepository,
): ViewModel() {

    lateinit var eventSource: VerificationEvent.Source

    var thumbnail: Bitmap? = null

    fun initial(eventSource: VerificationEvent.Source) {
        this.eventSource = eventSource
    }

    fun useNewBranding(): Boolean {
        // The when has no else, so a new Source constant fails to compile until it is mapped here;
        // onboarding always uses the new branding.
        return when (eventSource) {
            VerificationEvent.Source.PROFILE_COMPLETION, VerificationEvent.Source.EDIT_PROFILE -> FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)
            VerificationEvent.Source.ONBOARDING -> true
            VerificationEvent.Source.FORCE_ON_EXISTING_ACCOUNT_LOGIN, VerificationEvent.Source.FORCE_ON_COLD_LAUNCH_LOGGED_IN -> FlagrConfig.shouldReskin(Screen.DPS)
        }
    }

    fun updateAccountVerificationStatus(apiRs: LivenessVerificationRs) {
        AccountManager.updateVerifyStatusFromApiRs(apiRs.verified)
    }

    fun requestLivenessVerification(bitmap: Bitmap): LiveData<IoStatus<LivenessVerificationRs>> {
        return webappRepo.requestLivenessVerification(bitmap)
    }

}
