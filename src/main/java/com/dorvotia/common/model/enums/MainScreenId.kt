/*
 * Lists the main screens; findMainScreen looks them up by this declaration order.
 */
package com.dorvotia.common.model.enums

enum class MainScreenId {
    DAILY_PICKS,
    FRESH_FACES,
    HOT_PICKS,
    VISITOR,
    INBOX,
    PROFILE
}
