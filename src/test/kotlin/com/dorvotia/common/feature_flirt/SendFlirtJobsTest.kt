/*
 * Checks a flirt sent from the profile of someone who already liked the user. Hank bangs the
 * signed-in account, and the app opens the send-flirt screen for Hank. The first preset message is
 * sent, and the test then polls the server for Hank's bangs and the user's flirt balance.
 * buyFlirts runs before start, so the account already holds flirts when the app opens.
 */
package com.dorvotia.common.feature_flirt

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_inbox.ConversationJobs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendFlirtJobsTest : ConversationJobs() {
    @Test
    fun aFlirtIsSentFromALikersProfile() {
        val mine = signIn("flirt-me")
        buyFlirts(mine, "mona-flirts")
        val hank = AppHost.createAccount("flirt-hank", "Hank", "male")
        send("bang", hank, mine)
        val activity = start()
        val send = activity.openSendFlirt("Hank")
        // The first preset message is chosen; the user sends it.
        waitFor { send.texts().takeIf { "Hey handsome ;)" in it } }
        send.findViewById<View>(R.id.ctaButton).performClick()
        // Hank liked Mona first, so her flirt makes a match that holds its message.
        waitFor { get("/api/v4/users/bangs", hank).takeIf { "Hey handsome ;)" in it } }
        // The send must also be taken off the user's balance, which the flirts endpoint must then
        // report as 4.
        waitFor { get("/api/v4/flirts", mine).takeIf { "\"flirts\":4" in it } }
        // The screenshot is taken only after both server checks have passed.
        activity.saveScreenshot("send-flirt")
    }
}
