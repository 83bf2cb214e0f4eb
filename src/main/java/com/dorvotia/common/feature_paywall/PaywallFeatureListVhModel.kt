/*
 * Builds the ordered row models for the paywall's feature-card list, choosing each row's layout
 * and moving to the top the cards whose key matches where the paywall was opened. createDataList
 * gets that key from mappingShowPaywallLocationToFeatureKey, which maps a ShowPaywallFrom value to
 * a fixed feature key and, for a new session, also looks at which cards the paywall info holds.
 */
package com.dorvotia.common.feature_paywall

import com.dorvotia.common.model.PaywallFeatureCardModel
import com.dorvotia.common.model.PaywallInfoModel

/**
 * viewType picks the row layout; data may be null, and then every text getter below returns an
 * empty string.
 */
data class PaywallFeatureListVhModel(val viewType: Int, val data: PaywallFeatureCardModel?) {
    companion object {
        private const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_ALIGN_CENTER = 1

        /**
         * A stable partition: for FLIRT with cards keyed [vip, flirt, location] the result is
         * [flirt, vip, location]; several cards with the matching key all move up in their own
         * order, and an empty card list gives an empty result.
         */
        fun createDataList(paywallInfo: PaywallInfoModel, showPaywallFrom: ShowPaywallFrom): List<PaywallFeatureListVhModel> {
            val safeFeatureCardList = paywallInfo.getSafeFeatureCardList()
            val nonLocationItems = mutableListOf<PaywallFeatureListVhModel>()
            val locationItems = mutableListOf<PaywallFeatureListVhModel>()

            // Items whose key matches the feature key for where the paywall was shown go first,
            // the rest keep their order after them.
            safeFeatureCardList.forEach { paywallFeatureCardModel ->
                if (paywallFeatureCardModel.key == mappingShowPaywallLocationToFeatureKey(showPaywallFrom, paywallInfo)) {
                    locationItems.add(
                        PaywallFeatureListVhModel(
                            if (paywallFeatureCardModel.key == "potential_matches") VIEW_TYPE_ALIGN_CENTER else VIEW_TYPE_NORMAL,
                            paywallFeatureCardModel
                        )
                    )
                } else {
                    nonLocationItems.add(
                        PaywallFeatureListVhModel(
                            if (paywallFeatureCardModel.key == "potential_matches") VIEW_TYPE_ALIGN_CENTER else VIEW_TYPE_NORMAL,
                            paywallFeatureCardModel
                        )
                    )
                }
            }
            val vhModels = mutableListOf<PaywallFeatureListVhModel>().apply {
                addAll(locationItems)
                addAll(nonLocationItems)
            }
            return vhModels
        }

        /**
         * Determines the feature key to be used in the paywall UI based on the provided [showPaywallFrom] parameter.
         */
        fun mappingShowPaywallLocationToFeatureKey(
            showPaywallFrom: ShowPaywallFrom, paywallInfo: PaywallInfoModel
        ): String = when {
            // Running out of profiles and running out of likes both lead to the same
            // "load_more_dps" card.
            showPaywallFrom == ShowPaywallFrom.OUT_OF_PROFILES ||
                    showPaywallFrom == ShowPaywallFrom.OUT_OF_LIKES -> "load_more_dps"

            showPaywallFrom == ShowPaywallFrom.FLIRT -> "flirt"

            showPaywallFrom == ShowPaywallFrom.LOCATION -> "location"

            // Covers VISITOR, LIKE_IN_INBOX and LIKES_UPSELL_SCREEN.
            showPaywallFrom.isVisitorsRelated() -> "visitors"

            showPaywallFrom == ShowPaywallFrom.READ_RECEIPT_BANNER -> "message"

            showPaywallFrom == ShowPaywallFrom.SNAP_MATCH_FILTER -> "snap_filter"

            // If featureCardList is null, both lookups give null and the key falls back to "vip".
            showPaywallFrom == ShowPaywallFrom.NEW_SESSION -> {
                // 'potential_matches' takes precedence over 'potential_matches_with_photos'.
                if (paywallInfo.featureCardList?.firstOrNull { it.key == "potential_matches" } != null) "potential_matches"
                else if (paywallInfo.featureCardList?.firstOrNull { it.key == "potential_matches_with_photos" } != null) "potential_matches_with_photos"
                else "vip"
            }

            else -> "vip"
        }
    }

    /**
     * These getters are computed on every read from data and are not stored.
     */
    val title: String get() = data?.title ?: ""

    val description: String get() = data?.content ?: ""

    val matches: String get() = data?.matches ?: ""

    val key: String get() = data?.key ?: ""

}
