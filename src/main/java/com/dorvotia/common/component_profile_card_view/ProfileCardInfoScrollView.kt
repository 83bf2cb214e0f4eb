/*
 * A ScrollView that handles touches only when its first child is taller than itself. Otherwise it
 * declines both interception and touch handling, so its parents can take the gesture.
 */
package com.dorvotia.common.component_profile_card_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import androidx.core.view.get

class ProfileCardInfoScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private fun canScroll(): Boolean {
        // The childCount check comes first, so get(0) is never reached on an empty view.
        if (childCount == 0 || get(0).height <= height) {
            return false
        }
        return true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (canScroll()) {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (canScroll()) {
            return super.onTouchEvent(ev)
        }
        // Lets ancestors intercept again, so a parent can take over the gesture when there is
        // nothing here to scroll.
        parent.requestDisallowInterceptTouchEvent(false)
        return false
    }

}
