package com.dorvotia.common.utils

import java.text.BreakIterator

/**
 * Counts user-perceived characters. For example, "e" plus a combining accent counts as 1.
 */
fun String.countGraphemeClusters(): Int {
    if (this.isEmpty()) return 0
    val charIterator = BreakIterator.getCharacterInstance()
    charIterator.setText(this)
    var count = 0
    var start = charIterator.first()
    while (start != -1) {
        val end = charIterator.next()
        if (end == -1) break
        count++
        start = end
    }
    return count
}

/**
 * Truncates the string to a maximum number of graphemes (visible characters).
 *
 * @param maxClusters The maximum number of graphemes to include.
 * @return A substring containing up to `maxClusters` grapheme clusters from the original string.
 *
 * Use `BreakIterator.getCharacterInstance()` to safely iterate through user-perceived characters,
 * avoiding splitting emojis or multi-code-point characters.
 * This ensures that truncation behaves correctly for languages like: Thai, Hindi, Vietnamese, etc.
 */
fun String.truncateToGraphemeClusters(maxClusters: Int): String {
    if (this.isEmpty() || maxClusters <= 0) return ""

    val charIterator = BreakIterator.getCharacterInstance()
    charIterator.setText(this)

    var start = charIterator.first()
    var end = 0
    var count = 0

    while (start != BreakIterator.DONE && count < maxClusters) {
        end = charIterator.next()
        // The string has fewer clusters than maxClusters, so the whole string is kept.
        if (end == BreakIterator.DONE) {
            end = this.length
            break
        }
        count++
        start = end
    }

    return this.substring(0, end)
}

/**
 * Truncates the string to a maximum number of graphemes while respecting word boundaries.
 *
 * @param maxChars The maximum number of grapheme clusters to include in the result.
 * @return An empty string for a null or empty string or a non-positive `maxChars`, the string itself if it fits,
 * otherwise a truncated string with no more than `maxChars` graphemes, trimmed to the last complete word, with an ellipsis (`…`) appended.
 *
 * This function combines grapheme-based truncation with word-boundary awareness:
 * - It first limits the string to the specified number of graphemes (user-perceived characters).
 * - Then, it finds the last complete word that fits within that limit.
 * - If a word break is found, the string is trimmed to that point and an ellipsis is added.
 * - If no valid word break is found, the string is cut at the grapheme limit and an ellipsis is added.
 *
 * Use `BreakIterator.getWordInstance()` to respect language-specific word boundaries.
 * This ensures that truncation behaves correctly for languages like: Thai, Hindi, Vietnamese etc.
 */

fun String?.truncateToLength(maxChars: Int): String {
    if (this.isNullOrEmpty() || maxChars <= 0) return ""

    // A string that fits is returned unchanged, with no ellipsis.
    if (countGraphemeClusters() <= maxChars) return this

    val truncated = truncateToGraphemeClusters(maxChars)

    val iterator = BreakIterator.getWordInstance()
    iterator.setText(this)

    // truncated is a prefix of this string, so its length is a valid index into it.
    val safeTruncateIndex = truncated.length
    // Finds the last word boundary strictly before the cut. Example: "Hello wonderful world" with
    // maxChars 10 gives "Hello wond", length 10. The boundary before it is 6, and the result is
    // "Hello…".
    val wordEnd = iterator.preceding(safeTruncateIndex)

    // Boundary 0 is rejected so a long first word is cut at the grapheme limit instead of leaving
    // only "…".
    val finalEndIndex: Int = if (wordEnd != BreakIterator.DONE && wordEnd > 0) {
        wordEnd
    } else {
        safeTruncateIndex
    }

    // trimEnd drops the space before the ellipsis. The ellipsis adds one grapheme beyond maxChars.
    return "${this.substring(0, finalEndIndex).trimEnd()}…"
}
