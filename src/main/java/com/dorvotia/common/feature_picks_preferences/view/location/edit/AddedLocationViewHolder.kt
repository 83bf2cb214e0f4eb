/*
 * Draws one saved location as a card. A selected location gets pink text and a check icon and
 * ignores taps and long presses. Any other location gets white text and forwards both gestures to
 * the callbacks. The reskin flag picks between the two pink colours and decides whether the legacy
 * card colour is applied.
 */
package com.dorvotia.common.feature_picks_preferences.view.location.edit

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhAddedLocationBinding
import com.dorvotia.common.model.Location
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_extensions.drawableEnd
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor

class AddedLocationViewHolder(
    private val binding: VhAddedLocationBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once when the holder is created, not on each bind, so a flag change reaches only newly
     * created holders.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.DPS)

    fun bind(
        data: Location,
        onClickCallback: (Location) -> Unit,
        onLongClickCallback: (Location) -> Unit
    ) {
        // Captured at bind time, so the listeners below use this bind's selection state; a change
        // in selection needs a rebind to take effect.
        val selectedLocation = data.selected()


        binding.root.apply {
            // If we're not reskinning, use legacy card background colour
            if (!reskin) {
                setCardBackgroundColor(context.toColor(R.color.grey_29))
            }

            setSafeOnClickListener {
                if (!selectedLocation) {
                    onClickCallback.invoke(data)
                }
            }

            setOnLongClickListener {
                if (!selectedLocation) {
                    onLongClickCallback.invoke(data)
                }
                // Returns true for selected rows too, so a long press on them is consumed and
                // nothing else handles it.
                return@setOnLongClickListener true
            }
        }

        binding.locationName.apply {
            text = data.locationName
            setTextColor(
                ContextCompat.getColor(
                    context,
                    if (selectedLocation) {
                        if (reskin) R.color.Pink else R.color.pink
                    } else {
                        android.R.color.white
                    }
                )
            )

            // Both branches of the colour and the icon set a value because holders are recycled;
            // setting only one branch would leave a previous row's look.
            val iconResId = if (selectedLocation) {
                R.drawable.ic_check
            } else {
                0
            }
            drawableEnd(iconResId)
        }
    }
}
