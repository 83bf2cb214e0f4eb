/*
 * Builds the NavDirections for the fromBioToVerification action. It stores fromLanding in the
 * arguments Bundle under the same key that EditUserProfileBioFragmentArgs reads.
 */
package com.dorvotia.common.feature_edit_user_profile.bio

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class EditUserProfileBioFragmentDirections private constructor() {
    private data class FromBioToVerification(
        val fromLanding: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.fromBioToVerification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromLanding", this.fromLanding)
                return result
            }
    }

    companion object {
        fun fromBioToVerification(fromLanding: Boolean): NavDirections =
            FromBioToVerification(fromLanding)
    }
}
