/*
 * Pairs a billing Purchase with a showPaywallFrom string that may be null.
 */
package com.dorvotia.common.events

import com.android.billingclient.api.Purchase

data class VipUpgradeSucceedEvent(val purchase: Purchase, val showPaywallFrom: String?)
