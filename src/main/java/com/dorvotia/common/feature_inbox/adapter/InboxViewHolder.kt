/*
 * Renders one inbox row from an InboxVhModel into a VhInboxBinding. createVh inflates the row
 * layout and wraps it in a holder. bind then fills the photo, chat-type icon, name, location, last
 * message, date and unread badge, and ends by calling reskin. Two config values are read once,
 * when the holder is built: the local distance threshold and whether the inbox screen is
 * reskinned. Both steer which drawables and colors bind picks. When the reskin flag is off, reskin
 * then overwrites several colors and drawables with legacy ones.
 */
package com.dorvotia.common.feature_inbox.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.component_app_text_view.AppTextView
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.VhInboxBinding
import com.dorvotia.common.model.isOfficialAccount
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.drawableStart
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.utils.toColor
import androidx.core.content.ContextCompat

class InboxViewHolder(private val binding: VhInboxBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read in the initializer, so a config change only reaches holders created after it.
     */
    private val localDistanceFromConfig = FlagrConfig.inboxLocalDistanceKm
        .toFloat()

    private val reSkin = FlagrConfig.shouldReskin(Screen.INBOX)

    companion object {
        fun createVh(parent: ViewGroup): InboxViewHolder {
            val binding = VhInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InboxViewHolder(binding)
        }
    }

    fun bind(model: InboxVhModel) {
        with(binding) {
            profilePhoto.load(res = model.senderProfilePhotoUrl, circleCrop = true)
            chatTypeIcon.setImageResource(
                if (model.senderId.isOfficialAccount()) {
                    android.R.color.transparent
                } else {
                    when {
                        // Snap match wins over distance. Otherwise a missing distance, or one
                        // above the threshold, shows the worldwide icon. With a threshold of 50, a
                        // distance of 80 picks worldwide and 20 leaves the icon transparent.
                        // Official accounts skip this and get transparent.
                        model.isSnapMatch -> if (reSkin) { R.drawable.ic_chat_type_snap_match } else { R.drawable.ic_chat_type_snap_match_legacy }
                        (model.distance == null) || (model.distance > localDistanceFromConfig) -> if (reSkin) { R.drawable.ic_chat_type_type_worldwide } else { R.drawable.ic_chat_type_type_worldwide_legacy }
                        else -> android.R.color.transparent
                    }
                }
            )
            profileName.text = model.senderName
            // Hidden for official accounts even when a location name exists.
            locationCard.isVisible = !model.senderId.isOfficialAccount() && !model.locationName.isNullOrBlank()
            // Set to empty on null so a recycled row does not keep the previous sender's location.
            profileLocation.text = model.locationName.orEmpty()
            // Read rows get a dimmed color and regular weight, unread rows get white and semibold.
            lastMessage.setTextColor(
                itemView.context.toColor(
                    if (model.read) {
                        if (reSkin) { R.color.White60 } else { R.color.grey_22 }
                    } else { android.R.color.white }
                )
            )
            lastMessage.updateFontWeight(
                Screen.INBOX,
                if (model.read) { AppTextView.FontWeight.REGULAR } else { AppTextView.FontWeight.SEMIBOLD }
            )
            // With neither a snap match nor a last message, the row shows the matched-recently
            // string instead.
            lastMessage.text = if (model.isSnapMatch || model.hasLastMessage) {
                model.getLastMessage(itemView.context)
            } else {
                root.context.getString(R.string.inbox__matched_recently)
            }
            // A flirt request replaces the last message line with the flirt request card set
            // below.
            lastMessage.isVisible = !model.flirtRequest
            lastMessageDate.text =
                if (model.today) {
                    model.timeString
                } else if (model.yesterday) {
                    root.context.getString(R.string.inbox__yesterday)
                } else {
                    model.dateString
                }
            flirtRequestCard.isVisible = model.flirtRequest
            // The badge shows only for unread rows whose count is above zero.
            unreadCountCard.isVisible = !model.read && model.unreadCount > 0
            unreadCount.text =
                when {
                    // 150 shows "99+", 5 shows "5", and 0 or a negative count shows "0".
                    model.unreadCount > 99 -> "99+"
                    model.unreadCount < 1 -> "0"
                    else -> model.unreadCount.toString()
                }
        }

        // Runs last so the legacy styling overrides anything set above.
        reskin()
    }

    /**
     * Restyles the row with legacy colors and drawables. It is called at the end of every bind, so
     * each recycled row gets the same styling again.
     */
    private fun reskin() {
        // Reskinned rows keep the styling defined in the layout.
        if (reSkin) { return }

        with(binding) {
            locationCard.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.grey_23))
            locationIcon.setImageResource(R.drawable.ic_inbox_location_legacy)
            profileLocation.setTextColor(ContextCompat.getColor(itemView.context, R.color.grey_17))
            lastMessageDate.setTextColor(Color.WHITE)
            unreadCountCard.setCardBackgroundColor(ContextCompat.getColor(itemView.context, R.color.pink))
            flirtRequestCard.setBackgroundColor(Color.TRANSPARENT)
            flirtRequestLabel.setBackgroundResource(R.drawable.bg_gradient_inbox_flirt_request)
            flirtRequestLabel.setTextColor(ContextCompat.getColor(itemView.context, R.color.yellow_6))
            flirtRequestLabel.drawableStart(R.drawable.ic_inbox_flirt_request_legacy)
        }
    }
}
