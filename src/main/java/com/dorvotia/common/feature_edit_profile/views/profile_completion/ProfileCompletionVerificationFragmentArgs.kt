/*
 * Carries the single required fromOverview flag for the verification step and converts it to and
 * from a Bundle or a SavedStateHandle under the key "fromOverview". The to-methods always write
 * the value. The companion's from-methods read it back and throw IllegalArgumentException when the
 * key is absent, since the argument has no default.
 */
package com.dorvotia.common.feature_edit_profile.views.profile_completion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileCompletionVerificationFragmentArgs(
  val fromOverview: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromOverview", this.fromOverview)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromOverview", this.fromOverview)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileCompletionVerificationFragmentArgs {
      bundle.setClassLoader(ProfileCompletionVerificationFragmentArgs::class.java.getClassLoader())
      val __fromOverview : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would hide an absent argument.
      if (bundle.containsKey("fromOverview")) {
        __fromOverview = bundle.getBoolean("fromOverview")
      } else {
        throw IllegalArgumentException("Required argument \"fromOverview\" is missing and does not have an android:defaultValue")
      }
      return ProfileCompletionVerificationFragmentArgs(__fromOverview)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProfileCompletionVerificationFragmentArgs {
      // Declared nullable because the handle's untyped get can return null even when the key
      // exists. The check below rejects that case before it reaches the non-null constructor
      // parameter.
      val __fromOverview : Boolean?
      if (savedStateHandle.contains("fromOverview")) {
        __fromOverview = savedStateHandle["fromOverview"]
        if (__fromOverview == null) {
          throw IllegalArgumentException("Argument \"fromOverview\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromOverview\" is missing and does not have an android:defaultValue")
      }
      return ProfileCompletionVerificationFragmentArgs(__fromOverview)
    }
  }
}
