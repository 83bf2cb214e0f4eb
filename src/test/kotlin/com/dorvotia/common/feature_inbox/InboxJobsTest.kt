/*
 * Runs inbox scenarios on a signed-in device, with every other account and its likes, flirts and
 * messages built straight on the shared backend before start() opens the main screen. One test
 * fills the inbox with two mutual likes and a message, checks that the names and the message show,
 * and saves a screenshot. The other turns on flags for a tile inbox with flirt requests on top,
 * has two accounts send flirts and checks that they collapse into one row. Seeding comes first in
 * each test, so the first inbox load already sees the data.
 */
package com.dorvotia.common.feature_inbox

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_hot_picks.DiscoveryHost
import com.dorvotia.common.model.enums.MainScreenId
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InboxJobsTest : ConversationJobs() {
    @Test
    fun theInboxShowsMatchesAndConversations() {
        val mine = signIn("inbox-me")
        val bob = AppHost.createAccount("inbox-bob", "Bob", "male")
        val carl = AppHost.createAccount("inbox-carl", "Carl", "male")
        // A like each way makes Bob a match with no messages; Carl's like back below returns the
        // bang id that his message is posted to.
        send("bang", mine, bob); send("bang", bob, mine)
        send("bang", mine, carl)
        val withCarl = send("bang", carl, mine).get("bang_id").asString
        AppHost.post("/api/v4/users/bangs/$withCarl/add_message", carl, JsonObject().apply { addProperty("message", "see you") })
        val activity = start()
        activity.tab(MainScreenId.INBOX)
        waitFor { activity.texts().takeIf { it.containsAll(listOf("Bob", "Carl", "see you")) } }
        activity.saveScreenshot("inbox")
    }

    @Test
    fun theFlirtRequestsOnTopOfTheInboxShowAsOneRow() {
        DiscoveryHost.flag("inbox/version", "matches_list_square_tiles")
        DiscoveryHost.flag("app_reskin/inbox_reskin_enabled", true)
        DiscoveryHost.flag("inbox/flirt_request_placement", "top_tab")
        val mine = signIn("inbox-fr-me")
        val dan = AppHost.createAccount("inbox-fr-dan", "Dan", "male")
        val ed = AppHost.createAccount("inbox-fr-ed", "Ed", "male")
        // Each sender gets a paid purchase on the backend before sending a crush, one token per
        // sender.
        buyFlirts(dan, "inbox-dan-flirts"); buyFlirts(ed, "inbox-ed-flirts")
        send("crush", dan, mine, JsonObject().apply { addProperty("preset_flirt_message", "hi from Dan") })
        send("crush", ed, mine, JsonObject().apply { addProperty("preset_flirt_message", "hi from Ed") })
        val activity = start()
        activity.tab(MainScreenId.INBOX)
        waitFor { activity.texts().takeIf { "2 flirts" in it } }
        // The first adapter of the concatenated list holds the flirt requests, and an item count
        // of 1 with two requests shows they share a single row.
        val row = activity.findViewById<RecyclerView>(R.id.matchList).adapter as ConcatAdapter
        assertEquals(1, row.adapters.first().itemCount)
    }
}
