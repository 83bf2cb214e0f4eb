/*
 * Wraps Facebook's callback-based login in a suspending call that resumes with an
 * ExternalPlatformLoginResult. performFacebookLogin records a benchmark start time and starts
 * login asking for email and photo permissions. It then registers a callback on the login manager
 * whose success, cancel and error branches resume the coroutine with Succeed, Canceled or Failed.
 * On success the access token string is extracted and an end benchmark time is recorded. The two
 * helpers at the end read the SDK's current access token and treat it as usable only when it is
 * present and not expired.
 */
package com.dorvotia.common.feature_login.helper

import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.utils.AppOpenBenchmark
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun AppCompatActivity.performFacebookLogin(
    logTag: String,
    facebookLoginManager: LoginManager,
    facebookCallbackManager: CallbackManager,
) = suspendCancellableCoroutine<ExternalPlatformLoginResult> { continuation ->

    AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.GET_FB_ACCESS_TOKEN_START)
    facebookLoginManager.logInWithReadPermissions(
        this, facebookCallbackManager, listOf(
            "email",
            "user_photos",
        )
    )
    facebookLoginManager.registerCallback(facebookCallbackManager,
        object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                val accessToken = result.accessToken.token

                LogUtil.d(
                    logTag, "Login with Facebook succeed"
                )
                AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.GET_FB_ACCESS_TOKEN_END)

                continuation.resume(
                    ExternalPlatformLoginResult.Succeed(accessToken)
                )
            }

            override fun onCancel() {
                LogUtil.d(
                    logTag, "Facebook login is cancelled by the user"
                )
                continuation.resume(ExternalPlatformLoginResult.Canceled)
            }

            override fun onError(error: FacebookException) {
                LogUtil.w(logTag, "Login with Facebook failed", error)
                continuation.resume(ExternalPlatformLoginResult.Failed(error))
            }
        })

}

fun getFacebookAccessToken() = AccessToken.getCurrentAccessToken()

/**
 * A null receiver yields false, so callers can chain this directly on the result of
 * getFacebookAccessToken().
 */
fun AccessToken?.isValid(): Boolean {
    return this != null && !isExpired
}
