/*
 * Builds the list of profile highlights a user may pick and maps each one to drawable resources
 * for display. Each highlight is identified by a string key made of an emoji, a pipe and a label.
 * getHighlightsForSelection picks a key set by gender, removes the keys blocked for the device's
 * locale group, and calls getStickerAndOutline for each remaining key. getStickerAndOutline reads
 * the sticker style from FlagrConfig and picks the matching sticker, adding a holographic outline
 * through getHolographicOutlineResId only in the holographic style. getHighlightEmojiAndText
 * splits a key back into its emoji and label for text display.
 */
package com.dorvotia.common.component_highlights_selection.data_source

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.utils.isTraditionalChineseLocale

object HighlightsDataSourceHelper {

    /**
     * Keys are matched by exact string equality in every when branch and set below, so editing any
     * character, including invisible emoji modifiers, changes which branches a key reaches.
     * getHighlightEmojiAndText relies on the pipe separating the emoji from the label.
     */
    private const val KEY_GIVER = "❤️|Giver"
    private const val KEY_PUT_YOU_FIRST = "🥇|Puts you 1st"
    /**
     * Emoji are not unique: this one is shared by KEY_SIZE_QUEEN and KEY_FUN_SIZE, and
     * KEY_TOP_DAWG shares its emoji with KEY_AMBITIOUS, so only the full key string tells
     * highlights apart.
     */
    private const val KEY_TALL = "📏|Tall"
    private const val KEY_WEALTHY = "💰|Wealthy"
    private const val KEY_SAPIO_SEXUAL = "🧠|Sapio sexual"
    private const val KEY_FUNNY = "🤣|Funny"
    private const val KEY_BOSS = "🎩|Boss"
    private const val KEY_GYM_SHARK = "🦈|Gym Shark"
    private const val KEY_DIMPLES = "😘|Dimples"
    private const val KEY_WICKED_SMART = "🎓|Wicked Smart"
    private const val KEY_MUSCULAR = "💪|Muscular"
    private const val KEY_DOG_LOVER = "🐶|Dog Lover"
    private const val KEY_CAT_LOVER = "😻|Cat Lover"
    private const val KEY_HIGH_TOLERANCE = "🍷|High Tolerance"
    private const val KEY_TOP_DAWG = "💼|Top Dawg"
    private const val KEY_AMBITIOUS = "💼|Ambitious"
    private const val KEY_CUDDLY = "🫂|Cuddly"
    private const val KEY_FOODIE = "🤤|Foodie"
    private const val KEY_LOVE_SWEETS = "🍰️|Love Sweets"
    private const val KEY_CHARMING = "😚️|Charming"
    private const val KEY_SPORTS_QUEEN = "🏃‍♀|Sports Queen"
    private const val KEY_ASTROLOGER = "♉️|Astrologer"
    private const val KEY_VALUES_PRIVACY = "🤫|Values Privacy"
    private const val KEY_420 = "🍀|420"

    private const val KEY_BOSS_BITCH = "👠|Boss Bitch"
    private const val KEY_DOE_EYES = "🥺|Doe Eyes"
    private const val KEY_SIZE_QUEEN = "📏|Size Queen"
    private const val KEY_DOWN_TO_CLOWN = "🤡|Down to Clown"
    private const val KEY_FUN_SIZE = "📏|Fun Size"

    private const val KEY_BALLER = "💰|Baller"

    /**
     * Returns map of highlight keys to (outlineResId, stickerResId).
     * Uses FlagrConfig.highlightsStickerStyle.
     */
    fun getHighlightsForSelection(context: Context?, gender: String?): Map<String, Pair<Int?, Int?>> {
        // Without a context the locale cannot be checked, so no highlights are offered at all.
        if (context == null) return emptyMap()

        // Only the exact value "female" picks the female set; null, any other value or a
        // differently cased string falls to the male set.
        val highlightsDataSourceKeySet = if (gender == "female") {
            highlightsFemaleDataSourceKeySet
        } else {
            highlightsMaleDataSourceKeySet
        }

        // The two blocked sets only subtract from the chosen gender set. A blocked key that the
        // gender set lacks, such as KEY_BALLER for female users, has no effect.
        val cannotSelectKeys = if (context.isTraditionalChineseLocale) {
            keysThatTraditionalChineseUsersCannotSelectList
        } else {
            keysThatNonTraditionalChineseUsersCannotSelectList
        }

        // setOf, filterNot and associateWith all keep insertion order, so the map lists highlights
        // in the order the gender set declares them. Worked counts: female users keep 14 of 23
        // keys outside a Traditional Chinese locale and 21 inside it; male users keep 15 of 19 and
        // 16 respectively.
        return highlightsDataSourceKeySet
            .filterNot { it in cannotSelectKeys }
            .associateWith { key -> getStickerAndOutline(key) }
    }

    /**
     * Returns Pair(outline, sticker), and either can be null; a null or unknown key yields two
     * nulls. Example: in the HOLOGRAPHIC style KEY_TALL gives the tall holographic outline and the
     * tall holographic sticker, while KEY_DOG_LOVER gives no outline and its single plain sticker.
     */
    fun getStickerAndOutline(highlightKey: String?): Pair<Int?, Int?> {
        // The style is read once per call, so the outline and the sticker in one pair always come
        // from the same style value.
        val style = FlagrConfig.highlightsStickerStyle
        // Outlines exist only in the holographic style; COLORED and every other style leave the
        // outline null.
        var outline = if (style == HighlightsStickerStyle.HOLOGRAPHIC && highlightKey != null) {
            getHolographicOutlineResId(highlightKey)
        } else {
            null
        }
        // Each multi-style branch falls back to the plain drawable for any style other than
        // COLORED or HOLOGRAPHIC. A key with no branch here gets a null sticker, so a new
        // highlight needs a branch here, an outline entry in getHolographicOutlineResId if it has
        // holographic art, and membership in a gender set.
        val sticker = when (highlightKey) {
            KEY_GIVER -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_giver_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_giver_holographic
                else -> R.drawable.highlight_giver
            }
            KEY_PUT_YOU_FIRST -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_puts_you_1st_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_puts_you_1st_holographic
                else -> R.drawable.highlight_puts_you_1st
            }
            KEY_TALL -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_tall_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_tall_holographic
                else -> R.drawable.highlight_tall
            }
            KEY_WEALTHY -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_wealthy_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_wealthy_holographic
                else -> R.drawable.highlight_wealthy
            }
            KEY_SAPIO_SEXUAL -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_sapiosexual_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_sapiosexual_holographic
                else -> R.drawable.highlight_sapiosexual
            }
            KEY_FUNNY -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_funny_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_funny_holographic
                else -> R.drawable.highlight_funny
            }
            KEY_BOSS -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_boss_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_boss_holographic
                else -> R.drawable.highlight_boss
            }
            KEY_GYM_SHARK -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_gym_shark_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_gym_shark_holographic
                else -> R.drawable.highlight_gym_shark
            }
            KEY_DIMPLES -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_dimples_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_dimples_holographic
                else -> R.drawable.highlight_dimples
            }
            KEY_WICKED_SMART -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_wicked_smart_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_wicked_smart_holographic
                else -> R.drawable.highlight_wicked_smart
            }
            KEY_MUSCULAR -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_muscular_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_muscular_holographic
                else -> R.drawable.highlight_muscular
            }
            // These stickers have a single drawable for every style
            KEY_DOG_LOVER -> R.drawable.highlight_dog_lover
            KEY_CAT_LOVER -> R.drawable.highlight_cat_lover
            KEY_HIGH_TOLERANCE -> R.drawable.highlight_high_tolerance
            KEY_TOP_DAWG -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_top_dawg_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_top_dawg_holographic
                else -> R.drawable.highlight_top_dawg
            }
            KEY_AMBITIOUS -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_ambitious_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_ambitious_holographic
                else -> R.drawable.highlight_ambitious
            }
            // Like the three single-drawable keys above, these keys also have no entry in
            // getHolographicOutlineResId, so they never get an outline.
            KEY_CUDDLY -> R.drawable.highlight_cuddly
            KEY_FOODIE -> R.drawable.highlight_foodie
            KEY_LOVE_SWEETS -> R.drawable.highlight_love_sweets
            KEY_CHARMING -> R.drawable.highlight_charming
            KEY_SPORTS_QUEEN -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_sports_queen_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_sports_queen_holographic
                else -> R.drawable.highlight_sports_queen
            }
            KEY_ASTROLOGER -> R.drawable.highlight_astrologer
            KEY_VALUES_PRIVACY -> R.drawable.highlight_values_privacy
            KEY_BOSS_BITCH -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_boss_bitch_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_boss_bitch_holographic
                else -> R.drawable.highlight_boss_bitch
            }
            KEY_DOE_EYES -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_doe_eyes_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_doe_eyes_holographic
                else -> R.drawable.highlight_doe_eyes
            }
            KEY_SIZE_QUEEN -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_size_queen_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_size_queen_holographic
                else -> R.drawable.highlight_size_queen
            }
            KEY_DOWN_TO_CLOWN -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_down_to_clown_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_down_to_clown_holographic
                else -> R.drawable.highlight_down_to_clown
            }
            KEY_FUN_SIZE -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_fun_size_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_fun_size_holographic
                else -> R.drawable.highlight_fun_size
            }
            KEY_BALLER -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_baller_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_baller_holographic
                else -> R.drawable.highlight_baller
            }
            KEY_420 -> when (style) {
                HighlightsStickerStyle.COLORED -> R.drawable.highlight_420_colored
                HighlightsStickerStyle.HOLOGRAPHIC -> R.drawable.highlight_420_holographic
                else -> R.drawable.highlight_420
            }
            else -> null
        }
        return Pair(outline, sticker)
    }

    /**
     * Covers exactly the 21 keys that have style-specific stickers. The nine single-drawable keys
     * fall to null, so they show no outline even in the holographic style.
     */
    private fun getHolographicOutlineResId(highlightKey: String): Int? {
        return when (highlightKey) {
            KEY_GIVER -> R.drawable.highlight_giver_holographic_outline
            KEY_PUT_YOU_FIRST -> R.drawable.highlight_puts_you_1st_holographic_outline
            KEY_TALL -> R.drawable.highlight_tall_holographic_outline
            KEY_WEALTHY -> R.drawable.highlight_wealthy_holographic_outline
            KEY_SAPIO_SEXUAL -> R.drawable.highlight_sapiosexual_holographic_outline
            KEY_FUNNY -> R.drawable.highlight_funny_holographic_outline
            KEY_BOSS -> R.drawable.highlight_boss_holographic_outline
            KEY_GYM_SHARK -> R.drawable.highlight_gym_shark_holographic_outline
            KEY_WICKED_SMART -> R.drawable.highlight_wicked_smart_holographic_outline
            KEY_MUSCULAR -> R.drawable.highlight_muscular_holographic_outline
            KEY_TOP_DAWG -> R.drawable.highlight_top_dawg_holographic_outline
            KEY_AMBITIOUS -> R.drawable.highlight_ambitious_holographic_outline
            KEY_SPORTS_QUEEN -> R.drawable.highlight_sports_queen_holographic_outline
            KEY_BOSS_BITCH -> R.drawable.highlight_boss_bitch_holographic_outline
            KEY_DOE_EYES -> R.drawable.highlight_doe_eyes_holographic_outline
            KEY_SIZE_QUEEN -> R.drawable.highlight_size_queen_holographic_outline
            KEY_DOWN_TO_CLOWN -> R.drawable.highlight_down_to_clown_holographic_outline
            KEY_FUN_SIZE -> R.drawable.highlight_fun_size_holographic_outline
            KEY_DIMPLES -> R.drawable.highlight_dimples_holographic_outline
            KEY_BALLER -> R.drawable.highlight_baller_holographic_outline
            KEY_420 -> R.drawable.highlight_420_holographic_outline
            else -> null
        }
    }

    /**
     * Returns a fixed placeholder drawable that, unlike the stickers, does not depend on the
     * configured style.
     */
    fun getUnselectedImageResId(): Int {
        return R.drawable.ic_highlight_question_mark
    }

    /**
     * Returns null for a null key or one without a pipe. Otherwise the text before the first pipe
     * is the emoji and the text after it is the label, so KEY_GIVER yields its emoji and "Giver".
     * Any text after a second pipe is dropped.
     */
    fun getHighlightEmojiAndText(highlightKey: String?): Pair<String, String>? {
        if (highlightKey == null) return null

        val parts = highlightKey.split("|")
        return if (parts.size >= 2) {
            Pair(parts[0], parts[1])
        } else {
            null
        }
    }

    /**
     * Built on first access by the lazy delegate and then reused. It holds 23 keys, including
     * several that the male set lacks, such as KEY_BOSS_BITCH, KEY_DOE_EYES and KEY_SIZE_QUEEN.
     */
    private val highlightsFemaleDataSourceKeySet by lazy {
        setOf(
            KEY_GIVER,
            KEY_PUT_YOU_FIRST,
            KEY_WEALTHY,
            KEY_BOSS_BITCH,
            KEY_DOE_EYES,
            KEY_SAPIO_SEXUAL,
            KEY_FUNNY,
            KEY_WICKED_SMART,
            KEY_AMBITIOUS,
            KEY_DOG_LOVER,
            KEY_CAT_LOVER,
            KEY_HIGH_TOLERANCE,
            KEY_SIZE_QUEEN,
            KEY_CUDDLY,
            KEY_FOODIE,
            KEY_LOVE_SWEETS,
            KEY_CHARMING,
            KEY_SPORTS_QUEEN,
            KEY_ASTROLOGER,
            KEY_VALUES_PRIVACY,
            KEY_420,
            KEY_FUN_SIZE,
            KEY_DOWN_TO_CLOWN
        )
    }

    /**
     * Holds 19 keys. It lacks KEY_CUDDLY, KEY_FOODIE, KEY_LOVE_SWEETS, KEY_CHARMING and
     * KEY_ASTROLOGER, so the non-Traditional-Chinese blocked set removes only four keys here
     * against nine from the female set.
     */
    private val highlightsMaleDataSourceKeySet by lazy {
        setOf(
            KEY_GIVER,
            KEY_PUT_YOU_FIRST,
            KEY_TALL,
            KEY_WEALTHY,
            KEY_SAPIO_SEXUAL,
            KEY_FUNNY,
            KEY_BOSS,
            KEY_GYM_SHARK,
            KEY_DIMPLES,
            KEY_WICKED_SMART,
            KEY_MUSCULAR,
            KEY_DOG_LOVER,
            KEY_CAT_LOVER,
            KEY_HIGH_TOLERANCE,
            KEY_TOP_DAWG,
            KEY_VALUES_PRIVACY,
            KEY_420,
            KEY_DOWN_TO_CLOWN,
            KEY_BALLER
        )
    }

    /**
     * Applied when the context reports a Traditional Chinese locale. It is a Set, so the
     * membership checks in filterNot are hash lookups.
     */
    private val keysThatTraditionalChineseUsersCannotSelectList by lazy {
        setOf(
            KEY_420,
            KEY_DOWN_TO_CLOWN,
            KEY_BALLER
        )
    }

    /**
     * Applied for every other locale. These nine keys are exactly the ones with a single drawable
     * and no holographic outline, so outside a Traditional Chinese locale every offered highlight
     * has style-specific art.
     */
    private val keysThatNonTraditionalChineseUsersCannotSelectList by lazy {
        setOf(
            KEY_DOG_LOVER,
            KEY_CAT_LOVER,
            KEY_HIGH_TOLERANCE,
            KEY_CUDDLY,
            KEY_FOODIE,
            KEY_LOVE_SWEETS,
            KEY_CHARMING,
            KEY_ASTROLOGER,
            KEY_VALUES_PRIVACY
        )
    }
}
