/*
 * Firebase messaging service that saves each new push token to app preferences. For each incoming
 * message, it logs the notification title and body, the message ID, two data keys and the whole
 * data map as JSON, then passes the message to handleFcm with this service.
 */
package com.dorvotia.common.fcm

import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.GsonUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FcmService : Hilt_FcmService() {

    @Inject lateinit var pref: AppPref

    companion object { const val TAG = "FcmService" }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        pref.setFcmToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        LogUtil.d(TAG,"----- PN -----")
        LogUtil.d(TAG, "title : ${message.notification?.title}")
        LogUtil.d(TAG, "body : ${message.notification?.body}")
        LogUtil.d(TAG, "message ID : ${message.messageId}")
        LogUtil.d(TAG, "PN name : ${message.data["pn_name"]}")
        LogUtil.d(TAG, "Deep link target : ${message.data["deep_link_target"]}")
        LogUtil.d(TAG, GsonUtil.convertToJson(message.data).toString())
        // Logging runs first, so each received message is logged before it is handled.
        message.handleFcm(this)
    }
}
