/*
 * Feeds a list of MatchApiModel flirt requests to a RecyclerView. It diffs list updates with
 * MatchApiModel.DiffCallback and binds each item through FlirtRequestViewHolder, sharing one
 * fragment and one report listener.
 */
package com.dorvotia.common.feature_flirt_request.ui.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.profile.Profile

class FlirtRequestsAdapter(
    private val fragment: Fragment?,
    private val profileReportedListener: (Profile) -> Unit
) :
    ListAdapter<MatchApiModel, FlirtRequestViewHolder>(MatchApiModel.DiffCallback()) {

    /**
     * Returns null instead of throwing when the index is outside currentList, so index 3 on a
     * two-item list gives null.
     */
    fun getModelByIndex(index: Int): MatchApiModel? {
        return this.currentList.getOrNull(index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlirtRequestViewHolder {
        return FlirtRequestViewHolder.createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: FlirtRequestViewHolder, position: Int) {
        holder.bind(fragment, getItem(position), profileReportedListener)
    }
}
