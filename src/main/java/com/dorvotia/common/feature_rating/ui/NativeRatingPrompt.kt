package com.dorvotia.common.feature_rating.ui

import android.app.Activity
import com.dorvotia.common.feature_rating.RatingAnalytics
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.log.LogUtil
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

fun Activity.launchInAppReview(
    location: RatingTriggerLocation
) {
    // The shown event is sent as soon as the review info is requested, before it is known whether
    // the request succeeds.
    val analytics = RatingAnalytics(location, RatingPromptStyle.NATIVE)
    analytics.sendNativeRatingPromptShownEvent()

    val manager = ReviewManagerFactory.create(this)
    val request: Task<ReviewInfo> = manager.requestReviewFlow()

    // On failure no review dialog is launched. The failure is only recorded and logged.
    request.addOnFailureListener {
        analytics.sendRequestNativeRatingPromptFailedEvent()
        LogUtil.d("InAppReview", "launch in-app-review failed")
    }

    // launchReviewFlow needs the ReviewInfo from this request, so the flow starts only after it
    // succeeds.
    request.addOnSuccessListener { reviewInfo ->
        val flow = manager.launchReviewFlow(this, reviewInfo)
        flow.addOnCompleteListener { _ ->
            analytics.sendNativeRatingPromptCompletedEvent()
            // The flow has finished. The API does not indicate whether the user
            // reviewed or not, or even whether the review dialog was shown. Thus, no
            // matter the result, we continue our app flow.
            LogUtil.d("InAppReview", "The in-app-review flow has finished. The API does not indicate whether the user reviewed or not, or even whether the review dialog was shown. Thus, no matter the result, we continue our app flow.")
        }
    }
}
