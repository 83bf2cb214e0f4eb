/*
 * Shows the local notification for a discount offer when a scheduler alarm broadcast arrives. The
 * intent's offer id must match the currently configured offer, and its action picks either the
 * start text or the expiring text. Tapping the notification opens the deep-link activity aimed at
 * the paywall, with the action attached. A bus event is posted afterwards, even when the
 * permission check kept the notification from showing.
 */
package com.dorvotia.common.feature_paywall.discount_local_pn_scheduler

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.activities.DeepLinkActivity
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_paywall.discount_local_pn_scheduler.DiscountOfferLocalPnScheduler.Companion.ACTION_OFFER_START
import com.dorvotia.common.feature_paywall.discount_local_pn_scheduler.DiscountOfferLocalPnScheduler.Companion.BUNDLE_KEY_ACTION
import com.dorvotia.common.feature_paywall.discount_local_pn_scheduler.DiscountOfferLocalPnScheduler.Companion.BUNDLE_KEY_OFFER_ID
import com.dorvotia.common.feature_paywall.discount_local_pn_scheduler.DiscountOfferLocalPnScheduler.Companion.TAG
import com.dorvotia.common.feature_paywall.event_bus.NtoStartedBroadcastEvent
import com.dorvotia.common.feature_paywall.model.pn.DiscountOfferLocalPn
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.utils.isPermissionGranted
import com.dorvotia.common.utils.pnPermission

internal class DiscountOfferLocalPnBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LogUtil.d(TAG, "receive broadcast: $intent")

        // VIP users get no offer notifications, so the broadcast is dropped before anything is
        // created.
        if (VirtualGoodsHelper.isVip()) return

        val action = intent.action ?: return
        val offerId = intent.getStringExtra(BUNDLE_KEY_OFFER_ID) ?: return
        // This runs before the offer checks, so the channel exists even when this broadcast is
        // later ignored.
        createNotificationChannel(context)
        val offer = FlagrConfig.validDiscountOffer ?: return
        // An alarm for an offer that is no longer the configured one is ignored.
        if (offer.offerId != offerId) return

        // Any action other than the start action, the end action included, uses the expiring
        // settings; null settings end processing here.
        val localPnSettings: DiscountOfferLocalPn = when (action) {
            ACTION_OFFER_START -> offer.localPnStart
            else -> offer.localPnExpiring
        } ?: return

        val title = localPnSettings.pnTitle ?: ""
        val message = localPnSettings.pnSubtitle ?: ""

        val bundle = Bundle()
        bundle.putString("deep_link_target", "paywall")
        bundle.putString(BUNDLE_KEY_ACTION, action)
        val intent = Intent(context, DeepLinkActivity::class.java)
        intent.putExtras(bundle)

        // The request code is the offer id's hash for both actions, so with FLAG_UPDATE_CURRENT a
        // later alarm for the same offer rewrites the extras of the earlier pending intent.
        val pendingIntent = PendingIntent.getActivity(
            context, offerId.hashCode(),
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.Pink))
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
        val notification = builder.build()

        // Without the notification permission the notification is built but not shown. The id is
        // the offer id's hash, so an expiring notification replaces a still-visible start
        // notification of the same offer.
        if (context.isPermissionGranted(pnPermission)) {
            with(NotificationManagerCompat.from(context)){
                notify(offerId.hashCode(), notification)
            }
        }

        // Every broadcast that gets past the earlier checks posts this event, shown or not.
        BusProvider.get().post(NtoStartedBroadcastEvent())
    }

    private fun createNotificationChannel(context: Context) {
        val name: CharSequence = CHANNEL_NAME

        val importance = NotificationManager.IMPORTANCE_HIGH
        val channel = NotificationChannel(CHANNEL_ID, name, importance)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    companion object {
        private const val CHANNEL_ID = "discount_offer_local_pn"
        private const val CHANNEL_NAME = "Discount Offers"
    }
}
