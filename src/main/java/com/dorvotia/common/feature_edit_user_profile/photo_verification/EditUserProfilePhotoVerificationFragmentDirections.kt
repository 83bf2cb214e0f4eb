/*
 * Builds the navigation actions that leave the photo verification screen; callers reach them only
 * through the companion factories, since the constructor and both argument classes are private.
 * Each action pairs a destination id with a Bundle that is built anew on every read of arguments.
 */
package com.dorvotia.common.feature_edit_user_profile.photo_verification

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class EditUserProfilePhotoVerificationFragmentDirections private constructor() {
    private data class FromPhotoVerificationToRationale(
        val description: String,
        val permission: String
    ) : NavDirections {
        override val actionId: Int = R.id.fromPhotoVerificationToRationale

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("description", this.description)
                result.putString("permission", this.permission)
                return result
            }
    }

    private data class ToCameraView(
        val pvName: String,
        val userGender: String = "female"
    ) : NavDirections {
        override val actionId: Int = R.id.toCameraView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("userGender", this.userGender)
                result.putString("pvName", this.pvName)
                return result
            }
    }

    companion object {
        fun fromPhotoVerificationToRationale(description: String,
                permission: String): NavDirections =
                FromPhotoVerificationToRationale(description, permission)

        /**
         * When the caller omits userGender, "female" is stored, so the bundle always has both
         * keys; for example toCameraView("a") yields userGender "female" and pvName "a".
         */
        fun toCameraView(pvName: String, userGender: String = "female"): NavDirections =
                ToCameraView(pvName, userGender)

        /**
         * Carries no arguments, so the destination receives an empty bundle.
         */
        fun fromPhotoVerificationToConnectIg(): NavDirections =
                ActionOnlyNavDirections(R.id.fromPhotoVerificationToConnectIg)
    }
}
