/*
 * Shows at most one row summarising flirt requests above the inbox. The row is backed by a single
 * InboxFlirtRequestsVhModel that update refreshes from MatchesDataManager. Both the row count and
 * the view type are read from that model, so the row reflects data only after update has run.
 */
package com.dorvotia.common.feature_inbox.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_inbox.vh_model.InboxFlirtRequestsVhModel
import com.dorvotia.common.feature_inbox.view_holder.InboxFlirtRequestsViewHolder

class InboxFlirtRequestsAdapter(
    private val listener: (View) -> Unit
) : RecyclerView.Adapter<InboxFlirtRequestsViewHolder>() {

    /**
     * The only model this adapter holds. Every position binds this same instance.
     */
    private val vhModel = InboxFlirtRequestsVhModel()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxFlirtRequestsViewHolder {
        return InboxFlirtRequestsViewHolder.createVh(
            parent = parent,
            viewType = viewType
        )
    }

    override fun onBindViewHolder(holder: InboxFlirtRequestsViewHolder, position: Int) {
        holder.bind(model = vhModel, listener = listener)
    }

    /**
     * Returns 0 rows while the flag is off. LOADING shows a single placeholder row; REGULAR shows
     * a single summary row when count is positive, or none when count is null or zero.
     */
    override fun getItemCount(): Int {
        if (!FlagrConfig.placeFlirtRequestOnTopOfInbox()) {
            return 0
        }

        return when (vhModel.viewType) {
            InboxFlirtRequestsViewHolder.ViewType.LOADING -> 1
            InboxFlirtRequestsViewHolder.ViewType.REGULAR -> if ((vhModel.count ?: 0) > 0) 1 else 0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return vhModel.viewType.ordinal
    }

    fun update(dataManager: MatchesDataManager) {
        vhModel.update(dataManager = dataManager)
        // Uses a full refresh because the row count can change between 0 and 1, not just the row's
        // content.
        notifyDataSetChanged()
    }
}
