/*
 * Turns group-play partner codes into localized labels. A null code, or a code outside the Account
 * valid sets, gives an empty string. The list helper labels each option code and joins the labels
 * with commas.
 */
package com.dorvotia.common.feature_picks_preferences.util

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.Account

fun Context.getGroupPlayPartnerDisplayText(partner: String?): String {
  if (partner == null) return ""

  // A valid code that is neither male nor female shows the no-partner label.
  val result = if (Account.validGroupPlayPartner.contains(partner)) {
    getString(
      when (partner) {
        "male" -> R.string.three_some__filter_preference__partner_man
        "female" -> R.string.three_some__filter_preference__partner_women
        else -> R.string.three_some__filter_preference__no_partner
      }
    )
  } else {
    null
  }

  return result.orEmpty()
}

fun Context.getGroupPlayPartnerOptionDisplayText(partnerOption: String): String {
  val result = if (Account.validGroupPlayPartnerOptions.contains(partnerOption)) {
    // Any valid code not listed here falls to the plus-one-woman label.
    getString(
      when (partnerOption) {
        "1male" -> R.string.three_some__partner_options__plus_one_man
        "2male" -> R.string.three_some__partner_options__plus_two_men
        "2female" -> R.string.three_some__partner_options__plus_two_women
        "1male1female" -> R.string.three_some__partner_options__plus_one_man_one_woman
        else -> R.string.three_some__partner_options__plus_one_woman
      }
    )
  } else null
  return result.orEmpty()
}

fun Context.getGroupPlayPartnerOptionDisplayTextList(partnerOptionList: List<String>): String {
  // The result has one entry per input code, with an empty one for an invalid code. An empty list
  // gives an empty string.
  return partnerOptionList
    .map { getGroupPlayPartnerOptionDisplayText(partnerOption = it) }
    .joinToString(separator = ", ")

}
