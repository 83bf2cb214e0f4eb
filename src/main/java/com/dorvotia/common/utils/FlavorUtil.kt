/*
 * Flavor checks compare the fixed string "bang2021" with each enum value's string, so as written
 * only isBang2021 returns true.
 */
package com.dorvotia.common.utils

object FlavorUtil {

    enum class AppFlavor(val value: String) {
        BANG2021("bang2021"),
        STAGING("staging"),
        SWEET("sweet")
    }

    fun isBang2021(): Boolean {
        return "bang2021" == AppFlavor.BANG2021.value
    }

    fun isSweet(): Boolean {
        return "bang2021" == AppFlavor.SWEET.value
    }

    fun isStaging(): Boolean {
        return "bang2021" == AppFlavor.STAGING.value
    }
}
