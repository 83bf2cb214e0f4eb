/*
 * Tracks why billing initialization failed and reports it to Crashlytics. A failed product fetch
 * sets the NETWORK reason and collects its message, while a failed setup sets PLAY_STORE_VERSION.
 * The most recent call decides the stored reason, and resetError clears the reason and the
 * messages.
 */
package com.dorvotia.common.iab.error

import com.dorvotia.common.iab.logIabSetupFinishedButResultIsFailed
import com.dorvotia.common.iab.logQueryProductsFailedSeveralTimes

internal class IabFailedHelper {

    /**
     * A null value means no error has been recorded since creation or since the last resetError.
     */
    var iabInitFailedReasonType: IabInitFailedReasonType? = null
        private set

    private val fetchProductsFailedReasonList = mutableListOf<String>()

    fun resetError() {
        iabInitFailedReasonType = null
        fetchProductsFailedReasonList.clear()
    }

    fun recordFetchProductsFailed(failedReason: String) {
        iabInitFailedReasonType = IabInitFailedReasonType.NETWORK
        fetchProductsFailedReasonList.add(failedReason)
    }

    fun hasInitialError() = iabInitFailedReasonType != null

    fun isStoreVersionIssue() = iabInitFailedReasonType == IabInitFailedReasonType.PLAY_STORE_VERSION

    /**
     * Sends all fetch failure messages gathered since the last reset as one joined exception.
     */
    fun logQueryProductsFailedSeveralTimes() =
        fetchProductsFailedReasonList.logQueryProductsFailedSeveralTimes()

    /**
     * Apart from logging, this also marks the failure as a Play Store version issue.
     */
    fun logIabSetupFinishedButResultIsFailed(failedReason: String) {
        iabInitFailedReasonType = IabInitFailedReasonType.PLAY_STORE_VERSION
        failedReason.logIabSetupFinishedButResultIsFailed()
    }
}
