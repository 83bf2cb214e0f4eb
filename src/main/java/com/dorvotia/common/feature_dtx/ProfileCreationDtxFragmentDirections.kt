/*
 * Supplies the two navigation actions leaving the tag-selection step; each wraps a resource action
 * ID with no arguments, and the private constructor leaves only the companion factories.
 */
package com.dorvotia.common.feature_dtx

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationDtxFragmentDirections private constructor() {
    companion object {
        fun fromDtxToMultiPhotoUpload(): NavDirections = ActionOnlyNavDirections(
            R.id.fromDtxToMultiPhotoUpload
        )

        fun fromDtxToSinglePhotoUpload(): NavDirections = ActionOnlyNavDirections(
            R.id.fromDtxToSinglePhotoUpload
        )
    }
}
