/*
 * Shows at most one row, holding the match date text. The row exists only when the date given at
 * construction is non-null. Unless the chat reskin flag is on, the holder paints the card black
 * and the label grey.
 */
package com.dorvotia.common.feature_message_thread.adapter.message_thread

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhChatRoomMatchDateBinding
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.view_helper.toColor

class MessageThreadMatchDateAdapter(
    private val matchDate: String?
): RecyclerView.Adapter<MessageThreadMatchDateAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: VhChatRoomMatchDateBinding
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once when each holder is created, so a flag change only reaches holders made
         * afterwards.
         */
        private val reskin: Boolean = FlagrConfig.shouldReskin(Screen.CHAT)

        fun bind(matchDate: String?) {
            // Null shows as empty text. In practice bind only runs when the item count is 1, which
            // means the date is non-null.
            binding.matchedDateLabel.text = matchDate ?: ""

            // With reskin on, the card and label keep the colours set in the layout.
            if (reskin) return

            binding.matchDateCard.setCardBackgroundColor(Color.BLACK)
            binding.matchedDateLabel.setTextColor(itemView.context.toColor(R.color.grey_5))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhChatRoomMatchDateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(matchDate)
    }

    override fun getItemCount(): Int {
        // A null date gives an empty adapter, so no row is created or bound.
        return if(matchDate != null) 1 else 0
    }

}
