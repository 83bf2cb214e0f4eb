/*
 * Converts a dp amount to whole pixels using system display metrics; both getDp functions just
 * forward to dp under separate JVM names.
 */
package com.dorvotia.common.utils

import android.content.res.Resources
import android.util.TypedValue

/**
 * toInt truncates, e.g. 10 dp at density 2.75 gives 27.
 */
val Number.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

@JvmName("getDpOf")
fun getDp(value: Number): Int = value.dp

@JvmName("toDp")
fun Number.getDp(): Int = dp
