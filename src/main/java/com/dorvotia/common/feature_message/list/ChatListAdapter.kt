/*
 * Renders inbox chat rows in a RecyclerView and diffs each submitted list of ChatListVhModel, so
 * only changed rows are rebound. onCreateViewHolder inflates a row binding. onBindViewHolder
 * passes the item and a distance threshold to ViewHolder.bind, which sets the avatar, chat-type
 * icon, name, location, last-message style and text, date label, unread badge and click handling.
 * The threshold is read from FlagrConfig once, when the adapter is created, and every row reuses
 * it. Taps go to the listener property, which is read at click time, so it can be assigned after
 * rows are bound.
 */
package com.dorvotia.common.feature_message.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhChatListBinding
import com.dorvotia.common.model.isOfficialAccount
import com.dorvotia.common.utils.load
import com.dorvotia.common.utils.setSafeOnClickListener

class ChatListAdapter : ListAdapter<ChatListVhModel, ChatListAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Called with the tapped row's model; while it is null, taps do nothing.
     */
    var listener: ((ChatListVhModel) -> Unit)? = null
    /**
     * Kilometre cut-off between local and worldwide chats, captured once per adapter instance;
     * InboxViewModel.groupChatList applies the same rule but reads the config again on each call.
     */
    private val localDistanceFromConfig = FlagrConfig.inboxLocalDistanceKm

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhChatListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cat = getItem(position)
        holder.bind(cat, localDistanceFromConfig)
    }

    inner class ViewHolder(private val binding: VhChatListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view is set on every bind, with visibility set both ways, because holders are
         * recycled and would otherwise keep state from a previous row.
         */
        fun bind(data: ChatListVhModel, localDistanceFromConfig: Float) {
            binding.profilePhoto.load(
                url = data.senderProfilePhotoUrl,
                placeholder = R.color.grey_2,
                circleCrop = true
            )
            // Branches are checked in order, so an official account gets no icon even if it is a
            // snap match. With a 50 km threshold, a distance of 80 or an unknown distance shows
            // the worldwide icon, while exactly 50 counts as local and shows none.
            binding.chatTypeIcon.setImageResource(
                when {
                    data.senderId.isOfficialAccount() -> { // don't show chat type icon for official accounts
                        android.R.color.transparent
                    }

                    data.isSnapMatch -> {
                        R.drawable.ic_chat_type_snap_match
                    }

                    data.distance == null || data.distance!! > localDistanceFromConfig -> {
                        // anything far away or for which we don't know distance
                        // treat as a worldwide chat
                        R.drawable.ic_chat_type_type_worldwide
                    }

                    else -> {
                        android.R.color.transparent
                    }
                }
            )
            binding.profileName.text = data.senderName
            binding.profileLocation.text = data.locationName ?: ""
            // The location label is hidden for official accounts and when the name is null or
            // blank, even though its text is set just above.
            binding.profileLocation.isVisible =
                !data.senderId.isOfficialAccount() && !data.locationName.isNullOrBlank()
            // Read rows use grey text in the regular font; unread rows use white text in the
            // semi-bold font.
            binding.lastMessage.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (data.read) R.color.grey_22 else android.R.color.white
                )
            )
            binding.lastMessage.typeface =
                ResourcesCompat.getFont(
                    binding.root.context,
                    if (data.read) R.font.poppins_regular else R.font.poppins_semi_bold
                )
            binding.lastMessage.text = when {
                // A row that is not a snap match and has no last message shows the
                // matched-recently text instead.
                !data.isSnapMatch && !data.hasLastMessage -> {
                    binding.root.context.getString(R.string.inbox__matched_recently)
                }
                else -> {
                    data.getLastMessage(itemView.context)
                }
            }
            // Flirt requests hide the message line and show flirtRequestLabel in its place.
            binding.lastMessage.isVisible = !data.flirtRequest
            // Today's messages show the time, yesterday's show a localized word, and older ones
            // show the date string.
            binding.lastMessageDate.text = when {
                data.today -> {
                    data.timeString
                }
                data.yesterday -> {
                    binding.root.context.getString(R.string.inbox__yesterday)
                }
                else -> {
                    data.dateString
                }
            }
            binding.flirtRequestLabel.isVisible = data.flirtRequest
            // The badge appears only on an unread row with a positive count, and its text is
            // capped, so 150 shows as 99+ while 7 shows as 7.
            binding.unreadCount.isVisible = data.unreadCount > 0 && !data.read
            binding.unreadCount.text = when {
                data.unreadCount > 99 -> {
                    "99+"
                }
                data.unreadCount < 1 -> {
                    "0"
                }
                else -> {
                    "${data.unreadCount}"
                }
            }
            // The listener is registered again on each bind, so a click carries this row's current
            // model and not one from an earlier position.
            binding.root.setSafeOnClickListener {
                listener?.invoke(data)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ChatListVhModel>() {
        override fun areItemsTheSame(
            oldItem: ChatListVhModel,
            newItem: ChatListVhModel
        ): Boolean {
            // Identity is the sender plus the snap-match flag, so DiffUtil treats a snap-match row
            // and a regular row from the same sender as different items.
            return oldItem.senderId == newItem.senderId &&
                    oldItem.isSnapMatch == newItem.isSnapMatch
        }

        override fun areContentsTheSame(
            oldItem: ChatListVhModel,
            newItem: ChatListVhModel
        ): Boolean {
            // Contents count as equal when the hash codes match; a false result makes DiffUtil
            // rebind that row.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }

    fun updateMessage(position: Int) {
        // Rebinds one row without submitting a new list; positions outside the current list, such
        // as -1, are ignored and not passed to notifyItemChanged.
        if (position in 0 until currentList.size) {
            notifyItemChanged(position)
        }
    }
}
