package com.dorvotia.common.feature_flirt

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import org.robolectric.shadows.ShadowDialog
import com.dorvotia.common.feature_inbox.ConversationJobs
import com.dorvotia.common.model.enums.MainScreenId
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
        activity.tab(MainScreenId.VISITOR)
        waitFor { activity.allTexts().firstOrNull { it.startsWith("Ike") } }
        // The user taps the visitor's card (its photo).
        activity.findViewById<android.view.ViewGroup>(R.id.profileList).getChildAt(0).findViewById<View>(R.id.card).performClick()
        waitFor { activity.windows().drop(1).firstNotNullOfOrNull { it.findViewById<View>(R.id.datingActionFlirtButton)?.takeIf { b -> b.isShown } } }.performClick()
        waitFor { activity.windows().drop(1).lastOrNull { it.findViewById<View>(R.id.ctaButton) != null } }.findViewById<View>(R.id.ctaButton).performClick()
        val send = waitFor { activity.supportFragmentManager.allFragments().firstOrNull { it.javaClass.simpleName == "SendFlirtFragment" }?.view }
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
