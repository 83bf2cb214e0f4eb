/*
 * Builds the chip label for each visitors filter from its selected value, falling back to the
 * filter's generic name when nothing is selected. Intention and distance labels are looked up in
 * FlagrConfig lists, gender labels come from string resources through the given Context, and the
 * rest are fixed strings.
 */
package com.dorvotia.common.feature_visitors.filters.adapter

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig

fun List<String>?.getIntentionsFilterDisplayText(): String {
    if (isNullOrEmpty()) return "Intentions"

    val intentionTags = FlagrConfig.accountIntentionTags

    // Label of the first selected key that has a known intention tag
    val label = firstNotNullOfOrNull { tag ->
        intentionTags.find { it.first == tag }?.second
    }

    // Only the first matching key supplies the label; the remaining count is appended, so keys
    // ["a","b","c"] with only "a" mapped to "X" give "X +2".
    return (label ?: "") + if (this.size > 1) " +${size - 1}" else ""
}

fun Pair<Int?, Int?>.getAgeRangeFilterDisplayText(): String {
    // Both ends are required: (25, 40) gives "25-40yo", while (25, null) gives "Age".
    val low = first ?: return "Age"
    val high = second ?: return "Age"
    return "${low}-${high}yo"
}

fun Int?.getDistancePrefFilterDisplayText(): String {
    val distanceStep = FlagrConfig.visitorsDistanceFilterModelList.find {
        it.km?.toInt() == this
    } ?: return "Distance"

    if (distanceStep.km == null) return "Distance"

    return "<${distanceStep.miles} mi"
}

fun Boolean?.getGroupPlayFilterDisplayText(): String {
    return when (this) {
        true -> "Open to Group Play"
        false -> "Not open to Group Play"
        null -> "Group Play"
    }
}

fun Boolean?.getGroupPlayPartnerFilterDisplayText(): String {
    return when (this) {
        true -> "Couple"
        false -> "Unicorn"
        null -> "Partner"
    }
}

fun String?.getActiveStatusDisplayText(): String {
    // Null and any unlisted status both show "Online".
    return when (this) {
        "active_now" -> "Active Now"
        "active_recently" -> "Active Recently"
        else -> "Online"
    }
}

fun String?.getGendersFilterDisplayText(context: Context): String {
    // Any non-null value other than "male" or "female" shows the everyone label.
    return when (this) {
        null -> "Gender"
        "male" -> context.getString(R.string.gender_preference__men)
        "female" -> context.getString(R.string.gender_preference__women)
        else -> context.getString(R.string.gender_preference__everyone)
    }
}
