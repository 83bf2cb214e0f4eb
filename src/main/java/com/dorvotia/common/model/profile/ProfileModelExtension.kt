/*
 * Reads a possibly null profile's picture list, falling back to an empty list. getAvatar returns
 * the first picture or ProfilePicture.empty() when there is none.
 */
package com.dorvotia.common.model.profile

import com.dorvotia.common.model.profile.picture.ProfilePicture

fun Profile?.getAvatar(): ProfilePicture {
    return this?.getProfilePicturesList()?.firstOrNull() ?: ProfilePicture.empty()
}

fun Profile?.getProfilePicturesList(): List<ProfilePicture> {
    return this?.profilePictureList ?: listOf()
}

fun Profile?.getProfilePicturesList(
    limit: Int
): MutableList<ProfilePicture> {
    // chunked(limit) keeps the first limit pictures, or all of them if fewer exist. A limit of
    // zero or less makes chunked throw IllegalArgumentException.
    val listOfProfilePictures = getProfilePicturesList().chunked(limit).firstOrNull() ?: listOf()

    return listOfProfilePictures.toMutableList()
}

fun Profile?.getPictureCount(): Int {
    return this.getProfilePicturesList().count()
}
