/*
 * Actions a user can pick from the photo update modal.
 */
package com.dorvotia.common.component_photo_upload.update_modal

enum class PhotoUploadUpdateAction {
    REPLACE,
    DELETE
}
