/*
 * Maps stored gender keys to display labels; any other value becomes Non-binary.
 */
package com.dorvotia.common.data_source_account

fun String.getGenderDisplayText(): String {
    return when {
        this == "female" -> "Woman"
        this == "male" -> "Man"
        else -> "Non-binary"
    }
}
