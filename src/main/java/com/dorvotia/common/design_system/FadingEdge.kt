/*
 * Paints fadeColor gradient bands over the top and bottom edges of a lazy list, each only while
 * content lies beyond that edge. Two derived states track the LazyListState and are read inside
 * the draw block, so scrolling redraws the bands without rebuilding the modifier.
 */
package com.dorvotia.common.design_system

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.fadingEdges(
    state: LazyListState,
    fadeHeight: Dp = 40.dp,
    fadeColor: Color = DarkBlue
): Modifier {
    val density = LocalDensity.current
    val fadeHeightPx = with(density) { fadeHeight.toPx() }

    val showTop = remember {
        derivedStateOf {
            // Index 0 at offset 0 means nothing is hidden above, so there is no top fade.
            state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0
        }
    }

    val showBottom = remember {
        derivedStateOf {
            // Fade while the last visible index is below the last item index; with 10 items and
            // index 9 visible there is none, and an empty list gives -1 < -1, also none.
            val layout = state.layoutInfo
            val totalItemsCount = layout.totalItemsCount
            (layout.visibleItemsInfo.lastOrNull()?.index ?: -1) < totalItemsCount - 1
        }
    }

    val drawFades: ContentDrawScope.() -> Unit = remember(fadeHeightPx, fadeColor) {
        {
            // Content is drawn first so the bands are painted over it.
            drawContent() // dessine la LazyColumn

            when {
                showTop.value && fadeHeightPx > 0 -> {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(fadeColor, Color.Transparent),
                            startY = 0f,
                            endY = fadeHeightPx
                        )
                    )
                }
            }

            when {
                showBottom.value && fadeHeightPx > 0 -> {
                    // The band spans the last fadeHeightPx pixels, for example 700 to 800 on an
                    // 800 px list with a 100 px fade; the default clamp mode keeps the rest of the
                    // full-size rect transparent.
                    val startY = size.height - fadeHeightPx
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color.Transparent, fadeColor),
                            startY = startY,
                            endY = size.height
                        )
                    )
                }
            }
        }
    }

    return this.then(Modifier.drawWithContent(drawFades))
}
