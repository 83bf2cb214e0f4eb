/*
 * Wraps a URL string as a ProfilePicture with only the original size set.
 */
package com.dorvotia.common.model.profile.picture

fun String.toProfilePicture(): ProfilePicture {
    return ProfilePicture(
        origin = this,
        low = "",
        medium = "",
        superlow = ""
    )
}
