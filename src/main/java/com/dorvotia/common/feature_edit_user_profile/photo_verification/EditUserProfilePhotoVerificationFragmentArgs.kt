/*
 * Carries the two boolean navigation arguments of the photo verification screen and converts them
 * to and from a Bundle or a SavedStateHandle under the keys "fromLanding" and "showSteps". The
 * to-methods write both keys and the from-factories require both, so a value written by one side
 * reads back unchanged through the other. Both factories check fromLanding first, so when both
 * keys are absent the error names fromLanding.
 */
package com.dorvotia.common.feature_edit_user_profile.photo_verification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditUserProfilePhotoVerificationFragmentArgs(
    val fromLanding: Boolean,
    val showSteps: Boolean
) : NavArgs {
    /**
     * Each flag is stored even when false, so the presence checks in fromBundle pass on this
     * output.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("fromLanding", this.fromLanding)
        result.putBoolean("showSteps", this.showSteps)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("fromLanding", this.fromLanding)
        result.set("showSteps", this.showSteps)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditUserProfilePhotoVerificationFragmentArgs {
            bundle.classLoader = EditUserProfilePhotoVerificationFragmentArgs::class.java.classLoader
            // The key check is needed because getBoolean returns false for an absent key, which
            // would hide a missing argument behind a plausible value.
            if (bundle.containsKey("fromLanding")) {
                val fromLanding = bundle.getBoolean("fromLanding")
                if (bundle.containsKey("showSteps")) {
                    val showSteps = bundle.getBoolean("showSteps")
                    return EditUserProfilePhotoVerificationFragmentArgs(fromLanding, showSteps)
                } else {
                    throw IllegalArgumentException("Required argument \"showSteps\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromLanding\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditUserProfilePhotoVerificationFragmentArgs {
            if (savedStateHandle.contains("fromLanding")) {
                // Unlike a Bundle read, the handle can hold the key with a null value; that case
                // throws its own error instead of falling back to a default.
                val fromLanding = savedStateHandle.get<Boolean>("fromLanding") ?: throw IllegalArgumentException("Argument \"fromLanding\" of type boolean does not support null values")
                if (savedStateHandle.contains("showSteps")) {
                    val showSteps = savedStateHandle.get<Boolean>("showSteps") ?: throw IllegalArgumentException("Argument \"showSteps\" of type boolean does not support null values")
                    return EditUserProfilePhotoVerificationFragmentArgs(fromLanding, showSteps)
                } else {
                    throw IllegalArgumentException("Required argument \"showSteps\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"fromLanding\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
