/*
 * Supercharge subscription sources, each paired with the string in value.
 */
package com.dorvotia.common.feature_paywall.location

enum class SubscribeSuperchargeFrom(val value: String) {
    NOT_ACKNOWLEDGE("sub_not_acknowledge"),
    UNRECORDED_ACKNOWLEDGE("unrecorded_acknowledge_sub"),
    PICKS("daily_picks"),
    VISITOR_BANNER("no_supercharge"),
    ;
}
