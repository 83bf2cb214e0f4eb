/*
 * Names the three rating prompt styles, each paired with a fixed string value.
 */
package com.dorvotia.common.feature_rating.ui

enum class RatingPromptStyle(val value: String) {
    NATIVE("native"),
    SATIS("satisfaction"),
    STORE_REVIEW("store_review_prompt")
}
