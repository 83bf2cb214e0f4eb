/*
 * Translates the two answer options of a "would you rather" ice breaker by looking up each
 * option's exact English text in one fixed map of string resources. Options A and B of every
 * question share that map, so a lookup depends only on the text, not on which question or side it
 * came from. Entry points accept either a whole IceBreakerGameInfo, reading details.wyrOption, or
 * a WyrOptionModel directly. All of them end in the String extension and turn a null anywhere in
 * the chain into an empty string.
 */
package com.dorvotia.common.feature_ice_breaker

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo
import com.dorvotia.common.model.ice_breaker.WyrOptionModel

// Maps the English "would you rather" option text to its localized string resource.
private val wyrLocalizationMap: Map<String, Int> by lazy {
    // Keys must stay unique: buildMap's put replaces an earlier value, so a repeated option text
    // would resolve to whichever resource was put last.
    buildMap {
        put("Sneeze all the time", R.string.ice_break__wyr__qid1__a)
        put("Have hiccups all the time", R.string.ice_break__wyr__qid1__b)
        put("Give up your cellphone for a month", R.string.ice_break__wyr__qid2__a)
        put("Give up bathing for a month", R.string.ice_break__wyr__qid2__b)
        put("Barf in public once a month", R.string.ice_break__wyr__qid4__a)
        put("Barf in private every day", R.string.ice_break__wyr__qid4__b)
        put("Be completely sober your whole life", R.string.ice_break__wyr__qid5__a)
        put("Show up drunk at every important event", R.string.ice_break__wyr__qid5__b)
        put("Win a seven figure lottery", R.string.ice_break__wyr__qid6__a)
        put("Marry the love of your life", R.string.ice_break__wyr__qid6__b)
        put("Communicate with animals", R.string.ice_break__wyr__qid7__a)
        put("Know every language in the world", R.string.ice_break__wyr__qid7__b)
        put("Eat poison ivy", R.string.ice_break__wyr__qid8__a)
        put("Swallow a gigantic spider", R.string.ice_break__wyr__qid8__b)
        put("Be 10 feet tall", R.string.ice_break__wyr__qid9__a)
        put("Be 10 inches tall", R.string.ice_break__wyr__qid9__b)
        put("Be alone all your life", R.string.ice_break__wyr__qid10__a)
        put("Be surrounded by annoying people", R.string.ice_break__wyr__qid10__b)
        put("Be terrible at kissing", R.string.ice_break__wyr__qid11__a)
        put("Burp every time you kiss", R.string.ice_break__wyr__qid11__b)
        put("Sleep with your ex", R.string.ice_break__wyr__qid12__a)
        put("Sleep with your partner's best friend", R.string.ice_break__wyr__qid12__b)
        put("Walk in on your parents doing it", R.string.ice_break__wyr__qid13__a)
        put("Have your parents walk in on you doing it", R.string.ice_break__wyr__qid13__b)
        put("Make out at the movies", R.string.ice_break__wyr__qid14__a)
        put("Make out in the car", R.string.ice_break__wyr__qid14__b)
        put("Be kinky", R.string.ice_break__wyr__qid15__a)
        put("Be romantic", R.string.ice_break__wyr__qid15__b)
        put("Send a naughty picture to your friends", R.string.ice_break__wyr__qid16__a)
        put("Send a naughty picture to your boss", R.string.ice_break__wyr__qid16__b)
        put("Sleep with someone who smells bad", R.string.ice_break__wyr__qid17__a)
        put("Kiss someone who has bad breath", R.string.ice_break__wyr__qid17__b)
        put("Spend all day together", R.string.ice_break__wyr__qid18__a)
        put("Spend all night together", R.string.ice_break__wyr__qid18__b)
        put("Be on the top", R.string.ice_break__wyr__qid19__a)
        put("Be at the bottom", R.string.ice_break__wyr__qid19__b)
        put("Never wear underwear", R.string.ice_break__wyr__qid20__a)
        put("Never wear socks", R.string.ice_break__wyr__qid20__b)
        put("Spit", R.string.ice_break__wyr__qid21__a)
        put("Swallow", R.string.ice_break__wyr__qid21__b)
        put("Use a toy", R.string.ice_break__wyr__qid22__a)
        put("Use your hand", R.string.ice_break__wyr__qid22__b)
        put("Be blindfolded", R.string.ice_break__wyr__qid23__a)
        put("Be tied up", R.string.ice_break__wyr__qid23__b)
        put("Great sex but no personality", R.string.ice_break__wyr__qid24__a)
        put("Bad sex but great personality", R.string.ice_break__wyr__qid24__b)
        put("Oral", R.string.ice_break__wyr__qid25__a)
        put("Hand stuff", R.string.ice_break__wyr__qid25__b)
    }
}

/**
 * A null info, details, wyrOption or optionA gives "" rather than any fallback text.
 */
fun IceBreakerGameInfo?.localizeIceBreakerWyrOptionA(context: Context?) =
    this?.details?.wyrOption?.optionA?.localizeIceBreakerWyrOption(context).orEmpty()

/**
 * Follows the same chain as option A but reads optionB; the two calls are independent of each
 * other.
 */
fun IceBreakerGameInfo?.localizeIceBreakerWyrOptionB(context: Context?) =
    this?.details?.wyrOption?.optionB?.localizeIceBreakerWyrOption(context).orEmpty()

/**
 * Shortcut for callers that already hold the option model, skipping the details lookup.
 */
fun WyrOptionModel?.localizeIceBreakerWyrOptionA(context: Context?) =
    this?.optionA?.localizeIceBreakerWyrOption(context).orEmpty()

fun WyrOptionModel?.localizeIceBreakerWyrOptionB(context: Context?) =
    this?.optionB?.localizeIceBreakerWyrOption(context).orEmpty()

/**
 * Returns the localized string only when the exact text is a key and a context is given; otherwise
 * the original text is returned. Example: "Spit" with a context resolves ice_break__wyr__qid21__a,
 * while "Spit " with a trailing space, or any text with a null context, comes back unchanged.
 */
fun String.localizeIceBreakerWyrOption(context: Context?) =
    wyrLocalizationMap[this]?.let { context?.getString(it) } ?: this
