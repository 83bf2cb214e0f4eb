/*
 * Builds the argument-free navigation action that leaves the multi-photo upload start screen; it
 * carries only the action id.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationMultiPhotoUploadStartFragmentDirections private constructor() {
    companion object {
        fun fromPhotoUploadStartToEnd(): NavDirections {
            return ActionOnlyNavDirections(R.id.fromPhotoUploadStartToEnd)
        }
    }
}
