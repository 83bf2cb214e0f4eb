/*
 * Downloads paywall HTML pages in the background, caches them by trigger key, and builds the
 * encoded payload a web paywall renders from. Each download first puts a fresh state record into a
 * shared concurrent map, then a thread fills in its content and flags. Lookups by ShowPaywallFrom
 * fall back to the "paywalls/default" entry. Failure events pick a reason from a record's flags.
 */
package com.dorvotia.common.feature_paywall.views.web_view

import android.content.Context
import android.util.Base64
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.feature_paywall.ShowPaywallFrom
import com.dorvotia.common.iab.data_source.AvailableSubscriptionProducts
import com.dorvotia.common.iab.extension.getSubscriptionPricingPhase
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.PaywallInfoModel
import com.dorvotia.common.utils.GsonUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

object WebViewPaywallHelper {
    /**
     * ConcurrentHashMap handles concurrent puts and gets, but record fields are plain vars written
     * from download threads.
     */
    private val contentHtmlMap = ConcurrentHashMap<String, DownloadWebViewModel>()

    private fun getModel(showPaywallFrom: ShowPaywallFrom): DownloadWebViewModel? {
        return contentHtmlMap[showPaywallFrom.value] ?: contentHtmlMap["paywalls/default"]
    }

    fun getContentHtmlString(showPaywallFrom: ShowPaywallFrom): String? = getModel(showPaywallFrom)?.content

    fun isDownloading(showPaywallFrom: ShowPaywallFrom): Boolean {
        return getModel(showPaywallFrom)?.let {
            !it.downloading
        } ?: false
    }

    /**
     * True only when an attempt has finished and succeeded. A failed request (downloading=false,
     * triedDownload=true, downloadSucceed=false) gives false, and so does a missing entry with no
     * default.
     */
    fun ableToShowWebViewPaywall(showPaywallFrom: ShowPaywallFrom): Boolean {
        return getModel(showPaywallFrom)?.let {
            !it.downloading && it.triedDownload && it.downloadSucceed
        } ?: false
    }

    fun downloadWebViewPaywallContentHtml(context: Context?, url: String, showPaywallFrom: String) {
        // A repeat call for the same key replaces the old record, which restarts its state with
        // every flag false.
        val model = DownloadWebViewModel()
        contentHtmlMap[showPaywallFrom] = model
        Thread {
            val startTime = System.currentTimeMillis()

            try {
                model.downloading = true
                val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
                val inputStream = connection.inputStream
                // use closes the reader even if readText throws. Any exception while opening or
                // reading skips setting downloadSucceed.
                model.content = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { it.readText() }
                connection.disconnect()
                model.downloadSucceed = true
            } catch (e: Exception) {
                //下载失败上报
                sendFailedEvent(context, model)
            } finally {
                // finally runs on both outcomes, so after every attempt downloading is false and
                // triedDownload is true.
                model.downloading = false
                model.triedDownload = true
                LogUtil.d("download_webview_paywall_finished", "${System.currentTimeMillis() - startTime}(ms)")
            }
        }.start()
    }

    @Throws(JSONException::class)
    fun generateInfoForRender(paywallConfigData: PaywallInfoModel, firstFeatureCardKey: String): String {
        val jsonObject = JSONObject()
        // If Gson conversion returns null, paywall_config is left out.
        GsonUtil.convertToJson(paywallConfigData)?.let {
            jsonObject.put("paywall_config", JSONObject(it))
        }
        val jsonArray = JSONArray()
        paywallConfigData.pricingTierList?.forEach { item ->
            AvailableSubscriptionProducts.getProductDetails(item.sku)?.also {
                val itemJsonObject = JSONObject()
                itemJsonObject.put("sku", it.productId)

                val pricingPhase = it.getSubscriptionPricingPhase()
                itemJsonObject.put("billingPeriod", pricingPhase?.billingPeriod ?: "")
                // Micros are millionths of the currency unit, so 4990000 means 4.99. With no
                // pricing phase this gives 0, and the currencyCode key is dropped because org.json
                // removes keys put with null.
                itemJsonObject.put("priceAmountMicros", pricingPhase?.priceAmountMicros ?: 0L)
                itemJsonObject.put("currencyCode", pricingPhase?.priceCurrencyCode)
                jsonArray.put(itemJsonObject)
            }
        }
        jsonObject.put("android_pricing_info", jsonArray)
        jsonObject.put("platform", "android")
        jsonObject.put("trigger_point", firstFeatureCardKey)
        val jsonString = jsonObject.toString()
        // Base64.DEFAULT wraps the output with line breaks every 76 characters.
        return Base64.encodeToString(jsonString.toByteArray(), Base64.DEFAULT)
    }

    fun sendFailedEvent(context: Context?, showPaywallFrom: ShowPaywallFrom) {
        getModel(showPaywallFrom)?.also {
            sendFailedEvent(context, it)
        }
    }

    private fun sendFailedEvent(context: Context?, model: DownloadWebViewModel) {
        val paramsJson = JSONObject()
        paramsJson.put(
            "reason",
            when {
                model.downloading -> "displayed_before_request_finished"
                model.triedDownload && !model.downloadSucceed -> "request_failed"
                else -> "webview_init_crash"
            }
        )
        AnalyticsManager.sendAnalyticsEvent("webview_paywall_error", paramsJson)
    }

    data class DownloadWebViewModel(
        var content: String = "",
        var downloading: Boolean = false,
        var triedDownload: Boolean = false,
        var downloadSucceed: Boolean = false,
    )
}
