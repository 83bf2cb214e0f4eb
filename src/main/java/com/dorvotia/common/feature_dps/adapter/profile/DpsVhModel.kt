/*
 * Models one row of the picks list as a view type plus an optional friend or paywall payload. The
 * secondary constructors pick the view type from the payload they are given. createVhModelList
 * turns a picks response into friend rows followed by one footer row.
 */
package com.dorvotia.common.feature_dps.adapter.profile

import androidx.annotation.IntDef
import com.dorvotia.common.feature_paywall.model.PaywallPricing
import com.dorvotia.common.feature_paywall.model.PaywallSettings
import com.dorvotia.common.model.DpsRs
import com.dorvotia.common.model.Friend

data class DpsVhModel(
    val viewType: Int,
    val friend: Friend?,
    val paywall: Pair<List<PaywallPricing>, PaywallSettings>?
) {

    constructor(@DpsViewType viewType: Int): this(viewType, null, null)
    /**
     * A null friend still produces a VIEW_TYPE_FRIEND row.
     */
    constructor(friend: Friend?): this(VIEW_TYPE_FRIEND, friend, null)
    constructor(paywall: Pair<List<PaywallPricing>, PaywallSettings>): this(VIEW_TYPE_AD, null, paywall )

    companion object {
        const val VIEW_TYPE_FRIEND = 0
        const val VIEW_TYPE_LOAD_MORE = 1
        const val VIEW_TYPE_RAN_OUT_OF_PICKS = 2
        const val VIEW_TYPE_AD = 3

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(VIEW_TYPE_FRIEND,
                VIEW_TYPE_LOAD_MORE,
                VIEW_TYPE_RAN_OUT_OF_PICKS,
                VIEW_TYPE_AD)
        annotation class DpsViewType

        fun createVhModelList(picksRs: DpsRs): List<DpsVhModel> =
            mutableListOf<DpsVhModel>().apply {
                // A null profile list is handled the same as an empty one.
                val friends = picksRs.dpsProfileList ?: emptyList()
                friends.forEach { add(DpsVhModel(it)) }
                // The footer depends on whether any friends arrived: 3 friends give 4 rows ending
                // in load-more, while null or empty gives a single ran-out-of-picks row.
                add(DpsVhModel(if (friends.isEmpty()) VIEW_TYPE_RAN_OUT_OF_PICKS else VIEW_TYPE_LOAD_MORE))
            }
    }
}
