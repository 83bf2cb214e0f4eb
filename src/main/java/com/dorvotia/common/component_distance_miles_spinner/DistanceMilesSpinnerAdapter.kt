/*
 * Feeds the dropdown's RecyclerView with rows of (distance, isSelected) pairs and handles taps on
 * them. Each time the selection changes, the list is rebuilt from possibleValues, marking true
 * every value equal to the chosen one. DiffUtil then rebinds only the rows whose flag changed.
 * Tapping an unselected value calls the spinner's label callback, then the outside listener, then
 * submits the new list.
 */
package com.dorvotia.common.component_distance_miles_spinner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhDistanceMilesSpinnerBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class DistanceMilesSpinnerAdapter(
    defaultValue: Int,
    private val possibleValues: List<Int>,
    private val updateSelectedDistanceLabelListener: (selectedValue: Int) -> Unit,
    private val itemSelectedListener: (selectedValue: Int) -> Unit,
) : ListAdapter<Pair<Int, Boolean>, DistanceMilesSpinnerAdapter.ViewHolder>(DiffCallback()) {

    init {
        submitList(createDataSource(defaultValue = defaultValue))
    }

    private fun createDataSource(defaultValue: Int): List<Pair<Int, Boolean>> {
        // For possibleValues [5, 10, 25] and default 10, this gives
        // [(5,false),(10,true),(25,false)]. A default that is not in the list leaves every flag
        // false.
        return possibleValues.map { it to (it == defaultValue) }
    }

    inner class ViewHolder(private val binding: VhDistanceMilesSpinnerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Pair<Int, Boolean>) {
            binding.root.setBackgroundResource(
                if (data.second) R.color.white_3_opac else android.R.color.transparent
            )
            // isInvisible keeps the icon's space, so labels stay aligned whether a row is checked
            // or not.
            binding.checkIcon.isInvisible = !data.second
            binding.distanceLabel.text = "${data.first} miles"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhDistanceMilesSpinnerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(data = item)
        holder.itemView.setSafeOnClickListener {
            val clickedValue = getItem(position).first
            // The current selection is read from currentList at tap time rather than from a field.
            // It is null when no row is marked.
            val selectedValue = currentList.firstOrNull { it.second }?.first
            // Tapping the row that is already selected does nothing, so the list stays open and no
            // listener fires.
            if (selectedValue == null || clickedValue != selectedValue) {
                updateSelectedDistanceLabelListener.invoke(clickedValue)
                itemSelectedListener.invoke(clickedValue)
                // Continuing the example, tapping 25 submits [(5,false),(10,false),(25,true)].
                // DiffCallback matches rows by value, sees changed flags on 10 and 25, and rebinds
                // just those two.
                submitList(createDataSource(defaultValue = clickedValue))
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Pair<Int, Boolean>>() {
        override fun areItemsTheSame(
            oldItem: Pair<Int, Boolean>,
            newItem: Pair<Int, Boolean>
        ): Boolean {
            // Rows are identified by distance value alone.
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(
            oldItem: Pair<Int, Boolean>,
            newItem: Pair<Int, Boolean>
        ): Boolean {
            // Rows with the same value can differ only in the selection flag, so the flag alone
            // decides whether a row is rebound.
            return oldItem.second == newItem.second
        }

    }
}
