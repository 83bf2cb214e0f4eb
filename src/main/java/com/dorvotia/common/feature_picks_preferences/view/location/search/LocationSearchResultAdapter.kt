/*
 * Lists location search results and, by default, a bundled set of recommended cities read from a
 * JSON asset. Each row click hands its Location to the click callback. removeDefaultCities clears
 * the list.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.dorvotia.common.databinding.VhLocationSearchResultBinding
import com.dorvotia.common.model.Location
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.InputStreamReader

class LocationSearchResultAdapter(
    private val context: Context,
    private val click: (Location) -> Unit
) : ListAdapter<Location, LocationSearchResultViewHolder>(Location.DiffCallback()) {

    /**
     * Parsed at most once, on first access. Because init calls showDefaultCities, that first
     * access happens during construction, on the constructing thread.
     */
    private val defaultCityList: List<Location> by lazy {
        val inputStream = context.assets?.open("recommended_city_location.json")
        val reader = InputStreamReader(inputStream, "UTF-8")
        // Only a failed or empty parse falls back to an empty list
        try {
            Gson().fromJson<List<Location>>(reader, object : TypeToken<List<Location>>() {}.type)!!
        } catch (e: Exception) {
            emptyList()
        } finally {
            reader.close()
        }
    }

    init {
        showDefaultCities()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = LocationSearchResultViewHolder(
        VhLocationSearchResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: LocationSearchResultViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.apply {
            // Set on every bind so the listener captures the item this recycled row now shows.
            setSafeOnClickListener {
                click.invoke(item)
            }
        }
    }

    fun showDefaultCities() {
        submitList(defaultCityList)
    }

    fun removeDefaultCities() {
        // Clears the rows; a later showDefaultCities reuses the already parsed list without
        // reading the asset again.
        submitList(emptyList())
    }
}
