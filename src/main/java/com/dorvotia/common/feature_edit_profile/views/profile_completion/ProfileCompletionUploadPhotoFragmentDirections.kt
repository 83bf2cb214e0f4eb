/*
 * Builds the NavDirections the photo step uses. Each factory wraps its flag in a private data
 * class. That class maps to a fixed navigation action id and packs the flag into a Bundle under
 * "fromOverview".
 */
package com.dorvotia.common.feature_edit_profile.views.profile_completion

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dorvotia.common.R

/**
 * The private constructor means callers use only the companion factories and never see the
 * concrete classes.
 */
class ProfileCompletionUploadPhotoFragmentDirections private constructor() {
    companion object {

        fun fromUploadPhotoToEditBio(
            fromOverview: Boolean
        ): NavDirections = FromUploadPhotoToEditBio(
            fromOverview = fromOverview
        )

        fun fromUploadPhotoToVerification(
            fromOverview: Boolean
        ): NavDirections = FromUploadPhotoToVerification(
            fromOverview = fromOverview
        )
    }

    private data class FromUploadPhotoToEditBio(
        val fromOverview: Boolean
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.fromUploadPhotoToEditBio

        /**
         * A new Bundle is built on each read of arguments, holding the single "fromOverview"
         * entry.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "fromOverview" to this.fromOverview
            )
    }

    private data class FromUploadPhotoToVerification(
        val fromOverview: Boolean
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.fromUploadPhotoToVerification

        /**
         * Uses the same "fromOverview" key as the bio direction, so both destinations get the flag
         * under one name.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "fromOverview" to this.fromOverview
            )
    }
}
