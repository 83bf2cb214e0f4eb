/*
 * Holds the single required fromLanding flag for the verification screen and converts it to and
 * from a Bundle or SavedStateHandle under the "fromLanding" key. Reading a bundle without that
 * key, or a handle whose value is null, throws IllegalArgumentException instead of falling back to
 * a default.
 */
package com.dorvotia.common.feature_edit_user_profile.verification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditUserProfileVerificationFragmentArgs(
  val fromLanding: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromLanding", this.fromLanding)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromLanding", this.fromLanding)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditUserProfileVerificationFragmentArgs {
      bundle.setClassLoader(EditUserProfileVerificationFragmentArgs::class.java.classLoader)
      val __fromLanding : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would hide the absent argument; an empty Bundle therefore ends in the exception below.
      if (bundle.containsKey("fromLanding")) {
        __fromLanding = bundle.getBoolean("fromLanding")
      } else {
        throw IllegalArgumentException("Required argument \"fromLanding\" is missing and does not have an android:defaultValue")
      }
      return EditUserProfileVerificationFragmentArgs(__fromLanding)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditUserProfileVerificationFragmentArgs {
      val __fromLanding : Boolean?
      if (savedStateHandle.contains("fromLanding")) {
        __fromLanding = savedStateHandle["fromLanding"]
        // A key that is present with a null value is rejected as well, since the flag is a
        // non-null Boolean.
        if (__fromLanding == null) {
          throw IllegalArgumentException("Argument \"fromLanding\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromLanding\" is missing and does not have an android:defaultValue")
      }
      return EditUserProfileVerificationFragmentArgs(__fromLanding)
    }
  }
}
