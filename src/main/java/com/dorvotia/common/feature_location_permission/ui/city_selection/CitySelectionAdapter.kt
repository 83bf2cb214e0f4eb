/*
 * Lists searched cities as Address rows, each labelled with getProfileLocationDisplayName(), and
 * reports a tapped row's Address to the listener. ListAdapter diffs each submitted list with
 * DiffCallback, which compares addresses only by that display name.
 */
package com.dorvotia.common.feature_location_permission.ui.city_selection

import android.location.Address
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhCityNameBinding
import com.dorvotia.common.feature_location_permission.util.getProfileLocationDisplayName
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * The searched cities, one row each, shown by the name the profile would show; tapping a row
 * passes its Address to listener.
 */
class CitySelectionAdapter(
    private val listener: (Address) -> Unit,
) : ListAdapter<Address, CitySelectionAdapter.ViewHolder>(DiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhCityNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so bind can reach the adapter's listener.
     */
    inner class ViewHolder(private val binding: VhCityNameBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(address: Address) {
            binding.cityNameText.text = address.getProfileLocationDisplayName()
            // Rebinding replaces the click lambda, so a reused row reports the address it now
            // shows.
            binding.root.setSafeOnClickListener { listener(address) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Address>() {
        /**
         * Two addresses with the same display name count as one item, and areContentsTheSame
         * reuses this check. A change in any other field therefore triggers no rebind. For
         * example, two results shown under the same name are treated as equal.
         */
        override fun areItemsTheSame(oldItem: Address, newItem: Address): Boolean =
            oldItem.getProfileLocationDisplayName() == newItem.getProfileLocationDisplayName()

        override fun areContentsTheSame(oldItem: Address, newItem: Address): Boolean =
            areItemsTheSame(oldItem, newItem)
    }
}
