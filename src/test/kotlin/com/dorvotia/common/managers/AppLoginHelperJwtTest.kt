/*
 * Checks how AppLoginHelper handles a saved token, with the helper wired by hand from the same DI
 * module factories the app uses, all on one context. The test stores the FIREBASE_PHONE auth type
 * and a JWT that expired a minute ago, with no signed-in user. It then expects
 * validateSavedLoginInfo to answer RE_AUTHENTICATE_FAILED and instant login to be refused. The
 * helper shares the test's preference objects, so it reads exactly what the test wrote.
 */
package com.dorvotia.common.managers

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.api.header.AppHeaderInterceptor
import com.dorvotia.common.api.header.di.HeaderDiModule
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.api.service.di.ServiceDiModule
import com.dorvotia.common.database.AppDatabaseDiModule
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.feature_fresh_faces.FreshFacesDataSource
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_login.helper.AuthType
import com.dorvotia.common.feature_paywall.discount_countdown.DiscountPaywallCountdownHelper
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.preferences.PreferencesDiModule
import com.dorvotia.common.third_party_service.ZendeskHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import com.google.firebase.FirebaseApp
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A stored JWT is used only while it is unexpired; an expired one forces re-authentication. */
@RunWith(RobolectricTestRunner::class)
class AppLoginHelperJwtTest {
    // FirebaseInitProvider does this before the app starts; Robolectric starts no provider.
    private val context: Context = ApplicationProvider.getApplicationContext<Context>().also { FirebaseApp.initializeApp(it) }
    /**
     * These are the same preference objects the helper is built with below, so what the test saves
     * is what the helper reads.
     */
    private val pref = PreferencesDiModule.provideAppPref(context)
    private val instantLoginPref = PreferencesDiModule.provideInstantLoginPref(context)

    // Wired as the app's Singleton component wires it.
    private val helper: AppLoginHelper = run {
        // One OkHttp client, carrying the header and log interceptors, backs every service built
        // here.
        val client = ServiceDiModule.provideOkHttpClient(
            AppHeaderInterceptor(HeaderDiModule.provideLanguageHeader(context), HeaderDiModule.provideXDownInfo(context, pref), pref),
            ServiceDiModule.provideLogInterceptor()
        )
        // One database helper is shared by the repository, the login helper and DpsManager.
        val dbHelper = AppDbHelper(AppDatabaseDiModule.provideAppDatabase(context))
        val webApp = WebAppRepository(
            context, ServiceDiModule.provideWebappService(client), ServiceDiModule.provideWebappPhoneNumberCheckService(client),
            dbHelper, pref, ConfigPresetsPreferences(context), instantLoginPref
        )
        AppLoginHelper(
            webApp, BwfNextRepository(ServiceDiModule.provideBwfNextService(client), ServiceDiModule.provideAwsService(client)),
            BwfNewRepository(ServiceDiModule.provideBwfNewService(client), pref), dbHelper,
            DpsManager(webApp, dbHelper, pref), VisitorsDataManager(webApp, pref), FreshFacesDataSource(webApp, pref),
            MatchesDataManager(context, webApp, pref), pref, instantLoginPref, DiscountPaywallCountdownHelper(pref), ZendeskHelper(context)
        )
    }

    /**
     * Builds header.payload.signature with exp set to now plus expiresInSeconds, in epoch seconds.
     * For example, jwt(-60) has an exp one minute in the past. The third segment is fixed text.
     */
    private fun jwt(expiresInSeconds: Long): String {
        val payload = """{"sub":"1001","iat":${System.currentTimeMillis() / 1000},"exp":${System.currentTimeMillis() / 1000 + expiresInSeconds}}"""
        // URL_SAFE, NO_PADDING and NO_WRAP give the base64url form that a JWT segment uses, with
        // no '=' padding and no line breaks.
        val encode = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        return encode("""{"alg":"HS256"}""") + "." + encode(payload) + ".sig"
    }

    @Test
    fun expiredSavedJwtWithoutASignedInUserFailsReAuthentication() = runBlocking {
        pref.setAuthType(AuthType.FIREBASE_PHONE.authType)
        pref.saveJwt(jwt(-60))
        // The account has been neither signed in nor created here, so nothing can re-authenticate
        // the expired token.
        assertEquals(AppLoginHelper.LoginResult.RE_AUTHENTICATE_FAILED, helper.validateSavedLoginInfo())
        assertFalse(helper.canUseInstantLogin())
    }
}
