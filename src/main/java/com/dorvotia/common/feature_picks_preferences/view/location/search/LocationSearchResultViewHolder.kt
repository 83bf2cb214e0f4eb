/*
 * Holds one search-result row and fills its label with the location's name; the adapter sets the
 * row's click handling.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.search

import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.databinding.VhLocationSearchResultBinding
import com.dorvotia.common.model.Location

class LocationSearchResultViewHolder(
    private val binding: VhLocationSearchResultBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Location) {
        binding.locationNameLabel.text = data.locationName
    }
}
