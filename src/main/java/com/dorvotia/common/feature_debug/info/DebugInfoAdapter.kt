/*
 * Shows a debug info list built from the app preferences when the adapter is created. Each row is
 * bound through DebugInfoViewHolder, which gets the listener for that row's taps.
 */
package com.dorvotia.common.feature_debug.info

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.preferences.AppPref

class DebugInfoAdapter(
    pref: AppPref,
    private val listener: (DebugInfoVhModel) -> Unit,
) : ListAdapter<DebugInfoVhModel, DebugInfoViewHolder>(
    DebugInfoVhModel.DiffCallback()
) {
    init {
        // The list is built from pref only here, so later preference changes show only if a new
        // list is submitted.
        submitList(DebugInfoVhModel.createInfoVhModelList(pref))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugInfoViewHolder {
        return DebugInfoViewHolder.createVh(parent)
    }

    override fun onBindViewHolder(holder: DebugInfoViewHolder, position: Int) {
        val item: DebugInfoVhModel = getItem(position)
        holder.bind(item, listener)
    }
}
