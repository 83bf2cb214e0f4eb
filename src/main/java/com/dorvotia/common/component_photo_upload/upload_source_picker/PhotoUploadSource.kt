/*
 * Lists the photo sources on offer, each with a fixed string value.
 */
package com.dorvotia.common.component_photo_upload.upload_source_picker

enum class PhotoUploadSource(val value: String) {
    GALLERY("gallery"),
    CAMERA("camera"),
    FB("facebook"),
}
