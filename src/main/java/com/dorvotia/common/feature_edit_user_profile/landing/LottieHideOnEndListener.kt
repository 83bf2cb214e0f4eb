package com.dorvotia.common.feature_edit_user_profile.landing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 *   Hides the lottie animation view when the animation finished playing.
 */
class LottieHideOnEndListener(
    private val view: LottieAnimationView
) : AnimatorListenerAdapter() {

    /**
     * GONE rather than INVISIBLE, so the finished animation stops taking layout space.
     */
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }

}
