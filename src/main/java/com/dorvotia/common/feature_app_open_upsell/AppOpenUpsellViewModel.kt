package com.dorvotia.common.feature_app_open_upsell

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainActivity
import com.dorvotia.common.feature_action.CachedActionDataManager
import com.dorvotia.common.feature_paywall.ShowPaywallFrom
import com.dorvotia.common.model.Friend
import com.dorvotia.common.pv.UpsellPv

/**
 * Builds the texts and events for the app-open likes upsell from the cached visitor data.
 */
class AppOpenUpsellViewModel : ViewModel() {

    /**
     * Read once, on first access. A later reassignment of the cached field is not seen by this
     * view model.
     */
    val visitorList: List<Friend> by lazy {
        CachedActionDataManager.visitorList
    }

    @SuppressLint("StringFormatInvalid")
    fun getLikesUpsellTitle(context: Context?): String =
        CachedActionDataManager.likesFromVisitorCount().let { visitorLikesCount ->
            val friendName = visitorList.firstOrNull()?.friendName.orEmpty()
            // A null context yields an empty string.
            context?.run {
                // The title goes by the likes count, while the description and button go by the
                // visitor list size, so they can disagree. With no visitor name, the single case
                // starts with a space.
                if (visitorLikesCount > 1) {
                    String.format(getString(R.string.label_have_likes), visitorLikesCount)
                } else {
                    friendName.plus(" ")
                        .plus(getString(R.string.label_someone_liked_you))
                }
            }.orEmpty()
        }

    fun getLikesUpsellDescription(context: Context?): String = context?.getString(
        if (visitorList.size > 1) R.string.label_more_than_1_visitor_description
        else R.string.label_only_1_visitor_description
    ).orEmpty()

    @SuppressLint("StringFormatInvalid")
    fun getLikesUpsellCtaButtonText(context: Context?): String {
        val visitorName = visitorList.firstOrNull()?.friendName.orEmpty()
        return context?.run {
            if (visitorList.size > 1) {
                getString(R.string.button_text_match_with_them_now)
            } else {
                String.format(getString(R.string.button_text_check_now), visitorName)
            }
        }.orEmpty()
    }

    /**
     * Does nothing unless the activity is a MainActivity.
     */
    fun showPaywallFromLikesUpsell(activity: Activity?) {
        (activity as? MainActivity)?.showPaywall(ShowPaywallFrom.LIKES_UPSELL_SCREEN, null)
    }

    private fun sendLikesUpsellEvent(
        context: Context?,
        action: UpsellPv.Action
    ) = UpsellPv.sendEvent(
        context,
        action,
        UpsellPv.Feature.LIKES_UPSELL_SCREEN,
        UpsellPv.Source.APP_OPEN
    )

    fun sendLikesUpsellShownEvent(context: Context?) {
        sendLikesUpsellEvent(context, UpsellPv.Action.SHOWN)
    }

    fun sendLikesUpsellCloseEvent(context: Context?) {
        sendLikesUpsellEvent(context, UpsellPv.Action.CLOSED)
    }

    fun sendLikesUpsellCtaClickedEvent(context: Context?) {
        sendLikesUpsellEvent(context, UpsellPv.Action.CTA_CLICKED)
    }
}
