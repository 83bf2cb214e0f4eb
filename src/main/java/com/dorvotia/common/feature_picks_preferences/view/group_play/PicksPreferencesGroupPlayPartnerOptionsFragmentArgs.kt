/*
 * Carries the two arguments of the partner-options screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "currentPartner" and "hasPartnerChanged". toBundle pairs
 * with fromBundle, and toSavedStateHandle with fromSavedStateHandle, so a key renamed on the write
 * side must also be renamed on the read side. Both readers require each key to be present, even
 * though currentPartner itself may hold null.
 */
package com.dorvotia.common.feature_picks_preferences.view.group_play

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PicksPreferencesGroupPlayPartnerOptionsFragmentArgs(
    val currentPartner: String?,
    val hasPartnerChanged: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("currentPartner", this.currentPartner)
        result.putBoolean("hasPartnerChanged", this.hasPartnerChanged)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["currentPartner"] = this.currentPartner
        result["hasPartnerChanged"] = this.hasPartnerChanged
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PicksPreferencesGroupPlayPartnerOptionsFragmentArgs {
            // The class loader is set before any read so that values are unparcelled with this
            // class's loader.
            bundle.classLoader = PicksPreferencesGroupPlayPartnerOptionsFragmentArgs::class.java.classLoader
            val __currentPartner : String?
            if (bundle.containsKey("currentPartner")) {
                __currentPartner = bundle.getString("currentPartner")
            } else {
                throw IllegalArgumentException("Required argument \"currentPartner\" is missing and does not have an android:defaultValue")
            }
            val __hasPartnerChanged : Boolean
            // getBoolean is only reached once the key exists, so its default of false for a
            // missing key is never used silently.
            if (bundle.containsKey("hasPartnerChanged")) {
                __hasPartnerChanged = bundle.getBoolean("hasPartnerChanged")
            } else {
                throw IllegalArgumentException("Required argument \"hasPartnerChanged\" is missing and does not have an android:defaultValue")
            }
            return PicksPreferencesGroupPlayPartnerOptionsFragmentArgs(__currentPartner, __hasPartnerChanged)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PicksPreferencesGroupPlayPartnerOptionsFragmentArgs {
            val __currentPartner : String?
            if (savedStateHandle.contains("currentPartner")) {
                __currentPartner = savedStateHandle["currentPartner"]
            } else {
                throw IllegalArgumentException("Required argument \"currentPartner\" is missing and does not have an android:defaultValue")
            }
            // This is read as a nullable Boolean because the handle can hold null under a present
            // key. Such a null is rejected here instead of being passed to the non-null property.
            val __hasPartnerChanged : Boolean?
            if (savedStateHandle.contains("hasPartnerChanged")) {
                __hasPartnerChanged = savedStateHandle["hasPartnerChanged"]
                if (__hasPartnerChanged == null) {
                    throw IllegalArgumentException("Argument \"hasPartnerChanged\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"hasPartnerChanged\" is missing and does not have an android:defaultValue")
            }
            return PicksPreferencesGroupPlayPartnerOptionsFragmentArgs(__currentPartner, __hasPartnerChanged)
        }
    }
}
