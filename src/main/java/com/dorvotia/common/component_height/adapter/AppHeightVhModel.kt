/*
 * Builds the picker's rows, blank padding around the height range, and tells the list adapter how
 * to compare them.
 */
package com.dorvotia.common.component_height.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dorvotia.common.component_height.AppHeightPicker
import com.dorvotia.common.component_height.formatHeightDisplayInPicker

data class AppHeightVhModel(val heightInInches: Int = 0, val display: String = "") {

    companion object {

        /**
         * Gives 3 blanks, one row per height from 36 to 96, then 3 blanks: 67 rows in all, with 36
         * at index 3.
         */
        fun createVhModelList(): List<AppHeightVhModel> {
            val first = List(AppHeightPicker.DUMMY_ITEM_COUNT) { AppHeightVhModel() }

            val middle = AppHeightPicker.availableRange.map {
                AppHeightVhModel(heightInInches = it, display = it.formatHeightDisplayInPicker())
            }

            val last = List(AppHeightPicker.DUMMY_ITEM_COUNT) { AppHeightVhModel() }

            return first + middle + last
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<AppHeightVhModel>() {
        override fun areItemsTheSame(
            oldItem: AppHeightVhModel,
            newItem: AppHeightVhModel
        ): Boolean {
            // Identity is the height alone, so every blank row, with height 0, counts as the same
            // item.
            return oldItem.heightInInches == newItem.heightInInches
        }

        override fun areContentsTheSame(
            oldItem: AppHeightVhModel,
            newItem: AppHeightVhModel
        ): Boolean {
            return oldItem.display == newItem.display
        }
    }
}
