/*
 * Checks both answers to flirt requests. Dan and Ed each get flirts and send the user a crush
 * carrying a message, before the app starts. The requests modal opens, and Dan's request shows
 * first; it is declined and the decline confirmed, and then Ed's request is accepted. Finally the
 * test checks that Ed is in the user's bangs, that the thread with Ed shows his flirt, and that
 * the server refuses a bang from the user to Dan.
 */
package com.dorvotia.common.feature_flirt_request

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_flirt_request.ui.FlirtRequestsModal
import org.robolectric.shadows.ShadowDialog
import com.dorvotia.common.feature_inbox.ConversationJobs
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlirtRequestJobsTest : ConversationJobs() {
    @Test
    fun flirtRequestsAreAcceptedOrDeclined() {
        val mine = signIn("request-me")
        val dan = AppHost.createAccount("request-dan", "Dan", "male")
        val ed = AppHost.createAccount("request-ed", "Ed", "male")
        buyFlirts(dan, "dan-flirts"); buyFlirts(ed, "ed-flirts")
        // Ed's crush is sent before Dan's, yet the test expects Dan's message to be shown first.
        send("crush", ed, mine, JsonObject().apply { addProperty("preset_flirt_message", "hi from Ed") })
        send("crush", dan, mine, JsonObject().apply { addProperty("preset_flirt_message", "hi from Dan") })
        val activity = start()
        val modal = waitFor { activity.supportFragmentManager.allFragments().firstOrNull { it is FlirtRequestsModal } as? FlirtRequestsModal }
        val screen = waitFor { modal.dialog?.window?.decorView }
        screen.findViewById<View>(R.id.tutorialCtaButton).performClick()
        waitFor { screen.texts().takeIf { "hi from Dan" in it } }
        // Declining (for a woman, confirmed once more) blocks Dan; accepting Ed likes him back.
        screen.findViewById<View>(R.id.negativeButton).performClick()
        // The confirmation is the latest dialog, and its positive button confirms the decline.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.positiveButton) }.performClick()
        // Once Dan is declined, the modal moves on to Ed's request.
        waitFor { screen.texts().takeIf { "hi from Ed" in it } }
        screen.findViewById<View>(R.id.positiveButton).performClick()
        waitFor { get("/api/v4/users/bangs", mine).takeIf { "\"Ed\"" in it } }
        // The thread with Ed opens on his flirt.
        waitFor { activity.allTexts().takeIf { "hi from Ed" in it && "Ed" in it } }
        activity.saveScreenshot("flirt-requests")
        // Dan is blocked after the decline, so sending him a bang must throw. runCatching turns
        // that throw into a failed result.
        assertTrue(runCatching { send("bang", mine, dan) }.isFailure)
    }
}
