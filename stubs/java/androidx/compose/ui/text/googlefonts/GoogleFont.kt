// Stand-in for androidx.compose.ui:ui-text-google-fonts (not served here). Nothing is downloaded:
// Font(googleFont, fontProvider) is the device font of that family name, and the platform falls
// back to its default family when the device has none of that name.
package androidx.compose.ui.text.googlefonts

import androidx.annotation.ArrayRes
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font

class GoogleFont(val name: String) {

    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        @ArrayRes val certificates: Int,
    )
}

fun Font(googleFont: GoogleFont, fontProvider: GoogleFont.Provider): Font =
    Font(DeviceFontFamilyName(googleFont.name))
