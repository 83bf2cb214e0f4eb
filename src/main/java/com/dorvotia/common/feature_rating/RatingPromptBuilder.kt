/*
 * Shows a rating prompt from an Activity when the data source allows the given trigger location,
 * launches one of three prompt styles and then records the prompt as seen.
 */
package com.dorvotia.common.feature_rating

import android.app.Activity
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.ui.RatingPromptStyle
import com.dorvotia.common.feature_rating.ui.SatisfactionPromptDialogFragment
import com.dorvotia.common.feature_rating.ui.launchInAppReview
import com.dorvotia.common.feature_rating.ui.showStoreReviewPrompt

fun Activity.showRatingPrompt(
    dataSource: RatingPromptDataSource,
    location: RatingTriggerLocation
) {
    if (dataSource.shouldShowRatingPrompt(location)) {
        // with makes the style the receiver, so the Activity has to be named as
        // this@showRatingPrompt.
        with(dataSource.ratingPromptStyle) {
            when (this) {
                RatingPromptStyle.NATIVE -> launchInAppReview(location)
                RatingPromptStyle.SATIS -> SatisfactionPromptDialogFragment.show(this@showRatingPrompt, location)
                RatingPromptStyle.STORE_REVIEW -> this@showRatingPrompt.showStoreReviewPrompt(location)
            }
        }
        // Runs once any style is launched, whatever the user does; outside debug mode it empties
        // the cached trigger list, so later calls return false.
        dataSource.markRatingPromptAsSeen()
    }
}
