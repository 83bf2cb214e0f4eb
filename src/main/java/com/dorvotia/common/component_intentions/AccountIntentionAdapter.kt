/*
 * Shows the configured intention tags as a selectable list, with any keys passed in already marked
 * as selected. Tapping a row flips that row's selected flag and redraws the row. It then sends the
 * keys of every selected row, in list order, to intentionSelectedListener.
 */
package com.dorvotia.common.component_intentions

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class AccountIntentionAdapter(
    selectedIntentionKeys: List<String>?,
    dataSourceSubmitCompleteListener: () -> Unit,
    private val intentionSelectedListener: (List<String>) -> Unit
) : ListAdapter<AccountIntentionVhModel, AccountIntentionViewHolder>(
    AccountIntentionVhModel.DiffCallback()
) {

    init {
        // The completion callback runs only after the list has been applied, so currentList is
        // empty until dataSourceSubmitCompleteListener fires.
        submitList(AccountIntentionVhModel.create(selectedIntentionKeys)) {
            dataSourceSubmitCompleteListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountIntentionViewHolder {
        return AccountIntentionViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AccountIntentionViewHolder, position: Int) {
        getItem(position).let { ai->
            holder.bind(ai) {
                logicOfIntentionSelected(it)
            }
        }
    }

    private fun logicOfIntentionSelected(data: AccountIntentionVhModel) {
        // The flag is changed on the shared model object itself, so no new list is submitted, and
        // notifyItemChanged is what makes the row rebind.
        data.selected = !data.selected
        currentList.indexOfFirst { it.data.first == data.data.first }.let { index->
            if (index >= 0) {
                notifyItemChanged(index)
                getSelectedIntentionKeyList().let {
                    intentionSelectedListener.invoke(it)
                }
            }
        }
    }

    fun getSelectedIntentionKeyList(): List<String> {
        // For example, if "casual" and "serious" are selected, this returns ["casual", "serious"]
        // in config order.
        return currentList.filter { it.selected }.map { it.data.first }
    }
}
