/*
 * Turns a Ticking status into text. Hours are not padded, so 1 day 5h 7m 3s gives "1d 5:07:03",
 * and zero days gives "5:07:03".
 */
@file:JvmName("DiscountPaywallCountdownStatusKt")

package com.dorvotia.common.feature_paywall.discount_countdown

import java.util.Locale

fun DiscountPaywallCountdownStatus.Ticking.formatCountdown(): String {
  val minutesStr = String.format(Locale.ENGLISH, "%02d", minutes)
  val secondsStr = String.format(Locale.ENGLISH, "%02d", seconds)

  return buildString {
    if (days > 0) {
      append("${days}d ")
    }
    append("$hours:$minutesStr:$secondsStr")
  }
}
