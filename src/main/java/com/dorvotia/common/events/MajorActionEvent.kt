/*
 * Immutable value pairing a string id with a ProfileMode, compared by value.
 */
package com.dorvotia.common.events

import com.dorvotia.common.model.enums.ProfileMode

data class MajorActionEvent(val id:String, val sent:ProfileMode)
