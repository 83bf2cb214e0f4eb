/*
 * Turns a stored tag into display text: a model whose key matches case-insensitively gives its
 * localized label plus emoji, otherwise the raw tag is shown.
 */
@file:JvmName("DtxDataSourceHelperKt")

package com.dorvotia.common.feature_dtx

import android.content.Context

import java.util.Locale

fun List<DtxModel>.getDtxTagDisplay(context: Context, tag: String): String {
    return firstOrNull { dtxModel ->
        dtxModel.key.lowercase(Locale.ENGLISH) == tag.lowercase(Locale.ENGLISH)
    }?.let {
        context.getString(it.localizedStringResId) + " " + it.emoji
    } ?: run {
        // Unknown tag of the form "first|second": show the two parts swapped
        if(tag.split("|").size == 2) {
            // For example, an unknown tag "a|b" is shown as "b a".
            tag.split("|")[1] + " " +tag.split("|")[0]
        } else {
            tag
        }
    }
}
