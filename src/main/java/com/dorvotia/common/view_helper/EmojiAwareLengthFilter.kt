package com.dorvotia.common.view_helper

import android.text.InputFilter
import android.text.Spanned
import com.dorvotia.common.utils.countGraphemeClusters
import com.dorvotia.common.utils.truncateToGraphemeClusters

/**
 * Grapheme-aware [InputFilter] that caps an [android.widget.EditText] to [maxLength] visible
 * characters. A flag emoji (🇺🇸) counts as 1 char rather than 4 UTF-16 code units.
 */
class EmojiAwareLengthFilter(private val maxLength: Int = 500) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Returning null from an InputFilter accepts the edit unchanged.
        if (source == null || dest == null) return null

        val destStr = dest.toString()
        val sourceStr = source.subSequence(start, end).toString()
        // Characters being replaced no longer count toward the limit.
        val deletedStr = dest.subSequence(dstart, dend).toString()

        // Use grapheme-aware count: flags (🇺🇸) count as 1, not 4
        val destCount = destStr.countGraphemeClusters() - deletedStr.countGraphemeClusters()
        val sourceCount = sourceStr.countGraphemeClusters()

        if (destCount + sourceCount > maxLength) {
            // With maxLength 500 and 498 kept, pasting 5 graphemes keeps the first 2.
            val allowed = maxLength - destCount
            // An empty result rejects the whole insertion when the field is full.
            if (allowed <= 0) return ""

            // Truncate to grapheme boundary
            return sourceStr.truncateToGraphemeClusters(allowed)
        }
        return null // Accept
    }
}
