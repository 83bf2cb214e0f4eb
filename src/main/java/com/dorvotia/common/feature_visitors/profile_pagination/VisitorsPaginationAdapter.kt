/*
 * ListAdapter for a paged visitors list that mixes profile cards with a trailing loading row. Item
 * view types come from each model, and view holders are built through
 * VisitorsPaginationViewHolder.createVh with the fragment, visitors type and report callback
 * passed in. The helper methods let callers map between positions in currentList and profiles.
 */
package com.dorvotia.common.feature_visitors.profile_pagination

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager
import com.dorvotia.common.model.profile.Profile

class VisitorsPaginationAdapter(
    private val fragment: Fragment?,
    private val type: VisitorsDataManager.VisitorsType,
    private val profileReportedListener: (Profile) -> Unit
) : ListAdapter<VisitorsPaginationVhModel, VisitorsPaginationViewHolder>(VisitorsPaginationVhModel.DiffCallback()) {

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)= VisitorsPaginationViewHolder.createVh(
        parent,
        viewType,
        fragment,
        type,
        profileReportedListener
    )

    override fun onBindViewHolder(
        holder: VisitorsPaginationViewHolder,
        position: Int
    ) = holder.bind(getItem(position))

    /**
     * Returns the position of the first profile row with the same profileId, or null when none
     * matches. indexOfFirst gives -1 in that case, which is the same value as NO_POSITION.
     */
    fun getProfileIndex(profile: Profile) = currentList
        .indexOfFirst {
            it.viewType == VisitorsPaginationViewHolder.VIEW_TYPE_PROFILE &&
                    (it as VisitorsPaginationVhModel.Profile).profile.profileId == profile.profileId
        }
        .takeIf {
            it != RecyclerView.NO_POSITION
        }

    fun isLoadingView(index: Int) = currentList.getOrNull(index)?.viewType == VisitorsPaginationViewHolder.VIEW_TYPE_LOADING

    /**
     * Returns null for an out-of-range index or a loading row; likewise isLoadingView is false for
     * both out-of-range and profile rows.
     */
    fun getProfile(index: Int) = (currentList.getOrNull(index)?.takeIf {
        it.viewType == VisitorsPaginationViewHolder.VIEW_TYPE_PROFILE
    })?.let { (it as VisitorsPaginationVhModel.Profile).profile }

}
