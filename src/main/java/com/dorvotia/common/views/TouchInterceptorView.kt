package com.dorvotia.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchInterceptorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Stops ancestors from taking over gestures that pass through here; returning false keeps
     * events going to children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Request the parent view to not intercept touch events
        parent?.requestDisallowInterceptTouchEvent(true)

        // Allow touch events to be dispatched to child views
        return false
    }
}
