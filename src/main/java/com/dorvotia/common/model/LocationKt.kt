/*
 * Finds the first location flagged as the device location in a list, or keeps only the others.
 */
@file:JvmName("LocationKt")

package com.dorvotia.common.model

fun List<Location>.findDeviceLocation(): Location? {
    for (location in this) {
        if (location.isDeviceLocation()) {
            return location
        }
    }
    return null
}

fun List<Location>.filterAddedLocations(): List<Location> {
    return filterNot { it.isDeviceLocation() }
}
