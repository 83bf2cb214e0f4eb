/*
 * Runs the Visitors tab end to end on the ConversationJobs helpers, with the visitors filter
 * configs switched on at the backend. It also unit-checks how a page of visitors from the server
 * merges with cached ones. Fred reaches the signed-in user through a bang sent before the app
 * starts. The test likes him back from his card and waits for the backend to record it, then
 * applies the Active Now filter and checks that Fred stays listed.
 */
package com.dorvotia.common.feature_visitors

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_inbox.ConversationJobs
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataHelper
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.model.enums.MainScreenId
import com.dorvotia.common.preferences.PreferencesDiModule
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
class VisitorsJobsTest : ConversationJobs() {
    /** A Flagr config the server hands to every user. */
    private fun config(name: String, value: com.google.gson.JsonElement) {
        // The entry is stored under its name, so a later call with the same name replaces it.
        // variant_key is always on.
        AppHost.backend.store.experimentConfigs[name] = JsonObject().apply {
            addProperty("config_name", name)
            addProperty("variant_key", "on")
            add("config_value", value)
        }
    }

    @Test
    fun visitorsShowAndAreLikedBackAndFiltered() {
        // Both configs are set before sign-in and start, so they are on the backend when the app
        // first loads.
        config("visitors/filters_enabled", com.google.gson.JsonPrimitive(true))
        config("visitors/filters_list", JsonObject().apply { addProperty("activity_status", true) })
        val mine = signIn("visitors-me")
        val fred = AppHost.createAccount("visitors-fred", "Fred", "male")
        send("bang", fred, mine)
        val activity = start()
        activity.tab(MainScreenId.VISITOR)
        // The full label starting with Fred is kept so the same text can be found after filtering.
        val fredLabel = waitFor { activity.allTexts().firstOrNull { it.startsWith("Fred") } }
        // Liking Fred back from his card makes a match.
        waitFor { activity.findViewById<View>(R.id.replyMoodButton)?.takeIf { it.isShown } }.performClick()
        // Polls the backend's bangs list for the signed-in account until Fred's quoted name
        // appears in its JSON.
        waitFor { get("/api/v4/users/bangs", mine).takeIf { "\"Fred\"" in it } }

        // The activity filter: Active now keeps Fred, who was just active.
        val filters = waitFor { activity.findViewById<android.view.ViewGroup>(R.id.filters)?.takeIf { it.childCount > 0 } }
        filters.getChildAt(0).performClick()
        // drop(1) skips the first window in the list. The last remaining window that holds the
        // radio button is taken as the filter sheet.
        val sheet = waitFor { activity.windows().drop(1).lastOrNull { it.findViewById<View>(R.id.activeNowRadioButton) != null } }
        sheet.findViewById<View>(R.id.activeNowRadioButton).performClick()
        sheet.findViewById<View>(R.id.ctaButton).performClick()
        waitFor { activity.findViewById<android.view.ViewGroup>(R.id.filters).texts().takeIf { "Active Now" in it } }
        waitFor { activity.allTexts().takeIf { fredLabel in it } }
        activity.saveScreenshot("visitors-filtered")
    }

    @Test
    fun aNextPageKeepsTheServersNewerVisit() {
        // Fred, shown from an earlier page, visits again; the next page brings his new visit.
        val cached = Profile("fred", "Fred", "").apply { visitorUnixTime = 1_000L }
        val fromServer = Profile("fred", "Fred", "").apply { visitorUnixTime = 2_000L }
        val merged = VisitorsDataHelper(PreferencesDiModule.provideAppPref(app))
            .handleVisitorsFromApiRsAndCaches(listOf(cached), listOf(fromServer))
        // Both entries share the id fred. single() shows they merged into one entry, and the
        // server's 2000 replaced the cached 1000.
        assertEquals(2_000L, merged.single().visitorUnixTime)
    }
}
