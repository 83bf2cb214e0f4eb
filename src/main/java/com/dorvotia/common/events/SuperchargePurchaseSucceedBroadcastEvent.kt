/*
 * Data class event holding a single SubscribeSuperchargeFrom value, with generated equals,
 * hashCode and copy.
 */
package com.dorvotia.common.events

import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom

data class SuperchargePurchaseSucceedBroadcastEvent(val subscribeSuperchargeFrom: SubscribeSuperchargeFrom)
