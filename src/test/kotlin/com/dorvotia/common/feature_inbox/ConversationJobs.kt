package com.dorvotia.common.feature_inbox

import android.view.View
import androidx.fragment.app.DialogFragment
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.fetchIdFromJWTToken
import com.dorvotia.common.preferences.PreferencesDiModule
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.BeforeClass

/**
 * The conversation jobs from a signed-in start (inbox, thread, flirts, flirt requests, visitors, pushes),
 * one test class each, as each app start runs in its own test JVM: the stub backend, the steps a
 * user takes and the screens read.
 */
abstract class ConversationJobs {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    protected val app = AppHost.startApp()


    /** This device's account (a woman in Taipei); returns its JWT. */
    protected fun signIn(uid: String): String {
        AppHost.signIn(app, uid, "Mona", "female")
        return PreferencesDiModule.provideAppPref(app).jwt!!
    }

    protected fun send(kind: String, from: String, to: String, body: JsonObject = JsonObject()) =
        AppHost.post("/api/v4/users/$kind/${to.fetchIdFromJWTToken()}", from, body)

    /** The main screen, with the picks tutorial dismissed. */
    protected fun start(): MainTabActivity {
        val activity = AppHost.launchSignedIn(app)
        val tutorial = waitFor { activity.supportFragmentManager.allFragments().firstOrNull { it is DialogFragment && it.dialog != null } as? DialogFragment }
        tutorial.dialog!!.findViewById<View>(R.id.skipButton)?.performClick()
        return activity
    }

    /** From the visitors tab: the user taps [name]'s card, its flirt button and the introduction's button; returns the send screen. */
    protected fun MainTabActivity.openSendFlirt(name: String): View {
        tab(MainScreenId.VISITOR)
        waitFor { allTexts().firstOrNull { it.startsWith(name) } }
        // The user taps the visitor's card (its photo).
        findViewById<android.view.ViewGroup>(R.id.profileList).getChildAt(0).findViewById<View>(R.id.card).performClick()
        waitFor { windows().drop(1).firstNotNullOfOrNull { it.findViewById<View>(R.id.datingActionFlirtButton)?.takeIf { b -> b.isShown } } }.performClick()
        // The introduction shows once before the send screen.
        waitFor { windows().drop(1).lastOrNull { it.findViewById<View>(R.id.ctaButton) != null } }.findViewById<View>(R.id.ctaButton).performClick()
        return waitFor { supportFragmentManager.allFragments().firstOrNull { it.javaClass.simpleName == "SendFlirtFragment" }?.view }
    }

    protected fun MainTabActivity.tab(id: MainScreenId) = findViewById<View>(id.ordinal).performClick()

    protected fun get(path: String, jwt: String): String {
        val connection = java.net.URL(AppHost.backend.baseUrl + path).openConnection() as java.net.HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $jwt")
        return connection.inputStream.bufferedReader().readText()
    }

    /** Clicks the view a user taps to reach [text]: the nearest clickable view holding it. */
    protected fun View.tap(text: String) {
        var view: View? = findText(text) ?: throw AssertionError("no \"$text\" on the screen")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    protected fun View.findText(text: String): View? = when {
        !isShown -> null
        this is android.widget.TextView && this.text?.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    protected fun MainTabActivity.windows(): List<View> = listOf(window.decorView) + supportFragmentManager.allFragments()
        .mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }

    protected fun MainTabActivity.allTexts() = windows().flatMap { it.texts() }

    protected fun MainTabActivity.tapText(text: String) {
        waitFor { windows().lastOrNull { it.findText(text) != null } }.tap(text)
    }

    /** Gives the account flirts through a purchase that the test marks paid. */
    protected fun buyFlirts(jwt: String, token: String) {
        AppHost.backend.store.paidPurchaseTokens.add(token)
        AppHost.post("/api/v4/googleplay/flirts", jwt, JsonObject().apply { addProperty("sku", "flirts_5"); addProperty("token", token) })
    }
}
