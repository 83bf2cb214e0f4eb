/*
 * Holds the default and regional image URL lists parsed from JSON and hands out one image per
 * index, chosen by the account's gender preference. randomList must run before any lookup, because
 * it shuffles the lists in place and builds the mixed list that the fallback case reads.
 */
package com.dorvotia.common.feature_dps.adapter.filter

import com.dorvotia.common.data_source_account.AccountManager
import com.google.gson.annotations.SerializedName
import java.util.Collections

data class FilterImagesRs(
    @SerializedName("male") val defaultMaleList: List<String>?,
    @SerializedName("female") val defaultFemaleList: List<String>?,
    @SerializedName("asia") val asiaImages: FilterImages?,
) {
    /**
     * Filled only by randomList. A lookup made earlier with a preference other than "male" or
     * "female" reads this uninitialized lateinit and throws.
     */
    private lateinit var defaultMixedList: MutableList<String>

    fun randomList() {
        defaultMixedList = mutableListOf()
        random(defaultMaleList, addToMixedList = true)
        random(defaultFemaleList, addToMixedList = true)
        // The mixed list is shuffled last, after it holds the male entries followed by the female
        // ones, so the two groups end up interleaved. A null or empty source list adds nothing.
        random(defaultMixedList, addToMixedList = false)
        asiaImages?.randomList()
    }

    // Shuffles the list in place and optionally appends it to the mixed list
    private fun random(targetList: List<String>?, addToMixedList: Boolean) {
        targetList?.takeIf { it.isNotEmpty() }?.also { Collections.shuffle(it) }?.let { randomList ->
            if (addToMixedList) defaultMixedList.addAll(randomList)
        }
    }

    /**
     * An index past the end of the chosen list, or a null list, yields an empty string. For
     * example, index 5 on a three-item list returns "".
     */
    fun getRandomDefaultImage(index: Int): String =
        (when (AccountManager.getGenderPreference()) {
            "male" -> defaultMaleList
            "female" -> defaultFemaleList
            else -> defaultMixedList
        })?.getOrNull(index) ?: ""

    /**
     * Falls back to the default images when asiaImages is null or returns null for the index.
     */
    fun getAsiaImage(index: Int): String =
        asiaImages?.getRandomImage(index) ?: getRandomDefaultImage(index)
}
