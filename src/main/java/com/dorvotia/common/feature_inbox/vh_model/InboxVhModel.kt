/*
 * Wraps one inbox row: a view type and, for real rows, the match together with its precomputed
 * display model. Loading placeholders carry only a view type, with the match and display left
 * null. DiffCallback lets a RecyclerView adapter pair old and new rows by match id, and the
 * companion builds placeholder lists.
 */
package com.dorvotia.common.feature_inbox.vh_model

import android.content.Context
import android.location.Location

import androidx.recyclerview.widget.DiffUtil

import com.dorvotia.common.feature_inbox.view_holder.InboxViewHolder
import com.dorvotia.common.model.matches.MatchApiModel
import com.dorvotia.common.model.matches.getMatchId

data class InboxVhModel(
    val viewType: InboxViewHolder.ViewType,
    val matchApiModel: MatchApiModel?,
    val display: InboxVhDisplayModel?
) {
    constructor(
        viewType: InboxViewHolder.ViewType,
        context: Context,
        matchApiModel: MatchApiModel,
        deviceLocation: Location?
    ) : this(
        viewType = viewType,
        matchApiModel = matchApiModel,
        display = InboxVhDisplayModel(
            matchApiModel = matchApiModel,
            context = context,
            deviceLocation = deviceLocation
        )
    )

    constructor(viewType: InboxViewHolder.ViewType) : this(viewType, null, null)

    /**
     * Two rows are the same item when their match ids are equal. Their contents count as unchanged
     * when the match models have equal hash codes. In Kotlin a null match hashes to 0, so two
     * placeholders always have equal contents.
     */
    class DiffCallback : DiffUtil.ItemCallback<InboxVhModel>() {

        override fun areItemsTheSame(oldItem: InboxVhModel, newItem: InboxVhModel): Boolean {
            return oldItem.matchApiModel.getMatchId() == newItem.matchApiModel.getMatchId()
        }

        override fun areContentsTheSame(oldItem: InboxVhModel, newItem: InboxVhModel): Boolean {
            return oldItem.matchApiModel.hashCode() == newItem.matchApiModel.hashCode()
        }
    }

    companion object {
        const val DATE_PATTERN = "MMM d, yyyy"
        const val TIME_PATTERN = "h:mm a"

        /**
         * Returns count rows that all share one loading view type, four by default; List throws on
         * a negative count.
         */
        fun createMatchesWithoutMessageLoadingList(
            count: Int = 4
        ): List<InboxVhModel> {
            return List(count) { InboxVhModel(InboxViewHolder.ViewType.MATCHES_WITHOUT_MESSAGE_LOADING) }
        }

        fun createMatchesWithMessagesLoadingList(
            count: Int = 4
        ): List<InboxVhModel> {
            return List(count) { InboxVhModel(InboxViewHolder.ViewType.MATCHES_WITH_MESSAGES_LOADING) }
        }
    }
}
