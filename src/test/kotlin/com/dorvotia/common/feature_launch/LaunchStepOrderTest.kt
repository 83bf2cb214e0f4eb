package com.dorvotia.common.feature_launch

import android.Manifest
import com.dorvotia.common.activities.MaintenanceActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_pn_permission.PnPermissionFragment
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The launch's order: maintenance before the login state, the permission screens before the main
 * tabs (a signed-in start with every permission reaches the main tabs: AppHost.launchSignedIn).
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

    /** While the server is under maintenance even a signed-in start shows the maintenance screen. */
    @Test
    fun maintenanceComesBeforeTheLoginState() {
        val app = AppHost.startApp()
        AppHost.signIn(app, "phone-14155552691", "Dee", "female")
        AppHost.backend.store.maintenance = true
        try {
            val launch = AppHost.launch(app)
            // The account check and the maintenance check run side by side; the maintenance screen
            // comes over whatever the account check opened, and the launch ends.
            waitFor { generateSequence { shadowOf(launch).nextStartedActivity }
                .firstOrNull { it.component?.className == MaintenanceActivity::class.java.name } }
            assertTrue(launch.isFinishing)
        } finally {
            AppHost.backend.store.maintenance = false
        }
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
