/*
 * Provides the only navigation action from the highlights screen to the image-upload step, which
 * carries no arguments.
 */
package com.dorvotia.common.feature_profile_creation.highlight

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class ProfileCreationHighlightsFragmentDirections private constructor() {
  companion object {
    fun toUploadImageFromHighlight(): NavDirections =
        ActionOnlyNavDirections(R.id.to_upload_image_from_highlight)
  }
}
