/*
 * Reuses the launch graph's permission directions under this bottom sheet's name; the private
 * constructor means only the companion functions can be used.
 */
package com.dorvotia.common.feature_phone_number_verification.ui.country_selection

import androidx.navigation.NavDirections
import com.dorvotia.common.NavGraphLaunchDirections

class CountrySelectionBottomSheetDirections private constructor() {
    companion object {
        fun toPnPermission(): NavDirections = NavGraphLaunchDirections.toPnPermission()

        fun toLocationPermission(): NavDirections = NavGraphLaunchDirections.toLocationPermission()
    }
}
