/*
 * Carries the single required fromOverview flag for the bio screen and converts it to and from a
 * Bundle or SavedStateHandle under the same key. Reading is strict: both factories throw
 * IllegalArgumentException when the key is absent, and the handle path also rejects a stored null.
 * A screen opened without the flag therefore fails at argument lookup.
 */
package com.dorvotia.common.feature_edit_profile.views.profile_completion

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class ProfileCompletionBioFragmentArgs(
  public val fromOverview: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("fromOverview", this.fromOverview)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["fromOverview"] = this.fromOverview
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileCompletionBioFragmentArgs {
      // Sets the class loader before any read so the bundle can unparcel its contents.
      bundle.setClassLoader(ProfileCompletionBioFragmentArgs::class.java.classLoader)
      val __fromOverview : Boolean
      if (bundle.containsKey("fromOverview")) {
        __fromOverview = bundle.getBoolean("fromOverview")
      } else {
        throw IllegalArgumentException("Required argument \"fromOverview\" is missing and does not have an android:defaultValue")
      }
      return ProfileCompletionBioFragmentArgs(__fromOverview)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ProfileCompletionBioFragmentArgs {
      // Nullable because a SavedStateHandle lookup can return null even for a Boolean key.
      val __fromOverview : Boolean?
      if (savedStateHandle.contains("fromOverview")) {
        __fromOverview = savedStateHandle["fromOverview"]
        if (__fromOverview == null) {
          throw IllegalArgumentException("Argument \"fromOverview\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromOverview\" is missing and does not have an android:defaultValue")
      }
      return ProfileCompletionBioFragmentArgs(__fromOverview)
    }
  }
}
