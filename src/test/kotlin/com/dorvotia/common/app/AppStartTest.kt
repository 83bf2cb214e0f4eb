package com.dorvotia.common.app

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.app.AppHost.allFragments
import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.feature_login.ui.LoginParentFragment
import com.dorvotia.common.feature_picks.PicksFragment
import com.dorvotia.common.feature_picks_tutorial.PicksTutorialDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start as its host runs it: the stub backend, the real DownApplication and Hilt graph,
 * then LaunchActivity from the launcher intent. Run alone (mvn -B test -Dtest=AppStartTest) it prints
 * the texts of the first screen and saves it as target/app-start.png (signed in: app-start-signed-in.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    @Test
    fun aNewInstallReachesTheLoginScreen() {
        val activity = AppHost.launch(AppHost.startApp())

        val login = waitFor { activity.currentFragment() as? LoginParentFragment }
        val texts = activity.texts()
        println("First screen: ${login.javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        activity.saveScreenshot("app-start")
        assertTrue(texts.isNotEmpty())
    }

    @Test
    fun aSignedInAccountReachesThePicks() {
        val app = AppHost.startApp()
        // Someone the picks can show, and the user.
        AppHost.createAccount("pick", "Robin", "female")
        AppHost.signIn(app, "me", "Alex", "male")

        val main = AppHost.launchSignedIn(app)

        // The picks tab opens with its tutorial the first time; the user skips it.
        val tutorial = waitFor {
            main.supportFragmentManager.allFragments().filterIsInstance<PicksTutorialDialogFragment>().firstOrNull()?.view
        }
        tutorial.findViewById<View>(R.id.skipButton).performClick()
        val picks = waitFor {
            main.supportFragmentManager.allFragments().filterIsInstance<PicksFragment>().firstOrNull()
                ?.takeIf { main.texts().any { it.startsWith("Robin") } }
        }
        val texts = main.texts()
        println("Signed-in screen: ${picks.javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        main.saveScreenshot("app-start-signed-in")
    }
}
