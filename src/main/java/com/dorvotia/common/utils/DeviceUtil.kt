/*
 * Context and Activity extensions that read device state for display or reporting: screen size,
 * font scale, SIM and carrier, locale and active network transport. Each call queries the relevant
 * system service or configuration afresh, and no state is kept between calls. The camera directory
 * helper also writes to the file system.
 */
package com.dorvotia.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.io.File
import java.util.Locale

/**
 * Uses system-wide resources, so the metrics do not follow any one context's configuration
 * overrides.
 */
fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

/**
 * A default value of fontScale is 1.0
 * 2.0 means 200% font scale
 * 0.8 means 80%  font scale
 */
fun getFontScale(context: Context): Float = context.resources.configuration.fontScale

/**
 * Replaces whatever primary clip the clipboard held before.
 */
fun Context.copyToClipboard(label: String, text: String) {
    val clip = ClipData.newPlainText(label, text)
    val clipboardManager = getSystemService(
        Context.CLIPBOARD_SERVICE,
    ) as ClipboardManager
    clipboardManager.setPrimaryClip(clip)
}

fun Context.getNetworkCarrier(): String {
        val telephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telephonyManager.networkOperatorName
    }

/**
 * A context must be activity.
 * Falls back to the internal files directory when no external media directory is usable.
 */
fun Activity.createExternalMediaDirForCamera(): File {
    // The result of mkdirs is ignored; the exists check below decides whether the directory can be
    // used.
    val mediaDir = externalMediaDirs.firstOrNull()?.let {
        File(it, packageName).apply { mkdirs() }
    }
    return if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
}


/**
 * Only the READY state counts; an absent, locked or unknown SIM gives false.
 */
val Context.simCardEnabled: Boolean
    get() {
        val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return (telephonyManager.simState == TelephonyManager.SIM_STATE_READY)
    }

/**
 * The first entry of the configuration's locale list, the user's top language preference.
 */
val Context.locale: Locale
    get() = resources.configuration.locales[0]

/**
 * "zh" with no script counts only for TW, HK or MO; any script containing "Hant" counts for any
 * region, so zh-Hant-CN is true but zh-Hans-TW is false.
 */
val Context.isTraditionalChineseLocale: Boolean
    get() = locale?.let {
        (it.language == Locale.TRADITIONAL_CHINESE.language && it.script.isNullOrEmpty() &&
            it.country in listOf("TW", "HK", "MO")) ||
            it.script?.contains("Hant", true) == true
    } ?: false

/**
 * Joins language and country, e.g. "en" and "US" with "-" give "en-US"; an empty country leaves a
 * trailing separator, as in "en-".
 */
fun Context.getLocale(separator: String): String {
    val locale = locale ?: Locale.ENGLISH
    return locale.language + separator + locale.country
}

fun Context.getNetworkType(): String {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, both yield "unknown".
        val network = connectivityManager.activeNetwork ?: return "unknown"
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return "unknown"
        // Wi-Fi is checked before cellular, so a network reporting both is labelled "wifi";
        // otherwise ids 0 to 6 other than those two are probed, and if none match the result is
        // "others - " with nothing after it.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> transportTypeToString(
                NetworkCapabilities.TRANSPORT_WIFI,
            )
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> transportTypeToString(
                NetworkCapabilities.TRANSPORT_CELLULAR,
            )
            else -> "others - ${
                (0..6).filter {
                    it != NetworkCapabilities.TRANSPORT_CELLULAR &&
                        it != NetworkCapabilities.TRANSPORT_WIFI
                }.filter {
                    capabilities.hasTransport(it)
                }.map { transportTypeToString(it) }.joinToString()
            }"
        }
    }

/**
 * Any transport id not listed here maps to "unknown".
 */
private fun transportTypeToString(type: Int): String = when (type) {
    NetworkCapabilities.TRANSPORT_CELLULAR -> "cellular"
    NetworkCapabilities.TRANSPORT_WIFI -> "wifi"
    NetworkCapabilities.TRANSPORT_BLUETOOTH -> "bluetooth"
    NetworkCapabilities.TRANSPORT_ETHERNET -> "ethernet"
    NetworkCapabilities.TRANSPORT_VPN -> "vpn"
    NetworkCapabilities.TRANSPORT_WIFI_AWARE -> "wifi Aware"
    NetworkCapabilities.TRANSPORT_LOWPAN -> "low-pan"
    NetworkCapabilities.TRANSPORT_USB -> "usb"
    NetworkCapabilities.TRANSPORT_THREAD -> "thread"
    else -> "unknown"
}
