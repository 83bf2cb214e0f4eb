/*
 * Classifies SubscribeVipFrom origins for paywall behaviour and builds their string form. Most of
 * these functions accept a null receiver, which fails every equality check.
 */
@file:JvmName("SubscribeVipFromKt")

package com.dorvotia.common.feature_paywall.location

fun SubscribeVipFrom?.isLocationRelated() =
    this == SubscribeVipFrom.LOCATION_FROM_PICKS || this == SubscribeVipFrom.LOCATION_FROM_PICKS_PREFERENCES


/**
 * Null gives false; the location origins are included through isLocationRelated.
 */
fun SubscribeVipFrom?.needUserAction() =
    this == SubscribeVipFrom.OUT_OF_LIKES
            || this == SubscribeVipFrom.ADS_IN_PICKS
            || this == SubscribeVipFrom.PICKS_FILTER
            || this == SubscribeVipFrom.SEND_FLIRT
            || this == SubscribeVipFrom.HOT_PICKS_TAB
            || this == SubscribeVipFrom.VISITOR
            || this == SubscribeVipFrom.READ_RECEIPT_BANNER
            || this == SubscribeVipFrom.PROFILE_SETTINGS
            || isLocationRelated()

/**
 * Null and UNKNOWN give true; only ADS_IN_PICKS and PICKS_FILTER give false.
 */
fun SubscribeVipFrom?.shouldShowFullScreen() =
    this != SubscribeVipFrom.ADS_IN_PICKS && this != SubscribeVipFrom.PICKS_FILTER


fun SubscribeVipFrom.isProblematic() =
    this == SubscribeVipFrom.NOT_ACKNOWLEDGE || this == SubscribeVipFrom.UNRECORDED_ACKNOWLEDGE

/**
 * PICKS_FILTER appends the filter id, e.g. "3" gives "filter_3"; a null receiver gives "unknown".
 */
fun SubscribeVipFrom?.convertToString(
    filterId: String? = null
) =
    if (this == SubscribeVipFrom.PICKS_FILTER) SubscribeVipFrom.PICKS_FILTER.value + "_" + filterId
    else this?.value ?: SubscribeVipFrom.UNKNOWN.value
