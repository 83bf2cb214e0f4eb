/*
 * Drives a signed-in Hot Picks screen against the discovery backend. The user taps date on one
 * card and the test waits for that card's text to leave the screen. The other account then likes
 * back through the API, and the test checks that the server's reply reports a match.
 */
package com.dorvotia.common.feature_hot_picks

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_hot_picks.DiscoveryHost.hotPicksCard
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Hot Picks from a signed-in start: the hotties' cards, and a date sent from one of them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HotPicksJobTest {
    /**
     * Both hooks are static, so JUnit runs them once around the whole class; the backend starts
     * through DiscoveryHost but stops through AppHost.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = DiscoveryHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    @Test
    fun aDateFromAHotPicksCardReachesTheServer() {
        val anna = AppHost.createAccount("hp-anna", "Anna", "female")
        val main = DiscoveryHost.signedIn("hp-max")

        main.hotPicksCard("Anna").findViewById<View>(R.id.dateButton).performClick()

        // The card leaves the carousel, and Anna's like back meets Max's date: a match.
        waitFor { main.texts().takeIf { "Anna, 31" !in it } }
        // The like back goes from Anna's token to the signed-in user's id read from
        // AccountManager, so it meets Max's date only if that date already reached the server; the
        // wait above keeps that order.
        val rs = AppHost.post("/api/v4/users/bang/${AccountManager.fbId}", anna, JsonObject())
        assertEquals("hang", rs.get("match_status").asString)
    }
}
