/*
 * Describes one paywall feature card and supplies a default list of cards. Each card has a key
 * string, a mutable title and content, and an optional matches value. The companion declares the
 * allowed keys as string constants and groups them under a StringDef annotation, so Android lint
 * can flag other strings wherever that annotation is applied. The default list uses each of the
 * nine keys exactly once.
 */
package com.dorvotia.common.model

import androidx.annotation.StringDef

data class PaywallFeatureCardModel(
    val key: String,
    var title: String,
    val matches: String?,
    var content: String
) {
    companion object {
        /**
         * Source retention keeps this annotation out of the compiled classes, so it only serves
         * compile-time lint checks. A new key constant must also be listed here to pass those
         * checks.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(KEY_VIP, KEY_LOAD_MORE_DPS, KEY_FLIRT, KEY_LOCATION, KEY_VISITORS, KEY_MESSAGE, KEY_SNAP_FILTER, POTENTIAL_MATCHES, POTENTIAL_MATCHES_WITH_PHOTOS)
        annotation class FeaturedPaywallKey

        const val KEY_VIP = "vip"
        const val KEY_LOAD_MORE_DPS = "load_more_dps"
        const val KEY_FLIRT = "flirt"
        const val KEY_LOCATION = "location"
        const val KEY_VISITORS = "visitors"
        const val KEY_MESSAGE = "message"
        const val KEY_SNAP_FILTER = "snap_filter"
        const val POTENTIAL_MATCHES = "potential_matches"
        const val POTENTIAL_MATCHES_WITH_PHOTOS = "potential_matches_with_photos"

        /**
         * Only the POTENTIAL_MATCHES card sets matches, which keeps its number apart from its
         * title. The photo variant puts the same figure inside its title and leaves matches null.
         */
        fun createDefaultFeatureList(): List<PaywallFeatureCardModel> {
            return listOf(
                PaywallFeatureCardModel(key = KEY_VIP, title = "Get VIP Treatment", matches = null, content = "Enjoy more premium features"),
                PaywallFeatureCardModel(key = KEY_LOAD_MORE_DPS, title = "Ran Out Of Profiles?", matches = null, content = "Get unlimited profiles, every day."),
                PaywallFeatureCardModel(key = KEY_FLIRT, title = "Unlock Flirt Messages!", matches = null, content = "Skip the wait and directly message your crushes!"),
                PaywallFeatureCardModel(key = KEY_LOCATION, title = "Date Around The World!", matches = null, content = "Match with people anywhere in the world, no passport required!"),
                PaywallFeatureCardModel(key = KEY_VISITORS, title = "See Who Liked You!", matches = null, content = "Reveal who liked or visited your profile."),
                PaywallFeatureCardModel(key = KEY_MESSAGE, title = "See If You Were Ghosted!", matches = null, content = "See if your messages were read."),
                PaywallFeatureCardModel(key = KEY_SNAP_FILTER, title = "Advanced Filters", matches = null, content = "Take control of who you see in Snap Match."),
                PaywallFeatureCardModel(key = POTENTIAL_MATCHES, title = "You've got", matches = "1400", content = "Potential matches within 100 miles of you"),
                PaywallFeatureCardModel(key = POTENTIAL_MATCHES_WITH_PHOTOS, title = "1400 Potential matches", matches = null, content = "within 100 miles of you")
            )
        }
    }
}
