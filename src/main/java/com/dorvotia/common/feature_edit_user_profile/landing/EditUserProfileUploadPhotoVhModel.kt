package com.dorvotia.common.feature_edit_user_profile.landing

import com.dorvotia.common.views.DownUserPhotoImageView.PhotoStatus

data class EditUserProfileUploadPhotoVhModel(
    var position: Int,
    var url: String,
    var status: PhotoStatus
) {

    /**
     * Derives the status from the url: an empty url means the slot is still waiting for a photo.
     */
    constructor(position: Int, url: String): this(
        position,
        url,
        if (url.isEmpty()) PhotoStatus.WAITING
        else PhotoStatus.NORMAL
    )

    /**
     * WAITING always clears the url and ignores the argument; other statuses keep the current url
     * when none is given.
     */
    fun updateByStatus(status: PhotoStatus, url: String? = null) {
        this.status = status
        if (status == PhotoStatus.WAITING) {
            this.url = ""
        } else {
            this.url = url ?: this.url
        }
    }

    /**
     * The link is valid only for NORMAL or SUCCEED with a non-empty url.
     */
    fun isValidLink() = (status == PhotoStatus.NORMAL || status == PhotoStatus.SUCCEED) && url.isNotEmpty()
}
