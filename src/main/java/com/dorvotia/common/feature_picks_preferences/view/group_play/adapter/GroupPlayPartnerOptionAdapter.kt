/*
 * Shows the partner options as a selectable list and reports which ones are ticked. The list is
 * built once in init from the current partner and the preselected options. A tap flips the
 * selected flag on that item object in place and redraws its row. getSelectedPartnerOptions then
 * reads those flags back from currentList.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.databinding.VhPartnerOptionBinding

class GroupPlayPartnerOptionAdapter(
    private val currentPartner: String,
    private val selectedPartnerOptions: List<String>
) : ListAdapter<GroupPlayPartnerOptionVhModel, GroupPlayPartnerOptionViewHolder>(
    GroupPlayPartnerOptionVhModel.DiffCallback()
) {

    init {
        submitList(
            GroupPlayPartnerOptionVhModel.createPartnerOptionVhModelList(
                currentPartner,
                selectedPartnerOptions
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupPlayPartnerOptionViewHolder = GroupPlayPartnerOptionViewHolder(
        VhPartnerOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * The callback finds the item with indexOf, which uses data-class equality on option and
     * selected. A result of -1 means the item is no longer in the list, and the tap is ignored.
     */
    override fun onBindViewHolder(holder: GroupPlayPartnerOptionViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            currentPartner,
            { partnerOptionVm ->
                currentList
                    .indexOf(partnerOptionVm)
                    .takeIf { it != -1 }
                    ?.let { index ->
                        partnerOptionVm.selected = !partnerOptionVm.selected
                        // selected is changed in place instead of a new list being submitted, so
                        // DiffUtil would see no change. Without notifyItemChanged the row would
                        // keep its old look.
                        notifyItemChanged(index)
                    }
            }
        )
    }

    /**
     * The result keeps list order, for example ["2male", "1male1female"] when those two rows are
     * ticked.
     */
    fun getSelectedPartnerOptions(): List<String> =
        currentList.mapNotNull { if (it.selected) it.option else null }
}
