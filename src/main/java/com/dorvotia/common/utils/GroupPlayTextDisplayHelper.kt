package com.dorvotia.common.utils

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.data_source_account.Account

/**
 * Helper functions to get display text of partner or partner option.
 */

/**
 * Get displayed text of partner.
 * @param partner - partner key, checked against [Account.validGroupPlayPartner]
 */
fun Context.getGroupPlayPartnerDisplayText(partner: String?): String {
    // A null partner, or one not listed in validGroupPlayPartner, yields an empty string instead
    // of any display text.
    if (partner == null) return ""
    return Account.validGroupPlayPartner.takeIf {
        partner in it
    }?.let {
        // Any valid key other than "female" or "male" shows the no-partner text.
        getString(
            when (partner) {
                "female" -> R.string.three_some__filter_preference__partner_women
                "male" -> R.string.three_some__filter_preference__partner_man
                else -> R.string.three_some__filter_preference__no_partner
            }
        )
    } ?: ""
}

/**
 * Get displayed text of partner options
 * @param partnerOptionList - list of partner option keys
 */
fun Context.getGroupPlayPartnerOptionDisplayTextList(
    partnerOptionList: List<String>
): String {
    // An empty list yields an empty string. Otherwise the texts are joined with ", " in input
    // order.
    return partnerOptionList
        .map { getGroupPlayPartnerOptionDisplayText(it) }
        .takeIf { it.isNotEmpty() }
        ?.joinToString(", ")
        ?: ""
}

/**
 * Get displayed text of single partner option
 * @param partnerOption - partner option key, checked against [Account.validGroupPlayPartnerOptions]
 */
fun Context.getGroupPlayPartnerOptionDisplayText(partnerOption: String): String {
    // Keys outside validGroupPlayPartnerOptions yield an empty string.
    return Account
        .validGroupPlayPartnerOptions
        .takeIf { partnerOption in it }
        ?.let {
            // Any valid key other than the four listed falls through to the plus-one-woman text.
            getString(
                when (partnerOption) {
                    "1male1female" -> R.string.three_some__partner_options__plus_one_man_one_woman
                    "1male" -> R.string.three_some__partner_options__plus_one_man
                    "2male" -> R.string.three_some__partner_options__plus_two_men
                    "2female" -> R.string.three_some__partner_options__plus_two_women
                    else -> R.string.three_some__partner_options__plus_one_woman
                }
            )
        } ?: ""
}
