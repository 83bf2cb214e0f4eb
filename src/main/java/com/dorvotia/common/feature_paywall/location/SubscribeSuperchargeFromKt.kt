/*
 * True only for the two acknowledge constants; PICKS and VISITOR_BANNER give false.
 */
@file:JvmName("SubscribeSuperchargeFromKt")

package com.dorvotia.common.feature_paywall.location

fun SubscribeSuperchargeFrom.isProblematic() =
    this == SubscribeSuperchargeFrom.NOT_ACKNOWLEDGE || this == SubscribeSuperchargeFrom.UNRECORDED_ACKNOWLEDGE
