/*
 * Turns touch events on a profile card into vertical swipe decisions. A drag whose vertical
 * distance reaches likeActionDistanceThreshold, or a vertical fling at release, confirms an
 * action, with upward meaning liked. A release within touch slop counts as a tap, reported with
 * which half was touched, and any other release cancels. setup installs the listener: ACTION_DOWN
 * records the start point, resets the flag and starts a VelocityTracker, and later events of the
 * same gesture read that shared state. In CRUSH mode swipes are ignored and only taps are
 * reported.
 */
package com.dorvotia.common.component_profile_card_view.helper

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration

import com.dorvotia.common.model.enums.ProfileMode

import kotlin.math.abs

class ProfileCardGestureHelper(
    private val context: Context,
    private val likeActionDistanceThreshold: Float,
    private val getActionStatusFromAccountToProfile: () -> ProfileMode,
    private val isAnimatingActionStatusView: () -> Boolean,
    private val movementCallback: (downFloat: Float) -> Unit,
    private val actionConfirmedCallback: (profileLiked: Boolean, downFloat: Float) -> Unit,
    private val actionCanceledCallback: () -> Unit,
    private val tappedCallback: (onLeftSide: Boolean) -> Unit
) {
    private var startX: Float = 0f
    private var startY: Float = 0f
    /**
     * Set once a drag reaches the threshold, so the remaining MOVE and UP events are consumed
     * without more callbacks and the action fires once per gesture; reset on each ACTION_DOWN.
     */
    private var hasCrossedThreshold = false
    private var velocityTracker: VelocityTracker? = null

    private var touchSlop: Int = 0
    private var minFlingVelocity: Int = 0
    private var maxFlingVelocity: Int = 0

    init {
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        // The fling minimum is doubled, so a release must be twice as fast as the platform
        // minimum, for example 100 px/s when the platform value is 50.
        minFlingVelocity = 2 * configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
    }

    // Track velocity during the drag for fling detection
    private fun trackVelocity(event: MotionEvent) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker?.addMovement(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setup(view: View) {
        view.setOnTouchListener(null)
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning false on DOWN means the listener gets no further events of this
                    // gesture, so no drag can start while the status view animates.
                    if (isAnimatingActionStatusView() == true)
                        return@setOnTouchListener false

                    hasCrossedThreshold = false
                    startX = event.rawX
                    startY = event.rawY
                    trackVelocity(event)
                    true // Continue listening
                }
                MotionEvent.ACTION_MOVE -> {
                    if (hasCrossedThreshold) return@setOnTouchListener true

                    val currentX = event.rawX
                    val currentY = event.rawY
                    val deltaX = currentX - startX
                    val deltaY = currentY - startY

                    // Detect if the drag is primarily vertical
                    val isVerticalMove = !isVerticalMove(deltaX, deltaY)
                    // The gesture is given up unless |deltaY| exceeds 1.5×|deltaX|; for example dx
                    // 40 and dy 50 gives 50 ≤ 60, so the tracker is released and false is
                    // returned.
                    if (isVerticalMove) {
                        releaseVelocityTracker()
                        return@setOnTouchListener false
                    }

                    // Prevent parent views from intercepting the gesture
                    v.parent?.requestDisallowInterceptTouchEvent(true)

                    // In CRUSH mode the move is consumed but produces no movement feedback or
                    // threshold check, leaving only tap handling on UP.
                    if (getActionStatusFromAccountToProfile() == ProfileMode.CRUSH) return@setOnTouchListener true

                    // Track velocity during ACTION_MOVE
                    trackVelocity(event)

                    // Check if the drag distance exceeds the threshold
                    hasCrossedThreshold = abs(deltaY) >= likeActionDistanceThreshold
                    // With a threshold of 200, deltaY -210 confirms with profileLiked true because
                    // it is upward; smaller drags just report their offset.
                    if (!hasCrossedThreshold) {
                        movementCallback(deltaY)
                    } else {
                        actionConfirmedCallback(deltaY < 0, deltaY)
                        releaseVelocityTracker()
                    }
                    true
                }
                MotionEvent.ACTION_UP -> {
                    if (hasCrossedThreshold) return@setOnTouchListener true

                    val currentX = event.rawX
                    val currentY = event.rawY
                    val finalAccuX = currentX - startX
                    val finalAccuY = currentY - startY

                    if (getActionStatusFromAccountToProfile() == ProfileMode.CRUSH) {
                        if (isTap(finalAccuX, finalAccuY)) tappedCallback(tappedOnLeftSide(v))
                        releaseVelocityTracker()
                        return@setOnTouchListener true
                    }

                    // Compute velocity and finalize fling detection
                    trackVelocity(event)
                    velocityTracker?.apply {
                        // Units of 1000 give pixels per second, capped at the maximum fling speed.
                        computeCurrentVelocity(1000, maxFlingVelocity.toFloat())

                        // Check if the velocity exceeds the threshold
                        val absYVelocity = abs(yVelocity)
                        val isFlung = absYVelocity >= minFlingVelocity && absYVelocity <= maxFlingVelocity
                        if (isFlung) {
                            // The direction comes from the total displacement rather than the
                            // velocity sign, and the callback gets ±threshold as if the full
                            // distance had been dragged.
                            val flingDirection = finalAccuY < 0
                            actionConfirmedCallback(flingDirection, if (flingDirection) -likeActionDistanceThreshold else likeActionDistanceThreshold)
                            releaseVelocityTracker()
                            return@setOnTouchListener true
                        }
                    }

                    // Neither the threshold nor a fling was reached, so the card is reset first; a
                    // release within slop is then also a tap.
                    actionCanceledCallback()
                    if (isTap(finalAccuX, finalAccuY)) tappedCallback(tappedOnLeftSide(v))
                    releaseVelocityTracker()
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    // Cancels only when nothing was confirmed and swipes were active, matching the
                    // UP path.
                    if (!hasCrossedThreshold && getActionStatusFromAccountToProfile() != ProfileMode.CRUSH) actionCanceledCallback()
                    releaseVelocityTracker()
                    true
                }
                else -> false
            }
        }
    }

    private fun tappedOnLeftSide(v: View): Boolean {
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        // Uses the DOWN x relative to the view's screen left; a view at x 100 with width 400 and a
        // touch at 250 gives 150 < 200, so left.
        return startX - location[0] < v.width / 2f
    }

    private fun isTap(finalAccuX: Float, finalAccuY: Float) =
        abs(finalAccuX) < touchSlop && abs(finalAccuY) < touchSlop


    private fun isVerticalMove(deltaX: Float, deltaY: Float) =
        abs(deltaY) > abs(deltaX) * 1.5f

    // Clean up the velocity tracker
    private fun releaseVelocityTracker() {
        // After recycling, the field is nulled so the next trackVelocity obtains a new tracker.
        velocityTracker?.clear()
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
