/*
 * Supplies the height step's three navigation actions as argument-less NavDirections, each
 * wrapping one action id. The private constructor leaves only the companion factories as a way to
 * get them.
 */
package com.dorvotia.common.feature_account_creation.section3.height

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationHeightFragmentDirections private constructor() {
    companion object {
        fun fromHeightToHighlights(): NavDirections = ActionOnlyNavDirections(R.id.fromHeightToHighlights)

        fun fromHeightToDtx(): NavDirections = ActionOnlyNavDirections(R.id.fromHeightToDtx)

        fun fromHeightToPhotoUpload(): NavDirections = ActionOnlyNavDirections(R.id.fromHeightToPhotoUpload)
    }
}
