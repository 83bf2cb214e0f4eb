package com.dorvotia.common.events

import com.dorvotia.common.feature_paywall.location.SubscribeVipFrom

/**
 * Plain class rather than a data class, so instances holding the same SubscribeVipFrom are still
 * compared by identity.
 */
class UnableToSendLikeFromProfileViewEvent(val subscribeVipFrom: SubscribeVipFrom)
