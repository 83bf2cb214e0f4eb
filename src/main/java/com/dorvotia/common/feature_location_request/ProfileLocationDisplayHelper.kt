package com.dorvotia.common.feature_location_request

import android.location.Address
import com.dorvotia.common.configs.RemoteConfigManager
import java.util.Locale

/**
 * True when at least one of the four area fields is set; featureName and countryCode alone do not
 * count.
 */
val Address.isValid: Boolean
    get() = listOf(locality, subLocality, adminArea, subAdminArea).any { it != null }

// Uses the first address part found in the hot profile locations, otherwise the first non-null part.
fun Address.getProfileLocationDisplayName(): String {
    val hotProfileLocation = RemoteConfigManager.hotProfilesLocation
    // Checks run in this order and the first field whose root-lowercased value is in the list
    // wins, e.g. adminArea "Bavaria" not listed but locality "Munich" listed, with countryCode
    // "DE", gives "Munich, DE".
    return when {
        hotProfileLocation.contains(adminArea?.lowercase(Locale.ROOT)) -> adminArea
        hotProfileLocation.contains(subAdminArea?.lowercase(Locale.ROOT)) -> subAdminArea
        hotProfileLocation.contains(locality?.lowercase(Locale.ROOT)) -> locality
        hotProfileLocation.contains(subLocality?.lowercase(Locale.ROOT)) -> subLocality
        // The list is matched against lowercased values, so entries must be lowercase to match.
        hotProfileLocation.contains(featureName?.lowercase(Locale.ROOT)) -> featureName
        else -> locality ?: subLocality ?: adminArea ?: subAdminArea ?: featureName ?: ""
    }.orEmpty() + (countryCode?.let { ", $it" } ?: "")
}
