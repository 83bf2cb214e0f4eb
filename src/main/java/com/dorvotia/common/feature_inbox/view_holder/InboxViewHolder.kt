/*
 * Binds inbox rows for RecyclerView. createVh turns an int view type into one of three match
 * holders or a loading placeholder, and the adapter then calls bind with the row's model and a
 * click callback. The three match holders read the same model fields but differ in which views
 * they fill and which view takes the click. They share dateOrTime for the timestamp and
 * showUnreadCount for the badge. Holders are reused across rows, so each bind sets every text,
 * visibility and listener it touches instead of relying on layout defaults.
 */
package com.dorvotia.common.feature_inbox.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhInboxMatchesAllBinding
import com.dorvotia.common.databinding.VhInboxMatchesWithMessagesBinding
import com.dorvotia.common.databinding.VhInboxMatchesWithMessagesLoadingBinding
import com.dorvotia.common.databinding.VhInboxMatchesWithoutMessageBinding
import com.dorvotia.common.databinding.VhInboxMatchesWithoutMessageLoadingBinding
import com.dorvotia.common.feature_inbox.vh_model.InboxVhModel
import com.dorvotia.common.model.matches.avatar
import com.dorvotia.common.model.matches.hasLocation
import com.dorvotia.common.model.matches.isFlirtRequest
import com.dorvotia.common.model.matches.isOfficialAccount
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * One inbox row: a match of the all-matches list, of the with-messages list or of the
 * without-message list, or the loading row of a paged list.
 */
sealed class InboxViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Called on every bind of a reused holder, and the model may differ from the previous one.
     * Implementations therefore set both the shown and the hidden state of each view they change.
     */
    abstract fun bind(model: InboxVhModel, listener: (InboxVhModel) -> Unit)

    /**
     * InboxAdapter uses the ordinal as the RecyclerView view type.
     */
    enum class ViewType {
        // Ordinals are positional. Inserting or reordering entries changes the ints createVh
        // matches, and any ordinal it does not match falls to its last branch.
        ALL_MATCHES,
        MATCHES_WITH_MESSAGES,
        MATCHES_WITH_MESSAGES_LOADING,
        MATCHES_WITHOUT_MESSAGE,
        MATCHES_WITHOUT_MESSAGE_LOADING;
    }

    class AllMatches(
        private val binding: VhInboxMatchesAllBinding
    ) : InboxViewHolder(binding.root) {
        override fun bind(model: InboxVhModel, listener: (InboxVhModel) -> Unit) {
            with(binding) {
                // A missing avatar or a missing origin becomes an empty URL string rather than
                // null.
                profilePhoto.load(url = model.matchApiModel.avatar?.origin.orEmpty(), circleCrop = true)
                profileName.text = model.display?.senderName
                lastMessage.text = model.display?.lastMessage
                // The last message and the flirt request card are mutually exclusive: a flirt
                // request hides the message text and shows the card.
                lastMessage.isVisible = !model.matchApiModel.isFlirtRequest
                lastMessageDate.text = model.dateOrTime()
                flirtRequestCard.isVisible = model.matchApiModel.isFlirtRequest
                // Location shows only for a non-official account that has a location. The name on
                // the next line is still written when the card is hidden.
                locationCard.isVisible = !model.matchApiModel.isOfficialAccount && model.matchApiModel.hasLocation
                profileLocation.text = model.matchApiModel?.vagueLocation?.name.orEmpty()
                showUnreadCount(model, unreadCountCard, unreadCountLabel)
                // The lambda captures this bind's model, so a recycled row reports the match it
                // currently shows.
                root.setSafeOnClickListener { listener(model) }
            }
        }
    }

    class MatchesWithMessages(
        private val binding: VhInboxMatchesWithMessagesBinding
    ) : InboxViewHolder(binding.root) {
        override fun bind(model: InboxVhModel, listener: (InboxVhModel) -> Unit) {
            with(binding) {
                avatar.load(url = model.matchApiModel.avatar?.origin.orEmpty(), circleCrop = true)
                profileName.text = model.display?.senderName
                lastMessage.text = model.display?.lastMessage
                lastMessage.isVisible = !model.matchApiModel.isFlirtRequest
                lastMessageTimestamp.text = model.dateOrTime()
                flirtRequestCard.isVisible = model.matchApiModel.isFlirtRequest
                locationCard.isVisible = !model.matchApiModel.isOfficialAccount && model.matchApiModel.hasLocation
                profileLocation.text = model.matchApiModel?.vagueLocation?.name.orEmpty()
                showUnreadCount(model, unreadCountCard, unreadCountLabel)
                // Unlike the other rows, this row takes clicks on the card view, not on the row
                // root.
                card.setSafeOnClickListener { listener(model) }
            }
        }
    }

    class MatchesWithoutMessage(
        private val binding: VhInboxMatchesWithoutMessageBinding
    ) : InboxViewHolder(binding.root) {
        override fun bind(model: InboxVhModel, listener: (InboxVhModel) -> Unit) {
            with(binding) {
                avatar.load(url = model.matchApiModel.avatar?.origin.orEmpty(), circleCrop = true)
                profileName.text = model.display?.senderName
                // This row shows no message, date, badge or location; the flirt request icon is
                // the only view that toggles.
                matchTypeIcon.isVisible = model.matchApiModel.isFlirtRequest
                root.setSafeOnClickListener { listener(model) }
            }
        }
    }

    /**
     * A placeholder with nothing to bind; the model and listener are ignored.
     */
    class Loading(view: View) : InboxViewHolder(view) {
        override fun bind(model: InboxVhModel, listener: (InboxVhModel) -> Unit) {
            // empty
        }
    }

    /** Today shows the time, yesterday a word, older the date. */
    protected fun InboxVhModel.dateOrTime(): String? = display?.let {
        // Returns null when display is null. The today check comes first, so a display with both
        // flags set shows its time. With neither flag set, it shows the date string.
        when {
            it.today -> it.timeString
            it.yesterday -> itemView.context.getString(R.string.inbox__yesterday)
            else -> it.dateString
        }
    }

    /** The badge shows for an unread match with a positive count, capped at "99+". */
    protected fun showUnreadCount(model: InboxVhModel, card: View, label: TextView) {
        // A null model or a null unread count counts as 0.
        val count = model.matchApiModel?.unreadCount ?: 0
        // The test is isRead == false, so a null isRead also hides the badge. For example, isRead
        // false with a count of 3 shows it.
        card.isVisible = model.matchApiModel?.isRead == false && count > 0
        // For example, a count of 150 gives "99+" and a count of 99 gives "99". The label is
        // written even when the card is hidden.
        label.text = if (count > 99) "99+" else count.toString()
    }

    companion object {
        fun createVh(parent: ViewGroup, viewType: Int): InboxViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Layouts are inflated with attachToRoot false because RecyclerView attaches item
            // views itself. Any int outside the first four branches, including the
            // MATCHES_WITHOUT_MESSAGE_LOADING ordinal, gets the without-message loading layout.
            return when (viewType) {
                ViewType.ALL_MATCHES.ordinal ->
                    AllMatches(VhInboxMatchesAllBinding.inflate(inflater, parent, false))
                ViewType.MATCHES_WITH_MESSAGES.ordinal ->
                    MatchesWithMessages(VhInboxMatchesWithMessagesBinding.inflate(inflater, parent, false))
                ViewType.MATCHES_WITHOUT_MESSAGE.ordinal ->
                    MatchesWithoutMessage(VhInboxMatchesWithoutMessageBinding.inflate(inflater, parent, false))
                ViewType.MATCHES_WITH_MESSAGES_LOADING.ordinal ->
                    Loading(VhInboxMatchesWithMessagesLoadingBinding.inflate(inflater, parent, false).root)
                else ->
                    Loading(VhInboxMatchesWithoutMessageLoadingBinding.inflate(inflater, parent, false).root)
            }
        }
    }
}
