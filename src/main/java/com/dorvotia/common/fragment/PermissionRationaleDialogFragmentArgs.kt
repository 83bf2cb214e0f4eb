/*
 * Holds the rationale dialog's two required string arguments and moves them to and from a Bundle
 * or a SavedStateHandle under the keys "description" and "permission". Neither field has a
 * default. Both readers throw IllegalArgumentException when a key is absent, and also when it is
 * present but mapped to null, with a different message for each case. A round trip through either
 * writer and its matching reader gives back an equal instance.
 */
package com.dorvotia.common.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PermissionRationaleDialogFragmentArgs(
  val description: String,
  val permission: String,
) : NavArgs {
  /**
   * The keys must match those read in fromBundle; renaming one side alone makes fromBundle throw
   * for a missing argument.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("description", this.description)
    result.putString("permission", this.permission)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("description", this.description)
    result.set("permission", this.permission)
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PermissionRationaleDialogFragmentArgs {
      bundle.setClassLoader(PermissionRationaleDialogFragmentArgs::class.java.classLoader)
      // containsKey tells an absent argument apart from one stored as null. For example, a bundle
      // holding only "permission" fails here on the missing "description".
      val __description : String?
      if (bundle.containsKey("description")) {
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      val __permission : String?
      if (bundle.containsKey("permission")) {
        __permission = bundle.getString("permission")
        if (__permission == null) {
          throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"permission\" is missing and does not have an android:defaultValue")
      }
      return PermissionRationaleDialogFragmentArgs(__description, __permission)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PermissionRationaleDialogFragmentArgs {
      // Follows the same rules as fromBundle, but reads through the handle's typed get, and its
      // null-value messages end without a period.
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle["description"]
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      val __permission : String?
      if (savedStateHandle.contains("permission")) {
        __permission = savedStateHandle["permission"]
        if (__permission == null) {
          throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"permission\" is missing and does not have an android:defaultValue")
      }
      return PermissionRationaleDialogFragmentArgs(__description, __permission)
    }
  }
}
