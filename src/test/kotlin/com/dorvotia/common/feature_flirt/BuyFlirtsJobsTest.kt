package com.dorvotia.common.feature_flirt

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import org.robolectric.shadows.ShadowDialog
import com.dorvotia.common.feature_inbox.ConversationJobs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BuyFlirtsJobsTest : ConversationJobs() {
    /**
     * With no flirts left, sending one leads to buying: the store is absent here, so the purchase
     * ends unpaid and no flirt is bought or sent.
     */
    @Test
    fun withNoFlirtsLeftSendingOneEndsInTheStoresAnswer() {
        val mine = signIn("buy-me")
        val ike = AppHost.createAccount("buy-ike", "Ike", "male")
        send("bang", ike, mine)
        val activity = start()
        val send = activity.openSendFlirt("Ike")
        waitFor { send.texts().takeIf { "Hey handsome ;)" in it } }
        send.findViewById<View>(R.id.ctaButton).performClick()
        // Buying goes through the store, which is absent here: the purchase can't start.
        val alert = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.texts()?.takeIf { "Purchase failed" in it } }
        assertTrue(alert.toString(), "The store is not ready. Please restart the app." in alert)
        activity.saveScreenshot("buy-flirts")
        assertTrue(get("/api/v4/flirts", mine).contains("\"flirts\":0"))
        assertTrue(!get("/api/v4/users/bangs", ike).contains("Mona"))
    }
}
