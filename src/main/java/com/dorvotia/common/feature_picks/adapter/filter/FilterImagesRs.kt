/*
 * Root of the downloaded thumbnail catalog: default male and female URL lists plus an optional
 * Asian image set. randomList shuffles the defaults, merges them into a mixed list and shuffles
 * the nested set too. Lookups then pick a URL by the account's gender preference and an index.
 */
package com.dorvotia.common.feature_picks.adapter.filter

import com.dorvotia.common.data_source_account.AccountManager
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Collections

data class FilterImagesRs(
    @SerializedName("male")
    val defaultMaleList: List<String>?,
    @SerializedName("female")
    val defaultFemaleList: List<String>?,
    @SerializedName("asia")
    val asiaImages: FilterImages?,
) {

    private lateinit var defaultMixedList: MutableList<String>


    fun randomList() {
        defaultMixedList = ArrayList()
        random(defaultMaleList, true)
        random(defaultFemaleList, true)
        // Called with false, this only shuffles the merged list, so male and female URLs are
        // interleaved instead of staying in two blocks.
        random(defaultMixedList, false)
        asiaImages?.randomList()
    }

    private fun random(list: List<String>?, addToMixedList: Boolean) {
        val random = list?.ifEmpty { null } ?: return
        Collections.shuffle(random)
        if (addToMixedList) {
            defaultMixedList.addAll(random)
        }
    }

    fun getRandomDefaultImage(index: Int): String {
        val list = when (AccountManager.getGenderPreference()) {
            "male" -> {
                defaultMaleList
            }
            "female" -> {
                defaultFemaleList
            }
            else -> {
                defaultMixedList
            }
        }
        return list?.getOrNull(index) ?: ""
    }

    fun getAsiaImage(index: Int): String {
        val images = asiaImages
        if (images == null) {
            return getRandomDefaultImage(index)
        } else {
            // Any miss in the Asian set, such as index 5 when it holds three URLs, falls through
            // to the default list at the same index, which yields "" if that index is also out of
            // range.
            return images.getRandomImage(index) ?: getRandomDefaultImage(index)
        }
    }
}
