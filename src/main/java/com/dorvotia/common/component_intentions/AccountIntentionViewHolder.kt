/*
 * Binds one intention card. The selected flag sets the outer and inner stroke widths and shows or
 * hides the mask overlay. The tag key picks the background colour, the image and the text colours.
 * A click hands the bound model back to the listener.
 */
package com.dorvotia.common.component_intentions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhAccountIntentionBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp

class AccountIntentionViewHolder(private val binding: VhAccountIntentionBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(
        data: AccountIntentionVhModel,
        listener: (AccountIntentionVhModel) -> Unit
    ) {
        binding.outerCard.strokeWidth = getDp(if (data.selected) 2 else 0)

        binding.innerCard.setCardBackgroundColor(getBgColor(data))

        binding.innerCard.strokeWidth = getDp(if (data.selected) 5 else 0)

        binding.intentionTitle.setTextColor(getTitleTextColor(data))

        binding.intentionTitle.text = data.data.second

        binding.intentionDescription.setTextColor(getDescriptionTextColor(data))

        binding.intentionDescription.text = data.data.third

        binding.intentionImg.setImageResource(getImage(data))

        // GONE rather than INVISIBLE, so an unselected card's mask takes up no layout space.
        binding.selectedMask.visibility = if (data.selected) View.VISIBLE else View.GONE

        // Each bind installs a new listener, so a recycled holder always reports the model it
        // currently shows.
        binding.root.setSafeOnClickListener {
            listener.invoke(data)
        }
    }

    /**
     * For example, the key "online" gives HollywoodCerise, and any key not listed falls back to
     * white.
     */
    private fun getBgColor(data: AccountIntentionVhModel): Int {
        return ContextCompat.getColor(
            itemView.context,
            when(data.data.first) {
                "casual" -> R.color.CottonCandy
                "explore" -> R.color.LavenderBlush
                "online" -> R.color.HollywoodCerise
                "friends" -> R.color.Picasso
                "whatever" -> R.color.Neutrals600
                "serious" -> R.color.Cosmos
                else -> android.R.color.white
            }
        )
    }


    private fun getImage(data: AccountIntentionVhModel): Int {
        return when(data.data.first) {
            "casual" -> R.drawable.img_intention_casual
            "explore" -> R.drawable.img_intention_explore
            "online" -> R.drawable.img_intention_online
            "friends" -> R.drawable.img_intention_friends
            "whatever" -> R.drawable.img_intention_whatever
            "serious" -> R.drawable.img_intention_serious
            else -> android.R.color.transparent
        }


    }

    /**
     * Only the keys "online" and "whatever" get white title text, and every other key gets
     * DarkBlue.
     */
    private fun getTitleTextColor(data: AccountIntentionVhModel): Int {
        return ContextCompat.getColor(
            itemView.context,
            if (data.data.first == "online" || data.data.first == "whatever") android.R.color.white else R.color.DarkBlue
        )
    }

    /**
     * The description uses the same two keys for white, and every other key gets Neutrals700.
     */
    private fun getDescriptionTextColor(data: AccountIntentionVhModel): Int {
        return ContextCompat.getColor(
            itemView.context,
            if (data.data.first == "online" || data.data.first == "whatever") android.R.color.white else R.color.Neutrals700
        )
    }

    companion object {
        /**
         * The view is inflated with attachToParent false because the RecyclerView attaches it to
         * the parent itself.
         */
        fun create(parent: ViewGroup): AccountIntentionViewHolder {
            return AccountIntentionViewHolder(
                VhAccountIntentionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
