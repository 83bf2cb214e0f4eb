/*
 * Wraps the Google Identity phone number hint flow in two steps. First, build an
 * IntentSenderRequest that shows the system number picker. Then read the chosen number back from
 * the result Intent. Both steps use the Activity's sign-in client, log failures under the caller's
 * tag and return null instead of throwing.
 */
package com.dorvotia.common.feature_phone_number_verification.helper

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import androidx.activity.result.IntentSenderRequest
import com.dorvotia.common.log.LogUtil
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import kotlinx.coroutines.tasks.await

suspend fun Activity.createPhoneNumberSelectionIntentSenderRequest(logTag: String) : IntentSenderRequest? {
    return try {
        val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()
        // await suspends until the hint task completes; a failed task throws here and is caught
        // below.
        val result: PendingIntent = Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)
            .await()
        IntentSenderRequest
            .Builder(result)
            .build()
    } catch (e: Exception) {
        LogUtil.w(logTag, "Create phone number selection intent sender request failed", e)
        null
    }
}

fun Activity.getSelectedPhoneNumberFromIntent(logTag: String, intent: Intent) : String? {
    return try {
        Identity.getSignInClient(this).getPhoneNumberFromIntent(intent)
    } catch (e: Exception) {
        LogUtil.w(logTag, "Create phone number selection intent sender request failed", e)
        null
    }
}
