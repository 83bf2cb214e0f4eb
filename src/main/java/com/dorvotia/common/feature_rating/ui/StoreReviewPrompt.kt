/*
 * Shows a store-review dialog over an Activity, reports what the user does with it through
 * RatingAnalytics, and animates the content in once it has been laid out. showStoreReviewPrompt
 * inflates the layout, wraps it with createDialog, wires both buttons, then shows the dialog and
 * posts the animation. dismissPrompt is the shared close path for both buttons. The show call and
 * each dismiss call run inside try blocks whose exceptions are dropped.
 */
package com.dorvotia.common.feature_rating.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder.ofFloat
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.dorvotia.common.databinding.PromptStoreReviewBinding
import com.dorvotia.common.dialogs.createDialog
import com.dorvotia.common.feature_rating.RatingAnalytics
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.play_store.GooglePlayStoreUtil
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.getDp

internal fun Activity.showStoreReviewPrompt(
    location: RatingTriggerLocation,
) {
    // One analytics object, tagged with the caller's location and the store-review style, is
    // shared by the shown, store-opened and dismissed events of this prompt.
    val analytics = RatingAnalytics(
        location = location,
        style = RatingPromptStyle.STORE_REVIEW,
    )

    val binding = PromptStoreReviewBinding.inflate(layoutInflater)

    val dialog = createDialog(
        view = binding.root,
    )

    // The event is sent and the dialog dismissed before navigateToGooglePlayAppPage runs, so the
    // prompt is already closed when the store page is requested.
    binding.positiveButton.setSafeOnClickListener {
        analytics.sendAppStoreOpenedEvent()
        dismissPrompt(dialog)
        GooglePlayStoreUtil.navigateToGooglePlayAppPage(this)
    }
    binding.negativeButton.setSafeOnClickListener {
        analytics.sendCustomPromptDismissedEvent()
        dismissPrompt(dialog)
    }
    // If show throws, the catch also skips the shown event and the animation, because both come
    // after it inside the try.
    try {
        dialog.show()
        analytics.sendCustomPromptShownEvent()

        // Posted so it runs after the views have been measured; the pivots and the title and
        // subtitle offsets read width and height, which are still zero before layout.
        binding.root.post {
            val bgAnimatorX = ObjectAnimator.ofPropertyValuesHolder(binding.bgStars,
                ofFloat(View.SCALE_X, 1.2f, 1f),
                ofFloat(View.SCALE_Y, 1.2f, 1f)
            )
            val bgAnimatorY = ObjectAnimator.ofPropertyValuesHolder(binding.bgStars,
                ofFloat(View.SCALE_X, 1.2f, 1f),
                ofFloat(View.SCALE_Y, 1.2f, 1f)
            )

            // Pivot at bottom centre, so the image grows upward from its base while scaling from
            // 75% to full size.
            binding.devilImg.pivotX = binding.devilImg.width/2f
            binding.devilImg.pivotY = binding.devilImg.height.toFloat()

            val devilAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.devilImg,
                ofFloat(View.SCALE_X, 0.75f, 1f),
                ofFloat(View.SCALE_Y, 0.75f, 1f)
            )

            // The title and subtitle start half their own height below their resting place and
            // slide up to 0; a 40 px tall title starts 20 px lower.
            val titleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.title,
                ofFloat(View.TRANSLATION_Y, binding.title.height/2f, 0f)
            )
            val subtitleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.subtitle,
                ofFloat(View.TRANSLATION_Y, binding.subtitle.height/2f, 0f)
            )
            val buttonsDy = 26.getDp().toFloat()
            val positiveAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.positiveButton,
                ofFloat(View.TRANSLATION_Y, buttonsDy, 0f)
            )
            val negativeAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.negativeButton,
                ofFloat(View.TRANSLATION_Y, buttonsDy, 0f)
            )

            val animatorSet = AnimatorSet()
            animatorSet.apply {
                // A duration set on the AnimatorSet is applied to each child animator, so all
                // seven animators run together for 300 ms.
                duration = 300
                playTogether(
                    bgAnimatorX,
                    bgAnimatorY,
                    devilAnimator,
                    titleAnimator,
                    subtitleAnimator,
                    positiveAnimator,
                    negativeAnimator
                )
            }
            animatorSet.start()
        }
    } catch (ignored: Exception) {
    }
}

/**
 * Exceptions from dismiss are dropped here, so a failing dismiss does not propagate out of the
 * button click handlers.
 */
private fun dismissPrompt(dialog: AlertDialog) {
    try {
        dialog.dismiss()
    } catch (ignored: Exception) {
    }
}
