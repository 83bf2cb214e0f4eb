/*
 * Models one row of the picks list as a view type plus either a profile or a paywall ad, with
 * secondary constructors that fix the type for each kind. The companion turns a DpsRs response
 * into rows that end in exactly one trailer row. DiffCallback tells ListAdapter which rows are the
 * same item and when a row needs rebinding.
 */
package com.dorvotia.common.feature_picks.adapter.profile

import androidx.annotation.IntDef
import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.profile.Profile
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class PicksVhModel(
    val viewType: Int,
    val profile: Profile? = null,
    val paywallModel: PaywallModel? = null,
) {
    companion object {
        const val VIEW_TYPE_FRIEND = 0
        const val VIEW_TYPE_LOAD_MORE = 1
        const val VIEW_TYPE_RAN_OUT_OF_PICKS = 2
        const val VIEW_TYPE_AD = 3


        @Retention(AnnotationRetention.SOURCE)
        @IntDef(VIEW_TYPE_FRIEND, VIEW_TYPE_LOAD_MORE, VIEW_TYPE_RAN_OUT_OF_PICKS)
        annotation class DpsViewType


        /**
         * A null profile list counts as empty. Three profiles give four rows ending in
         * VIEW_TYPE_LOAD_MORE, while no profiles give a single VIEW_TYPE_RAN_OUT_OF_PICKS row.
         */
        fun createVhModelList(picksRs: DpsRs): MutableList<PicksVhModel> {
            val picksVhModelList = mutableListOf<PicksVhModel>()

            val profileList = picksRs.dpsProfileList ?: emptyList()
            profileList.forEach { profile ->
                val vhModel = PicksVhModel(profile = profile)
                picksVhModelList.add(vhModel)
            }

            val loadMoreVhModel = PicksVhModel(
                viewType = if (profileList.isEmpty()) VIEW_TYPE_RAN_OUT_OF_PICKS else VIEW_TYPE_LOAD_MORE
            )
            picksVhModelList.add(loadMoreVhModel)

            return picksVhModelList
        }
    }

    constructor(viewType: Int) : this(
        viewType = viewType,
        profile = null
    )

    constructor(profile: Profile) : this(
        viewType = VIEW_TYPE_FRIEND,
        profile = profile
    )

    constructor(paywallModel: PaywallModel) : this(
        viewType = VIEW_TYPE_AD,
        paywallModel = paywallModel
    )

    class DiffCallback : DiffUtil.ItemCallback<PicksVhModel>() {
        override fun areItemsTheSame(oldItem: PicksVhModel, newItem: PicksVhModel): Boolean {
            // Any two rows of the same non-friend type count as the same item, for example two ads
            // or the old and new trailer. Friend rows match only by profile id.
            if (oldItem.viewType == newItem.viewType && oldItem.viewType != VIEW_TYPE_FRIEND) {
                return true
            } else if (oldItem.viewType == newItem.viewType) {
                return oldItem.profile?.profileId == newItem.profile?.profileId
            } else {
                return false
            }
        }

        // Only profile id and filterId are compared, so changes to other profile fields or to
        // paywallModel do not trigger a rebind.
        override fun areContentsTheSame(oldItem: PicksVhModel, newItem: PicksVhModel): Boolean {
            return oldItem.profile?.profileId == newItem.profile?.profileId
                    && oldItem.profile?.filterId == newItem.profile?.filterId
        }
    }
}
