package com.dorvotia.common.feature_launch

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dorvotia.common.feature_location_permission.LocationPermissionViewModel
import com.dorvotia.common.feature_pn_permission.PnPermissionHelper
import com.dorvotia.common.preferences.RuntimePermissionPref
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission steps of the launch: the notification screen, then the location screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchPermissionStepsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The notification step shows while the permission is missing and is skipped once granted. */
    @Test
    fun notificationStepIsSkippedOnceGranted() {
        val pref = RuntimePermissionPref(app.getSharedPreferences("runtime_permission", Context.MODE_PRIVATE))
        assertTrue(PnPermissionHelper.shouldAskPnPermission(app, pref))

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertFalse(PnPermissionHelper.shouldAskPnPermission(app, pref))
    }

    /** The location step passes with an approximate location alone; a refusal of both stops it. */
    @Test
    fun locationStepPassesWithCoarseOnly() {
        val viewModel = LocationPermissionViewModel()
        assertTrue(viewModel.checkPermissionResult(mapOf(
            Manifest.permission.ACCESS_COARSE_LOCATION to true,
            Manifest.permission.ACCESS_FINE_LOCATION to false,
        )))
        assertFalse(viewModel.checkPermissionResult(mapOf(
            Manifest.permission.ACCESS_COARSE_LOCATION to false,
            Manifest.permission.ACCESS_FINE_LOCATION to false,
        )))
    }
}
