/*
 * Schedules and cancels the wake-up alarms that deliver discount offer broadcasts to the receiver,
 * one alarm per offer and action. Scheduling the start alarm first clears both alarms for the
 * offer, then chains on to the end alarm; the end alarm can also be scheduled on its own.
 * Cancelling finds an alarm again because createAlarmData builds the same intent and request code
 * every time.
 */
package com.dorvotia.common.feature_paywall.discount_local_pn_scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dorvotia.common.app.DownApplication
import com.dorvotia.common.feature_paywall.model.offering.DiscountOffering
import com.dorvotia.common.feature_paywall.model.settings.ntoEndTime
import com.dorvotia.common.feature_paywall.model.settings.ntoStartTime
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.managers.VirtualGoodsHelper
import java.util.Calendar

class DiscountOfferLocalPnScheduler {

    private val appContext: Context? = DownApplication.appContext
    /**
     * This stays null when there is no application context or no alarm service, and then no alarm
     * is set or cancelled through it.
     */
    private val alarmManager: AlarmManager? = appContext?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

    fun scheduleOfferStartPn(offer: DiscountOffering?) {
        if (VirtualGoodsHelper.isVip()) return
        
        val localPnSettings = offer?.localPnStart

        // A missing or disabled start setting returns here, so this path then schedules no end
        // alarm either.
        if (localPnSettings?.enabled != true) return
        val offerId = offer?.offerId ?: return

        LogUtil.d(TAG, "cancel offers alarm")
        // Both alarms are cleared before the start time is read, so an offer without a start time
        // still loses its old alarms.
        cancelAllPns(offerId = offerId)

        val triggerTime = offer.settings?.ntoStartTime ?: return
        LogUtil.d(TAG, "schedule offer start alarm")

        scheduleAlarm(offerId = offerId, ACTION_OFFER_START, triggerTime.timeInMillis)

        // Passing false keeps the start alarm that was just set.
        scheduleOfferEndPn(offer, false)
    }

    fun scheduleOfferEndPn(offer: DiscountOffering?, cancelOfferStartPn: Boolean) {
        if (VirtualGoodsHelper.isVip()) return
        
        val localPnSettings = offer?.localPnExpiring

        if (localPnSettings?.enabled != true) return
        val offerId = offer?.offerId ?: return

        if (cancelOfferStartPn) {
            LogUtil.d(TAG, "cancel offers alarm")
            cancelAllPns(offerId)
        }

        val endTime = offer.settings?.ntoEndTime ?: return

        val currentTime = Calendar.getInstance().timeInMillis
        // fire 25 minutes before the offer expires, but never in the past
        val twentyFiveMinutesBeforeExpire = (endTime.clone() as Calendar).apply { add(Calendar.MINUTE, -25) }

        // Example: an end time of 12:00 gives 11:35; called at 11:50, the trigger becomes 11:50
        // and the alarm fires right away.
        val triggerTime = twentyFiveMinutesBeforeExpire.timeInMillis.coerceAtLeast(currentTime)

        LogUtil.d(TAG, "schedule offer end alarm")
        scheduleAlarm(offerId = offerId, ACTION_OFFER_END, triggerTime)
    }

    private fun scheduleAlarm(offerId: String, action: String, triggerTime: Long) {
        val (intent, requestId) = createAlarmData(offerId, action)

        // A matching pending intent is reused, so setting it again replaces the earlier alarm for
        // this offer and action.
        val pendingIntent = PendingIntent.getBroadcast(appContext, requestId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        LogUtil.d(TAG, "schedule intent: $pendingIntent")
        // RTC_WAKEUP reads the trigger as wall-clock millis and wakes the device; the alarm is
        // inexact but may fire in Doze.
        alarmManager?.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
    }

    private fun cancelAlarm(offerId: String, action: String) {
        val (intent, requestId) = createAlarmData(offerId, action)

        // FLAG_NO_CREATE returns null when no matching pending intent exists, which makes the
        // cancel a no-op.
        val pendingIntent = PendingIntent.getBroadcast(appContext, requestId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE)
        LogUtil.d(TAG, "canceled intent: $pendingIntent")
        pendingIntent?.let {
            alarmManager?.cancel(pendingIntent)
            pendingIntent.cancel()
        }
    }

    fun cancelOfferStartPn(offerId: String) {
        cancelAlarm(offerId, ACTION_OFFER_START)
    }

    fun cancelOfferEndPn(offerId: String) {
        cancelAlarm(offerId, ACTION_OFFER_END)
    }

    fun cancelAllPns(offerId: String){
        cancelOfferStartPn(offerId)
        cancelOfferEndPn(offerId)
    }

    /**
     * Pending intents match on component, action and request code, not extras, so scheduling and
     * cancelling must both build the pair here.
     */
    private fun createAlarmData(offerId: String, action: String): Pair<Intent, Int> {
        val alarmIntent = Intent(appContext, DiscountOfferLocalPnBroadcastReceiver::class.java)

        alarmIntent.action = action
        alarmIntent.putExtra(BUNDLE_KEY_OFFER_ID, offerId)

        // request code unique per offer and action
        val requestId = (offerId + action).hashCode()

        return Pair(alarmIntent, requestId)
    }

    companion object {
        const val TAG = "DiscountOfferLocalPnScheduler"

        /**
         * The receiver also reads these: the action picks the notification text, and the offer id
         * must match the configured offer.
         */
        const val ACTION_OFFER_START = "discount_offer_start"
        const val ACTION_OFFER_END = "discount_offer_end"

        const val BUNDLE_KEY_OFFER_ID = "discount_offer_id"
        const val BUNDLE_KEY_ACTION = "discount_offer_action"
    }
}
