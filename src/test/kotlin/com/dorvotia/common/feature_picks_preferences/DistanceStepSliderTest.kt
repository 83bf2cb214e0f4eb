/*
 * Checks the default distance steps directly, without an Android runner.
 * convertToAppSliderModelList turns them into slider models. The tests read
 * getDefaultSelectedIndex and each model's tickDisplayText.
 */
package com.dorvotia.common.feature_picks_preferences

import com.dorvotia.common.component_slider.getDefaultSelectedIndex
import com.dorvotia.common.feature_picks_preferences.model.PicksPreferencesDistanceStepModel
import com.dorvotia.common.feature_picks_preferences.model.convertToAppSliderModelList
import com.dorvotia.common.feature_picks_preferences.model.findDefault
import org.junit.Assert.assertEquals
import org.junit.Test

/** The picks-preferences distance slider: which step it starts on, and what each tick reads. */
class DistanceStepSliderTest {
    private val steps = PicksPreferencesDistanceStepModel.default()

    @Test
    fun theSliderStartsOnTheSavedStepElseOnTheConfigDefault() {
        val unsaved = steps.convertToAppSliderModelList(cachedSelectedModel = null)
        assertEquals(steps.indexOf(steps.findDefault()), unsaved.getDefaultSelectedIndex())
        // With nothing saved, the slider starts on the 180-mile step.
        assertEquals(180, steps[unsaved.getDefaultSelectedIndex()].miles)

        // A saved step wins over the config default, and each slider model keeps its step as data.
        val saved = steps.convertToAppSliderModelList(cachedSelectedModel = steps[1])
        assertEquals(1, saved.getDefaultSelectedIndex())
        assertEquals(steps[1], saved[1].data)
    }

    @Test
    fun eachTickReadsItsMilesAndWorldwideReadsItsTitle() {
        // Worldwide is appended after the mile steps so that it becomes the last tick.
        val ticks = (steps + PicksPreferencesDistanceStepModel.worldwide())
            .convertToAppSliderModelList(cachedSelectedModel = null)
            .map { it.tickDisplayText }

        // Four mile steps read "<N mi", and the appended worldwide step reads its title.
        assertEquals(listOf("<30 mi", "<60 mi", "<120 mi", "<180 mi", "Worldwide"), ticks)
    }
}
