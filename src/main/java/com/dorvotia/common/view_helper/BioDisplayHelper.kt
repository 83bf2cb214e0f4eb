/*
 * Trims a nullable bio, turning null into empty and collapsing runs of two or more newlines into
 * exactly two.
 */
package com.dorvotia.common.view_helper

fun String?.handleBioForDisplay(): String {
    if (this == null) return ""

    return this.trim().replace("\\n{2,}".toRegex(), "\n\n")
}

@JvmName("handleBioForDisplayOf")
fun handleBioForDisplay(bio: String?): String = bio.handleBioForDisplay()
