package com.dorvotia.common.play_store

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewManagerFactory

private const val PLAY_STORE_PACKAGE = "com.android.vending"

object GooglePlayStoreUtil {

    /**
     * This app's page in the Play Store app, or on the web when the store app is absent.
     * Nothing happens without an activity.
     */
    fun navigateToGooglePlayAppPage(activity: Activity?) {
        val packageName = activity?.packageName ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    /**
     * Play's in-app review flow; when it cannot be requested nothing is shown.
     */
    fun launchInAppReview(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnSuccessListener { reviewInfo ->
            manager.launchReviewFlow(activity, reviewInfo)
        }
    }
}

/**
 * Opens the Play Store app itself (e.g. to update it); falls back to this app's store page.
 */
fun Activity.openPlayStoreApp() {
    val intent = packageManager.getLaunchIntentForPackage(PLAY_STORE_PACKAGE)
    if (intent != null) startActivity(intent) else GooglePlayStoreUtil.navigateToGooglePlayAppPage(this)
}
