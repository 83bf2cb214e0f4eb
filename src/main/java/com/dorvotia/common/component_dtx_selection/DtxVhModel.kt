/*
 * Pairs a DtxModel with a mutable selected flag for a list adapter, where DiffCallback matches
 * rows by model key and treats only a selection flip as changed content.
 */
package com.dorvotia.common.component_dtx_selection

import androidx.recyclerview.widget.DiffUtil

data class DtxVhModel(
    val data: DtxModel,
    var selected: Boolean = false
) {
    class DiffCallback : DiffUtil.ItemCallback<DtxVhModel>() {
        override fun areItemsTheSame(oldItem: DtxVhModel, newItem: DtxVhModel): Boolean {
            return oldItem.data.key == newItem.data.key
        }

        override fun areContentsTheSame(oldItem: DtxVhModel, newItem: DtxVhModel): Boolean {
            return oldItem.selected == newItem.selected
        }
    }
}
