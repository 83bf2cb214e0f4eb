/*
 * Holds one set of male and female image URLs, shuffles each and builds a combined mixed list,
 * then returns the URL at a given position from the list that matches the account's gender
 * preference. randomList must run before getRandomImage, because the mixed list is only created
 * there.
 */
package com.dorvotia.common.feature_picks.adapter.filter

import com.dorvotia.common.data_source_account.AccountManager
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.Collections

data class FilterImages(
    @SerializedName("male")
    val maleList: List<String>?,
    @SerializedName("female")
    val femaleList: List<String>?,
) {

    private lateinit var mixedList: MutableList<String>

    fun randomList() {
        mixedList = ArrayList()
        random(maleList, true)
        random(femaleList, true)
        random(mixedList, false)
    }

    private fun random(list: List<String>?, addToMixedList: Boolean) {
        // Null or empty lists are skipped, so they add nothing to the mixed list.
        val random = list?.ifEmpty { null } ?: return
        Collections.shuffle(random)
        if (addToMixedList) {
            mixedList.addAll(random)
        }
    }

    fun getRandomImage(index: Int): String? {
        val list = when (AccountManager.getGenderPreference()) {
            "male" -> {
                maleList
            }
            "female" -> {
                femaleList
            }
            else -> {
                mixedList
            }
        }
        // A missing list or an out-of-range index gives null, which lets callers fall back.
        return list?.getOrNull(index)
    }

}
