/*
 * Runs a whole thread from the inbox. A match with Carl and his message are made on the backend,
 * and the device opens the thread by tapping his name. It then sends a typed message and plays an
 * icebreaker. Each step is checked twice: on the server, through the thread's paging endpoint read
 * with Carl's token, and on screen, through the texts of every window, dialogs included.
 */
package com.dorvotia.common.feature_message_thread

import android.view.View
import android.widget.CompoundButton
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_inbox.ConversationJobs
import com.dorvotia.common.model.enums.MainScreenId
import com.google.gson.JsonObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessageThreadJobsTest : ConversationJobs() {
    @Test
    fun aThreadShowsTheMessagesAndSendsTextAndIceBreakers() {
        val mine = signIn("thread-me")
        val carl = AppHost.createAccount("thread-carl", "Carl", "male")
        send("bang", mine, carl)
        val matchId = send("bang", carl, mine).get("bang_id").asString
        AppHost.post("/api/v4/users/bangs/$matchId/add_message", carl, JsonObject().apply { addProperty("message", "hello Mona") })
        val activity = start()
        activity.tab(MainScreenId.INBOX)
        activity.tapText("Carl")
        waitFor { activity.allTexts().takeIf { "hello Mona" in it } }
        val input = waitFor { activity.windows().firstNotNullOfOrNull { it.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayout) } }
        input.editText!!.setText("hi Carl")
        // The send button is the text field's end icon, so it is found by Material's own id.
        input.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        waitFor { get("/api/v4/users/bangs/$matchId/show_with_paging", carl).takeIf { "hi Carl" in it } }
        waitFor { activity.allTexts().takeIf { "hi Carl" in it } }

        activity.windows().firstNotNullOfOrNull { it.findViewById<CompoundButton>(R.id.gameCheckBox) }!!.isChecked = true
        activity.tapText("Play now")
        // The test accepts any of these four options and taps the first one it finds on screen.
        val option = waitFor { listOf("Beach", "Mountains", "Coffee", "Tea").firstOrNull { it in activity.allTexts() } }
        activity.tapText(option)
        // The answer reaches the server as a thread message whose variant is icebreaker.
        waitFor { get("/api/v4/users/bangs/$matchId/show_with_paging", carl).takeIf { "\"variant\":\"icebreaker\"" in it } }
        // The screen then shows the icebreaker waiting on Carl's answer.
        waitFor { activity.allTexts().takeIf { "Waiting for Carl to answer" in it } }
        activity.saveScreenshot("message-thread")
    }
}
