/*
 * Models one slot in a photo upload grid, along with the state changes it goes through. The
 * factories build slot lists whose ids equal their list index. The update methods move a slot
 * between WAITING, LOADING, SUCCEED and FAILED and clear the fields that the new state makes
 * stale. displayLink chooses the image to show from the picker source, and getValidUrl chooses the
 * URL that counts. DiffCallback gives RecyclerView's DiffUtil a slot's identity (its id) and its
 * content (its status plus valid URL).
 */
package com.dorvotia.common.component_photo_upload.slot

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.component_photo_upload.upload_source_picker.PhotoUploadSource

data class PhotoUploadModel(
    val id: Int,
    var status: PhotoUploadStatus,
    var savedUrlFromBackend: String?, // the image url saved in backend
    var pickerSource: PhotoUploadSource?, // the temp image source user picked
    var imageFromGalleryPath: Uri?, // the temp path of the image which user picked from gallery
    var imageFromCameraPath: String?, // the temp path of the image which user taken from camera
    var imageFromWebUrl: String?, // the temp url of the image which user picked from web
    var newUrl: String?,
    var failedCategory: String?,
    var failedReasonTitle: String?,
    var failedReasonMessage: String?,
) {

    companion object {
        /**
         * Creates count slots with ids 0 to count-1, all WAITING with no URL; a count of 0 gives
         * an empty list.
         */
        fun createClearModelList(count: Int): List<PhotoUploadModel> {
            return arrayListOf<PhotoUploadModel>().apply {
                repeat(count) { index ->
                    this += PhotoUploadModel(index, PhotoUploadStatus.WAITING, null)
                }
            }
        }

        /**
         * Slot i becomes SUCCEED with urlList[i] as its backend URL when that index exists, and
         * WAITING otherwise. For example, count 3 with two URLs gives SUCCEED, SUCCEED, WAITING,
         * and URLs beyond count are ignored.
         */
        fun createModelListWithExistingUrls(count: Int,
                                            urlList: List<String>): List<PhotoUploadModel> {
            return arrayListOf<PhotoUploadModel>().apply {
                repeat(count) { index ->
                    val url = urlList.getOrNull(index)
                    this += PhotoUploadModel(
                        index,
                        if (url == null) { PhotoUploadStatus.WAITING }
                        else { PhotoUploadStatus.SUCCEED },
                        url)
                }
            }
        }
    }

    enum class PhotoUploadStatus {
        WAITING,
        SUCCEED, FAILED,
        LOADING
    }

    /**
     * Sets only the id, status and backend URL; every picker, temporary, new-URL and failure field
     * starts as null.
     */
    constructor(id: Int, status: PhotoUploadStatus, savedUrlFromBackend: String?) : this(id, status, savedUrlFromBackend, null,
        null, null, null, null, null, null, null)


    /**
     * Also clears savedUrlFromBackend, so after this call getValidUrl returns null and the slot is
     * empty.
     */
    fun updateStatusToWaiting() {
        status = PhotoUploadStatus.WAITING
        savedUrlFromBackend = null
        pickerSource = null
        imageFromGalleryPath = null
        imageFromCameraPath = null
        imageFromWebUrl = null
        newUrl = null
        failedCategory = null
        failedReasonTitle = null
        failedReasonMessage = null
    }

    /**
     * Keeps savedUrlFromBackend, so getValidUrl still returns the previous backend URL while an
     * upload is in progress.
     */
    private fun updateStatusToLoading() {
        status = PhotoUploadStatus.LOADING
        newUrl = null
        failedCategory = null
        failedReasonTitle = null
        failedReasonMessage = null
    }

    /**
     * Sets only the gallery path; the other temporary fields keep their old values, but
     * displayLink reads only the field that matches pickerSource.
     */
    fun updateStatusToLoadingFromGallery(imageFromGalleryPath: Uri) {
        updateStatusToLoading()
        pickerSource = PhotoUploadSource.GALLERY
        this.imageFromGalleryPath = imageFromGalleryPath
    }

    fun updateStatusToLoadingFromCamera(imageFromCameraPath: String) {
        updateStatusToLoading()
        pickerSource = PhotoUploadSource.CAMERA
        this.imageFromCameraPath = imageFromCameraPath
    }

    /**
     * displayLink reads imageFromWebUrl only when source is FB; any other source sends it to that
     * source's own field or to the backend URL.
     */
    fun updateStatusToLoadingFromWebImage(source: PhotoUploadSource, url: String) {
        updateStatusToLoading()
        pickerSource = source
        imageFromWebUrl = url
    }

    /**
     * Leaves pickerSource and the temporary paths in place, so displayLink keeps showing the
     * locally picked image after success.
     */
    fun updateStatusToSucceed(newUrl: String) {
        status = PhotoUploadStatus.SUCCEED
        this.newUrl = newUrl
    }

    /**
     * Clearing newUrl makes getValidUrl fall back to savedUrlFromBackend, which may still hold an
     * earlier upload.
     */
    fun updateStatusToFailed(failedCategory: String?, failedReasonTitle: String, failedReasonMessage: String) {
        status = PhotoUploadStatus.FAILED
        newUrl = null
        this.failedCategory = failedCategory
        this.failedReasonTitle = failedReasonTitle
        this.failedReasonMessage = failedReasonMessage
    }


    val displayLink: String?
        get() = when (this.pickerSource) {
            PhotoUploadSource.GALLERY -> imageFromGalleryPath?.toString()
            PhotoUploadSource.CAMERA -> imageFromCameraPath
            PhotoUploadSource.FB -> imageFromWebUrl
            else -> this.savedUrlFromBackend
        }

    /**
     * newUrl takes precedence: with backend "a" and new "b" this returns "b", and after a failure
     * it returns "a" again.
     */
    fun getValidUrl(): String? {
        return newUrl ?: savedUrlFromBackend
    }

    /**
     * Only status and valid URL are compared, so differing temporary paths or failure texts do not
     * count as changed content.
     */
    fun areContentsTheSame(other: PhotoUploadModel): Boolean {
        return (
                this.status == other.status
                        && this.getValidUrl() == other.getValidUrl()
                )
    }

    /**
     * Only SUCCEED counts, so a LOADING or FAILED slot that still holds a backend URL is not
     * valid.
     */
    fun isValidSlot(): Boolean {
        return (this.status == PhotoUploadStatus.SUCCEED)
    }

    class DiffCallback : DiffUtil.ItemCallback<PhotoUploadModel>() {
        override fun areItemsTheSame(oldItem: PhotoUploadModel, newItem: PhotoUploadModel): Boolean {
            // Ids come from list positions in the factories, so each id identifies the same grid
            // slot across updates.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PhotoUploadModel, newItem: PhotoUploadModel): Boolean {
            return oldItem.areContentsTheSame(newItem)
        }
    }
}
