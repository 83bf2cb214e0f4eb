/*
 * Binds the adapter's grid cells in two forms: Item shows a profile's avatar, name and distance,
 * and PlaceHolder shows a loading animation. Both call updateRatio first, so each cell's height
 * follows the current FreshFacesColumnRatio. bind accepts the loading flag, but neither holder
 * reads it.
 */
package com.dorvotia.common.feature_fresh_faces.adapter

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.databinding.VhFreshFacesItemBinding
import com.dorvotia.common.databinding.VhFreshFacesPlaceholderBinding
import com.dorvotia.common.model.profile.avatar
import com.dorvotia.common.utils.convertKmToMiles
import com.dorvotia.common.utils.glide.load

sealed class FreshFacesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The cast assumes the view's parent is a ConstraintLayout and throws otherwise. Reassigning
     * layoutParams makes the new ratio string, such as "H,1:1.38", take effect on the next layout.
     */
    internal fun updateRatio(view: View, columnRatio: FreshFacesColumnRatio) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = columnRatio.value.second
            view.layoutParams = this
        }
    }

    abstract fun bind(
        fragment: Fragment?,
        columnRatio: FreshFacesColumnRatio,
        modal: FreshFacesVhModel,
        loading: Boolean
    )

    class Item(private val binding: VhFreshFacesItemBinding) : FreshFacesViewHolder(binding.root) {

        override fun bind(
            fragment: Fragment?,
            columnRatio: FreshFacesColumnRatio,
            modal: FreshFacesVhModel,
            loading: Boolean,
        ) {
            val avatar = modal.profile?.avatar

            // Avatar image
            binding.avatar.apply {
                updateRatio(this, columnRatio)
                load(fragment, avatar?.origin.orEmpty(), thumbnailUrl = avatar?.medium.orEmpty())
            }

            // mask
            updateRatio(binding.mask, columnRatio)

            // name
            binding.nameLabel.text = modal.profile?.friendName.orEmpty()

            // Distance
            binding.distanceLabel.apply {
                val kmDistance = modal.profile?.distanceKm
                val milesDistance = convertKmToMiles(kmDistance)
                // For example, 3 gives "<5", 42 gives "42" and 250 gives "200+". Values of 0 or
                // less also fall into "200+", but the visibility check below hides them.
                val milesDistanceString = when (milesDistance) {
                    in 1 until 5 -> "<5"
                    in 5..200 -> milesDistance.toString()
                    else -> "200+"
                }
                // This checks kilometres for null directly instead of relying on what the
                // conversion returns for null. A distance that converts to 0 miles or less is
                // hidden too.
                isVisible = kmDistance != null && milesDistance > 0
                text = "${milesDistanceString}mi"
            }
        }
    }

    class PlaceHolder(private val binding: VhFreshFacesPlaceholderBinding) : FreshFacesViewHolder(binding.root) {

        override fun bind(
            fragment: Fragment?,
            columnRatio: FreshFacesColumnRatio,
            modal: FreshFacesVhModel,
            loading: Boolean,
        ) {
            binding.animView.apply {
                updateRatio(this, columnRatio)
                // This stretches the animation by the same factor as the ratio, for example 1.38
                // with three columns.
                scaleY = columnRatio.value.third
            }
        }
    }
}
