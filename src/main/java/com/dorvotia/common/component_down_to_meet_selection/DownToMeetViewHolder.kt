/*
 * Draws one down-to-meet option as a card. The selected flag sets the stroke widths and the mask,
 * and the item key chooses the background color, image and text color. Each bind passes the
 * current model to the tap listener, so a recycled holder reports the item it now shows. A
 * companion factory inflates the row layout without attaching it, which RecyclerView requires.
 */
package com.dorvotia.common.component_down_to_meet_selection

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.R
import com.dorvotia.common.component_dtx_selection.DtxVhModel
import com.dorvotia.common.databinding.VhDownToMeetSelectionBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp

class DownToMeetViewHolder(private val binding: VhDownToMeetSelectionBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dtxVhModel: DtxVhModel, downToMeetSelectedListener: (DtxVhModel) -> Unit) {
        binding.apply {
            // The outer and inner strokes are both zero when unselected; when selected they pass 2
            // and 5 through getDp.
            outerCard.strokeWidth = getDp(if (dtxVhModel.selected) 2 else 0)
            innerCard.setCardBackgroundColor(getBgColor(dtxVhModel.data.key))
            innerCard.strokeWidth = getDp(if (dtxVhModel.selected) 5 else 0)
            downToMeetLabel.setText(dtxVhModel.data.localizedStringResId)
            downToMeetLabel.setTextColor(getTextColor(dtxVhModel.data.key))
            downToTryImg.setImageResource(getImage(dtxVhModel.data.key))
            selectedMask.isVisible = dtxVhModel.selected
            // The listener is set again on every bind, so the captured model is always the one
            // just bound rather than a holder's earlier item.
            root.setSafeOnClickListener {
                downToMeetSelectedListener(dtxVhModel)
            }
        }
    }

    private fun getBgColor(key: String): Int {
        val context = itemView.context
        // Keys must match exactly, including the part before the pipe; any other key falls back to
        // a white background. Hotel and Group date share the same color.
        val bgColorRes = when (key) {
            "\ud83c\udfe8|Hotel" -> R.color.LavenderBlush
            "\ud83d\udecf\ufe0f|My place" -> R.color.Cosmos
            "\ud83c\udfe0|Their place" -> R.color.WhitePointer
            "\ud83c\udf7b|Bar" -> R.color.CottonCandy
            "\ud83d\udc65|Group date" -> R.color.LavenderBlush
            "\ud83c\udfdd\ufe0f|Travel buddy" -> R.color.Picasso
            "\ud83d\ude97|I\u2019ll pick you up" -> R.color.HollywoodCerise
            "\ud83d\udcf1|Online only" -> R.color.Pancho
            else -> android.R.color.white
        }
        return ContextCompat.getColor(context, bgColorRes)
    }

    private fun getImage(key: String): Int {
        // Uses the same exact-match keys as getBgColor, so a key added to one mapping needs
        // matching entries in the other two.
        return when (key) {
            "\ud83c\udfe8|Hotel" -> R.drawable.img_dtm_hotel
            "\ud83d\udecf\ufe0f|My place" -> R.drawable.img_dtm_my_place
            "\ud83c\udfe0|Their place" -> R.drawable.img_dtm_their_place
            "\ud83c\udf7b|Bar" -> R.drawable.img_dtm_bar
            "\ud83d\udc65|Group date" -> R.drawable.img_dtm_group_date
            "\ud83c\udfdd\ufe0f|Travel buddy" -> R.drawable.img_dtm_travel_buddy
            "\ud83d\udcf1|Online only" -> R.drawable.img_dtm_online_only
            "\ud83d\ude97|I\u2019ll pick you up" -> R.drawable.i_will_pick_you_up
            else -> android.R.color.transparent
        }
    }

    private fun getTextColor(key: String): Int {
        // Only the pick-up key gets white text, presumably for contrast with its HollywoodCerise
        // background; every other key, including unknown ones, uses DarkBlue.
        return ContextCompat.getColor(itemView.context, if (key == "\ud83d\ude97|I\u2019ll pick you up") android.R.color.white else R.color.DarkBlue)
    }

    companion object {
        fun create(parent: ViewGroup): DownToMeetViewHolder {
            // The parent is passed for layout params, but attachToRoot is false because
            // RecyclerView adds the row itself.
            val binding = VhDownToMeetSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DownToMeetViewHolder(binding)
        }

    }
}
