/*
 * Caches the server's rating-prompt configuration and answers whether and how to prompt for a
 * trigger location. requestRatingPrompt must run and its callback arrive first; until then no
 * location matches and the style falls back to SATIS. With the debug preference on, preference
 * values replace the cached response and nothing is marked as seen.
 */
package com.dorvotia.common.feature_rating

import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.feature_rating.model.RatingPromptApiRs
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.ui.RatingPromptStyle
import com.dorvotia.common.preferences.RatingPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RatingPromptDataSource @Inject constructor(
    private val repo: WebAppRepository,
    private val pref: RatingPreferences
) {

    /**
     * Replaced by each request callback and shared by all callers through the singleton.
     */
    private var ratingPromptApiRs: RatingPromptApiRs? = null

    fun requestRatingPrompt() {
        repo.requestRatingPrompt { ratingPromptApiRs = it }
    }

    fun markRatingPromptAsSeen() {
        // Debug trigger locations are never consumed
        if (pref.hasDebugRatingTriggerLocationEnabled()) {
            return
        }
        // Clearing the cached list makes shouldShowRatingPrompt false for every location until a
        // new response arrives.
        ratingPromptApiRs?.markAsSeen()
        repo.markRatingPromptSeen()
    }

    /**
     * Matches by string value, so MATCH passes only if the list holds "date_match".
     */
    fun shouldShowRatingPrompt(location: RatingTriggerLocation): Boolean =
        ratingTriggerLocationList.contains(location.value)

    val ratingTriggerLocationList: List<String>
        get() = if (pref.hasDebugRatingTriggerLocationEnabled()) {
            pref.debugRatingTriggerLocationSet.toList()
        } else {
            ratingPromptApiRs?.triggerLocationList.orEmpty()
        }

    val ratingPromptStyle: RatingPromptStyle
        get() = when {
            pref.hasDebugRatingTriggerLocationEnabled() -> pref.ratingPromptStyle
            ratingPromptApiRs?.showNativeRating == true -> RatingPromptStyle.NATIVE
            ratingPromptApiRs?.showStoreReviewPrompt == true -> RatingPromptStyle.STORE_REVIEW
            else -> RatingPromptStyle.SATIS
        }

    fun shouldShowNativeRatingPrompt(): Boolean =
        ratingPromptStyle == RatingPromptStyle.NATIVE
}
