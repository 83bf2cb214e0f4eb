/*
 * Turns coordinates into a profile display name and turns a search keyword into addresses,
 * returning results through callbacks. Each public entry builds a Geocoder with the context's
 * locale, or the system default when that is null. On Android 13 and above it uses the listener
 * API; on older versions it runs the blocking call on a new Thread. Listener errors and thrown
 * exceptions go to the same callback, as an empty list or a null name. On older versions the
 * callback runs on that worker thread, so callers must switch threads before touching UI.
 */
package com.dorvotia.common.feature_location_permission.util

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.dorvotia.common.utils.locale
import java.util.Locale

internal object LocationConverter {
    private fun addressesCallbackWithFailed(callback: (addresses: List<Address>) -> Unit) {
        callback(emptyList())
    }

    private fun addressesCallbackWithResult(
        callback: (addresses: List<Address>) -> Unit,
        addresses: List<Address>?
    ) {
        // A null list from the geocoder is sent on as an empty list, so callers only need to check
        // for emptiness.
        addresses
            ?.let {
                callback(it)
            }
            ?: addressesCallbackWithFailed(callback)
    }

    private fun getAddressListByLatLngInBackground(
        context: Context,
        lat: Double,
        lng: Double,
        locale: Locale = context.locale ?: Locale.getDefault(),
        callback: (addresses: List<Address>) -> Unit
    ) {
        val geocoder = Geocoder(context, locale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                geocoder.getFromLocation(lat, lng, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        addressesCallbackWithResult(callback, addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        addressesCallbackWithFailed(callback)
                    }
                })
            } catch (e: Exception) {
                addressesCallbackWithFailed(callback)
            }
        } else {
            // Before Android 13, getFromLocation blocks while it looks up the address, so it runs
            // on a fresh thread and the callback fires on that thread.
            Thread {
                try {
                    val addresses = geocoder.getFromLocation(lat, lng, 1)

                    addressesCallbackWithResult(callback, addresses)
                } catch (e: Exception) {
                    addressesCallbackWithFailed(callback)
                }
            }.start()
        }
    }

    private fun locationNameCallbackWithFailed(callback: (locationName: String?) -> Unit) {
        callback(null)
    }

    /**
     * The callback gets null when no address is found or the lookup fails; otherwise it gets a
     * name such as "Shibuya, JP".
     */
    fun convertGeoToLocationNameInBackground(
        context: Context,
        lat: Double,
        lng: Double,
        callback: (locationName: String?) -> Unit
    ) {
        getAddressListByLatLngInBackground(
            context,
            lat,
            lng,
            callback = callback@{
                // Only the first address is used. getProfileLocationDisplayName never returns
                // null, so the failure branch runs only when the list is empty, and
                // return@callback stops the success call below from firing as well.
                val locationName = it.firstOrNull()
                    ?.getProfileLocationDisplayName()
                    ?: run {
                        locationNameCallbackWithFailed(callback)
                        return@callback
                    }

                callback(locationName)
            })
    }

    private fun keywordCallbackWithFailed(callback: (addresses: List<Address>) -> Unit) {
        callback(emptyList())
    }

    private fun keywordCallbackWithResult(
        callback: (addresses: List<Address>) -> Unit,
        addresses: List<Address>?
    ) {
        // Addresses with none of locality, subLocality, adminArea or subAdminArea are dropped, so
        // the callback can get an empty list even when the geocoder found matches.
        addresses
            ?.let { address -> callback(address.filter { it.isValid() }) }
            ?: keywordCallbackWithFailed(callback)
    }

    fun getAddressListByKeywordInBackground(
        context: Context,
        keyword: String,
        callback: (addresses: List<Address>) -> Unit
    ) {
        val geocoder = Geocoder(context, context.locale ?: Locale.getDefault())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // Asks for at most 10 candidate addresses for the keyword.
                geocoder.getFromLocationName(keyword, 10, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        keywordCallbackWithResult(callback, addresses)
                    }

                    override fun onError(errorMessage: String?) {
                        keywordCallbackWithFailed(callback)
                    }
                })
            } catch (e: Exception) {
                keywordCallbackWithFailed(callback)
            }
        } else {
            Thread {
                try {
                    val addresses =
                        @Suppress("deprecation")
                        geocoder.getFromLocationName(keyword, 10)

                    keywordCallbackWithResult(callback, addresses)
                } catch (e: Exception) {
                    keywordCallbackWithFailed(callback)
                }
            }.start()
        }
    }
}
