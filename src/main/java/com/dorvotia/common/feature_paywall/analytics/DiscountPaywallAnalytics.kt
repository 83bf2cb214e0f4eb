/*
 * Builds JSON properties and sends discount-offer analytics events through AnalyticsManager: a
 * discount paywall being activated, an offer expiring, and an offer push notification being
 * opened. The expiry logger checks AppPref and skips offer ids that are already recorded as sent.
 */
package com.dorvotia.common.feature_paywall.analytics

import android.content.Intent
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.feature_paywall.model.PaywallModel
import com.dorvotia.common.preferences.AppPref
import org.json.JSONObject

fun PaywallModel.logDiscountOfferActivated() {
  // Models that are not discount models return without sending, so this can be called on any
  // PaywallModel.
  if (this !is PaywallModel.DiscountPaywallModel) return

  val eventProperties = JSONObject().apply {
    put("offer_id", offerId)
    put("days_since_last_active", AccountManager.daysSinceLastActive)
    // When settings or triggerConditions is null, the value is null, and org.json's put then
    // leaves trigger_type out of the payload.
    put("trigger_type", settings?.triggerConditions?.triggerType)
  }

  AnalyticsManager.sendAnalyticsEvent(
    "vip_offer_enabled",
    eventProperties
  )
}

fun String.logDiscountOfferExpired(pref: AppPref) {
  if (!pref.hasDiscountOfferExpiredEventSent(this)) {
    // The receiver string is the offer id. If no configured offer matches it, nothing is sent and
    // no flag is stored, so a later call can still report it.
    FlagrConfig.discountOfferList.find { it.offerId == this }?.let {
      val eventProperties = JSONObject().apply {
        put("offer_id", this@logDiscountOfferExpired)
        put("days_since_last_active", AccountManager.daysSinceLastActive)
        put("trigger_type", it.settings?.triggerConditions?.triggerType)
      }

      AnalyticsManager.sendAnalyticsEvent(
        "vip_offer_expired",
        eventProperties
      )

      // The flag is written only after the event has been sent.
      pref.setDiscountOfferExpiredEventSent(this)
    }
  }
}

fun Intent?.logNtoPnOpened() {
  // A null intent or a missing extra makes actionStart false, so those cases are reported as
  // "offer_end".
  val actionStart = this?.getStringExtra("discount_offer_action") == "discount_offer_start"
  val eventProperties = JSONObject().apply {
    put("pn_type", if (actionStart) "offer_start" else "offer_end")
  }

  AnalyticsManager.sendAnalyticsEvent(
    "nighttime_offer_pn_opened",
    eventProperties
  )
}
