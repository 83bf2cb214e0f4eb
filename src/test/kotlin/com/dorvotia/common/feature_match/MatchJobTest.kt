/*
 * Checks the match path. The other account's like is on the server before the signed-in user dates
 * her from Hot Picks, so the date is a like back and the match screen opens. The test waits for
 * that screen to show her name and age, and taps the heart button. It then polls her conversations
 * through the API until the heart appears and checks that the sender's name is in the same reply.
 */
package com.dorvotia.common.feature_match

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_hot_picks.DiscoveryHost
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.hotPicksCard
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.shown
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The match screen: Anna liked Max, Max dates her back from Hot Picks and sends her a heart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MatchJobTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = DiscoveryHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    @Test
    fun aLikeBackShowsTheMatchAndItsEmojiReachesTheMatch() {
        val anna = AppHost.createAccount("mt-anna", "Anna", "female")
        val main = DiscoveryHost.signedIn("mt-max")
        // This like must come before the date tap below; that order is what turns the tap into a
        // match rather than a plain date.
        AppHost.post("/api/v4/users/bang/${AccountManager.fbId}", anna, JsonObject())

        main.hotPicksCard("Anna").findViewById<View>(R.id.dateButton).performClick()

        val match = main.shown<MatchFragment>()
        val screen = waitFor { match.view?.takeIf { "Anna \u2022 31" in it.texts() } }
        screen.findViewById<View>(R.id.heartEmojiButton).performClick()

        // The heart is the first message of Anna's new conversation.
        val conversations = waitFor { DiscoveryHost.get("/api/v4/conversations", anna).takeIf { "\u2764\ufe0f" in it } }
        // The reply text is passed as the message, so a failure shows what the server returned.
        assertTrue(conversations, "Max" in conversations)
    }
}
