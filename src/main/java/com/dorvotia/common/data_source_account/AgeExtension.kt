/*
 * Clamps a number to whole ages 18 through 70, returned as Number, Int or Float.
 */
package com.dorvotia.common.data_source_account

fun Number.coerceAge(): Number {
    return toInt().coerceIn(18, 70)
}

fun Number.coerceAgeToInt(): Int {
    return coerceAge().toInt()
}

fun Number.coerceAgeToFloat(): Float {
    return coerceAge().toFloat()
}
