/*
 * Routes one successful purchase to the activity handler for its product type. Unlike the init
 * routines, it switches on appProductType rather than on the event's class, so the event is passed
 * on as the general PurchaseBroadcastEvent.
 */
package com.dorvotia.common.activities

import com.android.billingclient.api.Purchase
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.iab.data_source.AppProductType

internal class MainTabActivityIabPurchaseSucceed(
  private val event: PurchaseBroadcastEvent,
  private val activity: MainTabActivity,
  private val purchase: Purchase,
) {
  suspend operator fun invoke() {
    when (event.appProductType) {
      AppProductType.VIP -> activity.logicOfPurchaseVipSucceed(purchase, event)
      AppProductType.SUPERCHARGE -> activity.logicOfPurchaseSuperchargeSucceed(purchase, event)
      AppProductType.FLIRTS -> activity.logicOfPurchaseFlirtsSucceed(purchase, event)
    }
  }
}
