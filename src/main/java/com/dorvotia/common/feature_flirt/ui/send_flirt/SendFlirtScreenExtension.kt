/*
 * Passes purchase and paywall-cancel callbacks from a nullable activity to the SendFlirtFragment
 * found by tag in its support fragment manager. If the activity is null, no fragment has the tag,
 * or the tagged fragment is another type, each call does nothing.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt

import androidx.appcompat.app.AppCompatActivity

import com.dorvotia.common.events.PurchaseBroadcastEvent

fun AppCompatActivity?.getSendFlirtDialogFragment(): SendFlirtFragment? {
    // The fragment is found only if it was added with exactly this tag string.
    return this?.let { it.supportFragmentManager.findFragmentByTag("SendFlirtFragment") as? SendFlirtFragment }
}

fun AppCompatActivity?.updateSendFlirtUiAfterFlirtsPurchased(event: PurchaseBroadcastEvent.PurchaseFlirtsBroadcastEvent) {
    this.getSendFlirtDialogFragment()?.updateUiAfterFlirtsPurchased(event)
}

fun AppCompatActivity?.logicOfSendFlirtShowsAgainFromFlirtsPaywallCanceled() {
    this.getSendFlirtDialogFragment()?.logicOfSendFlirtShowsAgainFromFlirtsPaywallCanceled()
}
