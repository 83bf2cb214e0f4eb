/*
 * Keeps one paywall experiment id in memory; null means none set.
 */
package com.dorvotia.common.managers

object PaywallExpIdHelper {
    private var paywallExpId: String? = null

    fun getPaywallExpId() = paywallExpId

    fun setPaywallExpId(expId: String?) {
        paywallExpId = expId
    }
}
