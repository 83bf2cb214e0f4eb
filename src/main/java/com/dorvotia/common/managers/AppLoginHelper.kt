/*
 * Signs a user in through a Firebase phone credential, Google, Facebook or cached instant-login
 * data, and checks the saved session when the app opens. Each path gets a platform token, trades
 * it with the backend for a JWT, and stores the JWT, auth type and fbId in AppPref. Only then does
 * it ask the backend whether the account exists. Expired saved JWTs are renewed by
 * re-authenticating with the platform that matches the stored auth type. Logout reads that same
 * stored auth type to pick which platform session to end, so it has to read it before clearing
 * AppPref.
 */
package com.dorvotia.common.managers

import androidx.appcompat.app.AppCompatActivity

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_login.helper.AuthType
import com.dorvotia.common.feature_login.helper.ExternalPlatformLoginResult
import com.dorvotia.common.feature_login.helper.createFirebaseGoogleAuthCredential
import com.dorvotia.common.feature_login.helper.exchangeFirebaseIdTokenByFirebaseAuthCredential
import com.dorvotia.common.feature_login.helper.getFacebookAccessToken
import com.dorvotia.common.feature_login.helper.isValid
import com.dorvotia.common.feature_login.helper.performFacebookLogin
import com.dorvotia.common.feature_login.helper.performGoogleSignIn
import com.dorvotia.common.feature_login.helper.reAuthenticateFirebaseIdToken
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownHelper
import com.dorvotia.common.feature_paywall.discount_local_pn_scheduler.DiscountOfferLocalPnScheduler
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.fetchIdFromJWTToken
import com.dorvotia.common.model.getJwtExpiredDateString
import com.dorvotia.common.model.getJwtIssuedDateString
import com.dorvotia.common.model.isJwtExpired
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.preferences.InstantLoginPreferences
import com.dorvotia.common.third_party_service.ZendeskHelper
import com.dorvotia.common.utils.AppOpenBenchmark
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.firebase.Firebase
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.auth

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import retrofit2.HttpException

/**
 * Injected as a singleton, so one facebookCallbackManager and one set of repositories serve every
 * login attempt in the process.
 */
@Singleton
class AppLoginHelper @Inject constructor(
    private val webAppRepo: WebAppRepository,
    private val bwfNextRepo: BwfNextRepository,
    private val bwfNewRepo: BwfNewRepository,
    private val dbHelper: AppDbHelper,
    private val dpsManager: DpsManager,
    private val visitorsDataManager: VisitorsDataManager,
    private val freshFacesDataSource: FreshFacesDataSource,
    private val matchesDataManager: MatchesDataManager,
    private val pref: AppPref,
    private val instantLoginPref: InstantLoginPreferences,
    private val discountPaywallCountdownHelper: DiscountPaywallCountdownHelper,
    private val zendeskHelper: ZendeskHelper
) {
    companion object {
        const val TAG = "AppLoginHelper"
    }

    /**
     * Every public login method ends in exactly one of these values; ACCOUNT_EXIST and
     * ACCOUNT_NOT_EXIST come only from checkIfAccountExist, once a JWT is in pref.
     */
    enum class LoginResult {
        // Null Firebase ID token
        NULL_FIREBASE_ID_TOKEN,

        // User cancel login process
        USER_CANCELED_LOGIN,

        // Google sign in failed
        GOOGLE_SIGN_IN_FAILED,

        // Just login Facebook and get Facebook access token
        FACEBOOK_LOGIN_SUCCEED,

        // Facebook login failed
        FACEBOOK_LOGIN_FAILED,
        
        // Phone auth credential is null
        PHONE_AUTH_CREDENTIAL_IS_NULL,

        // API failed
        API_FAILED_EXCHANGE_JWT_TOKEN,
        /**
         * Returned when the existence check throws anything other than an HTTP 404.
         */
        API_FAILED_ACCOUNT_EXISTENCE,

        // Stored auth type or JWT token is missing or unusable
        CACHED_DATA_ISSUE,

        // Re-authenticate with external platform failed
        RE_AUTHENTICATE_FAILED,

        // Account exist
        ACCOUNT_EXIST,
        ACCOUNT_NOT_EXIST
    }

    /**
     * Created once and passed to performFacebookLogin on every Facebook attempt.
     */
    private val facebookCallbackManager: CallbackManager = CallbackManager.Factory.create()

    /**
     * A null credential short-circuits to NULL_FIREBASE_ID_TOKEN before any network call.
     */
    suspend fun loginWithFirebasePhoneNumber(authCredential: AuthCredential?): LoginResult {
        LogUtil.d(TAG, "------------------------------")
        LogUtil.d(TAG, "Begin Firebase phone number login")

        val authType = AuthType.FIREBASE_PHONE.authType

        val firebaseIdToken: String? =
            authCredential?.exchangeFirebaseIdTokenByFirebaseAuthCredential(TAG)
        if (firebaseIdToken == null) return LoginResult.NULL_FIREBASE_ID_TOKEN

        // The returned JWT is only tested for null; the exchange has already written it to pref,
        // and the existence check runs after that.
        exchangeJwtTokenByExternalPlatformToken(authType, firebaseIdToken) ?: return LoginResult.API_FAILED_EXCHANGE_JWT_TOKEN

        return checkIfAccountExist()
    }

    /**
     * signInSucceedCallback fires as soon as account selection succeeds, before the Firebase and
     * backend exchanges, so the caller can react while those calls still run.
     */
    suspend fun signInWithGoogle(activity: AppCompatActivity, signInSucceedCallback: () -> Unit): LoginResult {
        LogUtil.d(TAG, "------------------------------")
        LogUtil.d(TAG, "Begin Google account selection")

        val authType = AuthType.FIREBASE_EMAIL.authType

        var googleFirebaseIdToken: String? = null

        val googleLoginResult = activity.performGoogleSignIn(TAG)
        when (googleLoginResult) {
            is ExternalPlatformLoginResult.Succeed -> {
                signInSucceedCallback.invoke()

                val authCredential = googleLoginResult.externalPlatformToken.createFirebaseGoogleAuthCredential()
                googleFirebaseIdToken = authCredential.exchangeFirebaseIdTokenByFirebaseAuthCredential(TAG)
            }

            is ExternalPlatformLoginResult.Canceled -> return LoginResult.USER_CANCELED_LOGIN
            is ExternalPlatformLoginResult.Failed -> return LoginResult.GOOGLE_SIGN_IN_FAILED
        }

        // Account selection succeeded, but Firebase returned no ID token for the Google
        // credential.
        if (googleFirebaseIdToken == null) return LoginResult.NULL_FIREBASE_ID_TOKEN

        exchangeJwtTokenByExternalPlatformToken(authType, googleFirebaseIdToken) ?: return LoginResult.API_FAILED_EXCHANGE_JWT_TOKEN

        return checkIfAccountExist()
    }

    suspend fun loginWithFacebook(
        activity: AppCompatActivity,
        signInSucceedCallback: () -> Unit,
        justLoginFacebook: Boolean
    ): LoginResult {
        LogUtil.d(TAG, "------------------------------")
        LogUtil.d(TAG, "Begin Facebook login")

        val authType = AuthType.FACEBOOK.authType

        // Only the Succeed branch below falls through, so after the when this always holds the
        // platform token.
        var facebookAuthToken: String? = null

        val loginManager = LoginManager.getInstance()

        val fbLoginResult = activity.performFacebookLogin(TAG, loginManager, facebookCallbackManager)
        when (fbLoginResult) {
            is ExternalPlatformLoginResult.Succeed -> {
                signInSucceedCallback.invoke()

                facebookAuthToken = fbLoginResult.externalPlatformToken
            }

            is ExternalPlatformLoginResult.Canceled -> return LoginResult.USER_CANCELED_LOGIN
            is ExternalPlatformLoginResult.Failed -> return LoginResult.FACEBOOK_LOGIN_FAILED
        }

        // Returns before any backend call, so pref keeps whatever auth type and JWT it already
        // had.
        if (justLoginFacebook) return LoginResult.FACEBOOK_LOGIN_SUCCEED

        exchangeJwtTokenByExternalPlatformToken(authType, facebookAuthToken) ?: return LoginResult.API_FAILED_EXCHANGE_JWT_TOKEN

        return checkIfAccountExist()
    }

    /**
     * True only when a non-empty instant-login auth type is stored and its JWT is not expired. The
     * fbId is not checked, so performInstantLogin can still return CACHED_DATA_ISSUE when no id
     * can be read from the token.
     */
    fun canUseInstantLogin(): Boolean {
        val instantLoginAuthType = instantLoginPref.getAuthType()
        if (instantLoginAuthType.isNullOrEmpty()) return false

        val instantLoginJwtToken = instantLoginPref.getJwtToken()
        return !instantLoginJwtToken.isJwtExpired()
    }

    suspend fun performInstantLogin(): LoginResult {
        LogUtil.d(TAG, "------------------------------")
        LogUtil.d(TAG, "Begin instant login")

        val instantLoginAuthType = instantLoginPref.getAuthType()
        val instantLoginJwtToken = instantLoginPref.getJwtToken()
        val instantLoginAccountFbId = instantLoginJwtToken?.fetchIdFromJWTToken()
        // Unlike canUseInstantLogin, only a null auth type is rejected here; an empty one passes
        // this check.
        if (instantLoginAuthType == null || instantLoginJwtToken.isJwtExpired() || instantLoginAccountFbId == null) {
            LogUtil.d(TAG, "Auth type or JWT token or fbId is null")

            return LoginResult.CACHED_DATA_ISSUE
        }

        // Copies the three values an exchange would write, without contacting the backend, so the
        // existence check and later validateSavedLoginInfo calls work from the instant-login
        // session.
        pref.setAuthType(instantLoginAuthType)
        pref.saveJwt(instantLoginJwtToken)
        pref.saveAccountFbId(instantLoginAccountFbId)

        return checkIfAccountExist()
    }

    /**
     * Returns the backend JWT, or null on any exception. Both outcomes send an analytics event
     * tagged with auth_type, while the EXCHANGE_JWT_TOKEN_END benchmark is recorded only on
     * success.
     */
    private suspend fun exchangeJwtTokenByExternalPlatformToken(
        authType: String,
        externalPlatformToken: String
    ): String? {
        val log = JSONObject()
        log.put("auth_type", authType)

        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.EXCHANGE_JWT_TOKEN_START)

        return try {
            LogUtil.d(TAG, "Start exchanging JWT token")

            val jwtToken = bwfNewRepo.exchangeJwtToken(authType, externalPlatformToken)

            LogUtil.d(TAG, "Exchange JWT token succeed")

            pref.setAuthType(authType)
            pref.saveJwt(jwtToken)
            // If no id can be read from the token, the fbId already in pref is left as it is.
            jwtToken.fetchIdFromJWTToken()?.let { pref.saveAccountFbId(it) }

            AnalyticsManager.sendAnalyticsEvent("request_jwt_from_backend_succeed", log)

            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.EXCHANGE_JWT_TOKEN_END)

            jwtToken
        } catch (e: Exception) {
            LogUtil.w(TAG, "Exchange JWT token failed", e)

            AnalyticsManager.sendAnalyticsEvent("request_jwt_from_backend_failed", log)

            null
        }
    }

    /**
     * A normal return means the account exists. An HTTP 404 means it does not; the account is
     * still identified and the before_onboarding Flagr is requested. Any other exception gives
     * API_FAILED_ACCOUNT_EXISTENCE, and CHECK_ACCOUNT_EXISTENCE_END is then never recorded.
     */
    private suspend fun checkIfAccountExist(): LoginResult {
        return try {
            LogUtil.d(TAG, "Start checking account existence")

            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHECK_ACCOUNT_EXISTENCE_START)
            bwfNextRepo.checkIfAccountExist()
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.CHECK_ACCOUNT_EXISTENCE_END)

            LogUtil.d(TAG, "Account exist")

            identifyAccount()

            LoginResult.ACCOUNT_EXIST
        } catch (e: Exception) {
            if (e is HttpException && e.code() == 404) {
                LogUtil.d(TAG, "Account not exist")

                identifyAccount()

                LogUtil.d(TAG, "Request before_onboarding Flagr")
                webAppRepo.requestBeforeOnboardingFlagr()

                LoginResult.ACCOUNT_NOT_EXIST
            } else {
                LogUtil.d(TAG, "Check account existence failed")

                LoginResult.API_FAILED_ACCOUNT_EXISTENCE
            }
        }
    }

    /**
     * Reads the id from AccountManager rather than pref; when it is null, analytics identification
     * is skipped.
     */
    private fun identifyAccount() {
        AccountManager.fbId?.let { accountFbId ->
            AnalyticsManager.identifyAccount(accountFbId)
        }
    }

    /**
     * Three outcomes: a missing auth type or JWT gives CACHED_DATA_ISSUE, an unexpired JWT goes
     * straight to the existence check, and an expired one triggers re-authentication. For example,
     * a stored FACEBOOK auth type with an expired JWT and a valid access token leads to a fresh
     * exchange and then ACCOUNT_EXIST or ACCOUNT_NOT_EXIST.
     */
    suspend fun validateSavedLoginInfo(): LoginResult {
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.VALIDATE_STORED_JWT_TOKEN_START)

        LogUtil.d(TAG, "------------------------------")
        LogUtil.d(TAG, "Checking auth type and JWT token")

        val authType = pref.getAuthType()
        val jwtToken = pref.getJwt()
        if (authType == null || jwtToken == null) {
            LogUtil.d(TAG, "No saved auth type and JWT token")

            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.VALIDATE_STORED_JWT_TOKEN_END)

            return LoginResult.CACHED_DATA_ISSUE
        }

        if (!jwtToken.isJwtExpired()) {
            LogUtil.d(TAG, "Auth type and JWT token are fine")

            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.VALIDATE_STORED_JWT_TOKEN_END)

            return checkIfAccountExist()
        }

        LogUtil.d(TAG, "JWT token expired")
        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.VALIDATE_STORED_JWT_TOKEN_END)

        AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.RE_AUTHENTICATE_START)

        LogUtil.d(TAG, "Begin Re-authentication process")
        LogUtil.d(TAG, "Auth type: $authType")

        // Each branch yields a fresh platform token for the stored auth type, or null; an
        // unrecognised auth type also yields null.
        val newToken = when (authType) {
            AuthType.FIREBASE_EMAIL.authType, AuthType.FIREBASE_PHONE.authType -> {
                reAuthenticateFirebaseIdToken(TAG)
            }

            AuthType.FACEBOOK.authType -> {
                // Get access token
                val fbAccessToken = getFacebookAccessToken()
                // The Facebook token is used only when isValid() returns true. A null token or a
                // false result sends facebook_access_token_issue, whose expired field is null when
                // no token exists, and then yields null.
                fbAccessToken?.isValid()
                    ?.takeIf { it }
                    ?.let {
                        fbAccessToken.token
                    } ?: run {
                    // Report the access token issue
                    AnalyticsManager.sendAnalyticsEvent(
                        "facebook_access_token_issue",
                        JSONObject().apply {
                            put("expired", fbAccessToken?.isExpired)
                        }
                    )

                    null
                }
            }

            else -> {
                // Something wrong with auth type stored
                null
            }
        }

        // The RE_AUTHENTICATE_END benchmark is skipped on this path; only the start mark was
        // recorded.
        if (newToken == null) {
            LogUtil.d(TAG, "Re-authentication failed from external platform")

            logJwtTokenExpiredAndReAuthenticateWithExternalPlatformFailed(jwtToken)

            return LoginResult.RE_AUTHENTICATE_FAILED
        } else {
            AppOpenBenchmark.setItemTime(AppOpenBenchmark.BenchmarkItemKey.RE_AUTHENTICATE_END)

            // The stored auth type is reused, so the renewed JWT is saved under the same login
            // method.
            exchangeJwtTokenByExternalPlatformToken(authType, newToken) ?: return LoginResult.API_FAILED_EXCHANGE_JWT_TOKEN

            return checkIfAccountExist()
        }
    }

    /**
     * Besides reporting the issue and expiry dates of the expired JWT, this clears
     * instantLoginPref, so a failed re-authentication also discards the instant-login data.
     */
    private fun logJwtTokenExpiredAndReAuthenticateWithExternalPlatformFailed(savedJwtToken: String) {
        instantLoginPref.clear()

        AnalyticsManager.sendAnalyticsEvent(
            "authentication_token_expired",
            JSONObject().apply {
                put("issued_at", savedJwtToken.getJwtIssuedDateString())
                put("expired_at", savedJwtToken.getJwtExpiredDateString())
            }
        )
    }

    /**
     * Clears in-memory and database account data first and ends the platform session next. AppPref
     * is wiped last, because the when below still needs the stored auth type. Instant-login data
     * survives a plain logout and is cleared only when the account is deleted.
     */
    suspend fun logout(isDeletingAccount: Boolean) {
        PaywallExpIdHelper.setPaywallExpId(null)

        AccountManager.clearCachedAccount()

        dbHelper.accountDao.deleteAccount()
        dbHelper.dpsDao.deleteAll()
        dpsManager.clearCache()
        visitorsDataManager.clearCaches()
        freshFacesDataSource.clearCaches(true)
        matchesDataManager.clearCaches()

        discountPaywallCountdownHelper.destroy()

        // Before the sign-out below, which clears the current user.
        if (isDeletingAccount) {
            // The deletion task is not awaited, so logout continues straight to the sign-out.
            Firebase.auth.currentUser?.delete()
        }

        // A missing or unknown auth type skips platform sign-out entirely.
        when (pref.getAuthType()) {
            AuthType.FACEBOOK.authType -> {
                LoginManager.getInstance().logOut()
            }

            AuthType.FIREBASE_EMAIL.authType, AuthType.FIREBASE_PHONE.authType -> {
                Firebase.auth.signOut()
            }

            else -> {}
        }

        zendeskHelper.unregisterSupportTicketPn()

        // Removes the auth type, JWT and fbId written during login, along with anything else
        // AppPref holds.
        pref.clearAll()

        if (isDeletingAccount) {
            instantLoginPref.clear()
        }

        /**
         * Cancel all the possible pending `night_time_offer_for_active_user` PNs
         */
        DiscountOfferLocalPnScheduler().run {
            // offerId is nullable, so mapNotNull narrows the matched ids to non-null strings; each
            // matching list entry calls cancelAllPns once, even when the same id appears more than
            // once.
            FlagrConfig.discountOfferList
                .filter { it.offerId == "night_time_offer_for_active_user" }
                .mapNotNull { it.offerId }
                .forEach {
                    cancelAllPns(it)
                }
        }
    }
}
