package com.dorvotia.common.component_dtx_selection

import android.content.Context
import java.util.Locale

/**
 * Keys are matched case-insensitively. An unknown tag "a|b" shows as "b a"; any other unknown form
 * is shown unchanged.
 */
fun List<DtxModel>.getDtxTagDisplay(context: Context, tag: String): String {
    val model = firstOrNull {
        it.key.lowercase(Locale.ENGLISH) == tag.lowercase(Locale.ENGLISH)
    }
    return model?.let { "${context.getString(it.localizedStringResId)} ${it.emoji}" }
        ?: run {
            val spit = tag.split("|")
            if (spit.size == 2) {
                "${spit[1]} ${spit[0]}"
            } else {
                tag
            }
        }
}
