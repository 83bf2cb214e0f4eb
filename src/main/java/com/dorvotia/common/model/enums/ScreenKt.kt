/*
 * Finds a main screen by ordinal, null when out of range, and names every screen except PROFILE.
 */
@file:JvmName("ScreenKt")

package com.dorvotia.common.model.enums

fun findMainScreen(index: Int) = MainScreenId.entries.getOrNull(index)

fun getSecuredMainScreenTags() = MainScreenId.entries.filter { it != MainScreenId.PROFILE }.map { it.name }
