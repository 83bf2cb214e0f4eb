package com.dorvotia.common.events

import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom

/**
 * Single-field data class holding a SubscribeVipFrom; two instances are equal when their values
 * are equal.
 */
data class VipUpgradeSucceedBroadcastEvent(val subscribeVipFrom: SubscribeVipFrom)
