/*
 * Defines the app's palette as fixed Compose colors and a composable that renders every one of
 * them as a grouped grid of swatches. A private function pairs each section title with its colors
 * in display order, and PreviewColorSystem turns each pair into a heading row followed by a
 * wrapping row of 40dp squares.
 */
package com.dorvotia.common.design_system

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Each value is a 0xAARRGGBB Long, so the first byte is alpha and 0xFF means fully opaque.
 */
internal val Pink = Color(0xFFFF0099)
internal val White = Color(0xFFFFFFFF)
internal val DarkBlue = Color(0xFF040F32)
internal val Blue = Color(0xFF1E00E3)
internal val BrightBlue = Color(0xFF208CFF)
internal val LightBlue = Color(0xFF1ECEFF)
internal val Magenta = Color(0xFF6D0145)
internal val Midnight = Color(0xFF280E4A)
internal val Orange = Color(0xFFFF8A44)
internal val Purple = Color(0xFF4F0667)
internal val DarkPurple = Color(0xFF200023)
internal val DeepPlum = Color(0xFF54094A)
internal val Pink90 = Color(0xFFE6028F)
internal val Pink80 = Color(0xFFCD0384)
internal val Pink70 = Color(0xFFB4057A)
internal val Pink60 = Color(0xFF9B0670)
internal val Pink50 = Color(0xFF810866)
internal val Pink40 = Color(0xFF68095B)
internal val Pink30 = Color(0xFF4F0B51)
internal val Pink20 = Color(0xFF360C47)
internal val Pink10 = Color(0xFF1D0E3C)
/**
 * These White values keep RGB fixed and vary only alpha, where alpha/255 gives the opacity; for
 * example, 0xE5 is 229, and 229/255 is about 0.90.
 */
internal val White90 = Color(0xE5FFFFFF)
internal val White80 = Color(0xCCFFFFFF)
internal val White70 = Color(0xB2FFFFFF)
internal val White60 = Color(0x99FFFFFF)
internal val White50 = Color(0x80FFFFFF)
internal val White40 = Color(0x66FFFFFF)
internal val White30 = Color(0x4DFFFFFF)
internal val White20 = Color(0x33FFFFFF)
internal val White10 = Color(0x1AFFFFFF)
/**
 * These share DarkBlue's RGB and use the same alpha ladder as the White group, so each step
 * matches the White value with the same suffix.
 */
internal val DarkBlue90 = Color(0xE5040F32)
internal val DarkBlue80 = Color(0xCC040F32)
internal val DarkBlue70 = Color(0xB2040F32)
internal val DarkBlue60 = Color(0x99040F32)
internal val DarkBlue50 = Color(0x80040F32)
internal val DarkBlue40 = Color(0x66040F32)
internal val DarkBlue30 = Color(0x4D040F32)
internal val DarkBlue20 = Color(0x33040F32)
internal val DarkBlue10 = Color(0x1A040F32)
internal val Neutrals700 = Color(0xFF192447)
internal val Neutrals600 = Color(0xFF363F5B)
internal val Neutrals300 = Color(0xFF828799)
internal val Neutrals200 = Color(0xFFCDCFD6)
internal val PinkFlamingo = Color(0xFFF85BE3)
internal val HollywoodCerise = Color(0xFFE0479E)
internal val Carnation = Color(0xFFFF5A5E)
internal val Lilac = Color(0xFFBC9EC1)
internal val CottonCandy = Color(0xFFFFAFC5)
internal val Gothic = Color(0xFF769AAB)
internal val BlueLagoon = Color(0xFF0A7E8B)
internal val Pancho = Color(0xFFEBCFB1)
internal val Picasso = Color(0xFFFBF2A1)
internal val Cosmos = Color(0xFFFFCFD2)
internal val LavenderBlush = Color(0xFFFCE8E9)
internal val SaltPan = Color(0xFFF2F7F2)
internal val WhitePointer = Color(0xFFFCF7FF)
internal val Error = Color(0xFFFB3640)
internal val Success = Color(0xFF06D6A0)

/**
 * Takes no parameters and reads only the constants above.
 */
@Composable
fun PreviewColorSystem() {
    // The White50 background is translucent, so what sits behind this list shows through under the
    // white headings.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = White50)
            .padding(16.dp),
    ) {
        // Each Pair is destructured into its title and its colors, and every section adds exactly
        // two lazy items, a heading and a swatch row, in list order.
        val listOfColors = generateColorDataSource()
        listOfColors.forEach { (section, colors) ->
            item {
                Text(
                    section,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = textStyleCaptionMedium,
                    color = Color.White
                )
            }
            item {
                // FlowRow wraps swatches onto a new line when the next 40dp square would pass the
                // row width, so long sections such as Variations take several lines.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    for (color in colors) {
                        // The Column holds only one Box, so each column is a single 40dp-by-40dp
                        // swatch with no label.
                        Column(
                            modifier = Modifier.width(40.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Box(
                                modifier = Modifier.size(40.dp).background(color)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Each constant in this file appears in exactly one section, so the 58 entries here match the 58
 * color values above; a new constant shows in the preview only after it is added to a list.
 */
private fun generateColorDataSource(): List<Pair<String, List<Color>>> = listOf(
    "Brand Primary" to listOf(
        Pink, White, DarkBlue
    ),
    "Brand Secondary" to listOf(
        Blue, BrightBlue, LightBlue, Magenta, Midnight, Orange, Purple, DarkPurple
    ),
    "Brand Third" to listOf(
        DeepPlum
    ),
    "Pink Variants" to listOf(
        Pink90, Pink80, Pink70, Pink60, Pink50, Pink40, Pink30, Pink20, Pink10,
    ),
    "Alpha White" to listOf(
        White90, White80, White70, White60, White50, White40, White30, White20, White10,
    ),
    "Alpha DarkBlue" to listOf(
        DarkBlue90, DarkBlue80, DarkBlue70, DarkBlue60, DarkBlue50, DarkBlue40, DarkBlue30, DarkBlue20, DarkBlue10,
    ),
    "Neutrals" to listOf(
        Neutrals700, Neutrals600, Neutrals300, Neutrals200,
    ),
    "Variations" to listOf(
        PinkFlamingo, HollywoodCerise, Carnation, Lilac, CottonCandy, Gothic,
        BlueLagoon, Pancho, Picasso, Cosmos, LavenderBlush, SaltPan, WhitePointer
    ),
    "Alerts" to listOf(Error, Success)
)
