/*
 * Pairs a localized label for display with a fixed value string, and builds a three-entry gender
 * list from string resources.
 */
package com.dorvotia.common.dialogs.single_selection

import android.content.Context
import com.dorvotia.common.R

data class SingleSelectionVhModel(
    val displayText: String,
    val value: String
) {
    companion object {
        /**
         * Entries come in the order men, women, everyone, and their values male, female and both
         * stay the same whatever language the labels use.
         */
        fun createGenderSelectionList(context: Context): List<SingleSelectionVhModel> {
            return mutableListOf<SingleSelectionVhModel>().apply {
                add(SingleSelectionVhModel(context.getString(R.string.gender_preference__men), "male"))
                add(SingleSelectionVhModel(context.getString(R.string.gender_preference__women), "female"))
                add(SingleSelectionVhModel(context.getString(R.string.gender_preference__everyone), "both"))
            }
        }
    }
}
