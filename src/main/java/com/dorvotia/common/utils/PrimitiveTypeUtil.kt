/*
 * Small conversions of Booleans and Doubles to strings and ints.
 */
package com.dorvotia.common.utils

fun Boolean.convertToYesOrNo(): String {
    return if (this) "yes" else "no"
}

/**
 * Uses the default locale, so 3.14159.format(2) may give "3.14" or "3,14".
 */
fun Double.format(digits: Int): String {
    return String.format("%.${digits}f", this)
}

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
