/*
 * Pairs one DtxModel with a mutable selection flag, plus a DiffUtil callback matching rows by the
 * model's key.
 */
package com.dorvotia.common.feature_dtx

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
            // Only the selection flag is compared, so a row with the same key redraws only when
            // its selection changes.
            return oldItem.selected == newItem.selected
        }
    }
}
