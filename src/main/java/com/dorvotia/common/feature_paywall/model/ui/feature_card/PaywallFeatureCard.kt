/*
 * Models one feature card shown on a paywall, with a key and text that can be changed after
 * creation, plus factories for the default cards of each paywall variant. Every factory call
 * builds new instances, so changing one card's title or content never affects another caller's
 * copy.
 */
package com.dorvotia.common.feature_paywall.model.ui.feature_card

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * after init, may update title and content
 */
data class PaywallFeatureCard(
    val key: String?,
    var title: String?,
    var content: String?
) {
    /**
     * Keys are plain strings, so the annotation below lets lint limit annotated strings to the
     * listed constants.
     */
    companion object {
        @StringDef(
            FEATURE_CARD_KEY_VIP,
            FEATURE_CARD_KEY_LOAD_MORE_PICKS,
            FEATURE_CARD_KEY_FLIRT,
            FEATURE_CARD_KEY_DISTANCE_FILTER,
            FEATURE_CARD_KEY_MESSAGE,
            FEATURE_CARD_KEY_VISITORS,
            FEATURE_CARD_KEY_LOCATION,
        )
        /**
         * SOURCE retention drops the annotation at compile time, so it only feeds lint and is
         * absent at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class FeatureCardKey

        const val FEATURE_CARD_KEY_VIP = "vip"
        const val FEATURE_CARD_KEY_LOAD_MORE_PICKS = "load_more_dps"
        const val FEATURE_CARD_KEY_FLIRT = "flirt"
        const val FEATURE_CARD_KEY_DISTANCE_FILTER = "distance_filter"
        const val FEATURE_CARD_KEY_MESSAGE = "message"
        const val FEATURE_CARD_KEY_VISITORS = "visitors"
        const val FEATURE_CARD_KEY_LOCATION = "location"


        /**
         * Feature Cards that will display in AdsInPicks paywall variant
         */
        fun defaultAdsInPicksFeatureCards(): List<PaywallFeatureCard> {
            // getFirstFeatureCard uses only the first element, so this variant falls back to the
            // visitors card.
            return listOf(
                PaywallFeatureCard.defaultVisitors()
            )
        }

        /**
         * Feature Cards that will display in PicksFilter paywall variant
         */
        fun defaultPicksFilterFeatureCards(): List<PaywallFeatureCard> {
            return listOf(
                PaywallFeatureCard.defaultVisitors()
            )
        }

        /**
         * Feature Cards that will display in full screen paywall variant
         */
        fun defaultFullScreenFeatureCards(): List<PaywallFeatureCard> {
            // Order matters here: getFirstFeatureCard takes the first entry, so sources that are
            // neither ads-in-picks nor picks-filter fall back to the VIP card.
            return listOf(
                PaywallFeatureCard.defaultVip(),
                PaywallFeatureCard.defaultLoadMorePicks(),
                PaywallFeatureCard.defaultFlirt(),
                PaywallFeatureCard.defaultLocation(),
                PaywallFeatureCard.defaultVisitors(),
                PaywallFeatureCard.defaultDistanceFilter(),
                PaywallFeatureCard.defaultMessage()
            )
        }

        /**
         * Each call returns a new object, which matters because title and content are var and
         * callers may overwrite them.
         */
        fun defaultVip(): PaywallFeatureCard {
            return PaywallFeatureCard(
                FEATURE_CARD_KEY_VIP,
                "Get VIP Treatment",
                "Enjoy more premium features"
            )
        }

        fun defaultLoadMorePicks(): PaywallFeatureCard {
            return PaywallFeatureCard(
                FEATURE_CARD_KEY_LOAD_MORE_PICKS,
                "Ran Out Of Profiles?",
                "Get unlimited profiles, every day."
            )
        }

        fun defaultFlirt(): PaywallFeatureCard {
            return PaywallFeatureCard(
                FEATURE_CARD_KEY_FLIRT,
                "Unlock Flirt Messages!",
                "Skip the wait and directly message your crushes!"
            )
        }

        fun defaultLocation(): PaywallFeatureCard {
            return PaywallFeatureCard(
                FEATURE_CARD_KEY_LOCATION,
                "Date Around The World!",
                "Match with people anywhere in the world, no passport required!"
            )
        }

        /**
         * The visitors card is the only one listed by all three variant factories.
         */
        fun defaultVisitors(): PaywallFeatureCard {
            return PaywallFeatureCard(
                FEATURE_CARD_KEY_VISITORS,
                "See Who Liked You!",
                "Reveal who liked or visited your profile."
            )
        }

        fun defaultDistanceFilter(): PaywallFeatureCard {
            return PaywallFeatureCard(
                FEATURE_CARD_KEY_DISTANCE_FILTER,
                "Meet People Nearby",
                "Find someone to have fun right next door."
            )
        }

        fun defaultMessage(): PaywallFeatureCard {
            return PaywallFeatureCard(
                FEATURE_CARD_KEY_MESSAGE,
                "See If You Were Ghosted!",
                "See if your messages were read."
            )
        }
    }
}
