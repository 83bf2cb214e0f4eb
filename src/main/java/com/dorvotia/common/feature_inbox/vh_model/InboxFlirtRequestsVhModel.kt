/*
 * Holds the flirt-requests row, which starts as a loading placeholder through the no-argument
 * constructor until update switches it to a regular row.
 */
package com.dorvotia.common.feature_inbox.vh_model

import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager
import com.dorvotia.common.feature_inbox.view_holder.InboxFlirtRequestsViewHolder
import com.dorvotia.common.model.matches.getAvatar
import com.dorvotia.common.model.profile.picture.ProfilePicture

data class InboxFlirtRequestsVhModel(
    var viewType: InboxFlirtRequestsViewHolder.ViewType,
    var avatar: ProfilePicture,
    var count: Int?
) {
    constructor() : this(
        viewType = InboxFlirtRequestsViewHolder.ViewType.LOADING,
        avatar = ProfilePicture.empty(),
        count = null
    )

    /**
     * Avatar and count both come from the data manager's current flirt request list; an empty list
     * gives a count of 0, and the avatar falls back to an empty picture whenever getAvatar returns
     * null.
     */
    fun update(dataManager: MatchesDataManager) {
        viewType = InboxFlirtRequestsViewHolder.ViewType.REGULAR
        dataManager.flirtRequestList.let {
            avatar = it.firstOrNull().getAvatar() ?: ProfilePicture.empty()
            count = it.size
        }
    }
}
