/*
 * Carries the single playAnim flag for the new-branding login screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "playAnim", using false whenever the key is missing.
 */
package com.dorvotia.common.feature_login.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NewBrandingLoginFragmentArgs(
    val playAnim: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("playAnim", this.playAnim)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("playAnim", this.playAnim)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewBrandingLoginFragmentArgs {
            bundle.setClassLoader(NewBrandingLoginFragmentArgs::class.java.classLoader)
            val __playAnim : Boolean
            // Checking for the key first keeps an absent entry at the declared default of false
            // instead of relying on getBoolean's own fallback.
            if (bundle.containsKey("playAnim")) {
                __playAnim = bundle.getBoolean("playAnim")
            } else {
                __playAnim = false
            }
            return NewBrandingLoginFragmentArgs(__playAnim
                )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NewBrandingLoginFragmentArgs {
            val __playAnim : Boolean?
            if (savedStateHandle.contains("playAnim")) {
                __playAnim = savedStateHandle["playAnim"]
                if (__playAnim == null) {
                    throw IllegalArgumentException("Argument \"playAnim\" of type boolean does not support null values")
                }
            } else {
                __playAnim = false
            }
            return NewBrandingLoginFragmentArgs(__playAnim
                )
        }
    }
}
