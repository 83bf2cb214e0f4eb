package com.dorvotia.common.utils

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.abs

/**
 * A downward swipe on this view runs [immediateExecutor], which dismisses the modal.
 * With [ignoreTextViews], a swipe that starts on a TextView inside this view (a text field,
 * a scrolling label) is left to that view.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.addDismissModalGesture(
    ignoreTextViews: Boolean = true,
    immediateExecutor: () -> Unit,
) {
    val minDistance = 48.dp
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            if (ignoreTextViews && findTextViewAt(start.rawX.toInt(), start.rawY.toInt()) != null) return false
            val dy = e2.rawY - start.rawY
            val swipedDown = dy > minDistance && dy > abs(e2.rawX - start.rawX) && velocityY > 0
            if (swipedDown) immediateExecutor()
            return swipedDown
        }
    })
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}

private fun View.findTextViewAt(rawX: Int, rawY: Int): TextView? {
    val rect = Rect()
    if (!isShown || !getGlobalVisibleRect(rect) || !rect.contains(rawX, rawY)) return null
    if (this is TextView) return this
    if (this is ViewGroup) {
        for (i in childCount - 1 downTo 0) {
            getChildAt(i).findTextViewAt(rawX, rawY)?.let { return it }
        }
    }
    return null
}
