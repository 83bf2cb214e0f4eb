/*
 * Counts down toward the likes-quota reset in one-second ticks, ignoring ticks and telling the
 * fragment to stop the timer when time runs out.
 */
package com.dorvotia.common.feature_dps

import android.os.CountDownTimer

class OutOfLikesQuotaCountdownTimer(
    millisInFuture: Long,
    private val fragment: DpsFragment
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Do Nothing Currently
    }

    override fun onFinish() {
        fragment.stopOutOfLikesQuotaCountdownTimer(true)
    }
}
