/*
 * ViewPager2 helpers that reach its internal RecyclerView to read views and that animate a page
 * change by fake dragging.
 */
package com.dorvotia.common.view_extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.getViewAt(
    position: Int
) = getRecyclerViewLayoutManager()?.findViewByPosition(position)

/**
 * Takes the first direct child that is a RecyclerView, which holds the pages; it returns null if
 * there is none.
 */
fun ViewPager2.getRecyclerViewLayoutManager() = findFirstSpecificView<RecyclerView>()
    ?.getLayoutManager()

fun ViewPager2.smoothMoveToNext(
    duration: Long = 300,
    interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
) {
    // Holds the last animated value so each frame drags only by the change since the previous
    // frame.
    var first = 0
    val animator = ValueAnimator.ofInt(0, width).apply {
        this.interpolator = interpolator
        this.duration = duration
    }
    animator.addUpdateListener {
        val value = it.animatedValue as Int
        // Values run from 0 to the pager width. For a width of 1080 and frames at 0, 200 and 500,
        // the drags are -200 and -300; a negative drag moves toward the next page.
        fakeDragBy((-(value - first)).toFloat())
        first = value
    }
    animator.addListener(
        object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Fake dragging must begin before the first fakeDragBy, and ending it lets the
                // pager settle on a page.
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                endFakeDrag()
            }
        }
    )
    animator.start()
}

/**
 * Lists the pages currently attached to the internal RecyclerView at child 0; if that child is not
 * a RecyclerView, the list is empty.
 */
fun ViewPager2.getAllAttachedViews() = (getChildAt(0) as? RecyclerView)
    ?.let { recyclerView ->
        mutableListOf<View>().apply {
            for (i in 0..<recyclerView.childCount) {
                val view = recyclerView.getChildAt(i)
                add(view)
            }
        }
    }
    ?: emptyList()

fun ViewPager2.applyLayoutOverlap() {
    // Calls the ViewGroup overload, not this one
    (this as ViewGroup).applyLayoutOverlap()
    // The inner RecyclerView clips too, so it also has to allow overlap for pages to draw past it.
    if (childCount > 0) {
        getChildAt(0).let { firstChild ->
            (firstChild as? ViewGroup)?.applyLayoutOverlap()
        }
    }
}
