/*
 * Data class event holding one SubscribeSuperchargeFrom value and comparing instances by that
 * value.
 */
package com.dorvotia.common.events

import com.dorvotia.common.feature_paywall.location.SubscribeSuperchargeFrom

data class SuperchargeActivatedBroadcastEvent(val subscribeSuperchargeFrom: SubscribeSuperchargeFrom)
