/*
 * Turns a flat string map into paywall model objects by re-encoding it as JSON text with
 * JSONObject and deserializing that text with Gson. All three functions follow the same path: any
 * exception is logged under the "GsonUtil" tag and becomes null. Only the main paywall parser
 * replaces null with FlirtsPaywallModel.default(). The two offer parsers hand null back to the
 * caller.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.model

import com.dorvotia.common.log.LogUtil
import com.google.gson.Gson
import org.json.JSONObject

fun Map<String, String>.parseFlirtsPaywallModel() : FlirtsPaywallModel {
    val json = JSONObject(this).toString()
    val model = try {
        Gson().fromJson(json, FlirtsPaywallModel::class.java)
    } catch (e: Exception) {
        LogUtil.e("GsonUtil", e.message, e)
        null
    }
    // A null here means parsing threw, or Gson returned nothing, so callers of this function
    // always receive a usable model.
    return model ?: FlirtsPaywallModel.default()
}

fun Map<String, String>.parseFlirtsPaywallFirstPurchaseOfferModel() : FlirtsPaywallFirstPurchaseOfferModel? {
    val json = JSONObject(this).toString()
    return try {
        Gson().fromJson(json, FlirtsPaywallFirstPurchaseOfferModel::class.java)
    } catch (e: Exception) {
        LogUtil.e("GsonUtil", e.message, e)
        null
    }
}

fun Map<String, String>.parseFlirtsPaywallReturningPurchaseOfferModel(): FlirtsPaywallReturningPurchaseOfferModel? {
    val json = JSONObject(this).toString()
    return try {
        Gson().fromJson(json, FlirtsPaywallReturningPurchaseOfferModel::class.java)
    } catch (e: Exception) {
        LogUtil.e("GsonUtil", e.message, e)
        null
    }
}
