/*
 * Shows location search results in a RecyclerView and reports the coordinates of a tapped row
 * through the optional listener. Rows are compared by id and equality when a new list is
 * submitted. Each bind sets the city text and a click handler that builds a LatLng from the row's
 * stored latitude and longitude.
 */
package com.dorvotia.common.feature_edit_preference.setting_location.location_search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhLocationSearchListBinding
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.setSafeOnClickListener
import com.google.android.gms.maps.model.LatLng

class LocationSearchAdapter: ListAdapter<Location, LocationSearchAdapter.LocationSearchViewHolder>(ItemDiffCallBack()) {

    /**
     * Read when a row is tapped, not when it is bound, so it can be set or replaced after rows are
     * shown; while null, taps do nothing.
     */
    var listener: ((LatLng) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationSearchViewHolder {

        val binding = VhLocationSearchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LocationSearchViewHolder(binding)
    }


    override fun onBindViewHolder(holder: LocationSearchViewHolder, position: Int) {

        // getOrNull skips binding when position is outside currentList, leaving the holder's
        // earlier text and click handler in place.
        currentList.getOrNull(position)?.let { location ->

            holder.bind(location)

            holder.itemView.setSafeOnClickListener {

                listener?.invoke(LatLng(location.locationLat, location.locationLng))
            }
        }
    }


    inner class LocationSearchViewHolder(
        private val binding: VhLocationSearchListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(location: Location) {

            binding.tvItemLocationSearchCity.text = location.name
        }
    }


    companion object {

        class ItemDiffCallBack: DiffUtil.ItemCallback<Location>() {

            override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
                return oldItem == newItem
            }
        }
    }
}
