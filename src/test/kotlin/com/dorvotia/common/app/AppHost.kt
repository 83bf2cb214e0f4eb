package com.dorvotia.common.app

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_login.helper.AuthType
import com.dorvotia.common.model.fetchIdFromJWTToken
import com.dorvotia.common.preferences.PreferencesDiModule
import com.dorvotia.stubserver.StubServer
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Base64

/**
 * The app's host under Robolectric, as the start and the job tests use it: the stub backend, the
 * real DownApplication started as a device would start it, and the screens the user reaches.
 */
object AppHost {
    lateinit var backend: StubServer

    /** The first exception that ended a thread of the app; waitFor fails with it. */
    @Volatile
    private var crash: Throwable? = null

    fun startBackend() {
        backend = StubServer.start(0)
        System.setProperty("down.backend.url", backend.baseUrl)
    }

    fun stopBackend() {
        backend.stop()
        System.clearProperty("down.backend.url")
    }

    /** What the manifest's init providers (ML Kit's as it does it) and bound services do on a device before the app starts. */
    fun startApp(): DownApplication {
        val app = ApplicationProvider.getApplicationContext<DownApplication>()
        // Crashlytics hands a crash on to the default handler, or ends the process when there is
        // none. Here a crash in the app's code fails the test instead; one that ends a library's
        // own worker thread (AppsFlyer's, under Robolectric) is printed, as the JVM would.
        crash = null
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            val inApp = generateSequence(e) { it.cause }.any { t -> t.stackTrace.any { it.className.startsWith("com.dorvotia.common") } }
            if (inApp && crash == null) crash = e else e.printStackTrace()
        }
        // A new process starts with no cached account or preferences; Robolectric keeps the app's
        // objects between the tests of a class.
        AccountManager::class.java.getDeclaredField("cachedPref").apply { isAccessible = true }.set(AccountManager, null)
        AccountManager.clearCachedAccount()
        // Firebase Sessions binds its SessionLifecycleService; Robolectric binds nothing unless told.
        val sessions = ComponentName(app, SessionLifecycleService::class.java)
        val service = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(sessions, service.onBind(Intent().setComponent(sessions)))
        FirebaseApp.initializeApp(app)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        MlKitContext.initializeIfNeeded(app)
        return app
    }

    /** LaunchActivity from the launcher intent. */
    fun launch(app: DownApplication): LaunchActivity {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()
    }

    /**
     * An account that signed in on this device before and allowed notifications and location: made
     * through the server's own sign-in and creation calls, then stored as the app stores a phone login.
     */
    fun signIn(app: DownApplication, uid: String, name: String, gender: String) {
        val jwt = createAccount(uid, name, gender)
        val pref = PreferencesDiModule.provideAppPref(app)
        pref.setAuthType(AuthType.FIREBASE_PHONE.authType)
        pref.saveJwt(jwt)
        pref.saveAccountFbId(jwt.fetchIdFromJWTToken()!!)
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /** The start of a signed-in account: LaunchActivity, then the MainTabActivity it opens. */
    fun launchSignedIn(app: DownApplication): MainTabActivity {
        val launch = launch(app)
        val next = waitFor { shadowOf(launch).nextStartedActivity }
        return Robolectric.buildActivity(MainTabActivity::class.java, next).setup().get()
    }

    /**
     * Signs in to the server with a Firebase phone token for [uid] and creates the account, with a
     * device location in Taipei; returns the server's JWT.
     */
    fun createAccount(uid: String, name: String, gender: String): String {
        val firebaseToken = listOf("""{"alg":"none"}""", """{"sub":"$uid"}""")
            .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        val jwt = post("/new/access-tokens", null, JsonObject().apply {
            addProperty("auth_type", AuthType.FIREBASE_PHONE.authType)
            addProperty("token", firebaseToken)
        }).get("token").asString
        post("/next/app/new", jwt, JsonObject().apply {
            addProperty("name", name)
            addProperty("birthday", "1995-05-05")
            addProperty("gender", gender)
        })
        post("/api/v3/users/fb${jwt.fetchIdFromJWTToken()}/update_settings", jwt, JsonObject().apply {
            addProperty("loc_lat", 25.03)
            addProperty("loc_lng", 121.56)
            addProperty("loc_name", "Taipei")
        })
        return jwt
    }

    fun post(path: String, jwt: String?, body: JsonObject): JsonObject {
        val connection = URL(backend.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        jwt?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        assertTrue("$path answered ${connection.responseCode}", connection.responseCode in 200..299)
        val text = connection.inputStream.bufferedReader().readText()
        return if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
    }

    /** Runs the main looper until [check] gives a value. */
    fun <T : Any> waitFor(timeoutMs: Long = 30_000, check: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            crash?.let { throw AssertionError("the app crashed", it) }
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not come within $timeoutMs ms")
    }

    /** The fragment showing in the activity's nav host. */
    fun FragmentActivity.currentFragment(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    fun FragmentManager.allFragments(): List<Fragment> =
        fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    /** The texts a user sees on the screen. */
    fun Activity.texts(): List<String> = window.decorView.texts()

    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun Activity.saveScreenshot(name: String) {
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
