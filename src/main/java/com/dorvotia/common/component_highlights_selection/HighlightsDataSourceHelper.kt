/*
 * Holds the catalogue of profile highlights for each gender and filters it by the device locale.
 * Each entry maps a key of the form "emoji|text" to a drawable resource. Entries shared by both
 * genders are defined once as lazy pairs and reused in the gender maps and in the two exclusion
 * lists, so filtering compares identical strings. Callers get the locale-filtered map for
 * selection, look up images by key against the unfiltered map, and split keys back into emoji and
 * text.
 */
package com.dorvotia.common.component_highlights_selection

import android.content.Context

import com.dorvotia.common.R
import com.dorvotia.common.utils.isTraditionalChineseLocale

object HighlightsDataSourceHelper {

    /**
     * Shared entries: each pair's first is the stored key and its second the image, so editing a
     * key string here changes it in every map and list that uses it.
     */
    private val four20Highlight: Pair<String, Int> by lazy { "🍀|420" to R.drawable.highlight_420 }

    private val downToClownHighlight: Pair<String, Int> by lazy { "🤡|Down to Clown" to R.drawable.highlight_down_to_clown }

    private val ballerHighlight: Pair<String, Int> by lazy { "💰|Baller" to R.drawable.highlight_baller }

    private val giverHighlight: Pair<String, Int> by lazy { "❤️|Giver" to R.drawable.highlight_giver }

    private val putYou1stHighlight: Pair<String, Int> by lazy { "🥇|Puts you 1st" to R.drawable.highlight_puts_you_1st }

    private val wealthyHighlight: Pair<String, Int> by lazy { "💰|Wealthy" to R.drawable.highlight_wealthy }

    private val sapioSexualHighlight: Pair<String, Int> by lazy { "🧠|Sapio sexual" to R.drawable.highlight_sapiosexual }

    private val funnyHighlight: Pair<String, Int> by lazy { "🤣|Funny" to R.drawable.highlight_funny }

    private val wickedSmartHighlight: Pair<String, Int> by lazy { "🎓|Wicked Smart" to R.drawable.highlight_wicked_smart }

    private val dogLoverHighlight: Pair<String, Int> by lazy { "🐶|Dog Lover" to R.drawable.highlight_dog_lover }

    private val catLoverHighlight: Pair<String, Int> by lazy { "😻|Cat Lover" to R.drawable.highlight_cat_lover }

    private val highToleranceHighlight: Pair<String, Int> by lazy { "🍷|High Tolerance" to R.drawable.highlight_high_tolerance }

    private val cuddlyHighlight: Pair<String, Int> by lazy { "🫂|Cuddly" to R.drawable.highlight_cuddly }

    private val foodieHighlight: Pair<String, Int> by lazy { "🤤|Foodie" to R.drawable.highlight_foodie }

    private val loveSweetsHighlight: Pair<String, Int> by lazy { "🍰️|Love Sweets" to R.drawable.highlight_love_sweets }

    private val charmingHighlight: Pair<String, Int> by lazy { "😚️|Charming" to R.drawable.highlight_charming }

    private val astrologerHighlight: Pair<String, Int> by lazy { "♉️|Astrologer" to R.drawable.highlight_astrologer }

    private val valuesPrivacyHighlight: Pair<String, Int> by lazy { "🤫|Values Privacy" to R.drawable.highlight_values_privacy }

    /**
     * 19 entries; mapOf keeps insertion order, and the filtered map keeps that same order.
     */
    private val highlightsMaleDataSourceMap: Map<String, Int> by lazy {
        mapOf(
            giverHighlight,
            putYou1stHighlight,
            "📏|Tall" to R.drawable.highlight_tall,
            wealthyHighlight,
            sapioSexualHighlight,
            funnyHighlight,
            "🎩|Boss" to R.drawable.highlight_boss,
            "🦈|Gym Shark" to R.drawable.highlight_gym_shark,
            "😘|Dimples" to R.drawable.highlight_dimples,
            wickedSmartHighlight,
            "💪|Muscular" to R.drawable.highlight_muscular,
            dogLoverHighlight,
            catLoverHighlight,
            highToleranceHighlight,
            "💼|Top Dawg" to R.drawable.highlight_top_dawg,
            valuesPrivacyHighlight,
            four20Highlight,
            downToClownHighlight,
            ballerHighlight
        )
    }

    /**
     * 23 entries, including the Cuddly, Foodie, Love Sweets, Charming and Astrologer pairs that
     * the male map lacks.
     */
    private val highlightsFemaleDataSourceMap: Map<String, Int> by lazy {
        mapOf(
            giverHighlight,
            putYou1stHighlight,
            wealthyHighlight,
            "👠|Boss Bitch" to R.drawable.highlight_boss_bitch,
            "🥺|Doe Eyes" to R.drawable.highlight_doe_eyes,
            sapioSexualHighlight,
            funnyHighlight,
            wickedSmartHighlight,
            "💼|Ambitious" to R.drawable.highlight_ambitious,
            dogLoverHighlight,
            catLoverHighlight,
            highToleranceHighlight,
            "📏|Size Queen" to R.drawable.highlight_size_queen,
            cuddlyHighlight,
            foodieHighlight,
            loveSweetsHighlight,
            charmingHighlight,
            "🏃\u200d♀|Sports Queen" to R.drawable.highlight_sports_queen,
            astrologerHighlight,
            valuesPrivacyHighlight,
            four20Highlight,
            "📏|Fun Size" to R.drawable.highlight_fun_size,
            downToClownHighlight
        )
    }

    /**
     * Baller exists only in the male map, so for female users this list removes just two entries.
     */
    private val keysThatTraditionalChineseUsersCannotSelectList: List<String> by lazy {
        listOf(
            four20Highlight.first,
            downToClownHighlight.first,
            ballerHighlight.first,
        )
    }

    /**
     * Only four of these keys match the male map, because the other five exist only in the female
     * map.
     */
    private val keysThatNonTraditionalChineseUsersCannotSelectList: List<String> by lazy {
        listOf(
            dogLoverHighlight.first,
            catLoverHighlight.first,
            highToleranceHighlight.first,
            cuddlyHighlight.first,
            foodieHighlight.first,
            loveSweetsHighlight.first,
            charmingHighlight.first,
            astrologerHighlight.first,
            valuesPrivacyHighlight.first
        )
    }

    /**
     * Any gender other than exactly "male", including an empty or differently cased value, gets
     * the female map.
     */
    private fun getHighlightsMapWithoutRestriction(gender: String): Map<String, Int> {
        return when (gender) {
            "male" -> highlightsMaleDataSourceMap
            else -> highlightsFemaleDataSourceMap
        }
    }

    /**
     * A null context yields an empty map because the locale can't be read. Worked counts: the male
     * map's 19 entries become 16 in a Traditional Chinese locale and 15 elsewhere, and the female
     * map's 23 become 21 and 14.
     */
    fun getHighlightsMapWithRestriction(context: Context?, gender: String): Map<String, Int> {
        if (context == null) return emptyMap()

        val mapWithoutRestriction = getHighlightsMapWithoutRestriction(gender)
        val keysCannotSelectList = if (context.isTraditionalChineseLocale) {
            keysThatTraditionalChineseUsersCannotSelectList
        } else {
            keysThatNonTraditionalChineseUsersCannotSelectList
        }

        return mapWithoutRestriction.filter { it.key !in keysCannotSelectList }
    }

    /**
     * Uses the unrestricted map, so a key hidden by the current locale still finds its image;
     * returns null for an unknown key or for one that exists only in the other gender's map.
     */
    fun findHighlightImageResId(gender: String, highlightKey: String): Int? {
        return getHighlightsMapWithoutRestriction(gender)[highlightKey]
    }

    /**
     * Never null: an unknown key shows the question-mark drawable.
     */
    fun getHighlightImageResIdForDisplayOnEditProfile(gender: String, highlightKey: String): Int {
        return findHighlightImageResId(gender, highlightKey) ?: getDefaultHighlightImageResId()
    }

    fun getDefaultHighlightImageResId(): Int {
        return R.drawable.ic_highlight_question_mark
    }

    /**
     * @param highlightKey pattern = "emoji|text". ex: ":thumbsup:|Good"
     * @return Pair("emoji", "text")
     */
    fun getHighlightEmojiAndText(highlightKey: String?): Pair<String, String>? {
        // Splits on every "|", so "🤡|Down to Clown" gives ("🤡", "Down to Clown"); a key without
        // "|" gives null, and any parts after the second are dropped.
        return highlightKey?.split("|")?.takeIf { it.size >= 2 }?.let { Pair(it[0], it[1]) }
    }

}
