/*
 * Bundles an optional friend, a SKU, a source label and analytics properties.
 */
package com.dorvotia.common.events

import com.dorvotia.common.model.Friend
import org.json.JSONObject

data class BuyEvent(
    val friend: Friend?,
    val sku: String,
    val purchaseFrom: String,
    val propertiesForAnalytics: JSONObject,
)
