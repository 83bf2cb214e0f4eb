/*
 * Holds the interstitial's single navigation action to the verification step as an argument-less
 * NavDirections. Only the companion factory can create one.
 */
package com.dorvotia.common.feature_account_creation.section3.height

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationVerificationInterstitialFragmentDirections private constructor() {
    companion object {
        fun fromVerificationInterstitialToVerification(): NavDirections =
            ActionOnlyNavDirections(R.id.fromVerificationInterstitialToVerification)
    }
}
