/*
 * Turns the account's device location and other users' vague locations into Android Location
 * objects so the distance between them can be measured in kilometres. It also converts between
 * miles, kilometres and metres as whole numbers. The match and visitor overloads pass their
 * locations to the model Location extension, which returns null if either side is missing.
 */
package com.dorvotia.common.utils

import android.location.Location
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.getDeviceLocation
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.visitors.Visitor

/**
 * Creates an Android [Location] from the account's device location, or null if there is none.
 */
fun Account?.createUserAndroidLocation(): Location? {
	val myDeviceLocation = getDeviceLocation()

	return if(myDeviceLocation != null) {
		Location("").apply {
			latitude = myDeviceLocation.locationLat
			longitude = myDeviceLocation.locationLng
		}
	}
	else null
}

/**
 * Calculates the distance in kilometres between the user and other user's vague [Location].
 */
fun com.dorvotia.common.model.Location?.calculateDistance(userDeviceLocation: Location?): Float? {
	if(this != null && userDeviceLocation != null) {
		val matchDeviceLocation: Location = Location("").apply {
			latitude = this@calculateDistance.locationLat
			longitude = this@calculateDistance.locationLng
		}

		// distanceTo gives metres, so 2500 m becomes 2.5 km.
		return userDeviceLocation.distanceTo(matchDeviceLocation) / 1000f
	}
	else return null
}

fun MatchApiModel.calculateDistance(userDeviceLocation: Location?): Float? {
	return vagueLocation.calculateDistance(userDeviceLocation)
}
fun Visitor.calculateDistance(userDeviceLocation: Location?): Float? {
	return location.calculateDistance(userDeviceLocation)
}

fun convertMilesToKm(miles: Number?): Int {
	// toInt truncates, so 10 miles gives 16.09 and then 16; null gives 0.
	return miles?.let { (it.toFloat() * 1.60934).toInt() } ?: 0
}

fun convertKmToMiles(km: Number?): Int {
	// A result of 1 or less, or a null input, becomes 1; for example, 1 km gives 0.62, truncated
	// to 0, and then 1.
	return km?.let { (it.toFloat() / 1.60934).toInt().takeIf { it > 1 } } ?: 1
}

fun Number?.convertMeterToKm(): Int {
	// Truncates, so 1999 m gives 1.
	return this?.let { (it.toFloat() / 1000f).toInt() } ?: 0
}
