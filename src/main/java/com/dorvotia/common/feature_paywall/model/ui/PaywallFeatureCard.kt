/*
 * Describes a paywall feature card as a key plus editable title and content, and builds the
 * default cards. The FeatureCardKey StringDef limits keys at compile time to seven string
 * constants, and each defaultX() factory pairs one key with fixed text. The list builders combine
 * those factories: the full-screen list holds all seven, while the picks-filter and ads-in-picks
 * lists hold only the visitors card. getFirstFeatureCard takes the first card from whichever list
 * matches the paywall source when no cards are configured.
 */
package com.dorvotia.common.feature_paywall.model.ui

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * title and content are var, so a card's text can be replaced after creation; each factory call
 * returns a new instance, so such changes do not carry over to later defaults.
 */
data class PaywallFeatureCard(
        @FeatureCardKey
        val key: String?,
        var title: String?,
        var content: String?,
) {
    companion object {
        /**
         * SOURCE retention means only lint checks key values against the listed constants; nothing
         * at runtime stops another string, or null, from being stored in key.
         */
        @Retention(AnnotationRetention.SOURCE)
        @StringDef(
                FEATURE_CARD_KEY_VIP,
                FEATURE_CARD_KEY_LOAD_MORE_PICKS,
                FEATURE_CARD_KEY_FLIRT,
                FEATURE_CARD_KEY_LOCATION,
                FEATURE_CARD_KEY_VISITORS,
                FEATURE_CARD_KEY_DISTANCE_FILTER,
                FEATURE_CARD_KEY_MESSAGE
        )
        annotation class FeatureCardKey

        const val FEATURE_CARD_KEY_VIP = "vip"
        const val FEATURE_CARD_KEY_LOAD_MORE_PICKS = "load_more_dps"
        const val FEATURE_CARD_KEY_FLIRT = "flirt"
        const val FEATURE_CARD_KEY_LOCATION = "location"
        const val FEATURE_CARD_KEY_VISITORS = "visitors"
        const val FEATURE_CARD_KEY_DISTANCE_FILTER = "distance_filter"
        const val FEATURE_CARD_KEY_MESSAGE = "message"

        fun defaultVip(): PaywallFeatureCard {
            return PaywallFeatureCard(
                    key = FEATURE_CARD_KEY_VIP,
                    title = "Get VIP Treatment",
                    content = "Enjoy more premium features",
            )
        }

        fun defaultLoadMorePicks(): PaywallFeatureCard {
            return PaywallFeatureCard(
                    key = FEATURE_CARD_KEY_LOAD_MORE_PICKS,
                    title = "Ran Out Of Profiles?",
                    content = "Get unlimited profiles, every day.",
            )
        }

        fun defaultFlirt(): PaywallFeatureCard {
            return PaywallFeatureCard(
                    key = FEATURE_CARD_KEY_FLIRT,
                    title = "Unlock Flirt Messages!",
                    content = "Skip the wait and directly message your crushes!",
            )
        }

        fun defaultLocation(): PaywallFeatureCard {
            return PaywallFeatureCard(
                    key = FEATURE_CARD_KEY_LOCATION,
                    title = "Date Around The World!",
                    content = "Match with people anywhere in the world, no passport required!",
            )
        }

        fun defaultVisitors(): PaywallFeatureCard {
            return PaywallFeatureCard(
                    key = FEATURE_CARD_KEY_VISITORS,
                    title = "See Who Liked You!",
                    content = "Reveal who liked or visited your profile.",
            )
        }

        fun defaultDistanceFilter(): PaywallFeatureCard {
            return PaywallFeatureCard(
                    key = FEATURE_CARD_KEY_DISTANCE_FILTER,
                    title = "Meet People Nearby",
                    content = "Find someone to have fun right next door.",
            )
        }

        fun defaultMessage(): PaywallFeatureCard {
            return PaywallFeatureCard(
                    key = FEATURE_CARD_KEY_MESSAGE,
                    title = "See If You Were Ghosted!",
                    content = "See if your messages were read.",
            )
        }

        /**
         * Order matters because getFirstFeatureCard falls back to the first entry, so a
         * full-screen paywall with no configured cards shows the VIP card.
         */
        fun defaultFullScreenFeatureCards(): List<PaywallFeatureCard> {
            return listOf(
                    defaultVip(),
                    defaultLoadMorePicks(),
                    defaultFlirt(),
                    defaultLocation(),
                    defaultVisitors(),
                    defaultDistanceFilter(),
                    defaultMessage(),
            )
        }

        /**
         * Single-entry list, so the fallback card for the DPS_FILTER source is the visitors card.
         */
        fun defaultPicksFilterFeatureCards(): List<PaywallFeatureCard> {
            return listOf(
                    defaultVisitors()
            )
        }

        /**
         * Also holds only the visitors card, which becomes the fallback for the ADS_IN_PICKS
         * source.
         */
        fun defaultAdsInPicksFeatureCards(): List<PaywallFeatureCard> {
            return listOf(
                    defaultVisitors()
            )
        }
    }
}
