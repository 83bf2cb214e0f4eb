/*
 * Runs pushes end to end through the real FcmService and the activities a notification tap starts.
 * Each push is a Bundle in the shape of a Firebase notification message, passed to
 * onMessageReceived. The test then takes the one notification that NotificationManager holds. A
 * tap sends the notification's PendingIntent and follows the started intents by hand, building
 * DeepLinkActivity, maybe LaunchActivity, then MainTabActivity with Robolectric. Accounts, bangs
 * and messages are set up on the server before the push arrives.
 */
package com.dorvotia.common.fcm

import android.app.Notification
import android.app.NotificationManager
import androidx.core.os.bundleOf
import com.dorvotia.common.activities.DeepLinkActivity
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_inbox.ConversationJobs
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_message_thread.MessageThreadFragment
import com.dorvotia.common.feature_visitors.pager.VisitorsPagerFragment
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.model.fetchIdFromJWTToken
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * app, signIn, send and start are inherited from ConversationJobs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushJobsTest : ConversationJobs() {
    /** A push with a notification part, handed to FcmService as the host hands it in; returns the notification it posts. */
    private fun receive(target: String, title: String, body: String, payload: String? = null): Notification {
        // The gcm.n keys make the bundle a notification message with this title and body.
        // google.message_id is built from the target, and deep_link_target and deep_link_payload
        // carry what the tap opens.
        val extras = bundleOf("google.message_id" to "0:$target", "deep_link_target" to target, "deep_link_payload" to payload,
            "gcm.n.e" to "1", "gcm.n.title" to title, "gcm.n.body" to body)
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage(extras))
        // single() fails the test if the service posted no notification or more than one.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    /** The user taps [notification]: DeepLinkActivity hands the push to the main screen, or to LaunchActivity when none shows. */
    private fun tap(notification: Notification): MainTabActivity {
        // Sending the intent only records the start on the shadow application. Each activity is
        // then built by the test from the recorded intent.
        notification.contentIntent.send()
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, waitFor { shadowOf(app).nextStartedActivity }).setup().get()
        var next = waitFor { shadowOf(deepLink).nextStartedActivity }
        // In this case LaunchActivity sits between the two screens, and its own next start, the
        // main screen's intent, replaces next.
        if (next.component?.className == LaunchActivity::class.java.name) {
            val launch = Robolectric.buildActivity(LaunchActivity::class.java, next).setup().get()
            next = waitFor { shadowOf(launch).nextStartedActivity }
        }
        return Robolectric.buildActivity(MainTabActivity::class.java, next).setup().get()
    }

    /** Mona and Carl matched and Carl wrote "hello Mona"; returns the payload of his message's push. */
    private fun aMessageFromCarl(uid: String): String {
        // uid goes into every account name, so each test works with its own accounts.
        val mine = signIn("$uid-me")
        val carl = AppHost.createAccount("$uid-carl", "Carl", "male")
        // Both users bang each other. The reply to the second bang holds the match's bang_id, used
        // for both the message post and the payload.
        send("bang", mine, carl)
        val matchId = send("bang", carl, mine).get("bang_id").asString
        AppHost.post("/api/v4/users/bangs/$matchId/add_message", carl, JsonObject().apply { addProperty("message", "hello Mona") })
        // The payload names the match by its bang_id and the sender by the internal id read from
        // Carl's token.
        return """{"bang_id":"$matchId","sender":{"name":"Carl","internal_id":"${carl.fetchIdFromJWTToken()}"}}"""
    }

    private fun assertShowsTheThread(main: MainTabActivity) {
        // The thread is a dialog fragment found by its tag, so its text is read from the dialog
        // window's decor view, not the activity's.
        val thread = waitFor { main.supportFragmentManager.findFragmentByTag("MessageThreadFragment") as? MessageThreadFragment }
        // Waits until the loaded messages show Carl's text.
        waitFor { thread.dialog?.window?.decorView?.texts()?.takeIf { "hello Mona" in it } }
    }

    @Test
    fun aMessagePushOpensTheThread() {
        val payload = aMessageFromCarl("push")
        start()
        // The posted notification must carry the title and body of the push's notification part.
        val notification = receive("dating_message", "Carl", "hello Mona", payload)
        assertEquals("Carl", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("hello Mona", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertShowsTheThread(tap(notification))
    }

    @Test
    fun aMessagePushTappedAfterTheMainScreenWentAwayOpensTheThread() {
        val payload = aMessageFromCarl("push-later")
        // The app is started by hand from the launcher intent, and both controllers are kept so
        // the test can destroy them before the tap.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val main = Robolectric.buildActivity(MainTabActivity::class.java, waitFor { shadowOf(launch.get()).nextStartedActivity }).setup()
        val notification = receive("dating_message", "Carl", "hello Mona", payload)
        // The system then destroys the main screen and the LaunchActivity it finished: the tap goes through LaunchActivity.
        listOf(launch, main).forEach { it.pause().stop().destroy() }
        assertShowsTheThread(tap(notification))
    }

    @Test
    fun aVisitorsPushOpensTheVisitorsTab() {
        signIn("push-visited")
        start()
        val main = tap(receive("visitors", "New visitors", "Someone viewed your profile"))
        // Takes whichever fragment holds cntFragment once it is resumed, and only then checks its
        // type, so a failure names the tab actually shown.
        val tab = waitFor { main.supportFragmentManager.findFragmentById(main.binding.cntFragment.id)?.takeIf { it.isResumed } }
        assertTrue("the tab shown is $tab", tab is VisitorsPagerFragment)
        // The bottom bar's item ids are MainScreenId ordinals, so VISITOR's ordinal marks the
        // visitors tab.
        assertEquals(MainScreenId.VISITOR.ordinal, main.binding.bottomNavBar.selectedItemId)
    }
}
