/*
 * Converts dp to whole pixels using the system display metrics and truncates the result. For
 * example, 10 at density 2.75 gives 27.5, which becomes 27.
 */
package com.dorvotia.common.view_helper

import android.content.res.Resources
import android.util.TypedValue

val Number.dp
    get() =
        TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                toFloat(),
                Resources.getSystem().displayMetrics,
            ).toInt()

/**
 * The same conversion exposed under distinct JVM names.
 */
@JvmName("getDpOf")
fun getDp(value: Number): Int = value.dp

@JvmName("toDp")
fun Number.getDp(): Int = dp

val Number.getDp: Int
    @JvmName("dpValue") get() = dp
