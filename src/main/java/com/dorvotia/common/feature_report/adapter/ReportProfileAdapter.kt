/*
 * Shows ReportProfileVhModel rows in a RecyclerView, using DiffCallBack to match rows across list
 * updates and ReportProfileViewHolder.create to pick the row layout. Every row's click is
 * forwarded to the single listener passed to the constructor.
 */
package com.dorvotia.common.feature_report.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

internal class ReportProfileAdapter(
    private val listener: (ReportProfileVhModel) -> Unit
) : ListAdapter<ReportProfileVhModel, ReportProfileViewHolder>(
    ReportProfileVhModel.DiffCallBack()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReportProfileViewHolder =
        ReportProfileViewHolder.create(parent = parent)

    override fun onBindViewHolder(
        holder: ReportProfileViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // lasItem is true only for the final position, so a holder can hide its divider under the
        // last row.
        holder.bind(
            model = item,
            lasItem = position == currentList.lastIndex,
            listener = listener
        )
    }

}
