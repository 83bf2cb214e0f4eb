/*
 * Smooth scroller for RecyclerView that takes a fixed time for each scroll step, whatever the
 * distance.
 */
package com.dorvotia.common.feature_visitors.profile_pagination

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class CustomLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    companion object {
        /**
         * Milliseconds returned for every dx, so a 10 px scroll and a 1000 px scroll both take
         * 100.
         */
        private const val SCROLL_DURATION = 100
    }

    // Doubles the default time per pixel
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return super.calculateSpeedPerPixel(displayMetrics) * 2
    }

    // Fixed scroll duration
    override fun calculateTimeForScrolling(dx: Int) = SCROLL_DURATION
}
