package com.dorvotia.common.app

import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.saveScreenshot
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.feature_login.ui.LoginParentFragment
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
 * the texts of the first screen and saves it as target/app-start.png.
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
}
