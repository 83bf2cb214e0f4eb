/*
 * Fixed ARGB colours shared by the Compose theme.
 */
package com.dorvotia.common.compose

import androidx.compose.ui.graphics.Color

val Pink300 = Color(0xffff1d97)
val Blue800 = Color(0xff040f32)
val Blue100 = Color(0xff1a3691)

val Blue300 = Color(0xff828799)
