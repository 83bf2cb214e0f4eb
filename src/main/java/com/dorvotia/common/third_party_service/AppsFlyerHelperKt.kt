/*
 * Maps exact "female" and "male" to themselves, and everything else to "non_binary".
 */
package com.dorvotia.common.third_party_service

fun String?.convertAccountGenderForAFEvent(): String {
    return when (this) {
        "female" -> "female"
        "male" -> "male"
        else -> "non_binary"
    }
}
