/*
 * Downloads a JSON catalog of filter thumbnail URLs on a background thread, parses it with Gson
 * into FilterImagesRs, shuffles it and posts it to a LiveData. getRandomImageUrl later reads that
 * cached value to pick a URL by filter id and position. Failed attempts retry after a three-second
 * pause, and failedCount carries the attempt count across those retries.
 */
package com.dorvotia.common.feature_picks.adapter.filter

import androidx.lifecycle.MutableLiveData

import com.dorvotia.common.log.LogUtil
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson

import java.net.HttpURLConnection
import java.net.URL

object DpsFilterImageHelper {
    // 追加一个 MutableLiveData 来保存下载的数据
    val picksFilterImagesLiveData = MutableLiveData<FilterImagesRs>()

    private const val RETRY_MAX_COUNT = 3
    private const val URL = "https://assets.example/picks_filter/thumbnails.json"
    /**
     * Counts consecutive failed attempts and is reset to 0 after a successful parse, so the retry
     * limit applies to each run of failures.
     */
    private var failedCount = 0

    fun downloadDpsFilterImageList() {
        Thread {
            var serverResponse: FilterImagesRs? = null
            var connection: HttpURLConnection? = null
            try {
                // 连接服务器并获取数据
                val getUrl = URL(URL)
                connection = FirebasePerfUrlConnection.instrument(getUrl.openConnection()) as HttpURLConnection
                val result = connection.inputStream.bufferedReader().use { br -> br.readText() }

                // 解析数据
                serverResponse = try {
                    // A parse error is logged and turned into null, so it takes the same retry
                    // path as a failed download.
                    Gson().fromJson(result, FilterImagesRs::class.java)
                } catch (e: Exception) {
                    LogUtil.e("GsonUtil", e.message, e)
                    null
                }
                if (serverResponse != null) {
                    failedCount = 0

                    // Shuffling runs before posting because the lookup methods read the shuffled
                    // and merged lists.
                    serverResponse.randomList()
                    // 将下载的数据通过 LiveData 广播
                    picksFilterImagesLiveData.postValue(serverResponse)
                }

            } catch (e: Exception) {
                // 捕获异常
                LogUtil.e("DpsFilterImageHelper", e.localizedMessage, e)
            } finally {
                // 关闭连接
                connection?.disconnect()
                // 如果数据为空，且重试次数不大于最大重试次数，则等待一段时间后重试
                if (serverResponse == null && failedCount <= RETRY_MAX_COUNT) {
                    // Retries go ahead while failedCount is 0 through 3, so one failing run gets
                    // up to four more attempts, each on a new thread started after this sleep.
                    Thread.sleep(3000)
                    failedCount += 1
                    // 重新下载
                    downloadDpsFilterImageList()
                }
            }
        }.start()
    }

    fun getRandomImageUrl(filterId: String?, index: Int): String {
        // Until a download has posted a value, no URL is known and an empty string is returned.
        val serverResponse = picksFilterImagesLiveData.value?: return ""
        return if (isAsiaRelated(filterId)) {
            serverResponse.getAsiaImage(index)
        } else {
            serverResponse.getRandomDefaultImage(index)
        }
    }

    /**
     * Matches "jp_kr" or "asia" ignoring case, and a null id never matches.
     */
    private fun isAsiaRelated(filterId: String?): Boolean {
        if (filterId == null) {
            return false
        }
        if (filterId.equals("jp_kr", true)) {
            return true
        }
        if (filterId.equals("asia", true)) {
            return true
        }
        return false
    }
}
