/*
 * Extensions that turn the nullable fields of LikedHistoryRs into defaults: 0 for a missing count
 * and an empty list for missing profiles.
 */
@file:JvmName("LikedHistoryRsKt")

package com.dorvotia.common.model

import com.dorvotia.common.model.profile.Profile

fun LikedHistoryRs.getLikedHistoryCount(): Int {
    return this.totalCount ?: kotlin.run {
        0
    }
}

fun LikedHistoryRs.getProfileList(): List<Profile> {
    return this.profileList ?: emptyList()
}
