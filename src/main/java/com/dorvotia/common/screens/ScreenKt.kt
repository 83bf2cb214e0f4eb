/*
 * Extension checks that each compare a Screen by identity with fixed constants. isVisitors and
 * isLikeHistory are properties and the rest are functions. isHotPicksRelated is the only check
 * that matches two screens.
 */
package com.dorvotia.common.screens

fun Screen.isTutorial(): Boolean {
    return this == Screen.TUT
}

fun Screen.isPicks(): Boolean {
    return this == Screen.DPS
}

fun Screen.isHotPicksRelated(): Boolean {
    return this == Screen.HOT_PICKS_TAB || this == Screen.HOT_PICKS_FULLSCREEN
}

val Screen.isVisitors: Boolean get() {
    return this == Screen.VISITORS
}

val Screen.isLikeHistory: Boolean get() {
    return this == Screen.YOU_LIKE
}

fun Screen.isChat(): Boolean {
    return this == Screen.CHAT
}

fun Screen.isMe(): Boolean {
    return this == Screen.ACCOUNT_PROFILE
}
