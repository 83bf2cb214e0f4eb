/*
 * Keeps one countdown per discount offer id. startADiscountCountdown computes the remaining time,
 * publishes the state through a MutableLiveData stored under the id, and runs a
 * DiscountPaywallCountdownTimer whose callbacks update that LiveData. Callers fetch the LiveData
 * only after a start has created it. pause and resume forward to every timer still running, and
 * destroy stops them all and clears both maps so offers can start again. LiveData.setValue must
 * run on the main thread, so startADiscountCountdown must be called there.
 */
package com.dorvotia.common.feature_paywall.discount_countdown

import androidx.lifecycle.MutableLiveData
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.feature_paywall.analytics.logDiscountOfferExpired
import com.dorvotia.common.feature_paywall.event_bus.DiscountOfferActivatedBroadcastEvent
import com.dorvotia.common.feature_paywall.event_bus.NtoEndedBroadcastEvent
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.feature_paywall.model.discountOfferId
import com.dorvotia.common.feature_paywall.model.settings.calculateRemainingTimeMillis
import com.dorvotia.common.preferences.AppPref
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DiscountPaywallCountdownHelper @Inject constructor(
  private val pref: AppPref
) {

  /**
   * Entries stay after expiry, so an expired offer keeps reporting Expired and is not restarted
   * until destroy clears the map.
   */
  private val timerLiveDataMap = mutableMapOf<String, MutableLiveData<DiscountPaywallCountdownStatus>>()
  /**
   * Holds only timers that are still counting; onFinished removes the timer's entry.
   */
  private val activeTimerMap = mutableMapOf<String, DiscountPaywallCountdownTimer>()

  fun startADiscountCountdown(paywallModel: PaywallModel) {
    val discountOfferId = paywallModel.discountOfferId ?: return
    if (discountOfferId.isBlank().not()) {
      // An entry in either map blocks a new start, which makes repeated calls for the same id
      // no-ops.
      if (timerLiveDataMap.containsKey(discountOfferId).not() &&
        activeTimerMap.containsKey(discountOfferId).not()) {

        // If the remaining time is null, no LiveData is stored, so a later call may try again.
        paywallModel.calculateRemainingTimeMillis(pref)?.let { remainingTimeMillis ->
          val discountTimerLiveData = MutableLiveData<DiscountPaywallCountdownStatus>()
          timerLiveDataMap[discountOfferId] = discountTimerLiveData

          // A remaining time of zero or less publishes Expired at once. No timer is started, no
          // expiry event is logged, no first-shown time is stored, and no activation event is
          // posted.
          if (remainingTimeMillis <= 0) {
            discountTimerLiveData.value = DiscountPaywallCountdownStatus.Expired(discountOfferId)
          } else {
            // The nested pair is read as ((days, hours), (minutes, seconds)).
            val pairs = remainingTimeMillis.convertToDiscountRemainingTime()
            // The first Ticking value is set before the timer starts, so observers see a time
            // straight away. In onFinished the expiry is logged through the once-only preference
            // check, then Expired is set, the timer is removed, and NtoEndedBroadcastEvent is
            // posted.
            discountTimerLiveData.value = DiscountPaywallCountdownStatus.Ticking(
              id = discountOfferId,
              days = pairs.first.first,
              hours = pairs.first.second,
              minutes = pairs.second.first,
              seconds = pairs.second.second
            )

            // Now it's time to start the countdown
            DiscountPaywallCountdownTimer(
              onTick = { days, hours, minutes, seconds ->
                discountTimerLiveData.value = DiscountPaywallCountdownStatus.Ticking(
                  id = discountOfferId,
                  days = days,
                  hours = hours,
                  minutes = minutes,
                  seconds = seconds
                )
              },
              onFinished = {
                discountOfferId.logDiscountOfferExpired(pref)

                discountTimerLiveData.value = DiscountPaywallCountdownStatus.Expired(discountOfferId)

                activeTimerMap.remove(discountOfferId)

                BusProvider.get().post(NtoEndedBroadcastEvent())
              },
            ).also {
              // The timer is registered before startCountdown, so pause, resume and destroy reach
              // it immediately.
              activeTimerMap[discountOfferId] = it
            }.startCountdown(remainingTimeMillis)

            // The first-shown time is stored only when a live countdown actually starts.
            pref.setDiscountPaywallFirstShownTimeInMillis(paywallModel)

            // Let listeners know the discount offer was activated
            BusProvider.get().post(DiscountOfferActivatedBroadcastEvent(paywallModel))
          }
        }
      }
    }
  }

  /**
   * Returns null for a null id, for an id that has never been started, and after destroy.
   */
  fun getDiscountCountdownTimerLiveData(discountOfferId: String?): MutableLiveData<DiscountPaywallCountdownStatus>? {
    return discountOfferId?.let { timerLiveDataMap.get(it) }
  }

  /**
   * Finished timers have already left activeTimerMap, so pause and resume touch only the running
   * ones.
   */
  fun pause() {
    activeTimerMap.values.forEach {
      it.pauseCountdown()
    }
  }

  fun resume() {
    activeTimerMap.values.forEach {
      it.resumeCountdown()
    }
  }

  /**
   * Observers still holding old LiveData objects get no further updates; a later start creates new
   * ones.
   */
  fun destroy() {
    activeTimerMap.values.forEach {
      it.stopCountdownTimer()
    }
    activeTimerMap.clear()
    timerLiveDataMap.clear()
  }

}
