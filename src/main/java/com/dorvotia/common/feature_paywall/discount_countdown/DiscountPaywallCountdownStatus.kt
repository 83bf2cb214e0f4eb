/*
 * Per-offer countdown state. Both subclasses pass their id up as offerId, and Expired compares by
 * identity because it is not a data class.
 */
package com.dorvotia.common.feature_paywall.discount_countdown

sealed class DiscountPaywallCountdownStatus(val offerId: String) {
  data class Ticking(
    val id: String,
    val days: Long,
    val hours: Long,
    val minutes: Long,
    val seconds: Long
  ) : DiscountPaywallCountdownStatus(id)
  class Expired(val id: String) : DiscountPaywallCountdownStatus(id)
}
