/*
 * Turns a profile pool request status into a callback, reporting one chosen profile on success and
 * false with null on failure, and ignoring other statuses.
 */
package com.dorvotia.common.feature_snap_match.landing

import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.model.SnapMatchProfile

internal class SnapMatchLandingFragmentBuilderRequestSMPoolHandler(
    private val callback: (
        success: Boolean,
        smProfile: SnapMatchProfile?
    ) -> Unit
) : (IoStatus<List<SnapMatchProfile>>) -> Unit {

    override fun invoke(status: IoStatus<List<SnapMatchProfile>>): Unit {
        when (status) {
            is IoStatus.Success<List<SnapMatchProfile>> -> {
                // Prefer the selected profile, otherwise pick a random one from the pool.
                val smProfile: SnapMatchProfile? = status.data.find {
                    // Only an explicit true matches, so profiles whose selected value is null or
                    // false are skipped.
                    it.selected == true
                } ?: status.data.ifEmpty { null }?.run {
                    val index: Int = indices.random()
                    status.data.getOrNull(index)
                }
                this.callback.invoke(true, smProfile)
            }

            is IoStatus.Fail -> this.callback.invoke(false, null)
            else -> return
        }
    }
}
