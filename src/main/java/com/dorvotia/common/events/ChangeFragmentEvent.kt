/*
 * Pairs a fragment with a back-stack flag and a tag, compared by value.
 */
package com.dorvotia.common.events

import androidx.fragment.app.Fragment

data class ChangeFragmentEvent(
    val fragment: Fragment,
    val addToBackStack: Boolean,
    val tag: String,
)
