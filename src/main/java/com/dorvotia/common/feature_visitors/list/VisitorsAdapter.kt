/*
 * Lists Profile rows that all share one view type fixed at construction. Holder creation is
 * delegated to VisitorsViewHolder.createVh, and binding is by position. DiffUtil matches rows by
 * profileId and, for content, compares one action mode chosen by the view type.
 */
package com.dorvotia.common.feature_visitors.list

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.preferences.SensitiveContentPreferences
import com.dorvotia.common.screens.Screen

/**
 * Any viewType other than 2 makes DiffCallback compare profileSentToUserActionMode, while viewType
 * 2 makes it compare userSentToProfileActionMode.
 */
class VisitorsAdapter(
    private val fragment: Fragment?,
    private val viewType: Int,
    private val pref: SensitiveContentPreferences,
    private val profileClickedListener: (Profile) -> Unit,
    private val replyMoodListener: (Profile) -> Unit,
    private val declineListener: (Profile) -> Unit,
) : ListAdapter<Profile, VisitorsViewHolder>(DiffCallback(viewType != 2)) {

    /**
     * Read once per adapter, so every holder it creates gets the same reskin value.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.VISITORS)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VisitorsViewHolder.createVh(parent, viewType, fragment, pref, reskin, profileClickedListener, replyMoodListener, declineListener)

    override fun onBindViewHolder(holder: VisitorsViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun getItemViewType(position: Int) = viewType

    class DiffCallback(private val isVisitors: Boolean) : DiffUtil.ItemCallback<Profile>() {
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile) = oldItem.profileId == newItem.profileId

        /**
         * Only the action mode is compared, so changes to other Profile fields under the same id
         * and mode cause no rebind.
         */
        override fun areContentsTheSame(oldItem: Profile, newItem: Profile) = when (isVisitors) {
            true -> oldItem.profileSentToUserActionMode == newItem.profileSentToUserActionMode
            false -> oldItem.userSentToProfileActionMode == newItem.userSentToProfileActionMode
        }
    }
}
