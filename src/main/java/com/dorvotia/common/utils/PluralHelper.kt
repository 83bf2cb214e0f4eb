/*
 * Looks up a plural string and, if formatting throws, retries once with resources built for the
 * default locale only; an exception from the retry is not caught.
 */
package com.dorvotia.common.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.annotation.PluralsRes
import java.util.Locale

fun Context.getQuantityStringWithDefaultFallback(
    @PluralsRes id: Int,
    quantity: Int,
    vararg formatArgs: Any
): String {
    return try {
        resources.getQuantityString(id, quantity, *formatArgs)
    } catch (e: Exception) {
        // Formatting the plural failed (e.g. IllegalFormatConversionException),
        // retry with a configuration for the default Locale
        val config = Configuration()
        config.setLocales(LocaleList(Locale.getDefault()))
        createConfigurationContext(config).resources.getQuantityString(
            id,
            quantity,
            *formatArgs
        )
    }
}
