/*
 * Row models for the visitors pagination list: a Profile wrapping one profile, or a Loading
 * placeholder, each carrying the view type the adapter uses to pick a holder. createDataSource
 * builds the list handed to the adapter, and DiffCallback tells ListAdapter which rows persist and
 * which need rebinding.
 */
package com.dorvotia.common.feature_visitors.profile_pagination

import androidx.recyclerview.widget.DiffUtil

sealed class VisitorsPaginationVhModel private constructor(val viewType: Int) {

    companion object {
        // Appends a loading item unless the last page has been reached
        fun createDataSource(visitorList: List<com.dorvotia.common.model.profile.Profile>, endOfPage: Boolean) =
            ArrayList<VisitorsPaginationVhModel>(visitorList.size).apply {
                visitorList.forEach {
                    add(Profile(it))
                }
            }.toMutableList().apply {
                // Example: three profiles with endOfPage false give four rows, the last one a
                // Loading; with endOfPage true the result is only the three profiles.
                if (!endOfPage) add(Loading())
            }
    }

    class DiffCallback(): DiffUtil.ItemCallback<VisitorsPaginationVhModel>() {

        override fun areItemsTheSame(
            oldItem: VisitorsPaginationVhModel,
            newItem: VisitorsPaginationVhModel
        ): Boolean {
            if (oldItem.viewType != newItem.viewType) return false
            // A list from createDataSource holds at most one loading row, so any two loading rows
            // count as the same item.
            if (oldItem.viewType == VisitorsPaginationViewHolder.VIEW_TYPE_LOADING ) return true
            return (oldItem as? VisitorsPaginationVhModel.Profile)?.profile?.profileId == (newItem as? VisitorsPaginationVhModel.Profile)?.profile?.profileId
        }

        override fun areContentsTheSame(
            oldItem: VisitorsPaginationVhModel,
            newItem: VisitorsPaginationVhModel
        ): Boolean {
            if (oldItem.viewType == VisitorsPaginationViewHolder.VIEW_TYPE_LOADING ) return true
            // Only profileSentToUserActionMode is compared, so other profile changes under the
            // same id do not trigger a rebind.
            return (oldItem as? VisitorsPaginationVhModel.Profile)?.profile?.profileSentToUserActionMode ==
                    (newItem as? VisitorsPaginationVhModel.Profile)?.profile?.profileSentToUserActionMode
        }

    }

    data class Profile(
        val profile: com.dorvotia.common.model.profile.Profile
    ) : VisitorsPaginationVhModel(VisitorsPaginationViewHolder.VIEW_TYPE_PROFILE)

    class Loading : VisitorsPaginationVhModel(VisitorsPaginationViewHolder.VIEW_TYPE_LOADING)
}
