/*
 * Feeds a RecyclerView with one row per rating trigger location and rebuilds the whole list from
 * RatingPreferences after construction and after each bulk change, so rows match what is stored.
 * Single-row toggles are written back by the view holder, which gets the same preferences.
 */
package com.dorvotia.common.feature_debug.rating

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.preferences.RatingPreferences

class DebugRatingPromptAdapter(
    private val pref: RatingPreferences,
): ListAdapter<DebugRatingPromptVhModel, DebugRatingPromptViewHolder>(DebugRatingPromptVhModel.DiffCallback()){

    init {
        setDataSource()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugRatingPromptViewHolder {
        return DebugRatingPromptViewHolder.createViewHolder(parent, pref)
    }

    override fun onBindViewHolder(holder: DebugRatingPromptViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    fun selectAll() {
        pref.addAllTriggerLocations()
        // The preferences changed under every row, so a fresh list is diffed in to flip the
        // checkboxes.
        setDataSource()
    }

    fun clearAll() {
        pref.clearTriggerLocations()
        setDataSource()
    }

    private fun setDataSource() {
        submitList(DebugRatingPromptVhModel.createDataSource(pref))
    }
}
