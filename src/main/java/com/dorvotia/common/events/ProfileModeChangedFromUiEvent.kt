package com.dorvotia.common.events

import com.dorvotia.common.model.enums.ProfileMode
import com.dorvotia.common.model.profile.Profile

/**
 * An event that is triggered when profile mode was changed from UI (by gestures or button)
 * [newMode] can't be null
 */
data class ProfileModeChangedFromUiEvent(
        val profile: Profile,
        val newMode: ProfileMode,
        val source: Source
) {
    /**
     * This records which UI path changed the mode. Only gesture and button exist.
     */
    enum class Source { GESTURE, BUTTON }
}
