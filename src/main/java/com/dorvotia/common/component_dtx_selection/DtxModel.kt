/*
 * Holds one Down to meet or Down to try tag: its key, emoji, label string resource and category,
 * which set its tilt and colours.
 */
package com.dorvotia.common.component_dtx_selection

import androidx.annotation.StringRes

data class DtxModel constructor(
    val key: String,
    val emoji: String,
    @StringRes val localizedStringResId: Int,
    val dttCategory: DttCategory
) {
    /**
     * Tags built without a category count as DOWN_TO_MEET.
     */
    constructor(
        key: String,
        emoji: String,
        @StringRes localizedStringResId: Int
    ) : this(key, emoji, localizedStringResId, DttCategory.DOWN_TO_MEET)

    enum class DttCategory {
        DOWN_TO_MEET, RELATIONSHIPS, AFFECTION, INTERESTS, KINKS
    }
}
