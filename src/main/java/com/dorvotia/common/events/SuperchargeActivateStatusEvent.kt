/*
 * Pairs a billing Purchase with a from string, compared by identity.
 */
package com.dorvotia.common.events

import com.android.billingclient.api.Purchase

class SuperchargeActivateStatusEvent(val purchase: Purchase, val from: String)
