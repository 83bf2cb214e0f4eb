package com.dorvotia.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * The system screen of this app's details, where the user can grant a denied permission.
 */
fun Context.createSystemAppDetailsIntent(): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

@JvmName("createSystemAppDetailsIntentFor")
fun createSystemAppDetailsIntent(context: Context): Intent = context.createSystemAppDetailsIntent()

fun createAppDetailsIntent(context: Context): Intent = context.createSystemAppDetailsIntent()

fun Activity.navigateToAppDetails() = startActivity(createSystemAppDetailsIntent())

fun createSystemLocationSettingsIntent(): Intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)

/**
 * The Play Store page of the user's subscriptions.
 */
fun Context.createSubscriptionListIntent(): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName"))

@JvmName("createSubscriptionListIntentFor")
fun createSubscriptionListIntent(context: Context): Intent = context.createSubscriptionListIntent()

/**
 * A camera intent that writes the photo to a new file in the app's cache, with the file's path.
 * The file is shared through the FileProvider of authority "<package>.fileprovider".
 * Null when the file cannot be created.
 */
fun Context.createCameraIntent(): Pair<Intent, String>? {
    val file = try {
        File.createTempFile("camera_", ".jpg", File(cacheDir, "camera").apply { mkdirs() })
    } catch (e: IOException) {
        return null
    }
    val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    return intent to file.absolutePath
}

@JvmName("createCameraIntentFor")
fun createCameraIntent(context: Context): Pair<Intent, String>? = context.createCameraIntent()
