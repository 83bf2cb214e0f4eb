/*
 * Supplies the one argument-free navigation action from the meeting selection screen to photo
 * upload.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationDownToMeetFragmentDirections private constructor() {
  companion object {
    fun fromDtxToPhotoUpload(): NavDirections = ActionOnlyNavDirections(R.id.fromDtxToPhotoUpload)
  }
}
