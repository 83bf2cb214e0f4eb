package com.dorvotia.common.feature_launch

import android.Manifest
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_pn_permission.PnPermissionFragment
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The launch's order: maintenance before the login state (LaunchMaintenanceTest), the permission
 * screens before the main tabs (a signed-in start with every permission reaches the main tabs:
 * AppHost.launchSignedIn). One signed-in start per class: the test JVM keeps the app's singletons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchStepOrderTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    /** A signed-in start without the notification permission asks for it before the main tabs. */
    @Test
    fun permissionsComeBeforeTheMainTabs() {
        val app = AppHost.startApp()
        AppHost.signIn(app, "phone-14155552692", "Eve", "female")
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)

        val launch = AppHost.launch(app)
        waitFor { launch.currentFragment() as? PnPermissionFragment }
        assertNull(shadowOf(launch).nextStartedActivity)
    }
}
