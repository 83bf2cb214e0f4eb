/*
 * Builds the row models for the photo source picker and tells RecyclerView how to compare them.
 * createDataList goes through every PhotoUploadSource in declaration order. For each one it picks
 * an icon set and a view type from whether the scenario uses the new branding, and it drops the
 * Facebook row when that row is not wanted. DiffCallback matches rows by source alone.
 */
package com.dorvotia.common.component_photo_upload.upload_source_picker

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.R
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.shouldUseNewBrandingVersion

/**
 * One picker row: the source it stands for, the layout to use, and the icon and label resources to
 * show.
 */
data class PhotoUploadSourceVhModel(
    val viewType: ViewType,
    val source: PhotoUploadSource,
    @DrawableRes val iconResId: Int,
    @StringRes val textStringResId: Int,
) {
    enum class ViewType {
        BASELINE,
        NEW_BRANDING,
    }

    companion object {
        fun createDataList(scenario: PhotoUploadScenario, showFb: Boolean): List<PhotoUploadSourceVhModel> {
            // Example: showFb false gives two rows, GALLERY then CAMERA, and true gives three,
            // ending with FB; all rows share one viewType, because it depends only on the
            // scenario.
            return PhotoUploadSource.entries.mapNotNull { source ->
                val useBrandingVersion = scenario.shouldUseNewBrandingVersion()

                // Nullable so the hidden Facebook case can mean "no row"; every when branch must
                // assign both values before they are read.
                val iconResId: Int?
                val textStringResId: Int?

                when (source) {
                    PhotoUploadSource.GALLERY -> {
                        iconResId = if (useBrandingVersion) {
                            R.drawable.ic_photo_upload_source_gallery
                        } else {
                            R.drawable.ic_gallery_2
                        }
                        textStringResId = R.string.photo_upload__source_modal__gallery
                    }

                    PhotoUploadSource.CAMERA -> {
                        iconResId = if (useBrandingVersion) {
                            R.drawable.ic_photo_upload_source_camera
                        } else {
                            R.drawable.ic_camera_2
                        }
                        textStringResId = R.string.photo_upload__source_modal__camera
                    }

                    PhotoUploadSource.FB -> {
                        if (showFb) {
                            iconResId = if (useBrandingVersion) {
                                R.drawable.ic_photo_upload_source_facebook
                            } else {
                                R.drawable.ic_fb_2
                            }
                            textStringResId = R.string.photo_upload__source_modal__facebook
                        } else {
                            iconResId = null
                            textStringResId = null
                        }
                    }
                }

                // Both are null only when source is FB and showFb is false, and returning null
                // lets mapNotNull drop that row.
                if (iconResId != null && textStringResId != null) {
                    PhotoUploadSourceVhModel(
                        viewType = if (useBrandingVersion) {
                            ViewType.NEW_BRANDING
                        } else {
                            ViewType.BASELINE
                        },
                        source = source,
                        iconResId = iconResId,
                        textStringResId = textStringResId,
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Both checks compare only source, so two models for the same source count as identical even
     * if their icon, text or viewType differ.
     */
    internal class DiffCallback : DiffUtil.ItemCallback<PhotoUploadSourceVhModel>() {
        override fun areItemsTheSame(oldItem: PhotoUploadSourceVhModel, newItem: PhotoUploadSourceVhModel): Boolean {
            return oldItem.source == newItem.source
        }

        override fun areContentsTheSame(oldItem: PhotoUploadSourceVhModel, newItem: PhotoUploadSourceVhModel): Boolean {
            return oldItem.source == newItem.source
        }
    }
}
