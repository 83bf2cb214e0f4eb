package com.dorvotia.common.events

import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom

/**
 * Data class event wrapping one SubscribeVipFrom value and comparing instances by that value.
 */
data class VipBenefitScreenDestroyedBroadcastEvent(val subscribeVipFrom: SubscribeVipFrom)
