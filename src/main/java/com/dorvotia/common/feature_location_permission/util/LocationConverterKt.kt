/*
 * Suspending versions of reverse geocoding, written as extensions on Location. getAddressList
 * wraps Geocoder in a coroutine. The two converters read its first address: a display name in the
 * context's locale, or a country code looked up with English. When the lookup fails it resumes
 * with an empty list, so both converters then return null.
 */
@file:JvmName("LocationConverterKt")

package com.dorvotia.common.feature_location_permission.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Build
import com.dorvotia.common.utils.locale
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Location.convertGeoToLocationName(context: Context) =
    getAddressList(context, context.locale)
        .firstOrNull()
        ?.getProfileLocationDisplayName()

suspend fun Location.convertGeoToCountryCode(context: Context) =
    getAddressList(context, Locale.ENGLISH)
        .firstOrNull()
        ?.countryCode

/**
 * On Android 13 and above the listener resumes the coroutine. Below that, the blocking lookup runs
 * inline on the caller's dispatcher, and a null result or an exception becomes an empty list.
 */
suspend fun Location.getAddressList(context: Context, locale: Locale?): List<Address> =
    suspendCancellableCoroutine { continuation ->
        val geocoder = Geocoder(context, locale ?: Locale.getDefault())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(
                latitude,
                longitude,
                1,
                object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(emptyList())
                    }
                }
            )
        } else {
            continuation.resume(
                try {
                    geocoder.getFromLocation(latitude, longitude, 1) ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
            )
        }
    }
