/*
 * Describes one selectable tag by lookup key, emoji and string resource, with a category
 * defaulting to DOWN_TO_MEET.
 */
package com.dorvotia.common.feature_dtx

data class DtxModel(
    val key: String,
    val emoji: String,
    val localizedStringResId: Int,
    val dttCategory: DttCategory = DttCategory.DOWN_TO_MEET
) {
    enum class DttCategory {
        DOWN_TO_MEET,
        RELATIONSHIPS,
        AFFECTION,
        INTERESTS,
        KINKS
    }
}
