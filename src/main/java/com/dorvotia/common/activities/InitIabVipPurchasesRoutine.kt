/*
 * Maps each purchase to a broadcast event and hands subscription events to the VIP or supercharge
 * success logic, chosen by the event's class. Purchases run in list order, and each handler call
 * finishes before the next purchase is mapped.
 */
package com.dorvotia.common.activities

import com.android.billingclient.api.Purchase
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.events.toPurchaseBroadcastEventFromProblematicPurchase

internal class InitIabVipPurchasesRoutine(
  private val list: List<Purchase>,
  private val activity: MainTabActivity,
) {
  suspend operator fun invoke() {
    for (purchase in list) {
      val event = purchase.toPurchaseBroadcastEventFromProblematicPurchase()
      // Flirts events and any other types fall through to the no-op branch.
      when (event) {
        is PurchaseBroadcastEvent.SubscribeVipBroadcastEvent -> activity.logicOfPurchaseVipSucceed(purchase, event)
        is PurchaseBroadcastEvent.SubscribeSuperchargeBroadcastEvent -> activity.logicOfPurchaseSuperchargeSucceed(purchase, event)
        else -> Unit
      }
    }
  }
}
