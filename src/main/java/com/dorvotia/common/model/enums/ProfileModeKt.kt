/*
 * Classifies swipe modes and turns their integer codes into like strings: 0 gives down, 1 gives
 * date, 2 gives flirt, and any other code or null gives null.
 */
@file:JvmName("ProfileModeKt")

package com.dorvotia.common.model.enums

fun ProfileMode.isLike() = this == ProfileMode.SWIPED_DOWN || this == ProfileMode.SWIPED_UP

fun ProfileMode.convertProfileModeToLikeString() = value.convertProfileModeToLikeString()

fun Int?.convertProfileModeToLikeString() =
    when (this) {
        ProfileMode.SWIPED_DOWN.value -> "down"
        ProfileMode.SWIPED_UP.value -> "date"
        ProfileMode.CRUSH.value -> "flirt"
        else -> null
    }
