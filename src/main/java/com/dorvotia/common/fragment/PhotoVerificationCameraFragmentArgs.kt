/*
 * Carries the photo verification camera screen's arguments: pvName is required, and userGender
 * falls back to "female". Both are moved to and from a Bundle or a SavedStateHandle by key. Only a
 * missing key takes the default. A userGender key that is present but null still throws
 * IllegalArgumentException, and so does any absent or null pvName.
 */
package com.dorvotia.common.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhotoVerificationCameraFragmentArgs(
  val pvName: String,
  val userGender: String = "female"
) : NavArgs {
  /**
   * Writes both keys, including a userGender left at its default, so a reader never needs the
   * fallback for a bundle made here.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userGender", this.userGender)
    result.putString("pvName", this.pvName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userGender", this.userGender)
    result.set("pvName", this.pvName)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PhotoVerificationCameraFragmentArgs {
      bundle.setClassLoader(PhotoVerificationCameraFragmentArgs::class.java.classLoader)
      // For example, a bundle holding only pvName "a" gives pvName "a" and userGender "female",
      // while one with userGender stored as null throws.
      val __userGender : String?
      if (bundle.containsKey("userGender")) {
        __userGender = bundle.getString("userGender")
        if (__userGender == null) {
          throw IllegalArgumentException("Argument \"userGender\" is marked as non-null but was passed a null value.")
        }
      } else {
        __userGender = "female"
      }
      val __pvName : String?
      if (bundle.containsKey("pvName")) {
        __pvName = bundle.getString("pvName")
        if (__pvName == null) {
          throw IllegalArgumentException("Argument \"pvName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pvName\" is missing and does not have an android:defaultValue")
      }
      // The arguments are passed by position in constructor order, pvName first, which is the
      // reverse of the order in which they are read.
      return PhotoVerificationCameraFragmentArgs(__pvName, __userGender)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PhotoVerificationCameraFragmentArgs {
      // Applies the same default and null rules as fromBundle, so both sources yield the same
      // arguments for the same stored values.
      val __userGender : String?
      if (savedStateHandle.contains("userGender")) {
        __userGender = savedStateHandle["userGender"]
        if (__userGender == null) {
          throw IllegalArgumentException("Argument \"userGender\" is marked as non-null but was passed a null value")
        }
      } else {
        __userGender = "female"
      }
      val __pvName : String?
      if (savedStateHandle.contains("pvName")) {
        __pvName = savedStateHandle["pvName"]
        if (__pvName == null) {
          throw IllegalArgumentException("Argument \"pvName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pvName\" is missing and does not have an android:defaultValue")
      }
      return PhotoVerificationCameraFragmentArgs(__pvName, __userGender)
    }
  }
}
