/*
 * Tracks in memory the user's VIP status, supercharge state, flirt balance and flirt purchase
 * times, refreshed from account settings, purchase history, purchase results and other API
 * responses. Each validateVirtualGood entry point runs only the checks its source supports.
 * Account data sets free VIP. Purchase data sets paid VIP, supercharge and the purchase times.
 * Every entry point hands a flirt count to updateRemainingFlirts, which publishes it through
 * LiveData. Other code reads the flags and getRemainingFlirts, and these reflect whatever was last
 * set or applied.
 */
package com.dorvotia.common.managers

import androidx.lifecycle.MutableLiveData
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.data_source_account.Account
import com.dorvotia.common.data_source_account.getRemainingFlirts
import com.dorvotia.common.data_source_account.isFreeVip
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.MissionsRs
import com.dorvotia.common.model.PurchaseApiRs
import com.dorvotia.common.model.PurchaseFlirtsApiRsData
import com.dorvotia.common.model.RemainingFlirtsRs
import com.dorvotia.common.model.containsValidVip
import com.dorvotia.common.model.getRemainingFlirts
import com.dorvotia.common.model.getSuperchargeDataPair
import com.dorvotia.common.model.send_like_rs.SendLikeRs
import com.dorvotia.common.utils.convertToUnixTime
import java.util.Collections
import kotlin.math.max

object VirtualGoodsHelper {
    private const val TAG = "VirtualGoodsHelper"

    var isPaidVip: Boolean = false
        private set
    private var isFreeVip: Boolean = false
    var superchargeValidUntilUnixTime: Long? = null
        private set
    var supercharged: Boolean = false
        private set

    /**
     * Values arrive through postValue, so value may still show the old balance until the main
     * thread applies the update.
     */
    val remainingFlirtsLiveData = MutableLiveData<Int>()

    /**
     * Kept newest first; compound steps still lock on the list itself, since the synchronized
     * wrapper only guards single calls.
     */
    private val flirtsPurchaseUnixTimeList =
        Collections.synchronizedList(mutableListOf<Long>())

    fun isVip(): Boolean {
        return isPaidVip || isFreeVip
    }

    /**
     * Copies under the list's lock so callers can iterate without racing the writers below.
     */
    fun getFlirtsPurchaseUnixTimesSnapshot(): List<Long> = synchronized(flirtsPurchaseUnixTimeList) {
        flirtsPurchaseUnixTimeList.toList()
    }

    fun validateVirtualGoodFromCachedAccountData(account: Account) {
        LogUtil.d(TAG, "----- Cached Account -----")

        validateFreeVip(account)
        updateRemainingFlirts(account)
    }

    fun validateVirtualGoodFromSettingsAndPurchaseHistory(account: Account, purchaseApiRs: PurchaseApiRs?) {
        LogUtil.d(TAG, "----- Settings + Purchase history -----")

        validateFreeVip(account)
        validatePaidVip(purchaseApiRs)
        // Runs after both VIP flags are refreshed so the sent properties match this response.
        updateAccountVipStatusUserProperty()

        val remainingFlirtsFromSettings = account.getRemainingFlirts()
        LogUtil.d(TAG, "remaining flirts from settings : $remainingFlirtsFromSettings")

        val remainingFlirtsFromPurchaseHistory = purchaseApiRs.getRemainingFlirts()
        LogUtil.d(TAG, "remaining flirts from purchase history : $remainingFlirtsFromPurchaseHistory")

        if (remainingFlirtsFromSettings != remainingFlirtsFromPurchaseHistory) {
            LogUtil.d(
                TAG,
                "remaining flirts not matched, " +
                "from settings: ${remainingFlirtsFromSettings}, from purchase history:${remainingFlirtsFromPurchaseHistory}",
            )
        }

        // Publishes the larger count: settings 3 and history 5 publishes 5.
        updateRemainingFlirts(max(remainingFlirtsFromSettings, remainingFlirtsFromPurchaseHistory))
        // Replaces every local time, including ones added by addTempFlirtsPurchaseUnixTime, unless
        // purchaseList is null.
        syncFlirtsPurchaseCount(purchaseApiRs)
        validateSupercharge(purchaseApiRs)
    }

    fun validateVirtualGoodFromPurchaseResult(purchaseApiRs: PurchaseApiRs?) {
        LogUtil.d(TAG, "----- Purchase Result -----")

        validatePaidVip(purchaseApiRs)
        // Unlike the settings path, uses the response's own flirts field; a null there leaves the
        // published balance unchanged.
        updateRemainingFlirts(purchaseApiRs)
        syncFlirtsPurchaseCount(purchaseApiRs)
        validateSupercharge(purchaseApiRs)
    }

    fun validateVirtualGoodFromUpdateSettingsApi(account: Account) {
        LogUtil.d(TAG, "----- Update Settings -----")

        validateFreeVip(account)
        updateRemainingFlirts(account)
    }

    private fun updateAccountVipStatusUserProperty() {
        AnalyticsManager.sendUserProperties(
            mutableMapOf<String, Boolean>().apply {
                put("premium", isVip())
                put("free_vip_enabled", isFreeVip)
            },
        )
    }

    private fun validateFreeVip(account: Account) {
        isFreeVip = account.isFreeVip()
        LogUtil.d(TAG, "is free VIP : $isFreeVip")
    }

    private fun validatePaidVip(purchaseApiRs: PurchaseApiRs?) {
        isPaidVip = purchaseApiRs.containsValidVip()
        LogUtil.d(TAG, "is paid VIP : $isPaidVip")
    }

    private fun validateSupercharge(purchaseApiRs: PurchaseApiRs?) {
        val superchargeDataPair = purchaseApiRs.getSuperchargeDataPair()
        // first is the flag and second the expiry time, both derived from purchase history; a null
        // response still overwrites both.
        supercharged = superchargeDataPair.first
        superchargeValidUntilUnixTime = superchargeDataPair.second
        LogUtil.d(TAG, "supercharged from purchase history : $supercharged")
    }

    /**
     * Appends the current time and re-sorts so the list stays newest first; the next
     * syncFlirtsPurchaseCount discards this entry.
     */
    fun addTempFlirtsPurchaseUnixTime() {
        synchronized(flirtsPurchaseUnixTimeList) {
            flirtsPurchaseUnixTimeList.add(System.currentTimeMillis())
            if (flirtsPurchaseUnixTimeList.size > 1) {
                flirtsPurchaseUnixTimeList.sortByDescending { it }
            }
        }
    }

    private fun syncFlirtsPurchaseCount(apiRs: PurchaseApiRs?) {
        apiRs?.purchaseList?.let { purchaseList ->
            val flirtsList = purchaseList.filter { it.productId.orEmpty().contains("flirt", ignoreCase = true) }
            // Purchases without a createdDate, or whose date converts to null, are left out.
            val flirtsUnixTimeList =
                flirtsList.mapNotNull { purchaseApiRsDetails ->
                    purchaseApiRsDetails.createdDate?.let { createdDate ->
                        createdDate.convertToUnixTime("yyyy-MM-dd'T'HH:mm:ssXXX")
                    }
                }.sortedByDescending { it }

            synchronized(flirtsPurchaseUnixTimeList) {
                // Clear and refill under one lock so readers never see a half-updated list.
                flirtsPurchaseUnixTimeList.clear()
                flirtsPurchaseUnixTimeList.addAll(flirtsUnixTimeList)
            }
        }
    }

    /**
     * Accepts any listed response type or a plain Int; other types and null counts are only logged
     * and keep the current balance.
     */
    fun updateRemainingFlirts(any: Any?) {
        val remainingFlirts =
            when (any) {
                is MissionsRs -> any.userInfo?.flirts
                is RemainingFlirtsRs -> any.flirts
                is Account -> any.flirts
                is PurchaseApiRs -> any.flirts
                is SendLikeRs -> any.flirts
                is PurchaseFlirtsApiRsData -> any.flirts
                is Int -> any
                else -> null
            }
        LogUtil.d(TAG, "remaining flirts : $remainingFlirts")
        if (remainingFlirts != null) {
            remainingFlirtsLiveData.postValue(remainingFlirts)
        }
    }

    /**
     * Returns 0 if nothing has been applied yet.
     */
    fun getRemainingFlirts() = remainingFlirtsLiveData.value ?: 0

    fun hasRemainingFlirts(): Boolean = getRemainingFlirts() > 0

    /**
     * Sets both flags so isVip follows the argument; the analytics properties are not resent here.
     */
    fun enableVipForDebug(enabled: Boolean) {
        isPaidVip = enabled
        isFreeVip = enabled
    }

    fun enableSuperchargeForDebug(enabled: Boolean) {
        supercharged = enabled
    }
}
