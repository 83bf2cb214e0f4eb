/*
 * Sets up Material 3 typography on the Geist font, which is fetched at runtime through the Google
 * Play services downloadable-font provider. It defines two text styles: a large, centred, white
 * display style and a small, centred label style in Blue300.
 */
package com.dorvotia.common.compose

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dorvotia.common.R

/**
 * The font is requested from the provider, not bundled, and the provider is verified against the
 * certificate array resource.
 */
private val AppFontFamily = FontFamily(
    Font(
        googleFont = GoogleFont("Geist"),
        fontProvider =
            GoogleFont.Provider(
                providerAuthority = "com.google.android.gms.fonts",
                providerPackage = "com.google.android.gms",
                certificates = R.array.com_google_android_gms_fonts_certs
            ),
    ),
)

// Set of Material typography styles to start with
val Typography = Typography(
    displayLarge = TextStyle(
        color = Color.White,
        fontSize = 40.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = AppFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 48.sp,
    ),
    labelSmall = TextStyle(
        color = Blue300,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
    )
)
