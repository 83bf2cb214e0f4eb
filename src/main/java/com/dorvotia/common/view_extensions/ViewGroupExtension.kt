/*
 * Helpers that collect a ViewGroup's direct children of a reified type, checking one level with no
 * recursion, and that let children draw outside the group's bounds and padding.
 */
package com.dorvotia.common.view_extensions

import android.view.ViewGroup

inline fun <reified T> ViewGroup.findSpecificViews(): List<T> {
    val result = mutableListOf<T>()
    for (i in 0..<childCount) {
        val view = getChildAt(i)
        if (view is T) {
            result.add(view)
        }
    }
    return result
}

inline fun <reified T> ViewGroup.findFirstSpecificView(): T? {
    // Collects every match and then takes the first, so the first child of type T in index order
    // wins.
    val result = mutableListOf<T>()
    for (i in 0..<childCount) {
        val view = getChildAt(i)
        if (view is T) {
            result.add(view)
        }
    }
    return result.firstOrNull()
}

fun ViewGroup.applyLayoutOverlap() {
    clipChildren = false
    clipToPadding = false
}
