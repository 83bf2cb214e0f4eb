/*
 * Drives the app's real repositories over HTTP against a stub server that each test instance
 * starts on its own port. The server's URL goes into a system property while the fields
 * initialize, before the client and services are built. login() exchanges a hand-made
 * Firebase-style token for a JWT and stores it in the preferences, where the header interceptor
 * picks it up. This makes each later call act as that user. await() turns a repository's LiveData
 * into its first non-Loading status by pumping the main looper. @After stops the server and clears
 * the property.
 */
package com.dorvotia.common.api

import android.content.Context
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.api.header.AppHeaderInterceptor
import com.dorvotia.common.api.header.di.HeaderDiModule
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.api.repository.BwfNextRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.api.service.di.ServiceDiModule
import com.dorvotia.common.feature_config_presets.ConfigPresetsPreferences
import com.dorvotia.common.database.AppDatabaseDiModule
import com.dorvotia.common.database.AppDbHelper
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_login.helper.AuthType
import com.dorvotia.common.model.NewAccountRq
import com.dorvotia.common.model.fetchIdFromJWTToken
import com.dorvotia.common.preferences.PreferencesDiModule
import com.dorvotia.common.screens.Screen
import com.dorvotia.stubserver.StubServer
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import com.dorvotia.common.app.DownApplication
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.HttpException

/** The app's repositories against the stub backend: accounts, JWTs, a match, a message, and the errors the app handles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
class StubBackendRepositoriesTest {
    /**
     * Port 0 lets the system pick a free port. Fields initialize in order, so the property is set
     * before the client and services below are created.
     */
    private val backend = StubServer.start(0).also { System.setProperty("down.backend.url", it.baseUrl) }
    private val context: Context = ApplicationProvider.getApplicationContext<Context>().also { FirebaseApp.initializeApp(it) }
    private val pref = PreferencesDiModule.provideAppPref(context)

    // Wired as the app's Singleton component wires them.
    private val client = ServiceDiModule.provideOkHttpClient(
        AppHeaderInterceptor(HeaderDiModule.provideLanguageHeader(context), HeaderDiModule.provideXDownInfo(context, pref), pref),
        ServiceDiModule.provideLogInterceptor()
    )
    /**
     * The repository gets a real database and real preference stores, all from the Robolectric
     * application context.
     */
    private val webApp = WebAppRepository(
        context, ServiceDiModule.provideWebappService(client), ServiceDiModule.provideWebappPhoneNumberCheckService(client),
        AppDbHelper(AppDatabaseDiModule.provideAppDatabase(context)), pref, ConfigPresetsPreferences(context),
        PreferencesDiModule.provideInstantLoginPref(context)
    )
    private val bwfNext = BwfNextRepository(ServiceDiModule.provideBwfNextService(client), ServiceDiModule.provideAwsService(client))
    private val bwfNew = BwfNewRepository(ServiceDiModule.provideBwfNewService(client), pref)

    /**
     * JUnit makes a new instance for each test, so each test starts its own server, and this stops
     * it and removes its URL.
     */
    @After
    fun stop() {
        backend.stop()
        System.clearProperty("down.backend.url")
    }

    /** Signs in as a Firebase phone user and stores the JWT and account id as AppLoginHelper does, after its logout. */
    private fun login(firebaseUid: String) = runBlocking {
        // Drops the account cached for the previous user, so the next sync reads the new user's
        // account.
        AccountManager.clearCachedAccount()
        val encode = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        // Three dot-separated parts: a URL-safe, unpadded Base64 header and payload, then the
        // literal "sig". For login("alice") the payload is {"sub":"alice"}, which carries the uid
        // the server signs in.
        val firebaseToken = encode("""{"alg":"RS256"}""") + "." + encode("""{"sub":"$firebaseUid"}""") + ".sig"
        val jwt = bwfNew.exchangeJwtToken(AuthType.FIREBASE_PHONE.authType, firebaseToken)
        pref.setAuthType(AuthType.FIREBASE_PHONE.authType)
        pref.saveJwt(jwt)
        // The account id is saved only when it can be read from the JWT.
        jwt.fetchIdFromJWTToken()?.let { pref.saveAccountFbId(it) }
    }

    /** Makes the signed-in user's account and returns its internal id. */
    private fun createAccount(name: String): String = runBlocking {
        val rq = NewAccountRq(name, "1995-05-05T00:00:00.000Z", "female", null, null, "male", null, null, null, null, null, null, null, emptyList(), emptyList(), null, null)
        // The account is created before the existence check. The sync then returns the account
        // whose internal id identifies the user in later calls.
        assertTrue(await(bwfNext.requestCreateNewAccount(rq)) is IoStatus.Success)
        bwfNext.checkIfAccountExist()
        webApp.syncAccountAndPurchaseHistory()!!.internalId.toString()
    }

    /**
     * The observer is added with observeForever and never removed. Loading values are skipped. It
     * polls at most 200 times, idling the main looper so posted values are delivered, then
     * sleeping 25 ms, which is about five seconds before it gives up.
     */
    private fun <T> await(live: LiveData<IoStatus<T>>): IoStatus<T> {
        var result: IoStatus<T>? = null
        live.observeForever { if (it !is IoStatus.Loading) result = it }
        repeat(200) {
            ShadowLooper.idleMainLooper()
            result?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no result")
    }

    @Test
    fun aLikeBackMakesAMatchWhoseMessageShowsInTheOtherInboxAndThread() = runBlocking {
        login("alice")
        val alice = createAccount("Alice")
        login("bob")
        val bob = createAccount("Bob")
        assertTrue(await(webApp.sendADebugDown(Screen.DPS, alice)) is IoStatus.Success)

        login("alice")
        // Signing in again with the same uid returns the same account, so the stored ids still
        // apply.
        assertEquals(alice, webApp.syncAccountAndPurchaseHistory()!!.internalId.toString())
        assertTrue(await(webApp.sendADebugDown(Screen.DPS, bob)) is IoStatus.Success)
        // single() fails the test unless there is exactly one match.
        val match = webApp.getAllMatches()!!.matchList!!.single()
        assertEquals("Bob", match.sender?.name)
        assertEquals(true, (await(webApp.sendTextMessage(match.matchId!!, "hi Bob")) as IoStatus.Success).data)
        assertEquals(true, (await(webApp.sendTextMessage(match.matchId!!, "again")) as IoStatus.Success).data)

        login("bob")
        val inbox = webApp.getMatchesWithMessages(1, 20)!!.matchList!!.single()
        assertEquals(match.matchId, inbox.matchId)
        assertEquals("again", inbox.lastMessage)
        val thread = webApp.getMessageThreadWithPagination(match.matchId!!, null)!!
        // The thread lists the newest message first, and the inbox's lastMessage is that newest
        // one.
        assertEquals(listOf("again", "hi Bob"), thread.messageList!!.map { it.message })
        assertEquals("Alice", thread.messageList!!.first().sender?.name)
    }

    @Test
    fun badTokensAndUnknownUsersGetTheErrorsTheAppHandles() = runBlocking {
        login("carol")
        // A login without an account: AppLoginHelper sends a 404 to onboarding.
        assertEquals(404, (runCatching { bwfNext.checkIfAccountExist() }.exceptionOrNull() as HttpException).code())
        createAccount("Carol")
        val fail = await(webApp.sendADebugDown(Screen.DPS, "999999")) as IoStatus.Fail
        assertEquals(404, fail.exception.code)

        // Only the last two characters of the signature change. The header and payload stay
        // readable.
        pref.saveJwt(pref.jwt!!.dropLast(2) + "xx")
        assertEquals(401, (runCatching { bwfNext.checkIfAccountExist() }.exceptionOrNull() as HttpException).code())
        // The sync reports the 401 as null instead of throwing.
        assertNull(webApp.syncAccountAndPurchaseHistory())
        try {
            bwfNew.exchangeJwtToken(AuthType.FIREBASE_PHONE.authType, "not-a-token")
            fail("a bad Firebase token got a JWT")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }
}
