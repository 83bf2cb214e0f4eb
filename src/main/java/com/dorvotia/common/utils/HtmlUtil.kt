package com.dorvotia.common.utils

private val htmlTagRegex = Regex("<[a-zA-Z/!][^>]*>")
private val styleAttributeRegex = Regex("""\s+style\s*=\s*("[^"]*"|'[^']*')""", RegexOption.IGNORE_CASE)
private val hyperLinkRegex =
    Regex("""<a\s[^>]*?href\s*=\s*["']([^"']*)["'][^>]*>(.*?)</a>""", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

fun String?.containsHtmlTags(): Boolean = this != null && htmlTagRegex.containsMatchIn(this)

/**
 * Drops every style="..." attribute, so the app's own styling applies to the markup.
 */
fun String?.removeHtmlStylesAttributes(): String? = this?.replace(styleAttributeRegex, "")

/**
 * The text without its tags. Entities are kept as they are.
 */
fun String.stripHtmlTags(): String = replace(htmlTagRegex, "")

/**
 * Each link's tag-free text mapped to its href, in the order of the markup.
 */
fun String.parseHyperLinks(): Map<String, String> =
    hyperLinkRegex.findAll(this).associate { it.groupValues[2].stripHtmlTags() to it.groupValues[1] }
