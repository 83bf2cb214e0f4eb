/*
 * Wraps each flirt request response model with an adapter view type and supplies the DiffUtil
 * callback that matches items by matchId.
 */
package com.dorvotia.common.feature_flirt_request.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.model.FlirtRequestRsModel

data class FlirtRequestVhModel(
    val viewType: Int,
    val rsModel: FlirtRequestRsModel,
) {
    companion object {
        fun createDateList(
            origin: List<FlirtRequestRsModel>
        ): List<FlirtRequestVhModel> {
            // The flag is read once per model; an empty origin gives an empty list.
            return origin.map { model ->
                FlirtRequestVhModel(
                    // 1 selects the variant style modal layout, 0 the default one
                    viewType = if (FlagrConfig.useFlirtRequestsVariantStyleModal())
                        1
                    else 0,
                    rsModel = model
                )
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<FlirtRequestVhModel>() {
        override fun areItemsTheSame(
            oldItem: FlirtRequestVhModel,
            newItem: FlirtRequestVhModel
        ) = oldItem.rsModel.matchId == newItem.rsModel.matchId
        /**
         * Contents are judged by matchId alone, like identity, so a model whose other fields
         * change under the same matchId is reported as unchanged and gets no change update.
         */
        override fun areContentsTheSame(
            oldItem: FlirtRequestVhModel,
            newItem: FlirtRequestVhModel
        ) = oldItem.rsModel.matchId == newItem.rsModel.matchId
    }
}
