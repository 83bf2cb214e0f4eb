/*
 * Builds display strings from geocoded addresses. One helper makes a profile name that prefers
 * remotely configured hot locations, one picks the city field by country, and one checks that an
 * address is valid, which filters search results.
 */
@file:JvmName("ProfileLocationDisplayHelperKt")

package com.dorvotia.common.feature_location_permission.util

import android.location.Address
import com.dorvotia.common.configs.FirebaseRemoteConfig
import java.util.Locale

fun Address.getProfileLocationDisplayName(): String {
    val hotCities = FirebaseRemoteConfig.hotProfilesLocation

    fun isHot(value: String?) = value in hotCities

    // Prefer the first address part that is a configured hot location
    val main = when {
        isHot(adminArea?.lowercase(Locale.ROOT)) -> adminArea
        isHot(subAdminArea?.lowercase(Locale.ROOT)) -> subAdminArea
        isHot(locality?.lowercase(Locale.ROOT)) -> locality
        isHot(subLocality?.lowercase(Locale.ROOT)) -> subLocality
        isHot(featureName?.lowercase(Locale.ROOT)) -> featureName
        else -> locality ?: subLocality ?: adminArea ?: subAdminArea ?: featureName ?: ""
    }.ifEmpty { "" }

    // With no country code there is no suffix, so an address with no usable parts yields "".
    val country = countryCode?.let { ", $it" } ?: ""

    return "$main$country"
}

fun Address.getCity(): String? {
    return if (countryCode == Locale.TAIWAN.country) {
        adminArea
    } else {
        locality
    }
}

fun List<Address>.getCity(): String? {
    val address = firstOrNull() ?: return null
    // Taiwan takes adminArea and Great Britain takes subAdminArea as the city; an empty list gives
    // null.
    return when (address.countryCode) {
        "TW" -> {
            address.adminArea
        }
        "GB" -> {
            address.subAdminArea
        }
        else -> {
            address.locality
        }
    }
}

/**
 * featureName alone does not make an address valid.
 */
fun Address.isValid(): Boolean {
    return locality != null
            || subLocality != null
            || adminArea != null
            || subAdminArea != null
}
