/*
 * Downloads a JSON list of filter thumbnail URLs on a background thread, parses it with Gson and
 * posts the result to a LiveData that getRandomImageUrl reads. A failed attempt sleeps three
 * seconds and then starts a new thread. A shared failure counter, reset after a success, bounds
 * these retries.
 */
package com.dorvotia.common.feature_dps.adapter.filter

import androidx.lifecycle.MutableLiveData
import com.dorvotia.common.log.LogUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson
import java.net.HttpURLConnection

object DpsFilterImageHelper {
    private const val URL: String = "https://cdn.example/picks_filter/thumbnails.json"

    private const val RETRY_MAX_COUNT = 3
    /**
     * Shared by every retry thread; it goes back to zero once a download parses.
     */
    private var failedCount = 0
    val picksFilterImagesLiveData: MutableLiveData<FilterImagesRs> = MutableLiveData<FilterImagesRs>()

    fun downloadDpsFilterImageList(){
        Thread(
                Runnable {
                    var imagesRs: FilterImagesRs? = null
                    var connection: HttpURLConnection? = null
                    try {
                        connection = FirebasePerfUrlConnection.instrument(java.net.URL(URL).openConnection()) as HttpURLConnection
                        val json = connection.inputStream.bufferedReader().use { it.readText() }
                        // A parse failure gives null instead of throwing, so it is retried like a
                        // network failure.
                        imagesRs = try {
                            Gson().fromJson(json, FilterImagesRs::class.java)
                        } catch (e: Exception) {
                            LogUtil.e("GsonUtil", e.message, e)
                            null
                        }

                        imagesRs?.let {
                            failedCount = 0
                            it.randomList()
                            picksFilterImagesLiveData.postValue(it)
                        }
                    } catch (e: Exception) {
                        LogUtil.e("DpsFilterImageHelper", e.localizedMessage, e)
                    } finally {
                        connection?.disconnect()
                        // 실패 시 3초 후 재시도
                        if (imagesRs == null && failedCount <= RETRY_MAX_COUNT){
                            Thread.sleep(3000)
                            ++ failedCount
                            downloadDpsFilterImageList()
                        }
                    }
                }).start()
    }

    fun getRandomImageUrl(filterId: String?, index: Int): String {
        // Returns an empty string until a posted result has reached the LiveData's value.
        val filterImages = picksFilterImagesLiveData.value ?: return ""
        return when {
            isAsiaRelated(filterId) -> filterImages.getAsiaImage(index)
            else -> filterImages.getRandomDefaultImage(index)
        }
    }

    private fun isAsiaRelated(filterId: String?): Boolean {
        if (filterId == null)
            return false

        // Only the ids jp_kr and asia, ignoring case, count as Asia related. A null id and any
        // other id get the default images.
        if (filterId.equals("jp_kr", true))
            return true

        if (filterId.equals("asia", true))
            return true

        return false
    }
}
