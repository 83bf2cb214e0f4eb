/*
 * Converts the single required Boolean fromLanding to and from a navigation Bundle or a
 * SavedStateHandle. Every method uses the literal key "fromLanding", so the key must stay
 * identical in the writers and the readers.
 */
package com.dorvotia.common.feature_edit_user_profile.bio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditUserProfileBioFragmentArgs (
    val fromLanding: Boolean
): NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("fromLanding", this.fromLanding)
        return bundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["fromLanding"] = this.fromLanding
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditUserProfileBioFragmentArgs  {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = EditUserProfileBioFragmentArgs::class.java.classLoader
            val __fromLanding : Boolean
            // The argument has no default, so a missing key throws IllegalArgumentException
            // instead of quietly becoming false.
            if (bundle.containsKey("fromLanding")) {
                __fromLanding = bundle.getBoolean("fromLanding")
            } else {
                throw IllegalArgumentException("Required argument \"fromLanding\" is missing and does not have an android:defaultValue")
            }
            return EditUserProfileBioFragmentArgs(__fromLanding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditUserProfileBioFragmentArgs {
            val __fromLanding : Boolean?
            if (savedStateHandle.contains("fromLanding")) {
                __fromLanding = savedStateHandle["fromLanding"]
                // A key that is present but maps to null is rejected, because the property is a
                // non-null Boolean. After this check, the smart cast lets __fromLanding be passed
                // as a Boolean.
                if (__fromLanding == null) {
                    throw IllegalArgumentException("Argument \"fromLanding\" of type boolean does " +
                            "not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromLanding\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return EditUserProfileBioFragmentArgs(__fromLanding)
        }
    }
}
