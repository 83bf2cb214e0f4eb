/*
 * Builds the fixed list of title and value rows shown on the debug screen, reading account fields
 * from AccountManager and the rest from AppPref. DiffCallback compares rows by data-class equality
 * over title and info.
 */
package com.dorvotia.common.feature_debug.info

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.preferences.AppPref

data class DebugInfoVhModel(
    val title: String,
    val info: String
) {
    companion object {
        fun createInfoVhModelList(pref: AppPref): MutableList<DebugInfoVhModel> {
            val list: MutableList<DebugInfoVhModel> = ArrayList()

            list.add(DebugInfoVhModel("Version", "v75 (1242)"))
            // Null values become empty strings, so every row's info is non-null.
            list.add(DebugInfoVhModel("FB ID", AccountManager.fbId ?: ""))
            list.add(DebugInfoVhModel("Internal ID", AccountManager.internalId.toString()))
            list.add(DebugInfoVhModel("JWT Token", pref.jwt ?: ""))
            list.add(DebugInfoVhModel("FCM Token", pref.fcmToken ?: ""))
            list.add(DebugInfoVhModel("Auth Type", pref.authType ?: ""))

            return list
        }
    }

    /**
     * Rows have no separate id, so an item is identified by its whole content; a changed value
     * makes DiffUtil treat it as a different item rather than an updated one.
     */
    class DiffCallback : DiffUtil.ItemCallback<DebugInfoVhModel>() {

        override fun areItemsTheSame(oldItem: DebugInfoVhModel, newItem: DebugInfoVhModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DebugInfoVhModel, newItem: DebugInfoVhModel): Boolean {
            // Data-class hashCode is computed from title and info, so equal items always pass this
            // check.
            return oldItem.hashCode() == newItem.hashCode()
        }
    }
}
