/*
 * Hands the list's model at each position to a new or reused row holder, while the model's diff
 * callback decides which rows changed on submitList.
 */
package com.dorvotia.common.component_height.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class AppHeightAdapter : ListAdapter<AppHeightVhModel, AppHeightViewHolder>(AppHeightVhModel.DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppHeightViewHolder {
        return AppHeightViewHolder.createVh(parent)
    }

    override fun onBindViewHolder(holder: AppHeightViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
