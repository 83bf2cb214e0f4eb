/*
 * Runs Google sign-in through Android Credential Manager and returns the Google ID token wrapped
 * in an ExternalPlatformLoginResult. performGoogleSignIn makes up to two attempts. Each attempt
 * builds a request, shows the account picker through getCredential on the activity, and maps the
 * outcome to Succeed, Canceled or Failed, reporting failures to analytics, so no exception escapes
 * an attempt.
 */
package com.dorvotia.common.feature_login.helper

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import com.dorvotia.common.R
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.log.LogUtil
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import org.json.JSONObject

suspend fun AppCompatActivity.performGoogleSignIn(logTag: String): ExternalPlatformLoginResult {
    // Try an authorized filter, so that if an account has been authorized,
    // it will be automatically selected as a google account.
    var result =
        startGoogleSignInRequest(logTag = logTag, filterByAuthorizedAccounts = true)
    // Only a Failed first attempt triggers the unfiltered retry; a Canceled result is returned as
    // is, so a user who dismisses the picker is not prompted a second time.
    if (result is ExternalPlatformLoginResult.Failed) {
        // When there is no authorized Google Account, a BottomSheet will be displayed for user to choose one.
        result = startGoogleSignInRequest(logTag = logTag, filterByAuthorizedAccounts = false)
    }
    return result
}

private suspend fun AppCompatActivity.startGoogleSignInRequest(
    logTag: String,
    filterByAuthorizedAccounts: Boolean
): ExternalPlatformLoginResult {
    try {
        val context = this
        val request = createGoogleSignInRequest(
            logTag = logTag,
            context = context,
            filterByAuthorizedAccounts = filterByAuthorizedAccounts
        )
        // Obtain credential which the user chose from the BottomSheet
        val credentialManager =
            CredentialManager.create(this)
        val result = credentialManager.getCredential(
            context = context,
            request = request
        )

        val credential = result.credential
        LogUtil.d(logTag, "Validate credential of the selected account")
        // Get idToken from credential
        if (credential is CustomCredential && credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            LogUtil.d(logTag, "Getting Google idToken from the credential")
            val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
            LogUtil.d(logTag, "Google idToken obtained")

            return ExternalPlatformLoginResult.Succeed(externalPlatformToken = idToken)
        } else {
            AnalyticsManager.sendAnalyticsEvent(
                "google_sign_in_failed_with_credential_type_is_wrong",
                JSONObject().apply { put("credential_type", credential.type) }
            )
            // This throw is caught by the catch below, so a wrong credential type sends two
            // analytics events, this one and google_sign_in_failed_with_exception with error_type
            // Exception, and ends as Failed.
            throw Exception("Unexpected type of credential")
        }
    } catch (e: Exception) {
        // A user dismissal is kept apart from errors: it returns Canceled, is logged at debug
        // level and sends no analytics event.
        if (e is GetCredentialCancellationException) {
            LogUtil.d(logTag, "Google sign-in is cancelled by the user")

            return ExternalPlatformLoginResult.Canceled
        } else {
            LogUtil.w(logTag, "Sign-in with Google failed", e)

            AnalyticsManager.sendAnalyticsEvent(
                "google_sign_in_failed_with_exception",
                JSONObject().apply {
                    // simpleName is null for anonymous exception classes and message may be null;
                    // org.json drops a key whose value is null instead of storing it.
                    put("error_type", e::class.simpleName)
                    put("error_message", e.message)
                }
            )
            return ExternalPlatformLoginResult.Failed(exception = e)
        }
    }
}

private fun createGoogleSignInRequest(
    logTag: String,
    context: Context,
    filterByAuthorizedAccounts: Boolean
): GetCredentialRequest {
    LogUtil.d(logTag, "Prompt Google account selection sheet")
    val googleIdOption = GetGoogleIdOption.Builder()
        .setServerClientId(context.getString(R.string.default_web_client_id))
        .setAutoSelectEnabled(true)
        .setFilterByAuthorizedAccounts(filterByAuthorizedAccounts)
        .build()
    return androidx.credentials.GetCredentialRequest.Builder()
        .addCredentialOption(googleIdOption)
        .build()
}
