/*
 * Holds Gson-read image URL lists per gender and serves one by index for the account's gender
 * preference. randomList must run before getRandomImage for any preference other than male or
 * female, since mixedList is lateinit and reading it uninitialised throws.
 */
package com.dorvotia.common.feature_dps.adapter.filter

import com.dorvotia.common.data_source_account.AccountManager
import com.google.gson.annotations.SerializedName
import java.util.Collections

data class FilterImages(
    @SerializedName("male")
    val maleList: List<String>?,
    @SerializedName("female")
    val femaleList: List<String>?
) {
    private lateinit var mixedList: MutableList<String>

    fun randomList() {
        mixedList = mutableListOf()
        random(maleList, true)
        random(femaleList, true)
        random(mixedList, false)
    }

    private fun random(list: List<String>?, addToMixedList: Boolean) {
        val nonNullList = list ?: return
        if (nonNullList.isEmpty()) return

        // Shuffles in place, so maleList and femaleList are reordered and must be mutable at
        // runtime.
        Collections.shuffle(nonNullList)

        if (addToMixedList) {
            mixedList.addAll(nonNullList)
        }
    }

    fun getRandomImage(index: Int): String? {
        val filterList = when (AccountManager.getGenderPreference()) {
            "male" -> {
                maleList
            }
            "female" -> {
                femaleList
            }
            else -> {
                mixedList
            }
        } ?: return null

        return filterList.getOrNull(index)
    }
}
