/*
 * Reports billing problems through three channels: setup and product-query failures become
 * non-fatal Crashlytics exceptions, request results go to the debug log, and problematic purchases
 * are both logged and sent as an analytics event.
 */
package com.dorvotia.common.iab

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.iab.extension.getProductId
import com.dorvotia.common.iab.extension.result
import com.dorvotia.common.iab.extension.isPending
import com.dorvotia.common.log.LogUtil
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import org.json.JSONObject

internal fun List<String>.logQueryProductsFailedSeveralTimes() =
    Firebase.crashlytics.recordException(
        Exception("IAB fetch and initial products failed, ${joinToString()}")
    )

internal fun String.logIabSetupFinishedButResultIsFailed() =
    Firebase.crashlytics.recordException(
        Exception("IAB set up finished but result is failed, $this")
    )

internal fun BillingResult.logIabRequestResult() {
    // The result extension splits into two parts, and both are written to a single debug line.
    val (result, log) = this.result
    LogUtil.d("IabUtil", "result: $result, log: $log")
}

internal fun Purchase.logProblematicPurchase() {
    LogUtil.d("IabUtil", "problematic purchase: $originalJson")
    AnalyticsManager.sendAnalyticsEvent(
        eventName = "problematic_purchase",
        properties = JSONObject().apply {
            // Only pending purchases get a named status, and every other state is reported as
            // unspecified.
            put("status", if (isPending()) "pending" else "unspecified")
            put("product_id", getProductId())
        })
}
