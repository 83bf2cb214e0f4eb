package com.dorvotia.common.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_login.ui.LoginParentFragment
import com.dorvotia.stubserver.StubServer
import com.google.firebase.FirebaseApp
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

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
        private lateinit var backend: StubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StubServer.start(0)
            System.setProperty("down.backend.url", backend.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty("down.backend.url")
        }
    }

    @Test
    fun aNewInstallReachesTheLoginScreen() {
        val app = ApplicationProvider.getApplicationContext<DownApplication>()
        // What the manifest's init providers do on a device before the app starts.
        FirebaseApp.initializeApp(app)
        Robolectric.setupContentProvider(InitializationProvider::class.java)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(LaunchActivity::class.java, launcher).setup().get()

        val login = waitFor { activity.currentFragment() as? LoginParentFragment }
        val texts = activity.window.decorView.texts()
        println("First screen: ${login.javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        activity.window.decorView.saveScreenshot(File("target/app-start.png"))
        assertTrue(texts.isNotEmpty())
    }

    private fun FragmentActivity.currentFragment() =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun <T : Any> waitFor(timeoutMs: Long = 30_000, check: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            check()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not come within $timeoutMs ms")
    }

    private fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.saveScreenshot(file: File) {
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
