/*
 * Lists the app's screens as enum constants, which the ScreenKt extension checks compare against.
 */
package com.dorvotia.common.screens

enum class Screen {
    UNKNOWN,
    TUT,
    DPS,
    HOT_PICKS_TAB,
    HOT_PICKS_FULLSCREEN,
    FRESH_FACES,
    VISITORS,
    YOU_LIKE,
    INBOX,
    CHAT,
    ACCOUNT_PROFILE,
    FLIRT_REQUESTS,
    SM,
    DEBUG
}
