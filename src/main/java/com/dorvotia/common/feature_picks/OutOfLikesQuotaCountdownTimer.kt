/*
 * Counts down in one-second ticks, doing nothing on each tick.
 */
package com.dorvotia.common.feature_picks

import android.os.CountDownTimer

class OutOfLikesQuotaCountdownTimer(millisInFuture: Long, private val fragment: PicksFragment) : CountDownTimer(millisInFuture, 1000) {
    public override fun onTick(millisUntilFinished: Long) {
    }

    /**
     * When time runs out, tells the fragment to stop this quota countdown, passing true.
     */
    public override fun onFinish() {
        fragment.stopOutOfLikesQuotaCountdownTimer(true)
    }
}
