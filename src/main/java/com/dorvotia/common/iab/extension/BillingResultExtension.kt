/*
 * Reduces a BillingResult to two checks, OK and user-canceled, plus a "(code) message" log string.
 * The result property pairs the OK check with that same string.
 */
package com.dorvotia.common.iab.extension

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * [BillingResult] 拓展模块
 */
internal val BillingResult.result get() = Pair(succeed(), "($responseCode) $debugMessage")
internal fun BillingResult.succeed() = responseCode == BillingResponseCode.OK
internal fun BillingResult.canceled() = responseCode == BillingResponseCode.USER_CANCELED
internal fun BillingResult.getLog() = "($responseCode) $debugMessage"
