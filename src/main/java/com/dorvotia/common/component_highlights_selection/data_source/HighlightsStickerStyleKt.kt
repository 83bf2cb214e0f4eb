/*
 * Maps a string to a HighlightsStickerStyle by exact match on each value; any other string,
 * including one in a different case, falls back to BASELINE.
 */
@file:JvmName("HighlightsStickerStyleKt")

package com.dorvotia.common.component_highlights_selection.data_source

fun String.getHighlightStickerStyle(): HighlightsStickerStyle = when (this) {
    HighlightsStickerStyle.COLORED.value -> HighlightsStickerStyle.COLORED
    HighlightsStickerStyle.HOLOGRAPHIC.value -> HighlightsStickerStyle.HOLOGRAPHIC
    else -> HighlightsStickerStyle.BASELINE
}
