/*
 * Starts Firebase phone-number verification from an Activity. It builds PhoneAuthOptions from the
 * E.164 number, the caller's state callbacks and an optional resend token, then hands them to
 * PhoneAuthProvider.verifyPhoneNumber. Results arrive later through phoneAuthCallbacks. Any
 * exception thrown while building or starting the request is logged and its message is passed to
 * exceptionCallback instead.
 */
package com.dorvotia.common.feature_phone_number_verification.helper

import android.app.Activity
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.utils.FlavorUtil
import com.google.firebase.Firebase
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.auth
import java.util.concurrent.TimeUnit

fun Activity.requestOtpFromFirebase(
    e164FormatPhoneNumber: String,
    otpResendToken: PhoneAuthProvider.ForceResendingToken?,
    exceptionCallback: (String?) -> Unit,
    phoneAuthCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks
) {
    try {
        // Staging builds skip app verification
        if (FlavorUtil.isStaging()) {
            // The flag is set on the shared Firebase.auth settings, not on these options, so it
            // affects that auth instance beyond this one request.
            Firebase.auth.firebaseAuthSettings.setAppVerificationDisabledForTesting(true)
        }
        // The 10-second timeout bounds how long Firebase waits for SMS auto-retrieval before
        // reporting a timeout through the callbacks.
        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
            .setPhoneNumber(e164FormatPhoneNumber)       // Phone number to verify
            .setTimeout(10L, TimeUnit.SECONDS)
            .setActivity(this)                 // Activity (for callback binding)
            .setCallbacks(phoneAuthCallbacks)          // OnVerificationStateChangedCallbacks
            .run {
                // With no token a normal OTP request is made; a token from an earlier onCodeSent
                // makes Firebase resend the code for the same number.
                if (otpResendToken != null) {
                    setForceResendingToken(otpResendToken) // ForceResendingToken from callbacks
                } else {
                    this
                }
            }
            .build()

        PhoneAuthProvider.verifyPhoneNumber(options)
    } catch (e: Exception) {
        LogUtil.w("PhoneLoginFragment", "Firebase phone number verification failed", e)
        exceptionCallback.invoke(e.localizedMessage)
        return
    }
}
