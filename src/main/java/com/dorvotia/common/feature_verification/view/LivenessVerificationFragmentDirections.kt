/*
 * Builds the navigation actions out of the liveness screen: each companion function wraps one
 * action id in an argument-free NavDirections, and the private constructor blocks instantiation.
 */
package com.dorvotia.common.feature_verification.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class LivenessVerificationFragmentDirections private constructor() {
    companion object {
        fun fromVerificationViewToRationale(): NavDirections = ActionOnlyNavDirections(R.id.fromVerificationViewToRationale)
        fun fromVerificationViewToReview(): NavDirections = ActionOnlyNavDirections(R.id.fromVerificationViewToReview)
    }
}
