/*
 * Holds the SKU, the place the purchase was started from, and a JSON object of analytics
 * properties for one purchase.
 */
package com.dorvotia.common.feature_paywall

import org.json.JSONObject

data class PurchaseEventBus(
    val sku: String,
    val purchaseFrom: String,
    val propertiesForAnalytics: JSONObject
)
