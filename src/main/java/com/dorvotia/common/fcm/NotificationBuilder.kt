/*
 * Turns an incoming Firebase RemoteMessage into an Android notification that opens
 * DeepLinkActivity when tapped. handleFcm first registers a high-importance channel, then parses
 * the deep-link parameters and picks a notification id, which may also post bus events. It builds
 * a notification only when the message has a title or body. Both the registering step and the
 * building step get the channel from getChannelIdAndChannelName, so they resolve to the same
 * channel. An optional image is loaded asynchronously before posting, and nothing is posted
 * without the notification permission.
 */
package com.dorvotia.common.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dorvotia.common.R
import com.dorvotia.common.activities.DeepLinkActivity
import com.dorvotia.common.deep_link.DatingMessagePayload
import com.dorvotia.common.deep_link.parsePnKeyParams
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.NewVisitorsBusEvent
import com.dorvotia.common.model.ReceiveNewMessageBroadcastEvent
import com.dorvotia.common.utils.isPermissionGranted
import com.dorvotia.common.utils.pnPermission
import com.dorvotia.common.utils.glide.loadBitmapAsync
import com.google.firebase.messaging.RemoteMessage

/**
 * Keys read from the message's data map, alongside deep_link_target and deep_link_payload.
 */
const val NOTIFICATION_DATA_KEY_CHANNEL_NAME = "channel_name"
const val NOTIFICATION_DATA_KEY_CHANNEL_DESCRIPTION = "channel_description"
const val NOTIFICATION_DATA_KEY_STYLE = "notification_style"
const val DEFAULT_CHANNEL_ID = "default_channel"
const val DEFAULT_CHANNEL_NAME = "General"
const val NOTIFICATION_KEY_VIP_BENEFITS: Int = 10001
/**
 * Values matched against the notification_style entry: "0" gives a round 128x128 large icon and
 * "1" gives a 512x256 big picture.
 */
const val DISPLAY_TYPE_LARGE_ICON: String = "0"
const val DISPLAY_TYPE_LARGE_PICTURE: String = "1"
const val FCM_MESSAGE_ID = "google.message_id"

fun RemoteMessage.handleFcm(context: Context) {
    // Runs before the title/body check, so the channel is registered even for messages that are
    // never shown.
    createNotificationChannel(context)
    val (pnName, deepLinkTarget, deepLinkPayload) = parsePnKeyParams()
    // Runs before the title/body check, so data-only messages still post their bus events.
    val id = createPnIdAndNotifyLiveData(notification, deepLinkTarget, deepLinkPayload)
    if (notification?.title != null || notification?.body != null) {
        buildNotification(this, context, id, pnName, deepLinkTarget, deepLinkPayload)
    }
}

private fun buildNotification(
    message: RemoteMessage,
    context: Context,
    id: Int,
    pnName: String?,
    deepLinkTarget: String?,
    deepLinkPayload: Parcelable?
) {
    // Resolves to the same channel created in handleFcm; the channel name is not needed here.
    val (channelId, _) = message.getChannelIdAndChannelName(context)
    val pendingIntent =
        message.createPendingIntent(context, id, pnName, deepLinkTarget, deepLinkPayload)
    val builder = message.createNotification(context, channelId, pendingIntent)
    message.decideNotificationStyleAndShow(context, id, builder)
}

fun RemoteMessage.getChannelIdAndChannelName(
    context: Context
): Pair<String, String> {
    val notificationManagerCompat = NotificationManagerCompat.from(context)
    val channelId = notification?.channelId ?: DEFAULT_CHANNEL_ID
    val channelName = data[NOTIFICATION_DATA_KEY_CHANNEL_NAME] ?: DEFAULT_CHANNEL_NAME
    // An existing channel below high importance is replaced by a separate "_importance" channel
    val lowImportanceChannel =
        notificationManagerCompat.notificationChannels.firstOrNull { it.id == channelId && it.importance < NotificationManagerCompat.IMPORTANCE_HIGH }
    // The system keeps an existing channel's importance, so a new id is used instead; for example,
    // a low-importance "default_channel" named "General" becomes "default_channel_importance"
    // named "General_importance".
    val importanceChannelId = if (lowImportanceChannel != null) "${channelId}_importance" else channelId
    val importanceChannelName = if (lowImportanceChannel != null) "${channelName}_importance" else channelName

    return importanceChannelId to importanceChannelName
}

fun RemoteMessage.createNotificationChannel(context: Context) {
    val (channelId, channelName) = getChannelIdAndChannelName(context)
    val channelDescription = data[NOTIFICATION_DATA_KEY_CHANNEL_DESCRIPTION]
    // Creating a channel that already exists is allowed; the system then updates only its name and
    // description.
    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
    channel.description = channelDescription ?: ""

    val notificationManager = NotificationManagerCompat.from(context)
    notificationManager.createNotificationChannel(channel)
}

private fun createPnIdAndNotifyLiveData(
    notification: RemoteMessage.Notification?,
    deepLinkTarget: String?,
    deepLinkPayload: Parcelable?
): Int {
    return when {
        // A chat message reuses its numeric conversation id as the notification id, so a newer
        // message from that conversation replaces the older notification; for example, "42" gives
        // id 42, while a non-numeric id gives a random one.
        deepLinkTarget == "dating_message" && deepLinkPayload is DatingMessagePayload -> {
            // The new-message event is posted only when the message has a notification part.
            notification?.run {
                BusProvider.get()
                    .post(ReceiveNewMessageBroadcastEvent(deepLinkPayload.conversationId))
            }
            deepLinkPayload.conversationId.toIntOrNull() ?: getRandomNotificationId()
        }

        deepLinkTarget == "visitors" -> {
            // Posted whether or not the message has a notification part.
            BusProvider.get().post(NewVisitorsBusEvent())
            getRandomNotificationId()
        }

        else -> getRandomNotificationId()
    }
}

fun RemoteMessage.createPendingIntent(
    context: Context,
    id: Int,
    pnName: String?,
    deepLinkTarget: String?,
    deepLinkPayloadModel: Parcelable?
): PendingIntent {
    // Each extra is added only when it is non-null; origin_payload keeps the raw data string next
    // to the parsed payload.
    val bundle = Bundle().apply {
        messageId?.apply { putString(FCM_MESSAGE_ID, this) }
        pnName?.apply { putString("pn_name", pnName) }
        deepLinkTarget?.apply { putString("deep_link_target", this) }
        deepLinkPayloadModel?.apply { putParcelable("deep_link_payload", this) }
        getDeepLinkPayload()?.apply { putString("origin_payload", this) }
    }
    val notificationIntent = Intent(context, DeepLinkActivity::class.java)
    notificationIntent.putExtras(bundle)
    // The id serves as the request code, so each notification gets its own intent; when an id
    // repeats, FLAG_UPDATE_CURRENT replaces the extras.
    return PendingIntent.getActivity(
        context,
        id,
        notificationIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

fun RemoteMessage.createNotification(
    context: Context,
    channelId: String,
    pendingIntent: PendingIntent
) = NotificationCompat.Builder(context, channelId).apply {
    setSmallIcon(R.drawable.ic_notification)
    setColor(ContextCompat.getColor(context, R.color.Pink))
    setContentTitle(this@createNotification.notification?.title)
    setContentText(this@createNotification.notification?.body)
    // Priority controls importance on devices without notification channels; on newer devices the
    // channel's high importance applies instead.
    priority = NotificationCompat.PRIORITY_MAX
    setAutoCancel(true)
    setContentIntent(pendingIntent)
}

private fun showNotification(context: Context, id: Int, builder: NotificationCompat.Builder) {
    // Without the permission, the notification is dropped silently.
    if (context.isPermissionGranted(pnPermission)) {
        NotificationManagerCompat.from(context).notify(id, builder.build())
    }
}

fun RemoteMessage.decideNotificationStyleAndShow(
    context: Context,
    id: Int,
    builder: NotificationCompat.Builder
) {
    val notificationStyle = data[NOTIFICATION_DATA_KEY_STYLE]
    val imageUrlString = notification?.imageUrl?.toString()
    // The image path runs only when there is both a style and a non-empty image URL; otherwise the
    // plain notification is shown at once.
    if (notificationStyle != null && !imageUrlString.isNullOrEmpty()) {
        // For a style other than "0" or "1", the image still loads at its own size but is never
        // attached.
        loadBitmapAsync(
            context,
            imageUrlString,
            circleCrop = notificationStyle == DISPLAY_TYPE_LARGE_ICON,
            overrideWidth = if (notificationStyle == DISPLAY_TYPE_LARGE_ICON) 128 else if (notificationStyle == DISPLAY_TYPE_LARGE_PICTURE) 512 else null,
            overrideHeight = if (notificationStyle == DISPLAY_TYPE_LARGE_ICON) 128 else if (notificationStyle == DISPLAY_TYPE_LARGE_PICTURE) 256 else null
        ) {
            // The helper calls back only when the image has loaded.
            it?.also { bitmap ->
                when {
                    notificationStyle == DISPLAY_TYPE_LARGE_ICON -> builder.setLargeIcon(bitmap)
                    notificationStyle == DISPLAY_TYPE_LARGE_PICTURE -> {
                        val bigPictureStyle =
                            NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                        builder.setStyle(bigPictureStyle)
                    }
                    else -> Unit
                }
            }
            // This call sits inside the callback, so the notification appears only after loading;
            // a null bitmap still shows it, just without an image.
            showNotification(context, id, builder)
        }
    } else {
        showNotification(context, id, builder)
    }
}

fun RemoteMessage.getDeepLinkTarget(): String? =
    data["deep_link_target"]

fun RemoteMessage.getDeepLinkPayload(): String? =
    data["deep_link_payload"]

/**
 * Picks a value from 0 to 9999 inclusive.
 */
fun getRandomNotificationId(): Int = (0 until 10_000).random()
