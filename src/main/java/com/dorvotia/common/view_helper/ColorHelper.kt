/*
 * Resolves color resources to ARGB ints. The ripple variant sets alpha to 51 (51/255, about 20%
 * opacity) and wraps the result in a single-state ColorStateList.
 */
package com.dorvotia.common.view_helper

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

fun Context.toColor(colorResId: Int) = ContextCompat.getColor(this, colorResId)

fun Context.toRippleColor(@ColorRes colorRes: Int) = ColorStateList.valueOf(ColorUtils.setAlphaComponent(ContextCompat.getColor(this, colorRes), 51))
