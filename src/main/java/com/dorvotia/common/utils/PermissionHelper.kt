package com.dorvotia.common.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

val cameraPermission: String
    /**
     * Get camera permission string
     */
    get() = android.Manifest.permission.CAMERA

/**
 * Fine is listed first. Both are requested together, so the user can grant only coarse.
 */
val locationPermissions: Array<String>
    get() = arrayOf(fineLocationPermission, coarseLocationPermission)

val fineLocationPermission: String
    get() = android.Manifest.permission.ACCESS_FINE_LOCATION

val coarseLocationPermission: String
    get() = android.Manifest.permission.ACCESS_COARSE_LOCATION

val pnPermission: String
    get() = android.Manifest.permission.POST_NOTIFICATIONS

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Only coarse is checked, so this is true when just approximate location was granted.
 */
fun Context.isLocationPermissionGranted() = isPermissionGranted(coarseLocationPermission)
