/*
 * Walks phone sign-in from a fresh launch through the PhoneSignInSteps helpers against the shared
 * backend, with a different number in each test. The code typed is the number's last six digits
 * for the known and the new account, and all zeros for the failing case. After the code, the next
 * screen tells the outcome. A known account goes through the notification and location permission
 * steps to the main tabs, and an unknown number opens account creation. A wrong code shows an
 * error on the code page and starts no activity.
 */
package com.dorvotia.common.feature_login

import android.view.View
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainTabActivity
import com.dorvotia.common.app.AppHost
import com.dorvotia.common.app.AppHost.currentFragment
import com.dorvotia.common.app.AppHost.texts
import com.dorvotia.common.app.AppHost.waitFor
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_account_creation.AccountCreationActivity
import com.dorvotia.common.feature_location_permission.ui.LocationPermissionFragment
import com.dorvotia.common.feature_login.PhoneSignInSteps.allowRequestedPermissions
import com.dorvotia.common.feature_login.PhoneSignInSteps.enterCode
import com.dorvotia.common.feature_pn_permission.PnPermissionFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Phone sign-in from a new install's start: login screen, phone number, the code the stand-in sent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DownApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppHost.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppHost.stopBackend()
    }

    /** An account that exists on the server goes on through the permission screens to the main tabs. */
    @Test
    fun anExistingAccountSignsInWithPhoneAndCode() {
        // The account id holds the same ten digits, after "phone-1", as the number typed below.
        AppHost.createAccount("phone-14155552671", "Ann", "female")
        val launch = PhoneSignInSteps.startAndEnterPhoneNumber("4155552671")
        launch.enterCode("552671")

        val pn = waitFor { launch.currentFragment() as? PnPermissionFragment }
        // The notification step's button leads to the system permission request that
        // allowRequestedPermissions answers; the location step then asks in turn and is answered
        // the same way.
        pn.requireView().findViewById<View>(R.id.ctaButton).performClick()
        launch.allowRequestedPermissions()
        waitFor { launch.currentFragment() as? LocationPermissionFragment }
        launch.allowRequestedPermissions()
        val next = waitFor { shadowOf(launch).nextStartedActivity }
        assertEquals(MainTabActivity::class.java.name, next.component?.className)
    }

    /** A number with no account opens account creation. */
    @Test
    fun aNewNumberOpensAccountCreation() {
        val launch = PhoneSignInSteps.startAndEnterPhoneNumber("4155552672")
        launch.enterCode("552672")

        // nextStartedActivity takes the first started intent off the shadow's queue, so the wait
        // returns the screen that sign-in opened.
        val next = waitFor { shadowOf(launch).nextStartedActivity }
        assertEquals(AccountCreationActivity::class.java.name, next.component?.className)
    }

    /** A wrong code keeps the user on the code page with the error message. */
    @Test
    fun aWrongCodeShowsTheError() {
        val launch = PhoneSignInSteps.startAndEnterPhoneNumber("4155552673")
        launch.enterCode("000000")

        val error = launch.findViewById<View>(R.id.enterOtpView).findViewById<View>(R.id.errorMessage)
        waitFor { error.isShown.takeIf { it } }
        assert(launch.findViewById<View>(R.id.enterOtpView).texts().contains(launch.getString(R.string.general_error_alert__message)))
        // No started intent is queued, so the wrong code left the user on the launch activity.
        assertEquals(null, shadowOf(launch).nextStartedActivity)
    }
}
