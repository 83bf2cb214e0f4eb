/*
 * Supplies manifest permission names and checks whether they are granted. The photo permission
 * depends on the running SDK level, and the location check tests only the coarse permission.
 */
package com.dorvotia.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

val cameraPermission: String
    /**
     * Get camera permission string
     */
    get() = android.Manifest.permission.CAMERA

/**
 * Fine comes first, then coarse, and both are returned together so one request can cover both.
 */
fun getLocationPermissions(): Array<String> = arrayOf(getFineLocationPermission(), getCoarseLocationPermission())

fun getFineLocationPermission(): String = android.Manifest.permission.ACCESS_FINE_LOCATION

fun getCoarseLocationPermission(): String = android.Manifest.permission.ACCESS_COARSE_LOCATION

val pnPermission: String
    get() = android.Manifest.permission.POST_NOTIFICATIONS

/**
 * The property's JVM getter is already named getCameraPermission, so this function needs another
 * JVM name to avoid a signature clash; the same holds for the notification function below.
 */
@JvmName("cameraPermissionString")
fun getCameraPermission(): String = cameraPermission

@JvmName("pnPermissionString")
fun getPnPermission(): String = pnPermission

/**
 * Photo access: READ_MEDIA_IMAGES from Android 13, before that READ_EXTERNAL_STORAGE.
 */
val galleryPermission: String
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        android.Manifest.permission.READ_MEDIA_IMAGES
    } else {
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    }

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * True when only approximate location is granted, since just the coarse permission is checked.
 */
val Context.isLocationPermissionGranted: Boolean
    get() = isPermissionGranted(getCoarseLocationPermission())
