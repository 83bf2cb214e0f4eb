/*
 * Holds the display data for one action row in the update modal and builds the row list for a
 * scenario. createDataList walks every PhotoUploadUpdateAction in declaration order. For each
 * action it picks the icon, text colour and label by branding, and it drops actions left without
 * an icon. DiffCallback lets the ListAdapter match rows by action.
 */
package com.dorvotia.common.component_photo_upload.update_modal

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.R
import com.dorvotia.common.component_photo_upload.ui_helper.PhotoUploadScenario
import com.dorvotia.common.component_photo_upload.ui_helper.shouldUseNewBrandingVersion

class PhotoUploadUpdateActionVhModel(
    val viewType: ViewType,
    val action: PhotoUploadUpdateAction,
    @DrawableRes val iconResId: Int,
    @ColorRes val textColorResId: Int,
    @StringRes val textStringResId: Int
) {
    enum class ViewType {
        BASELINE,
        NEW_BRANDING
    }

    companion object {
        fun createDataList(scenario: PhotoUploadScenario, showDelete: Boolean): List<PhotoUploadUpdateActionVhModel> {
            val list = ArrayList<PhotoUploadUpdateActionVhModel>()
            PhotoUploadUpdateAction.entries.forEach {
                val shouldUseNewBrandingVersion = scenario.shouldUseNewBrandingVersion()
                // Zero means no row, and an action whose branch sets no icon is skipped below.
                var iconResId = 0
                // White is the default text colour, and only the delete row overrides it.
                var textColorResId = android.R.color.white
                var textStringResId = 0

                when (it) {
                    // Replace always gets an icon, so its row is always present.
                    PhotoUploadUpdateAction.REPLACE -> {
                        iconResId = if (shouldUseNewBrandingVersion) {
                            R.drawable.ic_photo_upload_replace
                        } else {
                            R.drawable.ic_replace
                        }
                        textStringResId = R.string.photo_upload__update_modal__replace
                    }
                    PhotoUploadUpdateAction.DELETE -> {
                        // With showDelete false the delete branch leaves iconResId at zero, so the
                        // list holds only the replace row; with true it holds replace and then
                        // delete.
                        if (showDelete) {
                            iconResId = if (shouldUseNewBrandingVersion) {
                                R.drawable.ic_photo_upload_delete
                            } else {
                                R.drawable.ic_delete_red
                            }
                            textColorResId = R.color.Error
                            textStringResId = R.string.photo_upload__update_modal__delete
                        }
                    }
                }

                val model = if (iconResId == 0) null else {
                    PhotoUploadUpdateActionVhModel(
                        if (shouldUseNewBrandingVersion) ViewType.NEW_BRANDING else ViewType.BASELINE,
                        it,
                        iconResId,
                        textColorResId,
                        textStringResId
                    )
                }
                if (model != null) {
                    list.add(model)
                }

            }
            return list
        }
    }

    /**
     * Both checks compare only the action, so two rows for the same action count as unchanged even
     * if their icon, colour or view type differ, and they are not rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<PhotoUploadUpdateActionVhModel>() {
        override fun areItemsTheSame(
            oldItem: PhotoUploadUpdateActionVhModel,
            newItem: PhotoUploadUpdateActionVhModel
        ) = (oldItem.action == newItem.action)

        override fun areContentsTheSame(
            oldItem: PhotoUploadUpdateActionVhModel,
            newItem: PhotoUploadUpdateActionVhModel
        ) = (oldItem.action == newItem.action)
    }
}
