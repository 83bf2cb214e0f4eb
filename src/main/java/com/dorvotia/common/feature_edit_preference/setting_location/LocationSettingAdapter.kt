/*
 * Shows a list of Location items, each row styled by whether that location is selected, and
 * reports taps and long presses to the screen that owns the adapter. Rows are inflated from
 * VhLocationListBinding, filled by the view holder's bind, and given click handlers that capture
 * the row's item. The owner assigns the two listener properties and submits lists, and
 * DiffCallback decides which rows change between lists.
 */
package com.dorvotia.common.feature_edit_preference.setting_location

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhLocationListBinding
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.setSafeOnClickListener

class LocationSettingAdapter :
    ListAdapter<Location, LocationSettingAdapter.LocationSettingViewHolder>(DiffCallback()) {

    /**
     * Both listeners start as null, and a null listener makes the matching gesture do nothing, so
     * the owner can assign them before or after submitting data.
     */
    var onClickListener: ((Location) -> Unit)? = null
    var onLongClickListener: ((Location) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationSettingViewHolder {
        return LocationSettingViewHolder(
            VhLocationListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LocationSettingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Handlers are set again on every bind so each lambda holds this position's item rather
        // than one left over from a recycled holder.
        holder.itemView.setSafeOnClickListener {
            onClickListener?.invoke(item)
        }
        // The user's own selected location cannot be long-pressed
        holder.itemView.setOnLongClickListener {
            if (!item.selected()) {
                onLongClickListener?.invoke(item)
            }
            // Returning true marks every long press as handled, including the ignored press on the
            // selected location.
            true
        }
    }

    inner class LocationSettingViewHolder(private val binding: VhLocationListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Color, weight and check visibility are all set in both branches because a reused holder
         * may still carry the selected styling from an earlier row.
         */
        fun bind(location: Location) {
            binding.apply {
                tvItemLocationListCity.setText(location.name)
                tvItemLocationListCity.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        if (location.selected()) R.color.pink
                        else android.R.color.white
                    )
                )
                tvItemLocationListCity.setTypeface(
                    ResourcesCompat.getFont(itemView.context, R.font.poppins_medium),
                    if (location.selected()) Typeface.BOLD else Typeface.NORMAL
                )
                ivItemLocationListCheck.isVisible = location.selected()
            }
        }

    }

    class DiffCallback : DiffUtil.ItemCallback<Location>() {
        override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
            // Matching rows by locationId lets DiffUtil treat an edited location as the same row.
            return oldItem.locationId == newItem.locationId
        }

        override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
            // Contents count as changed only when hashCode differs, so a row whose hash stays
            // equal is not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

    }


}
