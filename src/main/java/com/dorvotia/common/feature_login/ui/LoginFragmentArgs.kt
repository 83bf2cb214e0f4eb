/*
 * Holds the login screen's single playAnim argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "playAnim". When the key is absent, both read paths fall back to
 * false, which matches the constructor default.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class LoginFragmentArgs(
  public val playAnim: Boolean = false,
) : NavArgs {
  /**
   * Writes the same key that fromBundle reads, so fromBundle(args.toBundle()) returns an equal
   * instance.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("playAnim", this.playAnim)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("playAnim", this.playAnim)
    return result
  }

  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): LoginFragmentArgs {
      bundle.setClassLoader(LoginFragmentArgs::class.java.getClassLoader())
      val __playAnim : Boolean
      // A missing key gives false, so fromBundle(Bundle()) equals LoginFragmentArgs().
      if (bundle.containsKey("playAnim")) {
        __playAnim = bundle.getBoolean("playAnim")
      } else {
        __playAnim = false
      }
      return LoginFragmentArgs(__playAnim)
    }

    @JvmStatic
    @JvmName("fromSavedStateHandle")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginFragmentArgs {
      val __playAnim : Boolean?
      if (savedStateHandle.contains("playAnim")) {
        __playAnim = savedStateHandle["playAnim"]
        // The key can be present while holding null. This path rejects that case, whereas a
        // missing key falls back to false.
        if (__playAnim == null) {
          throw IllegalArgumentException("Argument \"playAnim\" of type boolean does not support null values")
        }
      } else {
        __playAnim = false
      }
      return LoginFragmentArgs(__playAnim)
    }
  }
}
