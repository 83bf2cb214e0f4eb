/*
 * Wraps runtime permission requests, gallery picking and camera capture in a fragment whose five
 * activity-result launchers are all created as property initializers, so they exist before the
 * fragment starts. Callers pass listeners to selectPhotoFromGallery, requestCameraPermission or
 * openCamera, and these go into two shared fields that every result callback reads, so a newer
 * call replaces the listener of one still pending. The gallery path runs from the permission
 * request to a picker chosen by SDK level, then resizes the picked image and hands it to the photo
 * listener. Camera permission and camera capture are separate calls, and the caller chains them.
 */
package com.dorvotia.common.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.createCameraIntent
import com.dorvotia.common.utils.galleryPermission
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.resizePhotoFromCamera
import com.dorvotia.common.utils.resizePhotoFromUri

open class PermissionHelperFragment : Fragment() {

    /**
     * Shared by the gallery and camera permission flows; whichever public method ran last owns it.
     */
    private var permissionListener: ((granted: Boolean) -> Unit)? = null
    private var photoListener: ((Pair<Bitmap, ExifInterface>?, String?) -> Unit)? = null

    /**
     * A grant goes straight on to the picker without reporting true, so the permission listener
     * only hears about a denial here.
     */
    private val galleryPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            openGallery()
        } else {
            permissionListener?.invoke(false)
        }
    }

    /**
     * Used below Android 13; both pickers end in invokePhotoPickerResult, so they hand results
     * over the same way.
     */
    private val photoPickerResult = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        invokePhotoPickerResult(uri)
    }

    private val photoPicker13Result = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        invokePhotoPickerResult(uri)
    }

    private val cameraPermissionResult = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            permissionListener?.invoke(true)
        } else {
            permissionListener?.invoke(false)
        }
    }

    /**
     * Set by openCamera just before launch and read back in the result callback; it starts as an
     * empty string, not null.
     */
    private var cameraImagePath: String? = ""
    private val cameraIntentResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The photo is only decoded when the camera reported success
        val photo = it.resultCode.takeIf { resultCode -> resultCode == Activity.RESULT_OK }
            ?.let { cameraImagePath }
            ?.let { path -> resizePhotoFromCamera(path) }
        // Runs on cancel too, with a null photo and the last path, so callers always get an answer
        // from the camera.
        photoListener?.invoke(photo, cameraImagePath)
    }

    fun selectPhotoFromGallery(
        permissionListener: (Boolean) -> Unit,
        photoListener: (Pair<Bitmap, ExifInterface>?, String?) -> Unit
    ) {
        this.permissionListener = permissionListener
        this.photoListener = photoListener
        galleryPermissionResult.launchWithResult(galleryPermission)
    }

    private fun openGallery() {
        // For example, SDK 33 and up takes the image-only visual media picker, while SDK 32 falls
        // back to GetContent with an image MIME filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            photoPicker13Result.launchWithResult(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        } else {
            photoPickerResult.launchWithResult("image/*")
        }
    }

    /**
     * A null URI, such as a cancelled pick, returns without calling the listener, unlike the
     * camera path. If the activity is gone, the photo is null but the URI string is still
     * delivered.
     */
    private fun invokePhotoPickerResult(nullableUri: Uri?) {
        nullableUri?.let { uri ->
            val pickedPhotoFilePath = uri.toString()
            val pickedPhoto = activity?.contentResolver?.resizePhotoFromUri(uri)
            photoListener?.invoke(pickedPhoto, pickedPhotoFilePath)
        }
    }

    fun requestCameraPermission(permissionListener: (isGranted: Boolean) -> Unit) {
        this.permissionListener = permissionListener
        cameraPermissionResult.launchWithResult(cameraPermission)
    }

    fun openCamera(photoListener: (Pair<Bitmap, ExifInterface>?, String?) -> Unit) {
        this.photoListener = photoListener
        openCamera()
    }

    private fun openCamera() {
        // Without a context nothing launches and the photo listener is never called.
        context?.let { context ->
            val (intent, file) = context.createCameraIntent()
            cameraImagePath = file
            cameraIntentResult.launchWithResult(intent)
        }
    }
}
