/*
 * Runs a list of purchases through the flirts success logic. Each purchase is mapped with
 * toPurchaseBroadcastEventFromProblematicPurchase, only flirts events reach the activity, and an
 * empty list does nothing.
 */
package com.dorvotia.common.activities

import com.android.billingclient.api.Purchase
import com.dorvotia.common.events.PurchaseBroadcastEvent
import com.dorvotia.common.events.toPurchaseBroadcastEventFromProblematicPurchase

internal class InitIabFlirtsPurchasesRoutine(
  private val list: List<Purchase>,
  private val activity: MainTabActivity,
) {
  suspend operator fun invoke() {
    for (purchase in list) {
      val event = purchase.toPurchaseBroadcastEventFromProblematicPurchase()
      // Any other event type is skipped without effect.
      when (event) {
        is PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent -> activity.logicOfPurchaseFlirtsSucceed(purchase, event)
        else -> Unit
      }
    }
  }
}
