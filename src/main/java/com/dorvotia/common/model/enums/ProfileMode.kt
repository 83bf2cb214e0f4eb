/*
 * Maps integer swipe codes to modes; Gson reads bang, hang and special into them, and getValueOf
 * returns null for unknown codes.
 */
package com.dorvotia.common.model.enums

import com.google.gson.annotations.SerializedName

enum class ProfileMode(val value: Int) {
    NONE(-1),
    @SerializedName("bang")
    SWIPED_DOWN(0), // Bang

    @SerializedName("hang")
    SWIPED_UP(1),

    @SerializedName("special")
    CRUSH(2);

    companion object {
        fun getValueOf(value: Int) = ProfileMode.entries.firstOrNull { it.value == value }
    }
}
