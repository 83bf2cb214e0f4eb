package com.dorvotia.common.component_height

import android.content.Context
import com.dorvotia.common.R

/**
 * Truncates to Int first, so 65.9 becomes (5, 5).
 */
private fun Number.convertInchesToFeetAndInches(): Pair<Int, Int> {
    val totalInches = this.toInt() //  height  in inches
    val feet = totalInches / 12 // Calculate the number of feet
    val remainingInches = totalInches % 12 // Calculate the remaining inches
    return Pair(feet, remainingInches)
}

fun Number.formatHeightDisplayInPicker(): String {
    val (feet, inches) = this.convertInchesToFeetAndInches()
    // 65 gives "5’ 5".
    return "$feet’ $inches" // feet mark followed by inches
}

fun Number?.formatHeightDisplayOnProfile(): String {
    // Null shows nothing.
    this ?: return ""
    val (feet, inches) = this.convertInchesToFeetAndInches()
    // 65 gives "5’5”".
    return "$feet’$inches”" // feet and inches marks
}

/**
 * e.g. "5 feet 6 inch", using the localized feet and inch labels
 */
fun Number.formatHeightDisplayOnEditProfile(context: Context): String {
    val (feet, inches) = this.convertInchesToFeetAndInches()
    val feetStr = context.getString(R.string.height__picker__feet)
    val inchStr = context.getString(R.string.height__picker__inch)
    // Labels are not pluralised, so 65 reads "5 feet 5 inch".
    return "$feet $feetStr $inches $inchStr"
}
