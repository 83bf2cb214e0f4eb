/*
 * Request body sent to the backend for a Google Play purchase. Gson writes each property under its
 * @SerializedName key, so productId goes out as "sku" and orderId as "external_transaction_id".
 */
package com.dorvotia.common.model

import com.android.billingclient.api.Purchase
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.iab.extension.getProductId
import com.dorvotia.common.managers.PaywallExpIdHelper
import com.dorvotia.common.utils.toMap
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class PurchaseApiRq(
    @SerializedName("sku")
    val productId: String,
    @SerializedName("token")
    val purchaseToken: String,
    @SerializedName("external_transaction_id")
    val orderId: String?,
    @SerializedName("device_id")
    val amplitudeDeviceId: String?,
    @SerializedName("event_params")
    val eventProperties: Map<String, *>,
    @SerializedName("experiment_id")
    val paywallExpId: String?
) {
    /**
     * Builds the body from a billing Purchase plus event properties converted with toMap. The
     * device id and experiment id are read from their helpers when this runs, so later changes to
     * them are not reflected.
     */
    constructor(purchase: Purchase, eventProperties: JSONObject) : this(
        productId = purchase.getProductId(),
        purchaseToken = purchase.purchaseToken,
        orderId = purchase.orderId,
        amplitudeDeviceId = AnalyticsManager.getAmplitudeDeviceId(),
        eventProperties = eventProperties.toMap(),
        paywallExpId = PaywallExpIdHelper.getPaywallExpId()
    )
}
