/*
 * Feeds Location rows into AddedLocationViewHolder through a diffing ListAdapter. Both tap
 * callbacks are handed to the holder on every bind, so a recycled holder always acts on the item
 * it currently shows.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.edit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dorvotia.common.databinding.VhAddedLocationBinding
import com.dorvotia.common.model.Location

class AddedLocationAdapter(
    private val onClickCallback: (Location) -> Unit,
    private val onLongClickCallback: (Location) -> Unit,
) : ListAdapter<Location, com.dorvotia.common.feature_picks_preferences.view.location.edit.AddedLocationViewHolder>(
    Location.DiffCallback()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = com.dorvotia.common.feature_picks_preferences.view.location.edit.AddedLocationViewHolder(
        VhAddedLocationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        holder: com.dorvotia.common.feature_picks_preferences.view.location.edit.AddedLocationViewHolder,
        position: Int
    ) {
        val data = getItem(position)
        holder.bind(data, onClickCallback, onLongClickCallback)
    }

    /**
     * ListAdapter diffs asynchronously and ignores a resubmitted instance of the current list, so
     * pass a new list for changes to appear.
     */
    fun updateDataList(dataList: List<Location>) {
        submitList(dataList)
    }
}
