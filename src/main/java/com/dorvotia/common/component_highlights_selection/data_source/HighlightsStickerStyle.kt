/*
 * Sticker styles, each paired with the string that the parser matches.
 */
package com.dorvotia.common.component_highlights_selection.data_source

enum class HighlightsStickerStyle(val value: String) {
   BASELINE("baseline"),
   COLORED("colored"),
   HOLOGRAPHIC("holographic")
}
