/*
 * Keeps once-only flags for logAccountStatusEvent in the private "apps_flyer_pref"
 * SharedPreferences file. Each key is the account id followed by an event suffix, so flags for
 * different accounts on one device stay separate. A null id yields keys that start with "null_".
 * Flags are only ever set to true, and nothing here clears them.
 */
package com.dorvotia.common.third_party_service

import android.content.Context
import androidx.core.content.edit

class AppsFlyerPref(context: Context) {
    private val pref = context.getSharedPreferences("apps_flyer_pref", Context.MODE_PRIVATE)

    fun hasBannedEventSent(id: String?): Boolean {
        return pref.getBoolean("${id}_af_female_banned", false)
    }

    fun setBannedEventSent(id: String?) {
        // edit {} uses apply() by default, so the write is asynchronous, although later reads in
        // the same process see it at once.
        pref.edit { putBoolean("${id}_af_female_banned", true) }
    }

    fun hasDay1PlusRetentionEventSent(id: String?): Boolean {
        return pref.getBoolean("${id}_af_female_day1_plus_retention_return", false)
    }

    fun setDay1PlusRetentionEventSent(id: String?) {
        pref.edit { putBoolean("${id}_af_female_day1_plus_retention_return", true) }
    }

    fun hasDay3PlusRetentionEventSent(id: String?): Boolean {
        return pref.getBoolean("${id}_af_female_day3_plus_retention_return", false)
    }

    fun setDay3PlusRetentionEventSent(id: String?) {
        pref.edit { putBoolean("${id}_af_female_day3_plus_retention_return", true) }
    }

    fun hasDay7PlusRetentionEventSent(id: String?): Boolean {
        return pref.getBoolean("${id}_af_female_day7_plus_retention_return", false)
    }

    fun setDay7PlusRetentionEventSent(id: String?) {
        pref.edit { putBoolean("${id}_af_female_day7_plus_retention_return", true) }
    }
}
