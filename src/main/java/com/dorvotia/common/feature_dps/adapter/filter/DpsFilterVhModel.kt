/*
 * Builds the ordered filter list for an adapter. It takes the configured filters, optionally
 * inserts a visitors filter, and wraps each with an image URL, blur, checked and count state.
 * Image choice depends on both filter id and list position, so inserting the visitors filter
 * shifts the positions of the filters after it.
 */
package com.dorvotia.common.feature_dps.adapter.filter

import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.feature_paywall.location.ShowPaywallFrom
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.model.DpsFilterModel

data class DpsFilterVhModel(
    val data: DpsFilterModel,
    val imageUrl: String,
    val blur: Boolean,
    val checked: Boolean,
    var newVisitorsCount: Int
) {
    companion object {
        fun createDataList(
            checkedId: String,
            shouldInsertVisitorsFilter: Boolean,
            newVisitorsCount: Int
        ): List<DpsFilterVhModel> {
            val listDpsFilterModels = FlagrConfig.getDpsFilterModelList()

            // Index examples: five filters give lastIndex 4, so the insert is at 3. Two filters
            // give an insert at 2, the end. An empty list gives -1 + 1 = 0. The configured list
            // must be mutable for add to work.
            if (shouldInsertVisitorsFilter) {
                // Visitors filter goes right after the third filter, or at the end of a shorter list
                listDpsFilterModels.add(
                    Math.min(listDpsFilterModels.lastIndex, 2) + 1,
                    DpsFilterModel(
                        ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value,
                        FlagrConfig.getVisitorsFilterLikeLabel(),
                        false,
                        false
                    ),
                )
            }

            return listDpsFilterModels.withIndex().map { indexModel ->
                val dpsFilterModel = indexModel.value
                val position = indexModel.index

                DpsFilterVhModel(
                    data = dpsFilterModel,
                    imageUrl = DpsFilterImageHelper.getRandomImageUrl(dpsFilterModel.id, position),
                    blur = !dpsFilterModel.free && !VirtualGoodsHelper.isVip(),
                    checked = dpsFilterModel.id == checkedId,
                    newVisitorsCount = if (dpsFilterModel.id == ShowPaywallFrom.VISITORS_IN_PICKS_FILTER.value) {
                        newVisitorsCount
                    } else {
                        0
                    }
                )
            }
        }
    }
}
