/*
 * Creates argument-free navigation actions from the section 3 interstitial, one for each possible
 * first screen of the section; the interstitial's navigateToNextStep picks one.
 */
package com.dorvotia.common.feature_account_creation.section3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dorvotia.common.R

class AccountCreationSection3InterstitialFragmentDirections private constructor() {
    companion object {
        fun fromInterstitialToEthnicity(): NavDirections {
            return ActionOnlyNavDirections(R.id.fromInterstitialToEthnicity)
        }

        fun fromInterstitialToHeight(): NavDirections {
            return ActionOnlyNavDirections(R.id.fromInterstitialToHeight)
        }

        fun fromInterstitialToHighlights(): NavDirections {
            return ActionOnlyNavDirections(R.id.fromInterstitialToHighlights)
        }

        /**
         * Chosen when dtx is shown. Both dtx pages share that condition, and this action enters at
         * down-to-try.
         */
        fun fromInterstitialDownToTry(): NavDirections {
            return ActionOnlyNavDirections(R.id.fromInterstitialDownToTry)
        }

        /**
         * Fallback used when none of the conditional screens is shown.
         */
        fun fromInterstitialDownToPhotoUpload(): NavDirections {
            return ActionOnlyNavDirections(R.id.fromInterstitialDownToPhotoUpload)
        }
    }
}
