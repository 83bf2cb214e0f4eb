package com.dorvotia.common.component_profile_card_view.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import androidx.core.view.get

// this custom class is being used to override a conflict that happens on the ScrollView
// overlapping scrollable elements scenario
// only allow interactions when the information inside the ScrollView is
// enough to fill the ScrollView space,
// otherwise scroll actions must propagate to the top
class ProfileCardInfoScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * Scrolling is allowed only when the first child is taller than this view.
     */
    private fun canScroll(): Boolean = childCount != 0 && this[0].height > height
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (canScroll()) { super.onInterceptTouchEvent(ev) } else { false }

    override fun onTouchEvent(ev: MotionEvent): Boolean =
        if (canScroll()) { super.onTouchEvent(ev) } else {
            // Gives interception back to the parent and leaves the event unconsumed so it
            // propagates up.
            parent.requestDisallowInterceptTouchEvent(false); false
        }
}
