/*
 * Sends analytics events for the supercharge modal being shown and for its purchase button, with
 * the purchase click tagged by the configured SKU and a source screen label.
 */
package com.dorvotia.common.dialogs.supercharge

import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.screens.Screen
import org.json.JSONObject

object SuperchargeEvent {
    fun superchargeModalShown() {
        AnalyticsManager.sendAnalyticsEvent("supercharge_modal_shown")
    }

    fun superchargePurchaseClicked(screen: Screen) {
        AnalyticsManager.sendAnalyticsEvent(
            "supercharge_purchase_clicked",
            JSONObject().apply {
                put("purchase_id", FlagrConfig.superchargeSku)
                // Only DPS and VISITORS have a label; for any other screen the value is null, and
                // org.json's put then leaves out the source key.
                val source = when (screen) {
                    Screen.DPS -> "dailypicks_screen"
                    Screen.VISITORS -> "visitors"
                    else -> null
                }
                put("source", source)
            }
        )
    }

}
