@file:JvmName("BitmapOutlineExtractorKt")

package com.dorvotia.common.component_highlights_selection.holographic

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path

/**
 * Traces the outline of the non-transparent shape as a [Path] by walking
 * from neighbor to unvisited opaque neighbor. Returns null when the
 * bitmap is fully transparent.
 */
fun Bitmap.extractOutline(alphaThreshold: Int = 128): Path? {
    val w = width
    val h = height

    fun isOpaque(x: Int, y: Int): Boolean = Color.alpha(getPixel(x, y)) >= alphaThreshold

    // Find the topmost, then leftmost opaque pixel as the starting point.
    var startX = -1
    var startY = -1
    outer@ for (y in 0 until h) {
        for (x in 0 until w) {
            if (isOpaque(x, y)) {
                startX = x; startY = y; break@outer
            }
        }
    }
    if (startX < 0) return null

    val path = Path()
    val visited = HashSet<Pair<Int, Int>>()
    path.moveTo(startX.toFloat(), startY.toFloat())
    visited.add(startX to startY)

    // Moore neighbor dirs (8 directions) in clockwise order starting from E.
    val dx = intArrayOf(1, 1, 0, -1, -1, -1, 0, 1)
    val dy = intArrayOf(0, 1, 1, 1, 0, -1, -1, -1)

    var cx = startX
    var cy = startY
    var backtrack = 0
    // Caps the walk. For example, a 100x50 bitmap allows at most 1500 moves, and a longer outline
    // is cut short and closed.
    val maxSteps = (w + h) * 10

    var steps = 0
    while (steps++ < maxSteps) {
        var moved = false
        for (i in 0 until 8) {
            val dir = (backtrack + i) % 8
            val nx = cx + dx[dir]
            val ny = cy + dy[dir]
            // The bounds check must come first because getPixel throws outside the bitmap.
            if (nx < 0 || nx >= w || ny < 0 || ny >= h) continue
            if (!isOpaque(nx, ny)) continue
            // Visited pixels are never re-entered, so the walk can end before the cap.
            if (visited.contains(nx to ny)) continue
            cx = nx; cy = ny
            // The next search starts 90° counterclockwise of this move. For example, moving E (0)
            // restarts at N (6).
            backtrack = (dir + 6) % 8
            path.lineTo(cx.toFloat(), cy.toFloat())
            visited.add(cx to cy)
            moved = true
            break
        }
        if (!moved) break
    }
    path.close()
    return path
}
