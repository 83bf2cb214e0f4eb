/*
 * Wraps each tag from FlagrConfig.accountIntentionTags in a row model with a mutable selected
 * flag. The triple's first element is the key used for identity and selection, the second is the
 * title and the third is the description.
 */
package com.dorvotia.common.component_intentions

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.configs.FlagrConfig

data class AccountIntentionVhModel(
    val data: Triple<String, String, String>,
    var selected: Boolean
) {

    companion object {

        fun create(selectedIntentionKeys: List<String>?): List<AccountIntentionVhModel> {
            return FlagrConfig.accountIntentionTags.map {
                // A null key list leaves every row unselected, and the rows keep the order of the
                // config tags.
                AccountIntentionVhModel(it, selectedIntentionKeys?.contains(it.first) == true)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AccountIntentionVhModel>() {
        override fun areItemsTheSame(oldItem: AccountIntentionVhModel, newItem: AccountIntentionVhModel): Boolean {
            return oldItem.data.first == newItem.data.first
        }

        /**
         * Only the selected flag counts as a content change, so title or description changes alone
         * do not trigger a rebind.
         */
        override fun areContentsTheSame(oldItem: AccountIntentionVhModel, newItem: AccountIntentionVhModel): Boolean {
            return oldItem.selected == newItem.selected
        }
    }
}
