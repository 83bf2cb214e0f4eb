/*
 * Describes one filter option built from a raw map and decides whether to show it. Only a
 * group-play filter whose visibility is open_to_group_play consults the account's group-play
 * setting; every other filter is always shown.
 */
package com.dorvotia.common.model

import com.dorvotia.common.data_source_account.AccountManager

data class DpsFilterModel(
    val id: String,
    var label: String,
    val free: Boolean,
    val visibility: String,
    var dot: Boolean
) {
    companion object {
        const val FILTER_ID_HOT = "hot"
        const val FILTER_ID_GROUP_PLAY = "3some"
        const val FILTER_ID_DEFAULT = "nearby"
    }

    /**
     * Missing or mistyped map entries fall back to empty strings and free to false, so a map
     * holding only "id" to "hot" gives an empty label and visibility.
     */
    constructor(
        data: Map<String, Any>,
        shouldShowDot: Boolean,
    ) : this(
        (data["id"] as? String).orEmpty(),
        (data["label"] as? String).orEmpty(),
        data["free"] as? Boolean ?: false,
        (data["visibility"] as? String).orEmpty(),
        shouldShowDot
    )

    fun hasVisibilityCondition(): Boolean {
        if (id == FILTER_ID_GROUP_PLAY)
            return visibility.equals("open_to_group_play", ignoreCase = true)

        return false
    }

    fun shouldShowByCondition(): Boolean {
        if (!hasVisibilityCondition()) return true

        if (id == FILTER_ID_GROUP_PLAY) return AccountManager.isGroupPlayEnabled()

        return true
    }
}
