/*
 * Checks that a flirt made while the app is already open reaches the screen. Gus is given flirts
 * and the app starts. The test waits three seconds, and only then does Gus send a crush with a
 * preset message. The flirt requests modal must then appear within 15 seconds, and tapping its
 * call to action must show Gus's message.
 */
package com.dorvotia.common.feature_flirt_request

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_flirt_request.ui.FlirtRequestsModal
import com.dorvotia.common.feature_inbox.ConversationJobs
import com.google.gson.JsonObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatEventsJobsTest : ConversationJobs() {
    @Test
    fun aFlirtSentWhileTheAppIsOpenComesOverTheChatEventsAndShows() {
        val mine = signIn("stomp-me")
        val gus = AppHost.createAccount("stomp-gus", "Gus", "male")
        buyFlirts(gus, "gus-flirts")
        val activity = start()
        // Give the chat-event client time to connect and subscribe, then Gus flirts.
        val connected = System.currentTimeMillis() + 3_000
        // waitFor keeps polling until takeIf yields true, which makes this a wait of at least
        // three seconds.
        waitFor { (System.currentTimeMillis() > connected).takeIf { it } }
        send("crush", gus, mine, JsonObject().apply { addProperty("preset_flirt_message", "hi from Gus") })
        // This wait gets a longer 15000 ms bound, since the flirt arrives only after Gus sends it
        // during the run.
        val modal = waitFor(15_000) { activity.supportFragmentManager.allFragments().firstOrNull { it is FlirtRequestsModal } as? FlirtRequestsModal }
        // The modal's views live in its dialog's window, so the texts are read from that decor
        // view.
        val screen = waitFor { modal.dialog?.window?.decorView }
        screen.findViewById<View>(R.id.tutorialCtaButton).performClick()
        waitFor { screen.texts().takeIf { "hi from Gus" in it } }
    }
}
