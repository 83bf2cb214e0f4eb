/*
 * Builds the row models for the filter list from the visible FlagrConfig filters, plus an optional
 * visitors entry, marking each with its lock state (blur), selection and visitors count.
 * DiffCallback then tells DiffUtil how to match and compare these rows.
 */
package com.dorvotia.common.feature_picks.adapter.filter

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.DpsFilterModel
import com.dorvotia.common.model.filterVisibility

data class PicksFilterVhModel(
    val data: DpsFilterModel,
    val blur: Boolean,
    val checked: Boolean,
    var newVisitorsCount: Int,
) {
    companion object {
        fun createDataList(checkedId: String, shouldInsertVisitorsFilter: Boolean, newVisitorsCount: Int): List<PicksFilterVhModel> {
            val dataList = FlagrConfig.dpsFilterModelList
                .filterVisibility().toMutableList()

            if (shouldInsertVisitorsFilter) {
                // Insert at index 3 when there are at least three filters, otherwise append; with
                // two filters (lastIndex 1) the index is 2, the end.
                val index = if (dataList.lastIndex >= 2) 3 else dataList.lastIndex + 1

                dataList.add(
                    index,
                    DpsFilterModel(
                        SubscribeVipFrom.VISITORS_IN_PICKS_FILTER.value,
                        FlagrConfig.visitorsFilterLikeLabel,
                        false,
                        "",
                        false
                    )
                )
            }

            // A filter is blurred when it is not free and the user is not VIP; only the visitors
            // entry carries the count, all others get 0.
            return dataList.map {
                PicksFilterVhModel(
                    data = it,
                    blur = !it.free && !VirtualGoodsHelper.isVip(),
                    checked = it.id == checkedId,
                    newVisitorsCount = if (it.id == SubscribeVipFrom.VISITORS_IN_PICKS_FILTER.value) newVisitorsCount else 0
                )
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PicksFilterVhModel>() {
        override fun areItemsTheSame(
            oldItem: PicksFilterVhModel,
            newItem: PicksFilterVhModel
        ): Boolean = oldItem.data.id == newItem.data.id

        /**
         * The data class hashCode covers data, blur, checked and newVisitorsCount, so a change in
         * any of them rebinds the row.
         */
        override fun areContentsTheSame(
            oldItem: PicksFilterVhModel,
            newItem: PicksFilterVhModel
        ): Boolean = oldItem.hashCode() == newItem.hashCode()
    }
}
