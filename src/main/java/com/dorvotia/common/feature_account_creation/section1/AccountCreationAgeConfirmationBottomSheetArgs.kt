/*
 * Carries a birth date's year, month and day of month as navigation arguments. It converts them to
 * and from a Bundle or a SavedStateHandle under the keys "year", "month" and "dayOfMonth". A
 * missing key falls back to 0, the same as the constructor defaults, so an absent argument
 * produces zero values instead of an error. Being a data class, it provides the component
 * functions that the bottom sheet uses for destructuring.
 */
package com.dorvotia.common.feature_account_creation.section1

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountCreationAgeConfirmationBottomSheetArgs(
    val year: Int = 0,
    val month: Int = 0,
    val dayOfMonth: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("year", this.year)
        result.putInt("month", this.month)
        result.putInt("dayOfMonth", this.dayOfMonth)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["year"] = this.year
        result["month"] = this.month
        result["dayOfMonth"] = this.dayOfMonth
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                AccountCreationAgeConfirmationBottomSheetArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader =
                    AccountCreationAgeConfirmationBottomSheetArgs::class.java.classLoader
            val __year : Int
            // An absent key and a stored 0 give the same result, so callers cannot tell whether
            // the argument was supplied.
            if (bundle.containsKey("year")) {
                __year = bundle.getInt("year")
            } else {
                __year = 0
            }
            val __month : Int
            if (bundle.containsKey("month")) {
                __month = bundle.getInt("month")
            } else {
                __month = 0
            }
            val __dayOfMonth : Int
            if (bundle.containsKey("dayOfMonth")) {
                __dayOfMonth = bundle.getInt("dayOfMonth")
            } else {
                __dayOfMonth = 0
            }
            return AccountCreationAgeConfirmationBottomSheetArgs(__year, __month, __dayOfMonth)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountCreationAgeConfirmationBottomSheetArgs {
            val __year : Int
            // Unlike a Bundle, a SavedStateHandle can hold a key mapped to null. That case throws,
            // while a missing key still falls back to 0.
            if (savedStateHandle.contains("year")) {
                val __yearValue = savedStateHandle.get<Int>("year") ?:
                        throw IllegalArgumentException(
                        "Argument \"year\" of type integer does not support null values"
                        )
                __year = __yearValue
            } else {
                __year = 0
            }
            val __month : Int
            if (savedStateHandle.contains("month")) {
                val __monthValue = savedStateHandle.get<Int>("month") ?:
                        throw IllegalArgumentException(
                        "Argument \"month\" of type integer does not support null values"
                        )
                __month = __monthValue
            } else {
                __month = 0
            }
            val __dayOfMonth : Int
            if (savedStateHandle.contains("dayOfMonth")) {
                val __dayOfMonthValue = savedStateHandle.get<Int>("dayOfMonth") ?:
                        throw IllegalArgumentException(
                        "Argument \"dayOfMonth\" of type integer does not support null values"
                        )
                __dayOfMonth = __dayOfMonthValue
            } else {
                __dayOfMonth = 0
            }
            // The values are returned unvalidated, so out-of-range months or days reach
            // calculateAge as they are.
            return AccountCreationAgeConfirmationBottomSheetArgs(__year, __month, __dayOfMonth)
        }
    }
}
