/*
 * Shows saved locations as rows in a RecyclerView, marking the selected one and passing taps and
 * long presses to the two callbacks given at construction. Lists handed to submitList are diffed
 * with DiffCallback. onCreateViewHolder inflates a row, and onBindViewHolder passes the item to
 * the holder's bind, which sets the listeners and styling again each time a row is rebound.
 */
package com.dorvotia.common.feature_edit_preference.setting_location

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhManualAddedLocationBinding
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.setSafeOnClickListener

class ManualAddedLocationAdapter(
    private val onClickListener: (Location) -> Unit,
    private val onLongClickListener: (Location) -> Unit
) : ListAdapter<Location, ManualAddedLocationAdapter.ManualAddedLocationViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ManualAddedLocationViewHolder {

        val binding = VhManualAddedLocationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)

        return ManualAddedLocationViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ManualAddedLocationViewHolder, position: Int) {

        // getItem reads the list last submitted through submitList, so position must be in range
        // of that list.
        getItem(position).let { holder.bind(it) }
    }

    inner class ManualAddedLocationViewHolder(
        private val binding: VhManualAddedLocationBinding
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners and styling are all set on every bind, so a recycled row never keeps the
         * listener or colour of the location it showed before.
         */
        fun bind(location: Location) {


            // set click listener
            binding.root.setSafeOnClickListener {

                onClickListener(location)
            }


            // set long click listener, only for unselected location
            binding.root.setOnLongClickListener {

                // Only a result exactly equal to false forwards the press, so the selected row
                // cannot be long-pressed from here.
                if (location.selected() == false) {
                    onLongClickListener(location)
                }

                // Returns true even when nothing is forwarded, so the long press is always
                // consumed.
                true
            }


            // binding
            with(binding) {

                locationName.text = location.locationName

                // The selected row is pink, bold and has a check icon at the end; every other row
                // is white and normal weight with no check icon.
                locationName.setTextColor(ContextCompat.getColor(itemView.context,
                    if (location.selected() == true) {
                        R.color.pink
                    } else {
                        android.R.color.white
                    }
                ))

                locationName.setTypeface(ResourcesCompat.getFont(itemView.context, R.font.poppins_medium),
                    if (location.selected() == true) {
                        Typeface.BOLD
                    } else {
                        Typeface.NORMAL
                    })

                locationName.drawableEnd(
                    if (location.selected() == true) {
                        R.drawable.ic_check
                    } else {
                        0
                    })
            }
        }
    }


    /**
     * Rows match by locationId, and only the selected() result counts as a content change, so a
     * row with the same id and selection is not rebound even if its name differs.
     */
    class DiffCallback: DiffUtil.ItemCallback<Location>() {
        override fun areItemsTheSame(
            oldItem: Location,
            newItem: Location
        ): Boolean {
            return oldItem.locationId == newItem.locationId
        }

        override fun areContentsTheSame(
            oldItem: Location,
            newItem: Location
        ): Boolean {
            return oldItem.selected() == newItem.selected()
        }
    }
}
