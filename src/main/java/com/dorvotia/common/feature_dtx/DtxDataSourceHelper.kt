/*
 * Holds the fixed catalogue of tag models a user can pick for where they are down to meet and what
 * they are down to try, and hands it out as flat or grouped lists. Every try model is a lazily
 * built private singleton. The flat downToTryModelList and the five rows from
 * getDownToTryListForNewBranding therefore hold the very same instances, and comparing them by
 * identity works across both. The only step that depends on locale is the "Lights off" tag: both
 * try accessors include it when context.isTraditionalChineseLocale is true and drop it otherwise,
 * so any other locale gets 41 of the 42 try tags. The flat lists are built once and reused, while
 * the rows are rebuilt on every call, and no call order is required between any of the members.
 */
package com.dorvotia.common.feature_dtx

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.utils.isTraditionalChineseLocale

/**
 * As a Kotlin object there is one shared instance per process. Its lazy properties use Kotlin's
 * default synchronized initialisation, so concurrent first reads from several threads still build
 * each model only once.
 */
object DtxDataSourceHelper {

    /**
     * A cap of 10 published for callers; nothing in this object reads it, so neither try accessor
     * below trims or checks a selection against it.
     */
    const val DOWN_TO_TRY_MAX_SELECTION_COUNT = 10

    /**
     * Meet keys follow the pattern "emoji|English label", like the try keys below. The string
     * itself is stored as the model key, so editing a constant changes the value that every key
     * comparison against this tag is made with.
     */
    const val MY_PLACE = "🛏️|My place"
    const val THEIR_PLACE = "🏠|Their place"
    const val HOTEL = "🏨|Hotel"
    const val ONLINE_ONLY = "📱|Online only"
    const val TRAVEL_BUDDY = "🏝️|Travel buddy"
    const val BAR = "🍻|Bar"
    const val I_WILL_PICK_YOU_UP = "🚗|I’ll pick you up"
    const val GROUP_DATE = "👥|Group date"

    /**
     * Built on first read and reused afterwards; it holds 8 models in the order the constants
     * above are declared. Each entry passes key by name and then emoji and string resource by
     * position. It leaves dttCategory out, so meet models take whatever default DtxModel declares
     * for it. Unlike the try list, no locale filter applies here.
     */
    val downToMeetModelList: List<DtxModel> by lazy {
        listOf(
            DtxModel(key = MY_PLACE, "\ud83d\udecf\ufe0f", R.string.dtx__meet_tag__without_emoji__my_place),
            DtxModel(key = THEIR_PLACE, "\ud83c\udfe0", R.string.dtx__meet_tag__without_emoji__their_place),
            DtxModel(key = HOTEL, "\ud83c\udfe8", R.string.dtx__meet_tag__without_emoji__hotel),
            DtxModel(key = ONLINE_ONLY, "\ud83d\udcf1", R.string.dtx__meet_tag__without_emoji__online_only),
            DtxModel(key = TRAVEL_BUDDY, "\ud83c\udfdd\ufe0f", R.string.dtx__meet_tag__without_emoji__travel_buddy),
            DtxModel(key = BAR, "\ud83c\udf7b", R.string.dtx__meet_tag__without_emoji__bar),
            DtxModel(key = I_WILL_PICK_YOU_UP, "\ud83d\ude97", R.string.dtx__meet_tag__without_emoji__ill_pick_you_up),
            DtxModel(key = GROUP_DATE, "\ud83d\udc65", R.string.dtx__meet_tag__without_emoji__group_date),
        )
    }

    /**
     * Each private try model below is created only on first access, by downToTryModelList or by a
     * getDownToTryListForNewBranding call, and later reads return the same instance. Its key is
     * the emoji field, a "|" and an English label. The displayed text comes from
     * localizedStringResId, so the label inside the key is not what a translated screen shows.
     */
    private val openRelationShip by lazy {
        DtxModel(
            key = "\ud83d\udd7a|Open-relationships",
            emoji = "\ud83d\udd7a",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__open_relationships,
            dttCategory = DtxModel.DttCategory.RELATIONSHIPS,
        )
    }
    private val fwb by lazy {
        DtxModel(
            key = "\ud83d\udc6b|FWB",
            emoji = "\ud83d\udc6b",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__fwb,
            dttCategory = DtxModel.DttCategory.RELATIONSHIPS,
        )
    }
    private val oneTimeOnly by lazy {
        DtxModel(
            key = "1\ufe0f\u20e3|One time only",
            emoji = "1\ufe0f\u20e3",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__one_time_only,
            dttCategory = DtxModel.DttCategory.RELATIONSHIPS,
        )
    }
    private val couples by lazy {
        DtxModel(
            key = "\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc68|Couples",
            emoji = "\ud83d\udc69\u200d\u2764\ufe0f\u200d\ud83d\udc68",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__couples,
            dttCategory = DtxModel.DttCategory.RELATIONSHIPS,
        )
    }
    private val feminism by lazy {
        DtxModel(
            key = "\ud83d\ude4b\u200d\u2640\ufe0f|Feminism",
            emoji = "\ud83d\ude4b\u200d\u2640\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__feminism,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val cuddling by lazy {
        DtxModel(
            key = "\ud83e\udec2|Cuddling",
            emoji = "\ud83e\udec2",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__cuddling,
            dttCategory = DtxModel.DttCategory.AFFECTION,
        )
    }
    private val beenToTherapy by lazy {
        DtxModel(
            key = "\ud83e\uddd8|Been to therapy",
            emoji = "\ud83e\uddd8",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__been_to_therapy,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val artsyDates by lazy {
        DtxModel(
            key = "\ud83c\udfad|Artsy dates",
            emoji = "\ud83c\udfad",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__artsy_dates,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val letsDance by lazy {
        DtxModel(
            key = "\ud83d\udc83\ud83c\udffb|Let\u2019s dance",
            emoji = "\ud83d\udc83\ud83c\udffb",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__lets_dance,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val music by lazy {
        DtxModel(
            key = "\ud83c\udfb5|Music",
            emoji = "\ud83c\udfb5",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__music,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val literature by lazy {
        DtxModel(
            key = "\ud83d\udcda|Literature",
            emoji = "\ud83d\udcda",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__literature,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val filmBuff by lazy {
        DtxModel(
            key = "\ud83c\udfac|Film buff",
            emoji = "\ud83c\udfac",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__film_buff,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val astrology by lazy {
        DtxModel(
            key = "\ud83c\udf0c|Astrology",
            emoji = "\ud83c\udf0c",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__astrology,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val anime by lazy {
        DtxModel(
            key = "\ud83d\udc7a|Anime",
            emoji = "\ud83d\udc7a",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__anime,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val boardGames by lazy {
        DtxModel(
            key = "\u265f\ufe0f|Board games",
            emoji = "\u265f\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__board_games,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val nerdyStuff by lazy {
        DtxModel(
            key = "\ud83d\udcd6|Nerdy stuff",
            emoji = "\ud83d\udcd6",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__nerdy_stuff,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    /**
     * Kept as a named private constant because it is read in two places: as the key of lightsOff
     * and as the value getDownToTryListByLanguage filters on. Editing it here keeps both sides in
     * step. Typing the literal into only one of those places would let the filter stop matching,
     * and the tag would then reach every locale.
     */
    private const val TAG_KEY_LIGHTS_OFF = "\ud83d\udca1|Lights off"

    /**
     * affirmation, qualityTime, touch, actsOfService and gifts all carry the same emoji string.
     * For these five, only the label after "|" tells the keys apart, so any code that keyed tags
     * by emoji alone would merge them into one.
     */
    private val affirmation by lazy {
        DtxModel(
            key = "\u2764\ufe0f\ud83d\udde3\ufe0f|Affirmation",
            emoji = "\u2764\ufe0f\ud83d\udde3\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__affirmation,
            dttCategory = DtxModel.DttCategory.AFFECTION,
        )
    }
    private val qualityTime by lazy {
        DtxModel(
            key = "\u2764\ufe0f\ud83d\udde3\ufe0f|Quality time",
            emoji = "\u2764\ufe0f\ud83d\udde3\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__quality_time,
            dttCategory = DtxModel.DttCategory.AFFECTION,
        )
    }
    private val touch by lazy {
        DtxModel(
            key = "\u2764\ufe0f\ud83d\udde3\ufe0f|Touch",
            emoji = "\u2764\ufe0f\ud83d\udde3\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__touch,
            dttCategory = DtxModel.DttCategory.AFFECTION,
        )
    }
    private val actsOfService by lazy {
        DtxModel(
            key = "\u2764\ufe0f\ud83d\udde3\ufe0f|Acts of Service",
            emoji = "\u2764\ufe0f\ud83d\udde3\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__acts_of_service,
            dttCategory = DtxModel.DttCategory.AFFECTION,
        )
    }
    private val gifts by lazy {
        DtxModel(
            key = "\u2764\ufe0f\ud83d\udde3\ufe0f|Gifts",
            emoji = "\u2764\ufe0f\ud83d\udde3\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__gifts,
            dttCategory = DtxModel.DttCategory.AFFECTION,
        )
    }
    private val kissing by lazy {
        DtxModel(
            key = "\ud83d\udc8b|Kissing",
            emoji = "\ud83d\udc8b",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__kissing,
            dttCategory = DtxModel.DttCategory.AFFECTION,
        )
    }

    private val massage by lazy {
        DtxModel(
            key = "\ud83d\udc86\ud83c\udffb|Massage",
            emoji = "\ud83d\udc86\ud83c\udffb",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__massage,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val dirtyTalk by lazy {
        DtxModel(
            key = "\ud83d\udcac|Dirty talk",
            emoji = "\ud83d\udcac",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__dirty_talk,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val fantasies by lazy {
        DtxModel(
            key = "\ud83d\udcad|Fantasies",
            emoji = "\ud83d\udcad",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__fantasies,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    /**
     * Declaration order groups models only loosely: tattooAndPiercing and scents sit among KINKS
     * models yet carry INTERESTS. Any grouping by category must read dttCategory, not position in
     * this file.
     */
    private val tattooAndPiercing by lazy {
        DtxModel(
            key = "\ud83d\udd8d\ufe0f|Tattoo & piercing",
            emoji = "\ud83d\udd8d\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__tattoo_and_piercing,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val leather by lazy {
        DtxModel(
            key = "\ud83d\udc04|Leather",
            emoji = "\ud83d\udc04",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__leather,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val devices by lazy {
        DtxModel(
            key = "\ud83e\uddbe|Devices",
            emoji = "\ud83e\uddbe",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__devices,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    /**
     * scents and waxPlay further down share one emoji string but have different categories,
     * INTERESTS and KINKS. The emoji is therefore neither a unique id for a tag nor a hint of its
     * category.
     */
    private val scents by lazy {
        DtxModel(
            key = "\ud83d\udd6f\ufe0f|Scents",
            emoji = "\ud83d\udd6f\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__scents,
            dttCategory = DtxModel.DttCategory.INTERESTS,
        )
    }
    private val beingWatched by lazy {
        DtxModel(
            key = "\ud83d\udd75\ufe0f|Being watched",
            emoji = "\ud83d\udd75\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__being_watched,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val watching by lazy {
        DtxModel(
            key = "\ud83d\udc40|Watching",
            emoji = "\ud83d\udc40",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__watching,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val beingDom by lazy {
        DtxModel(
            key = "\ud83e\uddb9\ud83c\udffb|Being dom",
            emoji = "\ud83e\uddb9\ud83c\udffb",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__being_dom,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val beingSub by lazy {
        DtxModel(
            key = "\ud83d\ude47\ud83c\udffb|Being sub",
            emoji = "\ud83d\ude47\ud83c\udffb",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__being_sub,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val rolePlay by lazy {
        DtxModel(
            key = "\ud83d\udc68\ud83c\udffb\u200d\u2695\ufe0f|Role play",
            emoji = "\ud83d\udc68\ud83c\udffb\u200d\u2695\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__role_play,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val binding by lazy {
        DtxModel(
            key = "\ud83e\udea2|Binding",
            emoji = "\ud83e\udea2",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__binding,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val biting by lazy {
        DtxModel(
            key = "\ud83e\udddb|Biting",
            emoji = "\ud83e\udddb",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__biting,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val waxPlay by lazy {
        DtxModel(
            key = "\ud83d\udd6f\ufe0f|Wax play",
            emoji = "\ud83d\udd6f\ufe0f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__wax_play,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val edging by lazy {
        DtxModel(
            key = "\ud83d\udcc8|Edging",
            emoji = "\ud83d\udcc8",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__edging,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val blindfold by lazy {
        DtxModel(
            key = "\ud83d\ude48|Blindfold",
            emoji = "\ud83d\ude48",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__blindfold,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val groupPlay by lazy {
        DtxModel(
            key = "\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66|Group play",
            emoji = "\ud83d\udc68\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__group_play,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    private val publicPlaces by lazy {
        DtxModel(
            key = "\ud83c\udf7f|Public places",
            emoji = "\ud83c\udf7f",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__public_places,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }
    /**
     * Uses TAG_KEY_LIGHTS_OFF rather than a literal, so its key always equals the filter value; it
     * is the only try model whose presence depends on locale. In getDownToTryListForNewBranding
     * this property is read before takeIf runs, so the instance gets built even when the fifth row
     * then drops it.
     */
    private val lightsOff by lazy {
        DtxModel(
            key = TAG_KEY_LIGHTS_OFF,
            emoji = "\ud83d\udca1",
            localizedStringResId = R.string.dtx__try_tag__without_emoji__lights_off,
            dttCategory = DtxModel.DttCategory.KINKS,
        )
    }

    /**
     * Holds 42 models, each private try model exactly once, in an order that differs from the rows
     * of getDownToTryListForNewBranding. For a Traditional Chinese locale both contain the same
     * set: rows of 8 + 8 + 8 + 9 + 9 also give 42. The rows do not follow dttCategory. For
     * example, the first row holds four RELATIONSHIPS and four AFFECTION models, and massage
     * (KINKS) sits in the last row.
     */
    val downToTryModelList: List<DtxModel> by lazy {
        listOf(
            openRelationShip,
            fwb,
            oneTimeOnly,
            couples,
            feminism,
            cuddling,
            beenToTherapy,
            artsyDates,
            letsDance,
            music,
            literature,
            filmBuff,
            astrology,
            anime,
            boardGames,
            nerdyStuff,
            affirmation,
            qualityTime,
            touch,
            actsOfService,
            gifts,
            kissing,
            massage,
            dirtyTalk,
            fantasies,
            tattooAndPiercing,
            leather,
            devices,
            scents,
            beingWatched,
            watching,
            beingDom,
            beingSub,
            rolePlay,
            binding,
            biting,
            waxPlay,
            edging,
            blindfold,
            groupPlay,
            publicPlaces,
            lightsOff
        )
    }

    /**
     * Gives the flat try list for the locale of the given context. Nothing is cached per locale,
     * so the check is made against the passed context on each call.
     */
    fun getDownToTryListByLanguage(context: Context): List<DtxModel> {
        // Traditional Chinese locale: the shared lazy list is returned unchanged, with all 42
        // models including lightsOff. Every call returns the same list object.
        return if (context.isTraditionalChineseLocale) {
            downToTryModelList
        } else {
            // Any other locale: filter builds a new 41-element list on each call and keeps the
            // relative order of the remaining models. The match is by key string, not identity,
            // and only lightsOff carries this key, so exactly one model is removed.
            downToTryModelList.filter { it.key != TAG_KEY_LIGHTS_OFF }
        }
    }

    /**
     * Returns five rows in a fixed order with sizes 8, 8, 8, 9 and then 9 or 8. The last row has 9
     * only for a Traditional Chinese locale. The trailing comma after the last row adds no
     * element.
     */
    fun getDownToTryListForNewBranding(context: Context): List<List<DtxModel>> {
        // 5 groups
        return listOf(
            listOf(
                openRelationShip, fwb, oneTimeOnly, couples,
                kissing, cuddling, actsOfService, gifts
            ),
            listOf(
                qualityTime, affirmation, touch, beenToTherapy,
                artsyDates, filmBuff, music, literature
            ),
            listOf(
                astrology, anime, boardGames, nerdyStuff, feminism,
                letsDance, tattooAndPiercing, scents
            ),
            listOf(
                dirtyTalk, rolePlay, binding, biting, waxPlay,
                edging, groupPlay, leather, devices
            ),
            listOfNotNull(
                lightsOff.takeIf { context.isTraditionalChineseLocale },
                massage, fantasies, blindfold, beingWatched, watching, publicPlaces,
                beingDom, beingSub
            ),

            )
    }
}
