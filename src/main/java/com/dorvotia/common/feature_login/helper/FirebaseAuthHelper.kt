/*
 * Turns sign-in inputs into a Firebase ID token: a credential built from a Google ID token or a
 * phone verification ID and code is signed into Firebase Auth, and the signed-in user is then
 * asked for a fresh ID token. The re-authentication path skips sign-in and uses the current user.
 * Each suspend function logs and returns null on an exception, so callers only check for null.
 */
package com.dorvotia.common.feature_login.helper

import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.utils.AppOpenBenchmark
import com.google.firebase.Firebase
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.auth
import kotlinx.coroutines.tasks.await

fun String.createFirebaseGoogleAuthCredential(): AuthCredential {
    // The second argument is the access token; null leaves the credential resting on the ID token
    // in the receiver alone.
    return GoogleAuthProvider.getCredential(this, null)
}

fun String.createFirebasePhoneAuthCredential(otp: String): AuthCredential {
    // The receiver is the verification ID from phone verification, and otp is the code the user
    // entered.
    return PhoneAuthProvider.getCredential(this, otp)
}

suspend fun AuthCredential.exchangeFirebaseIdTokenByFirebaseAuthCredential(logTag: String): String? {
    return try {
        // The matching end mark is set inside getFirebaseIdToken, and only when a token is
        // obtained.
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.EXCHANGE_FIREBASE_ID_TOKEN_START)
        LogUtil.d(logTag, "Getting Firebase user by the AuthCredential")
        val result = Firebase.auth.signInWithCredential(this).await()
        val user = result.user ?: throw Exception("Firebase user is null")
        user.getFirebaseIdToken(logTag)
    } catch (e: Exception) {
        LogUtil.w(logTag, "Exchange of Firebase idToken by Google idToken failed", e)
        null
    }
}

suspend fun reAuthenticateFirebaseIdToken(logTag: String): String? {
    return try {
        LogUtil.d(logTag, "Getting Firebase currentUser from Firebase Auth")
        val user = Firebase.auth.currentUser ?: throw Exception("Firebase currentUser is null")
        user.getFirebaseIdToken(logTag)
    } catch (e: Exception) {
        LogUtil.w(logTag, "Get Firebase idToken failed", e)
        null
    }
}

suspend fun FirebaseUser.getFirebaseIdToken(logTag: String): String? {
    return try {
        LogUtil.d(logTag, "Getting idToken from FirebaseUser")
        // Passing true forces a refresh from the server rather than returning a cached token.
        val idToken = getIdToken(true).await().token ?: throw Exception("Firebase idToken is null")
        LogUtil.d(logTag, "Firebase idToken obtained")

        // Also reached from reAuthenticateFirebaseIdToken, which sets no start mark, so an end
        // mark can appear without a start.
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.EXCHANGE_FIREBASE_ID_TOKEN_END)
        idToken
    } catch (e: Exception) {
        LogUtil.w(logTag, "Get Firebase idToken failed", e)
        null
    }
}
