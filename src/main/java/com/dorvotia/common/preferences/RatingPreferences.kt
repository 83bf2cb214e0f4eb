/*
 * Stores in SharedPreferences whether the user has rated the app, plus the debug settings that
 * force or shape the rating prompt. Each setter writes one key through the androidx edit
 * extension, which applies asynchronously. Getters fall back to false, an empty set or SATIS when
 * a key is missing. The trigger-location set is read, changed as a copy and written back whole.
 * The @JvmName functions give Java callers names that don't clash with the JVM names of the
 * property accessors.
 */
package com.dorvotia.common.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.ui.RatingPromptStyle
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the user has been asked to rate, and the debug overrides of the rating prompt.
 */
@Singleton
class RatingPreferences @Inject constructor(private val pref: SharedPreferences) {

    /**
     * The same file as the injected instance (PreferencesDiModule.provideRatingPref), so both see the
     * same values.
     */
    constructor(context: Context) : this(context.getSharedPreferences("RATING", Context.MODE_PRIVATE))

    fun hasRated(): Boolean = pref.getBoolean("HAS_RATED", false)

    fun setRated() {
        pref.edit { putBoolean("HAS_RATED", true) }
    }

    fun showRatingAnyway(): Boolean = pref.getBoolean("SHOW_RATING_ANYWAY", false)

    fun enableShowRatingAnyway(enabled: Boolean) {
        pref.edit { putBoolean("SHOW_RATING_ANYWAY", enabled) }
    }

    fun hasDebugRatingTriggerLocationEnabled(): Boolean = pref.getBoolean("DEBUG_TRIGGER_LOCATION_ENABLED", false)

    fun enableDebugRatingTriggerLocation(enabled: Boolean) {
        pref.edit { putBoolean("DEBUG_TRIGGER_LOCATION_ENABLED", enabled) }
    }

    /**
     * The values of the debug trigger locations.
     */
    val debugRatingTriggerLocationSet: Set<String>
        get() = pref.getStringSet("DEBUG_TRIGGER_LOCATIONS", null).orEmpty().toSet()

    @JvmName("debugRatingTriggerLocations")
    fun getDebugRatingTriggerLocationSet(): Set<String> = debugRatingTriggerLocationSet

    /**
     * Adding a value already present rewrites the same set, so {a} plus a stays {a}; removing an
     * absent value likewise changes nothing.
     */
    fun addDebugRatingTriggerLocation(location: RatingTriggerLocation) =
        saveDebugRatingTriggerLocationSet(debugRatingTriggerLocationSet + location.value)

    fun removeDebugRatingTriggerLocation(location: RatingTriggerLocation) =
        saveDebugRatingTriggerLocationSet(debugRatingTriggerLocationSet - location.value)

    /**
     * Replaces the set with the value of every RatingTriggerLocation entry.
     */
    fun addAllTriggerLocations() = saveDebugRatingTriggerLocationSet(RatingTriggerLocation.entries.map { it.value }.toSet())

    fun clearTriggerLocations() = saveDebugRatingTriggerLocationSet(emptySet())

    /**
     * Each caller passes a fresh set, because the getter copies with toSet() and plus or minus
     * build new ones, so the instance returned by getStringSet is never changed.
     */
    private fun saveDebugRatingTriggerLocationSet(locations: Set<String>) {
        pref.edit { putStringSet("DEBUG_TRIGGER_LOCATIONS", locations) }
    }

    /**
     * The debug prompt style; SATIS until one is chosen.
     */
    var ratingPromptStyle: RatingPromptStyle
        get() = pref.getString("DEBUG_PROMPT_STYLE", null)
            .let { value -> RatingPromptStyle.entries.find { it.value == value } } ?: RatingPromptStyle.SATIS
        set(style) = pref.edit { putString("DEBUG_PROMPT_STYLE", style.value) }

    /**
     * An unknown stored value also yields SATIS, because find returns null for it.
     */
    @JvmName("ratingPromptStyleOf")
    fun getRatingPromptStyle(): RatingPromptStyle = ratingPromptStyle

    @JvmName("updateRatingPromptStyle")
    fun setRatingPromptStyle(style: RatingPromptStyle) {
        ratingPromptStyle = style
    }
}
